package com.jallenia.wallpaper.ui.activity

import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityClassifyBinding
import com.jallenia.wallpaper.ui.fragment.StaticWallpaperFragment

/** The classify screen the pages' classify buttons open: the classes' page; [position] is the part they ask for (1: live wallpapers). */
class ClassifyActivity : BaseActivity<BaseViewModel<*>, ActivityClassifyBinding>() {
    var position = 0
        private set

    override fun getLayoutId() = R.layout.activity_classify

    override fun initView() {
        position = intent.getIntExtra("position", 0)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, StaticWallpaperFragment()).commit()
    }

    override fun initDataObserver() {}
}
