package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import kotlinx.coroutines.launch
import unnamed.Repository

/** The classify screen's classes (wallpapers, then videos), loaded as the page's view model is made. */
class StaticWallpaperFragmentViewModel : BaseViewModel<Repository<*>>() {
    val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()
    val data: LiveData<List<BaseWallpaperModel>> get() = wallpapers

    init {
        viewModelScope.launch { wallpapers.value = loadClassTiles() }
    }
}
