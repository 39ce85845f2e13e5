package com.jallenia.wallpaper.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jallenia.wallpaper.bean.VideoItemBean

/** A row of the live-wallpaper grids: 1 a wallpaper, 2 an ad slot ([isShow] once its ad showed). */
class LiveWallpaperMultilItem(val videoItemBean: VideoItemBean, override val itemType: Int) : MultiItemEntity {
    var isShow = false
}
