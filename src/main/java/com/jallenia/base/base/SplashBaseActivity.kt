package com.jallenia.base.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jallenia.ad.SQAdManager
import unnamed.SpUtils

/**
 * The launch screen: reports the launch, shows the agreement until it is accepted
 * (`"is_accept_agreement"`), then [onAgreementAccepted] and [onSplashAdLoad] run once.
 */
abstract class SplashBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {
    private var started = false

    open fun reportSplashLaunch() {}
    open fun onAgreementAccepted() {}
    open fun onSplashAdLoad() {}
    open fun showAgreementDialog() {}

    override fun initData() {
        reportSplashLaunch()
        if (isFinishing) return
        if (accepted()) return proceed()
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (accepted()) proceed()
            }
        }, false)
        showAgreementDialog()
    }

    private fun accepted() = SpUtils.get("is_accept_agreement", false) as Boolean

    private fun proceed() {
        if (started) return
        started = true
        onAgreementAccepted()
        onSplashAdLoad()
    }

    /** Shows the splash ad in [container]; [onEnd] runs when it closes, or at once with none filled. */
    fun loadSplashAd(container: ViewGroup, onEnd: () -> Unit) = SQAdManager.loadAd(this, "splash", onEnd)
}
