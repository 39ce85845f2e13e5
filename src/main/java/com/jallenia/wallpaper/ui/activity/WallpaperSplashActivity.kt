/*
 * Runs the splash screen. It starts launch initialization and an endlessly looping progress bar,
 * shows a splash ad, and opens MainActivity once. initView finishes a duplicate launcher instance,
 * and otherwise calls AppInitializer.initOnLaunch and starts the animator. The overridden
 * SplashListener and base-class hooks handle analytics, agreement storage, the agreement dialog
 * and ad loading. The ad callback, guarded by adShown, leads to checkPrivacyAgreement. That method
 * waits for AgreementStore when its status is 0 and then calls launchMainActivity. onDestroy
 * releases the animator, the dialog and AppInitializer.
 */
package com.jallenia.wallpaper.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.SplashBaseActivity
import com.jallenia.wallpaper.databinding.ActivityPowerSplashBinding
import com.jallenia.wallpaper.dialog.AgreementDialog
import com.jallenia.wallpaper.ui.main.MainActivity
import com.jallenia.wallpaper.util.AriaDownloadManagement
import unnamed.AgreementStore
import unnamed.Analytics
import unnamed.AppInitializer
import unnamed.NetworkUtils
import unnamed.SpUtils
import unnamed.SplashListener

class WallpaperSplashActivity : SplashBaseActivity<BaseViewModel<*>, ActivityPowerSplashBinding>(),
    SplashListener {

    /**
     * Kept so that a restart of the animation and onDestroy can cancel the running animator.
     */
    private var progressAnimator: ObjectAnimator? = null
    private var agreementDialog: AgreementDialog? = null
    /**
     * Set by the first ad callback, so later callbacks do not open MainActivity a second time.
     */
    private var adShown = false

    override fun getLayoutId(): Int = R.layout.activity_power_splash

    override fun initView() {
        // Finish a duplicate launcher instance that is not the task root.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            // Returning here keeps initialization and the animator from starting in the duplicate
            // instance.
            return
        }
        AppInitializer.initOnLaunch(application, this)
        startProgressAnimation()
    }

    override fun initDataObserver() = Unit

    override fun reportSplashLaunch() {
        Analytics.report("launch_splash")
    }

    override fun onAgreementAccepted() {
        // Stores whatever AppInitializer.isAgreed() returns at this moment, not a fixed true.
        SpUtils.put("xxx:agree", AppInitializer.isAgreed())
    }

    override fun onSplashAdLoad() {
        showSplashAd()
    }

    private fun showSplashAd() {
        // The callback can run more than once; only the first call continues.
        loadSplashAd(mDataBinding.splashAdContainer) {
            // Continue only once, on the first callback.
            if (!adShown) {
                adShown = true
                checkPrivacyAgreement()
            }
        }
    }

    private fun updateLoadingHint() {
        // The hint is chosen once, each time the animation starts, and is not refreshed when
        // connectivity changes.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mDataBinding.tvTips.text = "请检查网络连接！！"
        } else {
            mDataBinding.tvTips.text = "正在加载中..."
        }
    }

    override fun showAgreementDialog() {
        agreementDialog = AgreementDialog(this, true).apply {
            setOnGranted {
                // Runs only when the user grants the agreement. Inside apply, this refers to the
                // dialog, so the activity is named explicitly.
                AppInitializer.init(application, this@WallpaperSplashActivity)
                // Records the current time in milliseconds under USER_DATE_KEY.
                SpUtils.put("USER_DATE_KEY", System.currentTimeMillis())
                AriaDownloadManagement.getInstance().initDownload(this@WallpaperSplashActivity)
                this@WallpaperSplashActivity.agreementDialog?.dismiss()
            }
        }

        agreementDialog?.show(supportFragmentManager, "agreement")
    }

    private fun checkPrivacyAgreement() {
        // Wait until the store is ready before opening the main screen.
        if (AgreementStore.getState().status == 0) {
            AgreementStore.getState().onReady {
                launchMainActivity()
            }
        } else {
            launchMainActivity()
        }
    }

    private fun startProgressAnimation() {
        updateLoadingHint()
        progressAnimator?.takeIf { it.isRunning }?.cancel()
        // The bar animates from 0 to 100 over 5000 ms and repeats without end. With the default
        // accelerate-decelerate interpolator, it is at 50 after 2500 ms.
        progressAnimator = ObjectAnimator.ofInt(mDataBinding.pbProgress, "progress", 0, 100).apply {
            duration = 5000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun launchMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }

    override fun onDestroy() {
        // The animator is infinite, so it would keep running after destroy unless cancelled here.
        progressAnimator?.takeIf { it.isRunning }?.cancel()
        agreementDialog?.dismiss()
        AppInitializer.release()
        super.onDestroy()
    }
}
