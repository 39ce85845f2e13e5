package com.jallenia.wallpaper.ui.viewmodel

import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.network.wallpaperApi

/** The hottest static wallpapers: the ranking list. */
class HotRecommendStaticWallpaperFragmentViewModel : HotRecommendViewModel<BaseWallpaperModel>() {
    override suspend fun load(params: HashMap<String, String>) = wallpaperApi().getRankingList(params)

    override fun item(record: FreewallpaperDiscoverTabRecord) = BaseWallpaperModel(record.url, record.id.toString())
}
