// Stand-in for the WeChat sign-in SDK wrapper: WeChat is never installed here, so no sign-in
// starts; the user is told so.
package unnamed

class WechatApi {
    fun isWXAppInstalled() = false

    fun trackEvent(event: String) {
        LogUtil.d("WechatApi", event)
        if (!isWXAppInstalled()) ToastUtil.showToast("未安装微信")
    }
}
