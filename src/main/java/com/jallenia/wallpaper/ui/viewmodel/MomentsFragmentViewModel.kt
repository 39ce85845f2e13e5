package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.MomentsRecord
import com.jallenia.wallpaper.network.wallpaperApi
import kotlinx.coroutines.launch
import unnamed.Repository

/** The moments kits loaded so far; [pages] posts the whole list after each load, or again unchanged when it failed. */
class MomentsFragmentViewModel : BaseViewModel<Repository<*>>() {
    val pages = MutableLiveData<List<MomentsRecord>>()
    private var pageNo = 1

    fun refresh() = load(1)

    fun loadMore() = load(pageNo + 1)

    private fun load(page: Int) {
        viewModelScope.launch {
            val records = loadPage(page) { wallpaperApi().getMomentsImageList(it) }
            if (records != null) pageNo = page
            pages.value = if (page == 1 && records != null) records else pages.value.orEmpty() + records.orEmpty()
        }
    }
}
