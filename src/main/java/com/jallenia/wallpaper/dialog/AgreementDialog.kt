/*
 * Shows a non-cancelable user-agreement dialog that stays until the user accepts or declines.
 * setViewData fills the header texts, starts a coroutine that waits for the user's nickname and
 * then writes a greeting, and inflates one of two bottom layouts. Each bottom layout has an
 * agreement sentence whose clickable spans open the user or privacy page in WebViewActivity.
 * Accepting stores is_accept_agreement through SpUtils, runs the setOnGranted callback at most
 * once and dismisses; declining dismisses and finishes the host activity. Texts, colors and span
 * ranges switch on FeatureFlags variants.
 */
package com.jallenia.wallpaper.dialog

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import com.cscc.livewallpaper.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.view.weight.SmoothCheckBox
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUrls
import unnamed.AppVersionInfo
import unnamed.FeatureFlags
import unnamed.SpUtils
import unnamed.UserInfo
import unnamed.throttleClick

class AgreementDialog : QQClearDialog {
    /**
     * Host activity. It stays null with the no-arg constructor, and then setViewData builds
     * nothing after the base call. It is also the activity finished on decline.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Main-thread scope for the nickname poll. It is cancelled in onDestroy, so the loop stops
     * when the dialog is destroyed.
     */
    private val scope = MainScope()
    /**
     * Set by setOnGranted. The accept handlers clear it right after invoking it, so one
     * registration runs at most once.
     */
    private var grantedCallback: (() -> Unit)? = null
    private var useVariant2Layout = false
    /**
     * Read by both disagree handlers. When true, a tap dismisses the dialog and finishes the
     * activity. When false, the tap only swaps the button text and sets it true. It starts true
     * and is only ever assigned true here, so the first tap declines at once.
     */
    private var confirmedDecline = true

    constructor() : super()

    /**
     * useVariant2Layout selects the second bottom layout, but only when the channel is also "003".
     */
    constructor(mActivity: AppCompatActivity, useVariant2Layout: Boolean = false) : super(
        R.layout.fragment_license_dialog
    ) {
        activity = mActivity
        this.useVariant2Layout = useVariant2Layout
    }

