package com.jallenia.wallpaper.ui.viewmodel

/** A ringtone of the ring lists: [url] is its sound file, [duration] in seconds. */
data class RingtoneBean(
    val id: Int = 0,
    val musicName: String = "",
    val singer: String = "",
    val iconUrl: String = "",
    val url: String = "",
    val duration: Int = 0,
    val playCount: Int = 0
)
