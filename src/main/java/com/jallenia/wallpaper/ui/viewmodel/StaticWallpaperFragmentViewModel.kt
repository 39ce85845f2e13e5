package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.reportResult
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import kotlinx.coroutines.launch
import unnamed.Repository

/** The static wallpaper classes, loaded as the page's view model is made. */
class StaticWallpaperFragmentViewModel : BaseViewModel<Repository<*>>() {
    val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()
    val data: LiveData<List<BaseWallpaperModel>> get() = wallpapers

    init {
        viewModelScope.launch {
            request { wallpaperApi().getWallpaperClassList(HashMap()) }.handleSuccess { page ->
                wallpapers.value = page.records.map { BaseWallpaperModel(url = it.url, name = it.name, id = it.id.toString()) }
            }.reportResult()
        }
    }
}
