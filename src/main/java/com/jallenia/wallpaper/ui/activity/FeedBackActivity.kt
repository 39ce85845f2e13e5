/*
 * Sends the trimmed feedback text to the server and closes the screen only when the answer's code
 * is "200". An empty text is stopped with a toast before any call is made.
 */
package com.jallenia.wallpaper.ui.activity

import android.view.View
import android.widget.TextView
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.ClickUtils
import unnamed.clickTrigger

/** 意见反馈: the text goes to the server through submitFeedback. */
class FeedBackActivity : BaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {
    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
        // The text is read and trimmed when the tap fires, not when the view is set up.
        mDataBinding.submitText.clickTrigger(ClickUtils.DEFAULT_WINDOW) { submit(mDataBinding.feedbackEdit.text.toString().trim()) }
    }

    override fun initDataObserver() {
    }

    private fun submit(content: String) {
        if (content.isEmpty()) return showToast("请填写反馈内容")
        launch {
            // runCatching turns a thrown call into null, so an IO failure lands in the same branch
            // as an answer other than "200".
            val response = runCatching {
                withContext(Dispatchers.IO) { ApiClient.wallpaperApi().submitFeedback(hashMapOf("content" to content)) }
            }.getOrNull()
            if (response?.code == "200") {
                showToast("提交成功，感谢您的反馈")
                finish()
            } else {
                // Shows the server's msg when a response came back. Without one, it shows the
                // generic network-failure toast.
                showToast(response?.msg ?: "网络请求失败！")
            }
        }
    }
}
