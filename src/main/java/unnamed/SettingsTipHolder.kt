/*
 * Holds a lambda that inflates a tip view and overlays it on the current activity's window, with
 * text built from a stored agree value. Every exception, such as a failed cast, is swallowed and
 * then nothing appears.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.jallenia.base.R

object SettingsTipHolder {
    val tipShower: (Activity) -> Unit = { activity ->
        try {
            val currentActivity = ActivityStack.currentContext() as Activity
            val decorView = currentActivity.window.decorView
            // Inflates with the passed activity but attaches to the activity from ActivityStack,
            // which may be a different one.
            val layoutView =
                activity.layoutInflater.inflate(R.layout.layout_settings_tip, null)
            val tvTip = layoutView.findViewById<TextView>(R.id.tv_tip)
            val agree = SpUtils["xxx:agree", false].toString()
            // The bracket holds the agreement flag the splash stores (SpUtils, a Boolean).
            if (!TextUtils.isEmpty(agree)) {
                val tip = String.format("奖励申请中(%s)...请勿退出", agree)
                tvTip.text = tip
            }else{
                tvTip.text = "奖励申请中...请勿退出"
            }
            if (decorView is ViewGroup) {
                decorView.addView(layoutView)
            }
        } catch (e: Exception) {
            // 捕获异常，确保不会导致应用崩溃
        }
    }
}
