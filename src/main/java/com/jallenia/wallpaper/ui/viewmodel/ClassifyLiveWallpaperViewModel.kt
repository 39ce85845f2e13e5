package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import com.jallenia.wallpaper.ui.adapter.GroupLiveWallpaperItem
import kotlinx.coroutines.launch
import unnamed.Repository

/** The classify page: its tiles are the static, then the live wallpaper classes; its rows are groups. */
class ClassifyLiveWallpaperViewModel : BaseViewModel<Repository<*>>() {
    private val statics = MutableLiveData<List<BaseWallpaperModel>>()
    private val groups = MutableLiveData<List<GroupLiveWallpaperItem>>()

    fun staticWallpapers(): LiveData<List<BaseWallpaperModel>> = statics
    fun groupItems(): LiveData<List<GroupLiveWallpaperItem>> = groups

    fun loadWallpapers() = viewModelScope.launch { statics.value = loadClassTiles() }

    /** Groups picked at random by the server; [more] adds them below the ones shown. */
    fun loadData(more: Boolean) = viewModelScope.launch {
        request { wallpaperApi().getRandomGroupChildPics(hashMapOf("pageSize" to "6")) }.handleSuccess { page ->
            groups.value = (if (more) groups.value.orEmpty() else emptyList()) + page.records.map { GroupLiveWallpaperItem(it) }
        }
    }
}

/** The wallpaper classes, then the video classes marked isVideo: the classify tiles and the classify screen. */
suspend fun loadClassTiles(): List<BaseWallpaperModel> {
    val tiles = ArrayList<BaseWallpaperModel>()
    request { wallpaperApi().getWallpaperClassList(HashMap()) }
        .handleSuccess { page -> page.records.mapTo(tiles) { BaseWallpaperModel(it.url, name = it.name) } }
    request { wallpaperApi().getVideoClassList(HashMap()) }
        .handleSuccess { page -> page.records.mapTo(tiles) { BaseWallpaperModel(it.url, name = it.name, isVideo = true) } }
    return tiles
}
