package unnamed

import android.app.Activity
import android.app.Application
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Whether the user accepted the agreement: the flag the agreement dialog stores. */
object PrivacyState {
    fun get() = this
    fun isAccepted() = SpUtils.get("is_accept_agreement", false) as Boolean
}

/** The agreement as the splash waits for it: status 0 until the app has started on the user's agreement, then 1. */
object AgreementStore {
    class State {
        var status = 0
            private set
        private val waiting = mutableListOf<() -> Unit>()

        fun onReady(block: () -> Unit) {
            if (status != 0) block() else waiting += block
        }

        internal fun ready() {
            status = 1
            waiting.toList().also { waiting.clear() }.forEach { it() }
        }

        internal fun clear() = waiting.clear()
    }

    private val state = State()
    fun getState() = state
}

/** The privacy policy's text, fetched from the page the agreement links to. */
object PrivacyConfig {
    private const val ASSET = "file:///android_asset/"
    @Volatile
    private var text: String? = null

    fun get() = this
    fun policyText() = text

    fun requestPolicy(callback: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val url = AppUrls.privacyUrl()
            runCatching {
                if (url.startsWith(ASSET)) ActivityStack.app.assets.open(url.removePrefix(ASSET)).bufferedReader().use { it.readText() }
                else URL(url).readText()
            }.getOrNull()?.let { text = it }
            withContext(Dispatchers.Main) { callback(text) }
        }
    }
}

/** The start-up work that waits for the user's agreement: run on a launch once it is given, or when it is. */
object AppInitializer {
    fun isAgreed() = PrivacyState.isAccepted()

    fun initOnLaunch(app: Application, activity: Activity) {
        if (isAgreed()) init(app, activity)
    }

    fun init(activity: Activity) = init(activity.application, activity)

    fun init(app: Application, activity: Activity) {
        if (!isAgreed()) return
        Analytics.start()
        AgreementStore.getState().ready()
    }

    /** Drops what waits on the launch screen. */
    fun release() = AgreementStore.getState().clear()
}

/** Usage events, written to the log; those reported before the user agreed wait for [start]. */
object Analytics {
    private val pending = mutableListOf<String>()
    private var started = false

    fun report(event: String) {
        if (started) LogUtil.d("analytics", event) else pending += event
    }

    internal fun start() {
        started = true
        pending.toList().also { pending.clear() }.forEach(::report)
    }
}

/** The launch screen's steps, run by its base class. */
interface SplashListener {
    fun reportSplashLaunch()
    fun onAgreementAccepted()
    fun onSplashAdLoad()
    fun showAgreementDialog()
}
