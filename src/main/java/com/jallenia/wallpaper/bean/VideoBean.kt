/*
 * Video entries and video categories, with their list pages as Page typealiases.
 */
package com.jallenia.wallpaper.bean

import com.jallenia.base.data.net.Page

/**
 * position is the only var, so it can be set after the item is built.
 */
data class VideoItemBean(
    val classId: String = "",
    val id: Int = 0,
    val name: String = "",
    val coverUrl: String = "",
    val videoUrl: String = "",
    val collectNum: String = "",
    var position: Int = 0
)

data class VideoTypeItemBean(val parentId: String = "", val id: Int = 0, val name: String = "", val url: String = "")

typealias VideoBean = Page<VideoItemBean>
typealias VideoTypeBean = Page<VideoTypeItemBean>

/** Upload credentials; nothing reads them yet. */
class AliyunOssBean
