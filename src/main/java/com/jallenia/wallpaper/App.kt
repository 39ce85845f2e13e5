/*
 * Application class that sets up app-wide state at process start and answers every AppInfoProvider
 * query by forwarding it to an AppInfoProviderImpl. onCreate first fills the static context and
 * the ViewModelStore. It then runs configuration, SDK, certificate, MMKV, core, login and receiver
 * setup in a fixed order. Because both the context and the store are lateinit, reading either
 * before onCreate throws. The class also pins the font scale to 1.0 in getResources and frees
 * Glide's memory cache under memory pressure.
 */
package com.jallenia.wallpaper

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.jallenia.ad.config.AdConfig
import com.jallenia.wallpaper.config.AppConfigManager
import com.jallenia.wallpaper.util.CommonUtil
import com.tencent.mmkv.MMKV
import unnamed.AppInfoProvider
import unnamed.AppInfoProviderImpl
import unnamed.AppSdkInitializer
import unnamed.CertConfig
import unnamed.ChargeSoundManager
import unnamed.CoreManager
import unnamed.FeatureFlags
import unnamed.LogUtil
import unnamed.LoginManager

class App : Application(), ViewModelStoreOwner, AppInfoProvider {
    /**
     * Application-scoped store returned by getViewModelStore, so ViewModels kept here live as long
     * as the process; it is created in onCreate.
     */
    private lateinit var mAppViewModelStore: ViewModelStore
    /**
     * Backing implementation for the AppInfoProvider methods; each override below returns its
     * result unchanged.
     */
    private val appHelper = AppInfoProviderImpl()

    companion object {
        // Assigned from applicationContext in onCreate, so the static field does not hold an
        // Activity; reading it before onCreate throws.
        @SuppressLint("StaticFieldLeak")
        lateinit var globalContext: Context
    }


    /**
     * 获取当前启动的证书文件名
     */
    private fun getCertFileName(): String {
        // Flags are tested top to bottom and the first true one picks the certificate file name,
        // so if several are true the earlier branch wins.
        return when {
            FeatureFlags.isDefaultWallpaper() -> "com.jallenia.wallpaper.cert.pem"
            FeatureFlags.isFreeWallpaper() -> "com.csxx.freewallpaper.cert.pem"
            FeatureFlags.isSelectedWallpaper() -> "com.cssh.selectedwallpaper.cert.pem"
            FeatureFlags.isMobileWallpaper() -> "com.csxc.mobilewallpaper.cert.pem"
            FeatureFlags.isBeautifulWallpaper() -> "com.bjsk.beautifulwallpaper.cert.pem"
            FeatureFlags.isMuchWallpaper() -> "com.csxm.muchwallpaper.cert.pem"
            FeatureFlags.isPhoneWallpaper() -> "com.cssg.phonewallpaper.cert.pem"
            FeatureFlags.isThemeWallpaper() -> "com.csxh.themewallpaper.cert.pem"
            FeatureFlags.isPrettyWallpaper() -> "com.cssf.prettywallpaper.cert.pem"
            FeatureFlags.isDesktopWallpaper() -> "com.csxa.desktopwallpaper.cert.pem"
            FeatureFlags.isLiveWallpaper() -> "com.cscc.livewallpaper.cert.pem"
            else -> ""
        }
    }
    override fun isDebugMode(): Boolean {
        return appHelper.isDebugMode()
    }

    override fun getAppId(): String {
        return appHelper.getAppId()
    }

    override fun getAppName(): String {
        return appHelper.getAppName()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed right after super so that classes in secondary dex files can already be loaded
        // when onCreate and the later setup run.
        MultiDex.install(this)
    }
    override fun getChannel(): String {
        return appHelper.getChannel()
    }


    /**
     * 固定字体大小，不使用系统设置的字体缩放
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        
        // 如果字体缩放不为 1.0f，则重置为 1.0f
        if (configuration.fontScale != 1.0f) {
            // Changes the shared configuration in place and applies it, so a system font scale of
            // 1.3 is overridden and sp text renders as at 1.0; the check limits this to calls
            // where the scale differs.
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        
        return resources
    }
    override fun getVersion(): String {
        return appHelper.getVersion()
    }

    /**
     * Throws if called before onCreate has created the store.
     */
    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    override fun getOaid(): String {
        return appHelper.getOaid()
    }

    override fun onCreate() {
        super.onCreate()
        globalContext = applicationContext

        //初始化ViewModelStore
        mAppViewModelStore = ViewModelStore()

        //初始化配置
        AppConfigManager.getInstance().initialize(this)
        
        // Runs after AppConfigManager is initialized and receives this instance both as the
        // context and as the AppInfoProvider.
        AppSdkInitializer.init(this, this)

        //设置证书
        CertConfig.setCertFileName(getCertFileName())

        //初始化mmkv存储
        MMKV.initialize(this)

        //保存本地随机数 (after MMKV, where it is stored)
        CommonUtil.saveRandomNumbersToLocal()

        // Runs only after MMKV.initialize, matching the order noted above for the stored random
        // numbers.
        CoreManager.getInstance().init(this)
        LoginManager.getInstance().preload()
        // 注册广播接收器
        ChargeSoundManager.registerReceiver(this)

    }
    
    /**
     * 当系统内存不足时调用，清理图片缓存
     */
    override fun onLowMemory() {
        super.onLowMemory()
        LogUtil.d("onLowMemory")
        Glide.get(this).clearMemory() // 清理内存缓存
    }
    
    /**
     * 分级内存回收，当应用不可见时清理图片缓存
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogUtil.d("onTrimMemory")
        // TRIM_MEMORY_UI_HIDDEN (20) - 应用UI不可见
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // When the UI is hidden, the whole Glide memory cache is dropped; trimMemory below
            // still runs for every level, including this one.
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    override fun getAppUserId(): String {
        return appHelper.getAppUserId()
    }

    override fun getAdConfig(context: Context): AdConfig? {
        return appHelper.getAdConfig(context)
    }
}
