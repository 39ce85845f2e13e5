package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.CopyWritingList
import com.jallenia.wallpaper.network.wallpaperApi
import kotlinx.coroutines.launch
import unnamed.Repository

/** The texts of list type [loadList] is given: a category's id, or 0 for every category. */
class CopyTxtListViewModel : BaseViewModel<Repository<*>>() {
    val listLiveData = MutableLiveData<CopyWritingList>()

    fun loadList(listType: Int) {
        viewModelScope.launch {
            loadPage(1) { params ->
                if (listType != 0) params["classId"] = "$listType"
                wallpaperApi().getCopywritingList(params)
            }?.let { listLiveData.value = CopyWritingList(it) }
        }
    }
}
