/*
 * Hosts five pages in a ViewPager2 with swiping turned off: two HeadAndEmojiFragment pages, a
 * WallpaperVideoFragment, a MomentsImgFragment and a CopyTxtFragment. Because swiping is off, the
 * page changes only through the five tab clicks or an InterestEvent. Both paths go through
 * selectTab, which moves the pager and marks the matching tab text as selected.
 */
package com.jallenia.wallpaper.ui.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentInterestWallpaperBinding
import com.jallenia.wallpaper.dialog.fragment.WallpaperVideoFragment
import com.jallenia.wallpaper.event.InterestEvent
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.throttleClick

class InterestWallpaperFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentInterestWallpaperBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_interest_wallpaper
    }

    companion object {
        fun createInstance(): InterestWallpaperFragment {
            return InterestWallpaperFragment()
        }
    }

    override fun initDataObserver() {
    }

    /**
     * The order must match the pager positions: index i is the text shown as selected when page i
     * is active. It stays empty until initClickEvent fills it.
     */
    private var tabViews = ArrayList<TextView>()
    override fun initView() {
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HeadAndEmojiFragment.newInstance(CommonTabVPEnum.TOUXIANG)
                    1 -> HeadAndEmojiFragment.newInstance(CommonTabVPEnum.BIAOQINGBAO)
                    2 -> WallpaperVideoFragment.newInstance(29,false,2)
                    3 -> MomentsImgFragment.createInstance()
                    4 -> CopyTxtFragment.newInstance()
                    else -> MomentsImgFragment.createInstance()
                }
            }

            override fun getItemCount(): Int {
                // Must equal the number of tab views and the number of positions handled in
                // createFragment.
                return 5
            }
        }
        // Swipes are disabled so that the pager and the selected tab text cannot get out of step.
        binding.viewPager.setUserInputEnabled(false)
        initClickEvent()
    }

    private fun initClickEvent() {
        tabViews = arrayListOf(binding.tvHead, binding.tvEmoji, binding.tvTxt, binding.tvGroup, binding.tvCopyTxt)
        binding.llHead.throttleClick { selectTab(0) }
        binding.llEmojis.throttleClick { selectTab(1) }
        binding.llTxt.throttleClick { selectTab(2) }
        binding.llGroup.throttleClick { selectTab(3) }
        binding.llCopy.throttleClick { selectTab(4) }

    }

    private fun selectTab(i: Int) {
        binding.viewPager.currentItem = i
       tabViews.forEachIndexed { index, textView ->
            textView.isSelected = i == index
        }
    }

    override fun lazyLoadData() {
    }

    override fun regEvent(): Boolean {
        return true
    }

    //兴趣页面直接跳转至某个页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterestEvent(event: InterestEvent) {
        // event.id is used directly as the page index, so it must be 0 to 4. Any other value
        // leaves no tab text selected.
        selectTab(event.id)
    }
}
