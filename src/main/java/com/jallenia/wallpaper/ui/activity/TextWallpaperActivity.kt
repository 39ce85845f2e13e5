/*
 * Shows a titled page holding a single ViewPager2 page whose fragment depends on the type passed
 * to startActivity. Type 2 gives a WallpaperVideoFragment, and any other type gives a
 * CopyTxtFragment. initView reads the extras before setting the adapter, so createFragment sees
 * the stored type.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityTextWallpaperBinding
import com.jallenia.wallpaper.dialog.fragment.WallpaperVideoFragment
import com.jallenia.wallpaper.ui.fragment.CopyTxtFragment

import unnamed.clickNoRepeat

/**
 * 文字壁纸页面，按类型展示文案或视频壁纸
 */
class TextWallpaperActivity :
    BaseActivity<BaseViewModel<*>, ActivityTextWallpaperBinding>() {

    /**
     * Stays 0 when the extra is missing, which selects the text list.
     */
    private var gotoIndexType: Int = 0

    companion object {
        // 打开文字壁纸页面
        @JvmStatic
        fun startActivity(context: Context, type: Int, title: String) {
            // Opening the page through this method makes the extras use the same keys that
            // initView reads.
            val starter = Intent(context, TextWallpaperActivity::class.java)
                .putExtra("GOTO_INDEX_TYPE", type)
                .putExtra("GOTO_INDEX_TITLE", title)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_text_wallpaper

    override fun initView() {
        gotoIndexType = intent.getIntExtra("GOTO_INDEX_TYPE", 0)
        val currentTitle = intent.getStringExtra("GOTO_INDEX_TITLE")

        // The title is null when the page is started without the extra.
        mDataBinding.titleTextView.setText(currentTitle)
        // 创建 ViewPager2 的适配器
        mDataBinding.viewPager.run {

            adapter = ViewPager2Adapter()

        }
        initEvent()
    }

    override fun initDataObserver() {
    }


    private fun initEvent() {
        mDataBinding.backButtonImage.clickNoRepeat { finish() }
    }

    inner class ViewPager2Adapter : FragmentStateAdapter(this@TextWallpaperActivity) {
        /**
         * With a single page, the pager never shows a second fragment.
         */
        override fun getItemCount(): Int = 1

        override fun createFragment(position: Int): Fragment {
            // 类型为 2 时展示视频壁纸，否则展示文案列表
            return if (gotoIndexType == 2) WallpaperVideoFragment.newInstance(
                29,
                false,
                2
            ) else CopyTxtFragment.newInstance()
        }

    }


}
