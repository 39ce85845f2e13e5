package com.jallenia.wallpaper.model

/** A tab of the tabbed screens: the class it lists and its title. */
class BaseWallpaperListModel(val classId: String, val title: String)
