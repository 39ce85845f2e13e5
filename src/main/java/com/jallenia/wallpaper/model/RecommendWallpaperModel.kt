package com.jallenia.wallpaper.model

/** A wallpaper of the home page's recommended grid; [position] is its index in the page it came with. */
class RecommendWallpaperModel(
    val id: String,
    val cover: String,
    val url: String,
    val name: String,
    val collect: String,
    val countLike: Int
) {
    var position = 0
    var isFromHomePage = false
}
