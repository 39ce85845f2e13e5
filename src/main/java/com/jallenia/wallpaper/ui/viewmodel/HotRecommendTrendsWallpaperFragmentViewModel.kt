package com.jallenia.wallpaper.ui.viewmodel

import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.network.wallpaperApi

/** The newest live wallpapers, each with its video id as [NewestVideoModel.id]. */
class HotRecommendTrendsWallpaperFragmentViewModel : HotRecommendViewModel<NewestVideoModel>() {
    override suspend fun load(params: HashMap<String, String>) = wallpaperApi().getNewVideoList(params)

    override fun item(record: FreewallpaperDiscoverTabRecord) =
        NewestVideoModel(record.id, record.coverUrl, record.videoUrl, record.name, record.id.toString(), record.collectNum)
}
