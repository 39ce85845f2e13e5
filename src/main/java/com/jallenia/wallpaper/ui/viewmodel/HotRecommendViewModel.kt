package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.network.reportResult
import com.jallenia.wallpaper.network.request
import kotlinx.coroutines.launch
import unnamed.Repository

/** A hot-picks tab's list, [load]ed anew by [getData]; a failed load posts an empty list. */
abstract class HotRecommendViewModel<T> : BaseViewModel<Repository<*>>() {
    private val listData = MutableLiveData<List<T>>()

    fun getListData(): LiveData<List<T>> = listData

    protected abstract suspend fun load(params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    protected abstract fun item(record: FreewallpaperDiscoverTabRecord): T

    fun getData() {
        viewModelScope.launch {
            val result = request { load(hashMapOf("pageNo" to "1", "pageSize" to "30")) }
            result.reportResult()
            listData.value = result.getOrNull()?.takeIf { it.code == "200" }?.data?.records.orEmpty().map(::item)
        }
    }
}
