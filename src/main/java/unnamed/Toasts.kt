/*
 * Shows short toasts on the application context and keeps the last one, so showToastAt can move it
 * and show it again. Null or empty text shows nothing.
 */
package unnamed

import android.widget.Toast

/** Short toasts on the application context; [showToastAt] moves the last one. */
object ToastUtil {
    private var last: Toast? = null

    fun showToast(msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        last = Toast.makeText(ActivityStack.app, msg, Toast.LENGTH_SHORT).apply { show() }
    }

    fun toast(msg: CharSequence?) = showToast(msg)
    fun show(msg: CharSequence?) = showToast(msg)

    fun showToastAt(gravity: Int, xOffset: Int, yOffset: Int) {
        last?.apply { setGravity(gravity, xOffset, yOffset); show() }
    }
}

typealias ToastUtils = ToastUtil
typealias ToastHelper = ToastUtil
