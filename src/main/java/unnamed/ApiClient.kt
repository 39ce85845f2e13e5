package unnamed

import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.reportResult
import com.jallenia.wallpaper.network.request
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one way to the backend. [baseUrl] is system property `api.base.url`, else the stand-in
 * server on this machine. Full URLs of [WallpaperApi] on other hosts go to the base URL that
 * [hostUrls] gives for their host, else to [baseUrl]. Once set, [token] goes with every call as
 * header `token`.
 */
object ApiClient {
    @Volatile
    var baseUrl: String = System.getProperty("api.base.url") ?: "http://127.0.0.1:8080/"
    val hostUrls = HashMap<String, String>()
    @Volatile
    var token: String? = null
    private var api: Pair<String, WallpaperApi>? = null

    @Synchronized
    fun wallpaperApi(): WallpaperApi {
        val base = baseUrl
        return api?.takeIf { it.first == base }?.second ?: create(base).also { api = base to it }
    }

    fun getWallpaperApi() = wallpaperApi()
    fun getApiService() = wallpaperApi()

    private fun create(base: String): WallpaperApi {
        val home = HttpUrl.get(base)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url()
            val to = chain.request().newBuilder()
            if (url.host() != home.host() || url.port() != home.port()) {
                to.url(HttpUrl.get(hostUrls[url.host()] ?: base).resolve(url.encodedPath().substring(1))!!)
            }
            token?.let { to.header("token", it) }
            chain.proceed(to.build())
        }.build()
        return Retrofit.Builder().baseUrl(home).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(WallpaperApi::class.java)
    }
}

typealias ApiFactory = ApiClient
typealias ApiProvider = ApiClient
typealias RetrofitClient = ApiClient

fun getApiService() = ApiClient.wallpaperApi()

val wallpaperApi: WallpaperApi get() = ApiClient.wallpaperApi()

/** The type argument of the view models that load through [ApiClient]. */
open class Repository<T>

suspend fun <T> safeApiCall(block: suspend () -> BaseResponse<T>) = request(block)

fun <T> Result<BaseResponse<T>>.doOnSuccess(block: (T) -> Unit) = handleSuccess(block)

fun Result<BaseResponse<*>>.handleFailure() = reportResult()
