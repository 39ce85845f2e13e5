/*
 * Shows wallpaper categories as tabs over a ViewPager2, with one RingVpFragment page per category.
 * Each time the view model's category list emits, the old TabLayoutMediator is detached and the
 * pager is rebuilt. Data is loaded lazily, after a login prompt when there is no token. The
 * fragment posts a PlayPauseEvent when paused, and swaps in a BottomBarFragment when a pause event
 * with showTap 2 arrives.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentRingWallpaperBinding
import com.jallenia.wallpaper.event.PlayPauseEvent
import com.jallenia.wallpaper.ui.viewmodel.RingVpFragmentViewModel
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UserSession

class RingWallpaperFragment : BaseLazyFragment<RingVpFragmentViewModel, FragmentRingWallpaperBinding>() {

    /**
     * Kept between emissions so the next category list can detach the previous mediator before the
     * adapter is replaced.
     */
    var tabLayoutMediator: TabLayoutMediator? = null

    override fun initView() {
        // 未登录时先请求登录
        if (UserSession.manager.getToken().isNullOrEmpty()) {
            // The empty callback only prompts for login here; loading after login is handled in
            // lazyLoadData.
            UserSession.manager.requestLogin {}
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_ring_wallpaper

    override fun initDataObserver() {
        viewModel.categories.observe(this) { categorys ->
            // 先分离旧的
            tabLayoutMediator?.detach()
            binding.viewPager.adapter = null

            // 设置新的 adapter
            binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = categorys.size
                override fun createFragment(position: Int): Fragment {
                    // A category with a null id gets an empty-string id.
                    return RingVpFragment.newInstance(categorys[position].id ?: "")
                }
            }

            // 创建并附加 mediator
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = categorys[position].name ?: ""
            }
            // Attaching builds one tab per page, so 3 categories give 3 tabs and 3 pages; a null
            // name shows an empty tab label.
            tabLayoutMediator?.attach()
        }
    }

    override fun lazyLoadData() {
        // 仅加载数据（不操作视图）
        if (UserSession.manager.getToken().isNullOrEmpty()) {
            UserSession.manager.requestLogin {
                // Without a token, loading waits until the login callback runs.
                viewModel.loadData()
            }
        } else {
            viewModel.loadData()
        }
    }

    override fun onPause() {
        super.onPause()
        // This event carries showTap 1, so this fragment's own subscriber ignores it because it
        // requires showTap 2.
        EventBus.getDefault().post(PlayPauseEvent(true, 1))
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun regEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayPauseEvent(event: PlayPauseEvent) {
        // Both conditions must hold: a pause event with showTap 1 or a play event with showTap 2
        // changes nothing.
        if (event.pause && event.showTap == 2) {
            childFragmentManager.beginTransaction().replace(
                R.id.fragmentContainer, BottomBarFragment()
            ).commit()
        }
    }

    companion object {
        fun newInstance(type: Int): RingWallpaperFragment {
            return RingWallpaperFragment().apply {
                val bundle = Bundle()
                // The type is passed only through the arguments bundle, under "TYPE_KEY".
                bundle.putInt("TYPE_KEY", type)
                arguments = bundle
            }
        }
    }
}
