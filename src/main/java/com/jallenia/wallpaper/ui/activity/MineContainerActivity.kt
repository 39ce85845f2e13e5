/*
 * Shows one of the "mine" lists in a single container, chosen by the int "type" extra. That value
 * sets both the toolbar title and the fragment placed in fl_container. Variant A draws a
 * transparent status bar with dark icons, while other variants fit rlToolbar below the status bar.
 */
package com.jallenia.wallpaper.ui.activity

import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMineContainerBinding
import com.jallenia.wallpaper.dialog.fragment.MyHistoryFragment
import com.jallenia.wallpaper.dialog.fragment.MyItemGroupFragment
import com.jallenia.wallpaper.ui.main.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.FeatureFlags

class MineContainerActivity : AdBaseActivity<BaseViewModel<*>,ActivityMineContainerBinding>() {

    override fun getLayoutId() = R.layout.activity_mine_container


    override fun initDataObserver() {

    }

    override fun initView() {
        if (FeatureFlags.isVariantA()) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init()
        } else {
            ImmersionBar.with(this)
                .titleBar(binding.rlToolbar)
                .init()
        }

        binding.ivBack.setOnClickListener{
            onBackPressed()
        }

        // When the extra is missing, type defaults to 4. Like any value other than 5, 6 or 7, it
        // gives the "My videos" title and a MyHistoryFragment for 4.
        val type = intent.getIntExtra("type",4)
        val title = when(type){
            5->"我的壁纸"

            6->"我的头像"
            7->"我的组图"
            else->"我的视频"
        }

        // Only type 7 (image groups) uses MyItemGroupFragment. Every other type, including the 4
        // default, is passed straight to MyHistoryFragment.
        val fragment =
            if (type == 7) {
                MyItemGroupFragment.newInstance("", 7)
            } else {
                MyHistoryFragment.newInstance(type)
            }

        binding.tvTitle.text = title

        // replace swaps out any fragment already in fl_container.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_container,fragment)
            commit()
        }
    }

}