    /**
     * Builds all dialog content from the inflated layout. The header texts, nickname coroutine and
     * bottom layout are each set up here.
     */
    override fun setViewData(viewLayout: View) {
        super.setViewData(viewLayout)
        if (activity == null) return
        // Back presses and outside taps cannot close the dialog, so only the agree or disagree
        // handlers end it.
        isCancelable = false

        val title = viewLayout.findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        val tvXX = viewLayout.findViewById<TextView>(R.id.tvXX)
        val licenseAd: FrameLayout = viewLayout.findViewById(R.id.license_ad)
        val llContent: LinearLayoutCompat = viewLayout.findViewById(R.id.ll_content)
        val tvAgreementTitle = viewLayout.findViewById<TextView>(R.id.tv_agreement_title_1)
        // The title view is optional, so the null-safe let skips layouts that lack it.
        tvAgreementTitle?.let {
            val string = viewLayout.context.getString(R.string.agreement_dialog_context9)
            val format =String.format(string, viewLayout.context.getString(com.qq.e.R.string.app_name))
            it.text = format
        }
        val tvTips = viewLayout.findViewById<TextView>(R.id.tvTips)
        // Variant6 fills two %s slots with the app name and turns the policy names into links
        // through buildLinkText. LinkMovementMethod is what lets the TextView pass taps to those
        // spans.
        if ( FeatureFlags.isVariant6()){
            val string = viewLayout.context.getString(R.string.agreement_dialog_title2)

            val format =String.format(string, viewLayout.context.getString(com.qq.e.R.string.app_name),viewLayout.context.getString(com.qq.e.R.string.app_name))

            tvTips?.movementMethod = LinkMovementMethod.getInstance()

            tvTips?.text = buildLinkText(  format)
        }else{
            tvTips?.let {
                val string = viewLayout.context.getString(R.string.agreement_dialog_title2)

                val format = String.format(string,viewLayout.context.getString(com.qq.e.R.string.app_name))
                it.text = format
            }
        }
        // Variant7 enlarges the title to 20 and hides the content block entirely.
        if (FeatureFlags.isVariant7() ) {
            title.setTextSize(20f)
            title.setTextColor(Color.parseColor("#000000"))
            llContent.visibility= View.GONE
        }
        scope.launch(Dispatchers.IO) {
            // Poll once per second for the nickname while the dialog keeps waiting, then show the greeting
            while(true){
                // A blank nickname is treated as missing and leads to another wait round.
                var nickname = if (UserInfo.nickname().isNotEmpty()) UserInfo.nickname() else ""
                if (TextUtils.isEmpty(nickname)) {
                    // keepWaiting() is asked before the 1 s delay. When it returns false, the loop
                    // ends without writing any greeting.
                    val waitAgain = keepWaiting()
                    delay(1000)
                    if (waitAgain) continue else break
                }
                // Views may only be touched on the main thread, so the greeting is built and set
                // after leaving the IO dispatcher.
                withContext(Dispatchers.Main) {

                    nickname = if (FeatureFlags.isVariant1()) {
                        "亲爱的用户（${nickname}）！"
                    } else if (FeatureFlags.isVariant7()) {
                        val string = viewLayout.context.getString(R.string.agreement_dialog_content)

                        // agreement_dialog_content takes the bracketed nickname first and the app
                        // name second. For example, the nickname Ann fills the slots with （Ann）
                        // and then the app name.
                        String.format(string, "（${nickname}）",viewLayout.context.getString(com.qq.e.R.string.app_name))
                    } else if (FeatureFlags.isVariant6()) {
                        getString(com.qq.e.R.string.app_name) + "小伙伴(${nickname}) !"
                    } else {
                         if (FeatureFlags.isVariant5()) "欢迎来到" + viewLayout.context.getString(com.qq.e.R.string.app_name) + "(${nickname})" else "亲爱的用户(${nickname})："
                    }
                    tvXX.setText(nickname)
                }
                // Stops after one greeting; the loop only repeats while the nickname is empty.
                break
            }

        }

        var linkColor = ""
        // Link color for the bottom-layout spans, picked by the first matching variant. The
        // eight-digit values include an alpha byte, which Color.parseColor reads as #AARRGGBB.
        linkColor = if (FeatureFlags.isVariant1()) {
            "#FF3CB3"
        } else if (FeatureFlags.isVariant2()) {
            "#0FA7FF"
        } else if (FeatureFlags.isVariant3()) {
            "#FF1C9C14"
        } else if (FeatureFlags.isVariant4()) {
            "#FF8657FF"
        } else if (FeatureFlags.isVariant5()) {
            "#FF5959"
        } else if (FeatureFlags.isVariant6()) {
            "#00D8FF"
        } else {
            "#FF1E00"
        }

        val stubBottomOne = viewLayout.findViewById<ViewStub>(R.id.v_bottom_one)
        val stubBottomTwo = viewLayout.findViewById<ViewStub>(R.id.v_bottom_two)

        val rootBottom: View
        val butAgreement: TextView
        val tvDisagree: TextView
        val buAgree: View

        // The second layout is used only when the flag is set and the channel matches. Every other
        // case falls through to the first layout.
        if (useVariant2Layout && AppVersionInfo.info.channel() == "003") {
            rootBottom = stubBottomTwo.inflate()
            butAgreement = rootBottom.findViewById(R.id.but_agreement)
            buAgree = rootBottom.findViewById(com.jallenia.tools.R.id.buAgree)
            tvDisagree = rootBottom.findViewById(R.id.tvDisagree)
            val buAgreeIco = rootBottom.findViewById<SmoothCheckBox>(R.id.buAgree_ico)

            // Span offsets must match the sentence chosen below. For example, in
            // 已阅读并同意《服务协议》和《隐私政策》, 《 sits at index 6 and 》 at 11, so the range 6..12 covers 《服务协议》
            // and 13..19 covers 《隐私政策》. The Variant7 text has one extra leading character, which
            // shifts both ranges by one, and the default text has one fewer.
            val agreementStart = if (FeatureFlags.isVariant1() || FeatureFlags.isVariant6()) {
                6
            } else if (FeatureFlags.isVariant7()) {
                7
            } else {
                5
            }
            val agreeTextStart = if (FeatureFlags.isVariant1() || FeatureFlags.isVariant6()) {
                13
            } else if (FeatureFlags.isVariant7()) {
                14
            } else {
                12
            }
            val agreementEnd = if (FeatureFlags.isVariant1() || FeatureFlags.isVariant6()) {
                12
            } else if (FeatureFlags.isVariant7()) {
                13
            } else {
                11
            }
            val agreeTextEnd = if (FeatureFlags.isVariant1() || FeatureFlags.isVariant6()) {
                19
            } else if (FeatureFlags.isVariant7()) {
                20
            } else {
                18
            }

            var formatContext = ""
            if (FeatureFlags.isVariant1()) {
                formatContext = "已阅读并同意《服务协议》和《隐私政策》"
            } else if (FeatureFlags.isVariant7()) {
                formatContext = "我已阅读并知晓《用户协议》和《隐私政策》"
            } else if (FeatureFlags.isVariant6()) {
                formatContext = "已阅读并同意《用户协议》和《隐私政策》"
            } else {
                formatContext = "勾选并同意《用户条款》与《隐私协议》"
            }
            val s = SpannableStringBuilder(formatContext)
            // DisagreeLinkSpan opens the privacy URL, just as ServiceLinkSpan does.
            val userSpan = UserLinkSpan(linkColor,this)
            val privacySpan = DisagreeLinkSpan(linkColor,this)

            s.setSpan(userSpan, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            butAgreement.movementMethod = LinkMovementMethod.getInstance()
            s.setSpan(privacySpan, agreeTextStart, agreeTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            butAgreement.text = s

            // Here acceptance needs the checkbox ticked first. Otherwise a variant-specific toast
            // asks the user to agree, and the dialog stays open.
            buAgree.throttleClick {
                if (buAgreeIco.isChecked) {
                    SpUtils.put("is_accept_agreement", true)
                    grantedCallback?.invoke()
                    grantedCallback = null
                    dismiss()
                } else {
                    ToastUtils.showShort(
                        if (FeatureFlags.isVariant1()) {
                            "请阅读并同意《服务协议》和《隐私政策》"
                        } else if (FeatureFlags.isVariant7()) {
                            "请阅读并同意《用户协议》与《隐私政策》"
                        } else {
                            "请阅读并同意《用户条款》与《隐私协议》"
                        }
                    )
                }
            }
            // The text-swap branch inside onDisagreeTap only runs if confirmedDecline is false.
            tvDisagree.setOnClickListener {
                onDisagreeTap(this, tvDisagree, it)
            }
        } else {
            // Default bottom layout, in which ticking the checkbox completes acceptance.
            rootBottom = stubBottomOne.inflate()
            butAgreement = rootBottom.findViewById(R.id.but_agreement)
            tvDisagree = rootBottom.findViewById(R.id.tvDisagree)
            buAgree = rootBottom.findViewById(com.jallenia.tools.R.id.buAgree)
            val buAgreeIco = rootBottom.findViewById<SmoothCheckBox>(R.id.buAgree_ico)

            // These offsets fit 查看完整版《服务协议》和《隐私政策》: 《 sits at index 5 and 》 at 10, so 5..11 and
            // 12..18 cover both titles. The agreement_dialog_context4 resource has to keep the
            // same positions, and a shorter string makes setSpan throw.
            val agreementStart = 5
            val agreementEnd = 11
            val agreeTextStart = 12
            val agreeTextEnd = 18

            var formatContext :String?
            if (FeatureFlags.isVariant1()){
                formatContext = "查看完整版《服务协议》和《隐私政策》"
            }else if (FeatureFlags.isVariant7()){
                formatContext = "查看完整版《用户协议》和《隐私政策》"
            }else{
                formatContext =  activity?.getString(R.string.agreement_dialog_context4)
            }

            val s = SpannableStringBuilder(formatContext )
            val privacySpan = ServiceLinkSpan(linkColor,this)
            val userSpan = UserLinkSpan(linkColor,this)

            // userSpan opens userUrl. privacySpan (ServiceLinkSpan) opens privacyUrl.
            s.setSpan(userSpan, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            butAgreement.movementMethod = LinkMovementMethod.getInstance()
            s.setSpan(privacySpan, agreeTextStart, agreeTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            butAgreement.text = s

            if (FeatureFlags.isVariant7()) {
                tvDisagree.setBackgroundResource(R.drawable.bg_tv_disagree)
                tvDisagree.setTextColor(Color.parseColor("#FF5959"))
                tvDisagree.setTextSize(14f)
                buAgree.setBackgroundResource(R.drawable.bg_tv_agree)
            }

            // The checkbox's onChecked callback completes acceptance: it stores the flag, runs the
            // granted callback once and dismisses. onCheckedChanged does nothing.
            buAgreeIco.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) = Unit
                override fun onChecked() {
                    SpUtils.put("is_accept_agreement", true)
                    grantedCallback?.invoke()
                    grantedCallback = null
                    dismiss()
                }
            })

            // The flag is written before the toggle, even when the toggle unchecks the box.
            // Dismissal is left to the onChecked callback.
            buAgree.throttleClick {
                SpUtils.put("is_accept_agreement", true)
                buAgreeIco.setChecked(!buAgreeIco.isChecked, true)
            }

            tvDisagree.setOnClickListener {
                onDisagreeClick(this, tvDisagree, it)
            }
        }
    }

    /**
     * Only the accept handlers read this, so it has to be set before the user accepts.
     */
    fun setOnGranted(onGranted: () -> Unit) {
        grantedCallback = onGranted
    }

    /**
     * Cancels the nickname coroutine before the base teardown runs.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Links the first 《隐私…策》 and the first 《用户…议》 in s. Each end is the index of the two-character
     * closer plus 2, so the closer is included. For example, in ab《隐私政策》, 《 is at 2 and 策》 at 5,
     * which gives the range 2..7. If a marker is missing, indexOf returns -1 and setSpan throws.
     */
    private fun buildLinkText(s:String): SpannableStringBuilder {
        val start1 = s.indexOf("《隐私",0,false)
        val start2 = s.indexOf("《用户",0,false)
        val end1 = s.indexOf("策》",0,false)+2
        val end2 = s.indexOf("议》",0,false)+2
        val s = SpannableStringBuilder(s)
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the privacy page using the dialog's context; the call is skipped when that
                // context is null.
                var mIntent =  Intent(context, WebViewActivity::class.java)
                mIntent.putExtra("url",AppUrls.privacyUrl())
                context?.startActivity(mIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#008BF1")
                ds.isUnderlineText = false
            }
        }
        val userSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val mIntent =  Intent(context, WebViewActivity::class.java)
                mIntent.putExtra("url",AppUrls.userUrl())
                context?.startActivity(mIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#008BF1")
            }
        }

