package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.jallenia.wallpaper.config.AppConfigManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The application context and the activities alive, newest last. */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    lateinit var app: Context
        private set
    private val activities = mutableListOf<Activity>()

    fun init(context: Context) {
        val ctx = context.applicationContext ?: context
        if (this::app.isInitialized && app === ctx) return
        app = ctx
        activities.clear()
        (ctx as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    fun currentContext(): Context = activities.lastOrNull() ?: app
    fun packageName(): String = app.packageName

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
    override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** Starts the app's core: the app context and the activity stack everything else reads. */
class CoreManager private constructor() {
    fun init(context: Context) {
        ActivityStack.init(context)
        // The refresh layouts name no header or footer, and the kernel refreshes and loads only with one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { ctx, _ -> ClassicsHeader(ctx) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { ctx, _ -> ClassicsFooter(ctx) }
    }

    companion object {
        private val single by lazy { CoreManager() }
        fun getInstance() = single
    }
}

object AppVersionInfo {
    private val config get() = AppConfigManager.getInstance()
    val info get() = this
    fun channel() = config.channel
    fun channelName() = channel()
    fun getChannelCode() = channel()
    fun versionName() = config.versionName
    fun appName() = config.appName
}

object AppUrls {
    fun userAgreementUrl() = AppConfigManager.getInstance().userAgreementUrl
    fun privacyPolicyUrl() = AppConfigManager.getInstance().privacyPolicyUrl
    fun userUrl() = userAgreementUrl()
    fun getLicenseUrl() = userAgreementUrl()
    fun privacyUrl() = privacyPolicyUrl()
    fun getPrivacyUrl() = privacyPolicyUrl()
}

/** The OAID SDK's certificate file for this variant; there is no OAID SDK here to read it. */
object CertConfig {
    var certFileName = ""
        private set

    fun setCertFileName(name: String) {
        certFileName = name
    }
}
