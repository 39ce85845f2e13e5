package com.jallenia.wallpaper.network

import com.jallenia.base.data.net.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import unnamed.ApiClient
import unnamed.LogUtil

fun wallpaperApi() = ApiClient.wallpaperApi()

/**
 * Makes a backend call off the main thread; a failed call is kept in the result, not thrown.
 * The caller goes on in a later main-thread task, even when the answer came at once: the pages keep
 * their refresh layout only after asking, and their observers finish it.
 */
suspend fun <T> request(block: suspend () -> BaseResponse<T>): Result<BaseResponse<T>> =
    withContext(Dispatchers.IO) { runCatching { block() } }.also { yield() }

/** Hands the data of a "200" answer to [block]. */
fun <T> Result<BaseResponse<T>>.handleSuccess(block: (T) -> Unit) = onSuccess { if (it.code == "200") block(it.data) }

/** Logs a failed call or an answer other than "200". */
fun Result<BaseResponse<*>>.reportResult() {
    fold({ if (it.code != "200") LogUtil.d("request", "${it.code} ${it.msg}") }, { LogUtil.d("request", "failed: $it") })
}
