package com.jallenia.wallpaper.model

import com.jallenia.base.data.net.Page

/** A wallpaper, an avatar, a meme or a class of them. */
data class Records(
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val wallpaperClassId: Int = 0,
    val collectNum: String = ""
)

/** An item of the v2 lists: [urls] is a video's file or an image, [urlList] a group's or theme's pictures. */
data class WallpaperListDataRecord(
    val id: Int = 0,
    val classId: Int = 0,
    val type: Int = 0,
    val name: String = "",
    val url: String = "",
    val urls: String = "",
    val videoCoverImageUrl: String = "",
    val urlList: List<String> = emptyList(),
    val collectNum: Int = 0
)

typealias WallpaperListModel = Page<Records>
typealias WallpaperBeautifulListModel = Page<Records>
typealias AvartsModel = Page<Records>
typealias MemeModel = Page<Records>
typealias MRecord = Records
typealias MemeClassModel = Page<MRecord>
typealias WallpaperListDataModel = Page<WallpaperListDataRecord>
typealias ThemeListRecords = WallpaperListDataRecord
typealias ThemeWallPaperModel = Page<ThemeListRecords>
