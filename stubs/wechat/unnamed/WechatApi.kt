// Stand-in for the WeChat sign-in SDK wrapper: WeChat is never installed here, so no sign-in
// starts; the user is told so. Its answer, were one to come, reaches the entry screen as the
// "code" extra that handleIntent reads.
package unnamed

import android.content.Intent

class WechatApi {
    fun isWXAppInstalled() = false

    fun trackEvent(event: String) {
        LogUtil.d("WechatApi", event)
        if (!isWXAppInstalled()) ToastUtil.showToast("未安装微信")
    }

    fun handleIntent(intent: Intent, onCode: (String) -> Unit) {
        intent.getStringExtra("code")?.takeIf { it.isNotEmpty() }?.let(onCode)
    }
}
