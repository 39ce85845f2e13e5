/*
 * Sets the pre-create flag before BaseActivity's own onCreate runs, so the base already sees it
 * while creating; onActivityReady only delegates.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel

abstract class BaseAdActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

     override fun onCreate(savedInstanceState: Bundle?) {
         setPreCreateFlag(true)
         super.onCreate(savedInstanceState)
    }

    override fun onActivityReady() {
        super.onActivityReady()
    }
}
