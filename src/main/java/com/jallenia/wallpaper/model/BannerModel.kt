package com.jallenia.wallpaper.model

/** A slide of the home carousel: a group's cover [url], opening group [groupId]. */
class BannerModel(val url: String, val groupId: String, val groupName: String)
