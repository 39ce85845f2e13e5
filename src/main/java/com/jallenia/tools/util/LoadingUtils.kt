/*
 * Keeps at most one loading dialog alive app-wide: each show first closes the previous one.
 */
package com.jallenia.tools.util

import android.app.Activity
import com.jallenia.wallpaper.view.weight.LoadingDialog

/** One app-wide loading dialog. */
object LoadingUtils {
    private var dialog: LoadingDialog? = null

    fun showLoadingDialog(activity: Activity, text: String) {
        closeDialog()
        // A finishing activity gets no dialog, so the field stays null.
        if (!activity.isFinishing) dialog = LoadingDialog(activity).apply { show(text) }
    }

    fun closeDialog() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
