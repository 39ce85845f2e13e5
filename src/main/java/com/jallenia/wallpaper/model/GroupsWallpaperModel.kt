package com.jallenia.wallpaper.model

/** A picture of wallpaper group [id] on the group screen. */
data class GroupsWallpaperModel(val id: Int, val url: String) {
    constructor(thumbUrl: String, id: Int) : this(id, thumbUrl)
}
