package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.jallenia.base.data.bean.UserBean
import com.jallenia.wallpaper.event.LoginEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The signed-in user: a tourist account the server registers on first run (status 1), or a
 * WeChat-bound one (status 2); 0 is signed out. The user and its token are kept in [SpUtils], and
 * the token goes with every API call through [ApiClient.token].
 */
class LoginManager private constructor() {
    var userBean: UserBean? = null
        private set
    @get:JvmName("loginStatusValue")
    var loginStatus = 0
        private set

    fun preload() {
        userBean = SpUtils.getString(KEY_USER, null)?.let { JsonUtils.fromJson<UserBean>(it, UserBean::class.java) }
        loginStatus = SpUtils.get(KEY_STATUS, 0) as Int
        ApiClient.token = userBean?.token?.takeIf { it.isNotEmpty() }
    }

    fun getLoginStatus() = loginStatus
    fun getLoginInfo() = userBean
    fun getUserInfo() = userBean
    fun getLoginType() = loginStatus
    fun getToken() = ApiClient.token
    fun getUserId() = userBean?.id?.toString().orEmpty()

    /** Registers this device as a tourist; [callback] gets whether it succeeded. */
    fun login(callback: ((Boolean) -> Unit)?) = call(callback) {
        val deviceId = SpUtils.getString(KEY_DEVICE, null) ?: UUID.randomUUID().toString().also { SpUtils.put(KEY_DEVICE, it) }
        val params = hashMapOf("deviceId" to deviceId, "channel" to AppVersionInfo.channel())
        val response = ApiClient.wallpaperApi().doRegisterTourist(params)
        (response.code == "200" && response.data.token.isNotEmpty()).also { ok -> if (ok) save(response.data, 1) }
    }

    /** Runs [onLoggedIn] once there is a token, signing in as a tourist first if needed. */
    fun requestLogin(onLoggedIn: () -> Unit) {
        if (!getToken().isNullOrEmpty()) onLoggedIn() else login { if (it) onLoggedIn() }
    }

    /** Binds the WeChat account that signed in with [code] to this device's user (a tourist first if none): status 2, told by LoginEvent. */
    fun bindWechat(code: String, callback: (Boolean) -> Unit) = requestLogin {
        call(told(callback)) {
            val response = ApiClient.wallpaperApi().doBindWechat(hashMapOf("code" to code))
            (response.code == "200").also { ok -> if (ok) save(response.data, 2) }
        }
    }

    fun logout(callback: (Boolean) -> Unit) = call(told(callback)) {
        (ApiClient.wallpaperApi().logout(HashMap()).code == "200").also { ok -> if (ok) save(null, 0) }
    }

    /** Gives up the account: the server session ends and nothing of the user stays here. */
    fun cancelAccount(callback: (Boolean) -> Unit) = logout { ok ->
        if (ok) SpUtils.put(KEY_DEVICE, null)
        callback(ok)
    }

    /** Sets one field of the stored user: 2 the nickname, 3 the signature; told by LoginEvent. */
    fun updateUserField(field: Int, value: String) {
        val user = userBean ?: return
        save(if (field == 2) user.copy(nickname = value) else if (field == 3) user.copy(descr = value) else user, loginStatus)
        EventBusUtils.getInstance().post(LoginEvent())
    }

    /** [callback], after a LoginEvent when the change succeeded: the user page redraws on it, LoginActivity closes on it, so a tourist sign-in posts none. */
    private fun told(callback: (Boolean) -> Unit): (Boolean) -> Unit = { ok -> if (ok) EventBusUtils.getInstance().post(LoginEvent()); callback(ok) }

    // Stored first, so whoever sees the new status finds the user stored too.
    private fun save(user: UserBean?, status: Int) {
        SpUtils.put(KEY_USER, user?.let { JsonUtils.toJson(it) })
        SpUtils.put(KEY_STATUS, status)
        userBean = user
        ApiClient.token = user?.token
        loginStatus = status
    }

    private fun call(callback: ((Boolean) -> Unit)?, work: suspend () -> Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val ok = runCatching { work() }.getOrDefault(false)
            withContext(Dispatchers.Main) { callback?.invoke(ok) }
        }
    }

    companion object {
        private const val KEY_USER = "login_user"
        private const val KEY_STATUS = "login_status"
        private const val KEY_DEVICE = "device_id"
        private val single by lazy { LoginManager() }

        fun getInstance() = single
        @get:JvmName("instanceOf")
        val instance get() = single
        val manager get() = single
        fun get() = single
        fun nickname() = single.userBean?.nickname.orEmpty()

        /** Re-reads the stored login state, then runs [done]. */
        fun refresh(done: () -> Unit) {
            single.preload()
            done()
        }

        fun dispatchImmediate(activity: Activity, block: () -> Unit) = block()
        fun dispatchDelayed(activity: Activity, block: () -> Unit) {
            Handler(Looper.getMainLooper()).post { if (!activity.isFinishing) block() }
        }
    }
}

typealias UserHolder = LoginManager
typealias UserSession = LoginManager
typealias UserStore = LoginManager
typealias UserInfo = LoginManager
typealias LoginDispatcher = LoginManager
typealias LoginStateRefresher = LoginManager
typealias UserConfigRefresher = LoginManager
