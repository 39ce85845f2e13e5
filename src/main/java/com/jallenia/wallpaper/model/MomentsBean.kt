package com.jallenia.wallpaper.model

import com.jallenia.base.data.net.Page

/** A moments post: background and head images with the poster's nickname and text. */
data class MomentsRecord(
    val id: Int = 0,
    val backgroundImage: String = "",
    val headImage: String = "",
    val nickname: String = "",
    val desc: String = ""
)

typealias MomentsBean = Page<MomentsRecord>
