package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.network.reportResult
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import kotlinx.coroutines.launch
import unnamed.Repository

/** The hottest static wallpapers (the ranking list); a failed load posts an empty list. */
class HotRecommendStaticWallpaperFragmentViewModel : BaseViewModel<Repository<*>>() {
    private val listData = MutableLiveData<List<BaseWallpaperModel>>()

    fun getListData(): LiveData<List<BaseWallpaperModel>> = listData

    fun getData() {
        viewModelScope.launch {
            val result = request { wallpaperApi().getRankingList(hashMapOf("pageNo" to "1", "pageSize" to "30")) }
            result.reportResult()
            listData.value = result.getOrNull()?.takeIf { it.code == "200" }?.data?.records.orEmpty()
                .map { BaseWallpaperModel(it.url, it.id.toString()) }
        }
    }
}
