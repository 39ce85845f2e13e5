package com.jallenia.wallpaper.model

/**
 * One cell of the wallpaper, video, group, avatar and meme grids, and of the classify tiles
 * ([classifyImage] set, -1 otherwise). [isGroup] holds a group's picture count as text.
 */
class BaseWallpaperModel(
    val url: String = "",
    isGroup: String? = null,
    val name: String = "",
    groupId: String? = null,
    var english: String? = null,
    val classifyImage: Int = -1,
    var isSelected: Boolean = false,
    val isVideo: Boolean = false,
    val collectNum: String? = null,
    val id: String = "",
    val isResetSize: Boolean = false,
    val type: Int = 0
) {
    val isGroup: String = isGroup ?: ""
    val groupId: String = groupId ?: ""
    var position = 0

    constructor(urls: String, wallpaperId: String) : this(url = urls, id = wallpaperId)
}
