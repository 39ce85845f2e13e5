package com.jallenia.wallpaper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** A dialog showing [layoutId] (none with the no-argument constructor), filled in by [setViewData]. */
open class QQClearDialog(@LayoutRes private val layoutId: Int = 0) : DialogFragment() {
    @Volatile
    private var shown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutId == 0) return null
        return inflater.inflate(layoutId, container, false).also {
            shown = true
            setViewData(it)
        }
    }

    open fun setViewData(viewLayout: View) {}

    /** True while the dialog's view is up: work waiting on its behalf may go on. */
    fun keepWaiting() = shown

    override fun onDestroyView() {
        shown = false
        super.onDestroyView()
    }
}
