// Stand-in for DoKit's ToastUtils (not served): a short Toast through the app's own ToastUtil,
// under the method names the code calls.
package com.didichuxing.doraemonkit.util

import unnamed.ToastUtil

object ToastUtils {
    fun y9UyykV5l(text: CharSequence?) = ToastUtil.showToast(text)
    fun HC(text: CharSequence?) = ToastUtil.showToast(text)
}
