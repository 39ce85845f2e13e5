package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.bean.VideoTypeItemBean
import com.jallenia.wallpaper.model.LiveWallpaperMultilItem
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.reportResult
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import kotlinx.coroutines.launch
import unnamed.Repository

/** The live wallpaper page: newest videos, video types, and the videos of a type page by page with an ad row after every sixth. */
class LiveWallpaperViewModel : BaseViewModel<Repository<*>>() {
    val newestVideoLiveData = MutableLiveData<List<NewestVideoModel>>()
    val wallpaperTypesLiveData = MutableLiveData<List<VideoTypeItemBean>>()
    val itemsLiveData = MutableLiveData<List<LiveWallpaperMultilItem>>()
    private val items = ArrayList<LiveWallpaperMultilItem>()
    private var pageNo = 1

    fun loadNewestVideos() {
        viewModelScope.launch {
            request { wallpaperApi().getNewVideoList(hashMapOf("pageSize" to "10")) }.handleSuccess { page ->
                newestVideoLiveData.value = page.records.mapTo(ArrayList()) {
                    NewestVideoModel(it.id, it.coverUrl, it.videoUrl, it.name, it.id.toString(), it.collectNum)
                }
            }.reportResult()
        }
    }

    fun loadWallpaperTypes() {
        viewModelScope.launch {
            request { wallpaperApi().getVideoClassList(HashMap()) }.handleSuccess { wallpaperTypesLiveData.value = it.records }.reportResult()
        }
    }

    /** The first page of type [typeId]; an id that is no loaded type (none chosen yet) lists every video. */
    fun onRefresh(typeId: Int) = loadVideos(typeId, 1)

    fun loadMore(typeId: Int) = loadVideos(typeId, pageNo + 1)

    private fun loadVideos(typeId: Int, page: Int) {
        val params = hashMapOf("pageNo" to "$page", "pageSize" to "10")
        if (wallpaperTypesLiveData.value.orEmpty().any { it.id == typeId }) params["classId"] = "$typeId"
        viewModelScope.launch {
            val result = request { wallpaperApi().getVideoList(params) }
            result.handleSuccess {
                if (page == 1) items.clear()
                pageNo = page
                it.records.forEach { video ->
                    items.add(LiveWallpaperMultilItem(video, 1))
                    if (items.count { item -> item.itemType == 1 } % 6 == 0) items.add(LiveWallpaperMultilItem(video, 2))
                }
            }.reportResult()
            itemsLiveData.value = ArrayList(items)
        }
    }
}
