package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.network.reportResult
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import kotlinx.coroutines.launch
import unnamed.Repository

/** The newest live wallpapers, each with its video id as [NewestVideoModel.id]; a failed load posts an empty list. */
class HotRecommendTrendsWallpaperFragmentViewModel : BaseViewModel<Repository<*>>() {
    private val listData = MutableLiveData<List<NewestVideoModel>>()

    fun getListData(): LiveData<List<NewestVideoModel>> = listData

    fun getData() {
        viewModelScope.launch {
            val result = request { wallpaperApi().getNewVideoList(hashMapOf("pageNo" to "1", "pageSize" to "30")) }
            result.reportResult()
            listData.value = result.getOrNull()?.takeIf { it.code == "200" }?.data?.records.orEmpty()
                .map { NewestVideoModel(it.id, it.coverUrl, it.videoUrl, it.name, it.id.toString(), it.collectNum) }
        }
    }
}
