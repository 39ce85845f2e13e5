package com.jallenia.wallpaper.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A cell of the avatar/emoji grid: [itemType] 1 an image, 2 an ad row. */
class HeadAndEmojiMultiItem(override val itemType: Int, val baseWallpaperModel: BaseWallpaperModel = BaseWallpaperModel()) :
    MultiItemEntity
