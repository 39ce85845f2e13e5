/*
 * Gathers the app's identity (id, name, channel, version and user id) behind AppInfoProvider and
 * builds the ad manager's AdConfig from the package name and channel. AppSdkInitializer asks the
 * provider for that config and passes it, possibly null by the interface, to SQAdManager.init.
 */
package unnamed

import android.content.Context
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.config.AdConfig

interface AppInfoProvider {
    fun isDebugMode(): Boolean
    fun getAppId(): String
    fun getAppName(): String
    fun getChannel(): String
    fun getVersion(): String
    fun getOaid(): String
    // Not getUserId: the framework's Context has a hidden getUserId(): Int.
    fun getAppUserId(): String
    fun getAdConfig(context: Context): AdConfig?
}

class AppInfoProviderImpl : AppInfoProvider {
    override fun isDebugMode() = FeatureFlags.isDebug()
    override fun getAppId() = ActivityStack.packageName()
    override fun getAppName() = AppVersionInfo.appName()
    override fun getChannel() = AppVersionInfo.channel()
    override fun getVersion() = AppVersionInfo.versionName()
    /**
     * The OAID is always empty here.
     */
    override fun getOaid() = ""
    override fun getAppUserId() = LoginManager.getInstance().getUserId()
    /**
     * The context goes unused; the config is just package name plus channel.
     */
    override fun getAdConfig(context: Context) = AdConfig(getAppId(), getChannel())
}

object AppSdkInitializer {
    fun init(context: Context, provider: AppInfoProvider) = SQAdManager.init(context, provider.getAdConfig(context))
}
