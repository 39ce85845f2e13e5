/*
 * Builds its view in code: a padded, translucent dark column with a spinner above a white text
 * line. The padding of 48 is in pixels, not dp.
 */
package com.jallenia.wallpaper.view.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A modal spinner with an optional message. */
class LoadingDialog(context: Context) : Dialog(context) {
    private val message = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        // Not cancelable, so neither back nor an outside tap closes it; only dismiss does.
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            background = ColorDrawable(0xCC333333.toInt())
            addView(ProgressBar(context))
            addView(message)
        })
    }

    /**
     * The text is set before showing, so a reused dialog shows the new message; the plain show()
     * keeps the last text.
     */
    fun show(text: String) {
        message.text = text
        show()
    }
}
