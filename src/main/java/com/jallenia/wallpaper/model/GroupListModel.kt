package com.jallenia.wallpaper.model

import com.jallenia.base.data.net.Page

/** A wallpaper group: its cover [url] and its pictures. */
data class GroupRecord(
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val picNum: Int = 0,
    val picList: MutableList<String> = arrayListOf()
)

/** A picture of group [groupId]; the carousel shows group covers the same way. */
data class GroupPicRecord(val id: Int = 0, val groupId: Int = 0, val name: String = "", val url: String = "")

typealias GroupListModel = Page<GroupRecord>
typealias GroupListForWallpaperModel = Page<GroupRecord>
typealias GroupLiveWallpaperBean = Page<GroupRecord>
typealias GroupChildrenModel = Page<GroupPicRecord>
typealias CarouseModel = Page<GroupPicRecord>
