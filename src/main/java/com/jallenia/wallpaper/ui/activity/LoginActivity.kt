/*
 * Hosts the login screen: initView builds the agreement text with two coloured links and hooks up
 * the login button. actionText's selected state is the agreement flag that the login handler
 * reads. When it is unset, the FeatureFlags variant decides whether to toast or to go through
 * LoginDispatcher. That path's callback sets the flag and clicks login again, so the handler
 * re-enters with the flag set. A LoginEvent delivered on the main thread closes the screen through
 * onBackPressed.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.databinding.ActivityLoginBinding
import com.jallenia.wallpaper.event.LoginEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import unnamed.AppUrls
import unnamed.AppVersionInfo
import unnamed.CoroutineUtils
import unnamed.FeatureFlags
import unnamed.LoginDispatcher
import unnamed.ToastUtil
import unnamed.WechatApi
import unnamed.setDebouncedClick

class LoginActivity  : BaseActivity<BaseViewModel<*>, ActivityLoginBinding>() {

    /**
     * Created in initView and only read through safe calls, so it stays null until initView has
     * run.
     */
    private var wechatApi: WechatApi? = null


    override fun getLayoutId()= R.layout.activity_login

    override fun initDataObserver() {

    }

    /**
     * Returning true registers this activity for events, so onLoginEvent can receive LoginEvent.
     */
    override fun regEvent() = true


    /**
     * setupAgreementText has to run before initClickEvent, because the login handler reads
     * actionText's selection, which the agreement listeners toggle.
     */
    override fun initView() {
        wechatApi = WechatApi()
        setupAgreementText()
        initClickEvent()

        mDataBinding.hintText.text = String.format(getString(R.string.login_title)
            ,getString(R.string.app_name))

    }
    /**
     * Subscribed because regEvent returns true; any LoginEvent posted while this activity is
     * registered backs out of the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent){
        onBackPressed()
    }

    private fun initClickEvent(){
        // Tapping login with the agreement flag unset goes through the `when` below. Each
        // LoginDispatcher callback sets the flag and calls performClick, which re-enters this
        // block and takes the selected branch.
        mDataBinding.tvLogin.setDebouncedClick(200) {
            // Agreement flag set: track the event, wait 100 ms, then show tvLogin and hide
            // secondLayout, and skip the variant checks.
            if (mDataBinding.actionText.isSelected){
                CoroutineUtils.launch(this, Dispatchers.Main) {
                    wechatApi?.trackEvent("wechat_sdk_test")
                    delay(100)
                    mDataBinding.tvLogin.visibility = View.VISIBLE
                    mDataBinding.secondLayout.visibility = View.INVISIBLE
                }
                return@setDebouncedClick
            }
            when {
                // The `when` takes the first flag that is true, so the order decides the path if
                // several variants hold. Variant A re-clicks at once inside the immediate
                // dispatch, while the others wait 500 ms after setting the flag.
                FeatureFlags.isVariantA() -> {
                    LoginDispatcher.dispatchImmediate(this) {
                        mDataBinding.actionText.isSelected = true
                        mDataBinding.tvLogin.performClick()
                    }
                }
                FeatureFlags.isVariantB() -> {
                    LoginDispatcher.dispatchDelayed(this) {
                        mDataBinding.actionText.isSelected = true
                        mDataBinding.actionText.postDelayed({
                            mDataBinding.tvLogin.performClick()
                        },500)
                    }
                }

                FeatureFlags.isVariantC() -> {
                    LoginDispatcher.dispatchDelayed(this) {
                        mDataBinding.actionText.isSelected = true
                        mDataBinding.actionText.postDelayed({
                            mDataBinding.tvLogin.performClick()
                        },500)
                    }                }

                FeatureFlags.isVariantD() -> {
                    // On channel code "003", variant D shows a toast asking the user to agree to
                    // and tick the privacy policy and user agreement, and does not dispatch.
                    if (AppVersionInfo.getChannelCode() == "003") {
                        ToastUtil.showToast("请同意并勾选隐私政策以及用户协议")
                        ToastUtil.showToastAt(Gravity.BOTTOM, 0, 50)
                    } else {
                        LoginDispatcher.dispatchDelayed(this) {
                            // Variant D also marks the iv_click image so it matches actionText's
                            // flag.
                            findViewById<ImageView>(R.id.iv_click).isSelected = true
                            mDataBinding.actionText.isSelected = true
                            mDataBinding.actionText.postDelayed({
                                mDataBinding.tvLogin.performClick()
                            }, 500)
                        }
                    }
                }

                FeatureFlags.isVariantK() -> {
                    LoginDispatcher.dispatchDelayed(this) {
                        mDataBinding.actionText.isSelected = true
                        mDataBinding.actionText.postDelayed({
                            mDataBinding.tvLogin.performClick()
                        },500)
                    }                }
                else -> {
                    // With no matching variant, a toast asks the user to agree to the privacy
                    // policy and user agreement.
                    showToast("请同意隐私政策以及用户使用协议~")
                }
            }
        }

    }

    /**
     * Overlays two ClickableSpans on actionText's existing text. All offsets must fall within that
     * text, or setSpan throws.
     */
    private fun setupAgreementText() {
        // Link ranges within the agreement text; other ranges apply when no variant matches
        var privacyEnd = 13
        var userStart = 14
        var userEnd = 20
        // Picks the link colour from the first true flag. Only the else branch also moves the
        // ranges. For example, with no flag, privacy covers 7 until 15 and user covers 16 until
        // 24, with end-exclusive offsets.
        val eventColor = when {
            FeatureFlags.isVariantB() -> "#FF59C4"
            FeatureFlags.isVariantE() -> "#4A54FF"
            FeatureFlags.isVariantF() -> "#FF59C4"
            FeatureFlags.isVariantG() -> "#FF59C4"
            FeatureFlags.isVariantH() -> "#FF59C4"
            FeatureFlags.isVariantI() -> "#FF1C9C14"
            FeatureFlags.isVariantI() -> "#FF1C9C14"
            FeatureFlags.isVariantA() -> "#8657FF"
            FeatureFlags.isVariantH() -> "#FA5965"
            FeatureFlags.isVariantD() -> "#008BF1"
            FeatureFlags.isVariantJ() -> "#FF59C4"
            FeatureFlags.isVariantK() -> "#FF59C4"
            else -> {
                privacyEnd = 15
                userStart = 16
                userEnd = 24
                "#FF5959"
            }
        }

        // Shared start for both range sets. With a matched variant, privacy covers characters 7
        // through 12, because end 13 is exclusive.
        val privacyStart = 7

        mDataBinding.apply {
            val spannable = SpannableStringBuilder(actionText.text)
            val privacy = PrivacyPolicySpan(eventColor)
            val agreement = UserAgreementSpan(eventColor)

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a link out of that
            // link.
            spannable.setSpan(privacy, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(agreement, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            actionText.text = spannable
            // Without LinkMovementMethod, taps on the spans would not reach their onClick.
            actionText.movementMethod = LinkMovementMethod.getInstance()
            // Tapping actionText flips the agreement flag that the login handler checks. Under
            // variant D, iv_click is flipped too, so the two stay in step.
            actionText.setOnClickListener {
                mDataBinding.actionText.isSelected = !mDataBinding.actionText.isSelected
                if (FeatureFlags.isVariantD()) {
                    findViewById<ImageView>(R.id.iv_click).isSelected = !findViewById<ImageView>(R.id.iv_click).isSelected
                }
            }

            // Under variant D, the whole loginLayout acts as the agreement toggle, with the same
            // double flip.
            if (FeatureFlags.isVariantD()) {
                findViewById<LinearLayout>(R.id.loginLayout).setOnClickListener {
                    mDataBinding.actionText.isSelected = !mDataBinding.actionText.isSelected
                    findViewById<ImageView>(R.id.iv_click).isSelected = !findViewById<ImageView>(R.id.iv_click).isSelected
                }
            }
        }
    }

    /**
     * Opens WebViewActivity with the privacy policy URL under the "url" extra.
     */
    private inner class PrivacyPolicySpan(private val color: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(this@LoginActivity, WebViewActivity::class.java).apply {
                putExtra("url", AppUrls.privacyPolicyUrl())
            })
        }

        /**
         * super applies the default link style first, then the variant colour replaces it and the
         * underline is removed. parseColor accepts both #RRGGBB and #AARRGGBB strings.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(color)
            ds.isUnderlineText = false
        }
    }

    /**
     * Works the same way as PrivacyPolicySpan but passes the user agreement URL.
     */
    private inner class UserAgreementSpan(private val color: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(this@LoginActivity, WebViewActivity::class.java).apply {
                putExtra("url", AppUrls.userAgreementUrl())
            })
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = Color.parseColor(color)
        }
    }
}
