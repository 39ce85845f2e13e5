package com.jallenia.wallpaper.model

/** A wallpaper group row: its pictures [url], their count as text [isGroup], its [name] and [groupId]. */
class BaseWallpaperGroupModel(val url: MutableList<String>, val isGroup: String, val name: String, val groupId: String = "")
