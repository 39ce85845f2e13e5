package com.jallenia.base.data.bean

import com.jallenia.base.data.net.Page

/** A favourite: a video ([videoUrl], [coverUrl]), an image ([url]) or a group ([groupImage]). */
data class CollectBean(
    var type: Int = 0,
    val id: Int = 0,
    val name: String = "",
    val videoUrl: String = "",
    val coverUrl: String = "",
    val url: String = "",
    val groupImage: ArrayList<CollectGroupBean> = arrayListOf(),
    val picNum: Int = 0
)

data class CollectGroupBean(val id: String = "", val name: String = "", val url: String = "")

typealias CollectListBean = Page<CollectBean>

data class CollectSize(val collectNum: Int = 0)

data class IsCollectBean(val isCollect: Boolean = false)
