package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.CopyWritingClassList
import com.jallenia.wallpaper.model.CopyWritingListRecord
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import kotlinx.coroutines.launch
import unnamed.Repository

/**
 * Copy-text categories and one category's texts, page by page. The list posts only the page just
 * loaded; the load-more flag says whether it follows the ones already shown (true) or replaces them.
 */
class CopyTxtViewModel : BaseViewModel<Repository<*>>() {
    private val classList = MutableLiveData<CopyWritingClassList>()
    private val list = MutableLiveData<List<CopyWritingListRecord>>()
    private val isLoadMore = MutableLiveData<Boolean>()
    private var pageNo = 1

    fun getClassListLiveData(): LiveData<CopyWritingClassList> = classList
    fun getListLiveData(): LiveData<List<CopyWritingListRecord>> = list
    fun getLoadMoreLiveData(): LiveData<Boolean> = isLoadMore

    fun loadClassList() {
        viewModelScope.launch {
            request { wallpaperApi().getCopywritingClassList(hashMapOf()) }.handleSuccess { classList.value = it }
        }
    }

    fun onRefresh(classId: Int) = load(classId, 1)

    fun loadMore(classId: Int) = load(classId, pageNo + 1)

    /** A failed call posts an empty page, so the page's indicators stop; the page number stays. */
    private fun load(classId: Int, page: Int) {
        viewModelScope.launch {
            val records = loadPage(page) { wallpaperApi().getCopywritingList(it.apply { put("classId", "$classId") }) }
            if (records != null) pageNo = page
            isLoadMore.value = page > 1
            list.value = records.orEmpty()
        }
    }
}
