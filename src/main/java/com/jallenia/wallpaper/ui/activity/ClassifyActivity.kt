package com.jallenia.wallpaper.ui.activity

import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityClassifyBinding

/** The classify screen the pages' classify buttons open; [position] is the part they ask for (1: live wallpapers). */
class ClassifyActivity : BaseActivity<BaseViewModel<*>, ActivityClassifyBinding>() {
    var position = 0
        private set

    override fun getLayoutId() = R.layout.activity_classify

    override fun initView() {
        position = intent.getIntExtra("position", 0)
    }

    override fun initDataObserver() {}
}
