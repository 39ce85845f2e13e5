package com.jallenia.wallpaper.ui.viewmodel

import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Page
import com.jallenia.wallpaper.network.request
import unnamed.ToastUtil

/** Page [pageNo] of 20 by [call] (given the paging params); null, after a toast, when it failed. */
internal suspend fun <T> loadPage(pageNo: Int, call: suspend (HashMap<String, String>) -> BaseResponse<Page<T>>): List<T>? {
    val result = request { call(hashMapOf("pageNo" to "$pageNo", "pageSize" to "20")) }
    val response = result.getOrNull()
    if (response?.code != "200") ToastUtil.toast(response?.msg ?: "网络请求失败，请重试")
    return response?.takeIf { it.code == "200" }?.data?.records
}
