// Stand-in for DoKit's ToastUtils (not served): a short Toast through the app's own ToastUtil;
// from any thread, as DoKit's, shown on the main thread.
package com.didichuxing.doraemonkit.util

import android.os.Handler
import android.os.Looper
import unnamed.ToastUtil

object ToastUtils {
    fun showShort(text: CharSequence?) {
        if (Looper.myLooper() == Looper.getMainLooper()) ToastUtil.showToast(text)
        else Handler(Looper.getMainLooper()).post { ToastUtil.showToast(text) }
    }
}
