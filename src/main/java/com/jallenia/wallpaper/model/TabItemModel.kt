package com.jallenia.wallpaper.model

/** A tab of the search screen: its [title] and the result type it searches. */
data class TabItemModel(val title: String, val type: Int)
