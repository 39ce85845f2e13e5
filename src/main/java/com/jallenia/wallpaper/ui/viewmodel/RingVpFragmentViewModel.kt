package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.bean.RingToneMultiItem
import com.jallenia.wallpaper.model.RingCategory
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.reportResult
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import kotlinx.coroutines.launch
import unnamed.Repository

/** The ringtone categories, and one category's ringtones page by page with an ad row after every sixth. */
class RingVpFragmentViewModel : BaseViewModel<Repository<*>>() {
    val categories = MutableLiveData<List<RingCategory>>()
    val rings = MutableLiveData<List<RingToneMultiItem>>()
    private val items = ArrayList<RingToneMultiItem>()
    private var pageNo = 1

    fun loadData() {
        viewModelScope.launch {
            request { wallpaperApi().getRingCategory(HashMap()) }.handleSuccess { categories.value = it.records }.reportResult()
        }
    }

    /** Page 1 of category [classId] ([more] false) or its next page. */
    fun loadRings(classId: String, more: Boolean) {
        val page = if (more) pageNo + 1 else 1
        viewModelScope.launch {
            request { wallpaperApi().getRingList(hashMapOf("classId" to classId, "pageNo" to "$page", "pageSize" to "15")) }.handleSuccess {
                if (page == 1) items.clear()
                pageNo = page
                it.records.forEach { ring ->
                    items.add(RingToneMultiItem(1, ring))
                    if (items.count { item -> item.itemType == 1 } % 6 == 0) items.add(RingToneMultiItem(2, null))
                }
            }.reportResult()
            rings.value = ArrayList(items)
        }
    }
}
