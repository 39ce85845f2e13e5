package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.HeadAndEmojiMultiItem
import com.jallenia.wallpaper.model.MemeClassModel
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import kotlinx.coroutines.launch
import unnamed.FeatureFlags
import unnamed.Repository

/**
 * Avatar (TOUXIANG) or meme (BIAOQINGBAO) categories, and a category's images page by page.
 * [itemsLiveData] holds every row loaded so far, an ad row after each 4 images (two grid rows) when ads are shown.
 */
class HeadAndEmojiViewModel : BaseViewModel<Repository<*>>() {
    val modelLiveData = MutableLiveData<MemeClassModel>()
    val itemsLiveData = MutableLiveData<List<HeadAndEmojiMultiItem>>()
    private var pageNo = 1

    fun loadData(type: CommonTabVPEnum) {
        viewModelScope.launch {
            request {
                if (type == CommonTabVPEnum.TOUXIANG) wallpaperApi().getAvatarClassList(hashMapOf())
                else wallpaperApi().getMemeClassList(hashMapOf())
            }.handleSuccess { modelLiveData.value = it }
        }
    }

    fun refreshData(type: CommonTabVPEnum, classId: Int) = load(type, classId, 1)

    fun loadMore(type: CommonTabVPEnum, classId: Int) = load(type, classId, pageNo + 1)

    private fun load(type: CommonTabVPEnum, classId: Int, page: Int) {
        viewModelScope.launch {
            val records = loadPage(page) {
                it["classId"] = "$classId"
                if (type == CommonTabVPEnum.TOUXIANG) wallpaperApi().getAvatarList(it) else wallpaperApi().getMemeList(it)
            }
            val rows = itemsLiveData.value.orEmpty().toMutableList()
            if (records != null) pageNo = page
            if (records != null && page == 1) rows.clear()
            records?.forEach {
                rows.add(HeadAndEmojiMultiItem(1, BaseWallpaperModel(it.url, it.id.toString())))
                if (FeatureFlags.showsAds() && rows.size % 5 == 4) rows.add(HeadAndEmojiMultiItem(2))
            }
            itemsLiveData.value = rows
        }
    }
}
