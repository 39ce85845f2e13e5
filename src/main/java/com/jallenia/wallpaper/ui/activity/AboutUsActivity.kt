/*
 * Shows the about screen. initView can set a dark-font status bar, and it wires the back button,
 * the version label and the title. It also wires two rows, each opening WebViewActivity with a
 * page address under the "url" extra. Nothing is observed, so initDataObserver stays empty.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.databinding.ActivityAboutUsBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.AppUrls
import unnamed.AppVersionInfo
import unnamed.FeatureFlags

class AboutUsActivity : BaseActivity<BaseViewModel<*>, ActivityAboutUsBinding>() {
    override fun getLayoutId() = R.layout.activity_about_us

    override fun initView() {
        if (FeatureFlags.isTransparentStatusBar() || FeatureFlags.isAdvancedStatusBar()) { //判断是否需要开启沉浸式
            ImmersionBar.with(this).statusBarDarkFont(true, 1.0f).init()
        }
        mBinding.topLayout.findViewById<View>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        // The label's layout depends on the search tab style flag: for version 1.0 and channel abc
        // it reads "channel.abc" above "v.1.0" on two lines, otherwise "v1.0-abc".
        mBinding.appVersionText.text = if (FeatureFlags.isSearchTabStyle()) {
            "channel.${AppVersionInfo.channelName()}" + "\nv.${AppVersionInfo.versionName()}"
        } else {
            "v${AppVersionInfo.versionName()}" + "-${AppVersionInfo.channelName()}"
        }
        mBinding.topLayout.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "关于我们"

        // 用户协议
        mBinding.userLicenseLayout.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // Both rows pass their address under the same "url" key; only the address differs.
            intent.putExtra("url", AppUrls.userAgreementUrl())
            startActivity(intent)
        }
        // 隐私政策
        mBinding.userPrivateLayout.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", AppUrls.privacyPolicyUrl())
            startActivity(intent)
        }
    }

    override fun initDataObserver() {
    }
}
