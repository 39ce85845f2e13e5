/*
 * One lazily built instance holds app-wide settings. initialize must run with the Application
 * before appName and versionName are read, or they stay empty.
 */
package com.jallenia.wallpaper.config

import android.app.Application
import unnamed.ActivityStack

/** The app's own settings: name, version, channel, and the pages its agreement links open. */
class AppConfigManager private constructor() {
    var appName = ""
        private set
    var versionName = ""
        private set
    var channel = "001"
    var userAgreementUrl = "file:///android_asset/user_agreement.html"
    var privacyPolicyUrl = "file:///android_asset/privacy_policy.html"

    fun initialize(app: Application) {
        ActivityStack.init(app)
        appName = app.applicationInfo.loadLabel(app.packageManager).toString()
        // orEmpty covers a versionName that the package info leaves null.
        versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
    }

    companion object {
        /**
         * by lazy is synchronized by default, so all threads share one instance.
         */
        private val single by lazy { AppConfigManager() }
        fun getInstance() = single
    }
}
