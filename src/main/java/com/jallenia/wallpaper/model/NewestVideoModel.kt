package com.jallenia.wallpaper.model

/** A video cover of the newest-video lists; [collect] carries the video's id for the browser. */
class NewestVideoModel(
    val id: Int,
    val cover: String?,
    val url: String?,
    val name: String,
    val collect: String,
    val countLike: Int
) {
    var isFromHomePage = false
}
