/*
 * Hosts two fixed tabs, static and live hot picks, in a ViewPager2. TabLayoutMediator titles the
 * tabs from their position.
 */
package com.jallenia.wallpaper.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cscc.livewallpaper.R
import com.google.android.material.tabs.TabLayoutMediator
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityHotRecommendBinding
import com.jallenia.wallpaper.ui.fragment.HotRecommendStaticWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.HotRecommendTransWallpaperFragment

/** The hot picks: a static and a live tab; extra "title" titles it, "position" picks the tab. */
class HotRecommendActivity : BaseActivity<BaseViewModel<*>, ActivityHotRecommendBinding>() {
    override fun getLayoutId() = R.layout.activity_hot_recommend

    override fun initView() {
        // A missing "title" extra sets null text, which leaves the title empty.
        mDataBinding.tvTitle.text = intent.getStringExtra("title")
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) HotRecommendStaticWallpaperFragment() else HotRecommendTransWallpaperFragment()
        }
        // attach() needs the pager's adapter already set, since the mediator builds its tabs from
        // the adapter's item count.
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
            tab.text = if (position == 0) "静态壁纸" else "动态壁纸"
        }.attach()
        // 0 opens the static tab and 1 the live tab. This is set without animation after
        // attaching, so the selected tab follows.
        mDataBinding.viewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
    }

    override fun initDataObserver() {}
}