        s.setSpan(privacySpan, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        s.setSpan(userSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    } companion object {
        /**
         * Decline handler for the second bottom layout; its logic matches onDisagreeClick.
         */
        private fun onDisagreeTap(dialog: AgreementDialog, tvDisagree: TextView, view: View) {
            if (dialog.confirmedDecline) {
                dialog.dismiss()
                dialog.activity?.finish()
            } else {
                dialog.confirmedDecline = true
                tvDisagree.text = dialog.activity?.getString(R.string.agreement_dialog_context8)
            }
        }

        /**
         * Link span used on the privacy part of the default layout. It opens AppUrls.privacyUrl()
         * in WebViewActivity and draws in the given color without underline.
         */
        private class ServiceLinkSpan(private val color: String, private val dialog: AgreementDialog) : ClickableSpan() {
            override fun onClick(v: View) {
                val mIntent = Intent(dialog.context, WebViewActivity::class.java)
                mIntent.putExtra("url", AppUrls.privacyUrl())
                dialog.context?.startActivity(mIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor(color)
            }
        }

        /**
         * Link span for the user agreement in both bottom layouts. It opens AppUrls.userUrl().
         */
        private class UserLinkSpan(private val color: String, private val dialog: AgreementDialog) : ClickableSpan() {
            override fun onClick(v: View) {
                val mIntent = Intent(dialog.context, WebViewActivity::class.java)
                mIntent.putExtra("url", AppUrls.userUrl())
                dialog.context?.startActivity(mIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(color)
                ds.isUnderlineText = false
            }
        }

        /**
         * Link span for the second title in the second layout. Like ServiceLinkSpan, it opens the
         * privacy URL.
         */
        private class DisagreeLinkSpan(
            private val color: String,
            private val dialog: AgreementDialog
        ) : ClickableSpan() {
            override fun onClick(v: View) {
                val mIntent = Intent(dialog.context, WebViewActivity::class.java)
                mIntent.putExtra("url", AppUrls.privacyUrl())
                dialog.context?.startActivity(mIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor(color)
            }
        }

        /**
         * Decline handler for the default bottom layout. When confirmedDecline is true it closes
         * the dialog and finishes the activity; otherwise it arms the flag and shows
         * agreement_dialog_context8.
         */
        private fun onDisagreeClick(dialog: AgreementDialog, tvDisagree: TextView, view: View) {
            if (dialog.confirmedDecline) {
                dialog.dismiss()
                dialog.activity?.finish()
            } else {
                dialog.confirmedDecline = true
                tvDisagree.text = dialog.activity?.getString(R.string.agreement_dialog_context8)
            }
        }
    }
}
