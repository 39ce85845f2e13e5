/*
 * Shows a titled toolbar over a TabLayout linked to a ViewPager2. The title, tab titles, pages and
 * start index come through companion fields that start sets. start must run before the activity is
 * created, because initView and the adapter read the lateinit lists. A later start call replaces
 * them for every instance. initView styles the status bar, builds tabs and pager, then sets tab
 * dividers and mode by flag; the start page is applied 50 ms later.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityBaseToolbarViewPagerBinding
import com.jallenia.wallpaper.model.BaseWallpaperListModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DensityUtils
import unnamed.FeatureFlags

class BaseToolbarViewPagerActivity : BaseActivity<BaseViewModel<*>, ActivityBaseToolbarViewPagerBinding>() {
    companion object {
        /**
         * These companion fields outlive the activity and are shared, so they hold whatever the
         * last start call passed.
         */
        private var pendingTabIndex: Int = 0
        private lateinit var tabItemList: List<Fragment>
        private var toolbarTitle: String = ""
        private lateinit var tabTitleItemList: List<BaseWallpaperListModel>

        /** Opens the screen titled [title] with [pages] under the tabs [titles], on page [index]. */
        fun start(context: Context, title: String, titles: List<BaseWallpaperListModel>, pages: List<Fragment>, index: Int = 0) {
            toolbarTitle = title
            tabTitleItemList = titles
            tabItemList = pages
            pendingTabIndex = index
            context.startActivity(Intent(context, BaseToolbarViewPagerActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_base_toolbar_view_pager

    override fun initView() {
        // When the status bar is transparent or the title bar hidden, titleBar and
        // titleBarMarginTop on the top view keep it clear of the status bar. Otherwise only the
        // status bar font or transparency is set.
        if (FeatureFlags.isTransparentStatusBar() || FeatureFlags.isHideTitleBar()) {
            ImmersionBar.with(this).statusBarDarkFont(true, 1.0f)
                .titleBar(com.jallenia.ad.R.id.top).titleBarMarginTop(com.jallenia.ad.R.id.top).init()
        } else {
            if (FeatureFlags.isStatusBarLight()) {
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            } else {
                ImmersionBar.with(this).transparentStatusBar().init()
            }
        }

        initViewPager2AndTabLayout()
        mBinding.topView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        mBinding.topView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = toolbarTitle

        //搜索tab后面有分隔线
        if (FeatureFlags.isSearchTabStyle()) {
            val linearLayout = mBinding.tabLayout.getChildAt(0) as LinearLayout
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable = ContextCompat.getDrawable(this, com.jallenia.tools.R.drawable.divider_search_tab)
            linearLayout.dividerPadding = DensityUtils.dp2px(15f)
            mBinding.classifyView.visibility = View.GONE
        } else {
            if (FeatureFlags.isDividerTabStyle()) {
                val linearLayout = mBinding.tabLayout.getChildAt(0) as LinearLayout
                linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                linearLayout.dividerDrawable = ContextCompat.getDrawable(this, com.jallenia.tools.R.drawable.divider_tab)
            } else {
                // This runs after initViewPager2AndTabLayout has set MODE_AUTO, so the plain style
                // ends in fixed mode.
                mBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
                mBinding.classifyView.visibility = View.GONE
            }
        }
    }

    /**
     * viewPage联动tabLayout
     */
    private fun initViewPager2AndTabLayout() {
        mBinding.tabLayout.tabMode = TabLayout.MODE_AUTO
        // Tabs come from the titles and pages from tabItemList; with no titles the tab row is
        // hidden and the pages still swipe.
        if (tabTitleItemList.isEmpty()) {
            mBinding.tabLayout.visibility = View.GONE
        } else {
            tabTitleItemList.forEach {
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(it.title))
            }
        }

        mBinding.viewPager.adapter = ViewPager2Adapter()
        //设置预处理页面
        mBinding.viewPager.offscreenPageLimit = tabItemList.size

        // The two listeners feed each other: a swipe selects the tab, and a tap sets the pager's
        // item. The loop ends because setting the item already shown fires no new page change, and
        // reselecting a tab does nothing.
        mBinding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position), true)
            }
        })

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                mBinding.viewPager.currentItem = mBinding.tabLayout.selectedTabPosition
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })

        //延迟后跳转到指定页
        launch {
            delay(50)
            mBinding.viewPager.currentItem = pendingTabIndex
            if (pendingTabIndex == 1) {
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1), true)
            }
        }
    }

    inner class ViewPager2Adapter() : FragmentStateAdapter(this@BaseToolbarViewPagerActivity) {
        override fun getItemCount() = tabItemList.size

        // A new page of the given one's class and arguments each time: a fragment can be added once.
        override fun createFragment(position: Int): Fragment = tabItemList[position].let { page ->
            supportFragmentManager.fragmentFactory.instantiate(classLoader, page.javaClass.name).apply { arguments = page.arguments?.let(::Bundle) }
        }
    }

    /**
     * hasLoaded belongs to the instance, so loadOnFirstResume runs once per instance, and a
     * recreated activity loads again on its first resume.
     */
    private var hasLoaded = false
    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true

            loadOnFirstResume()
        }
    }

    override fun initDataObserver() {
    }
}
