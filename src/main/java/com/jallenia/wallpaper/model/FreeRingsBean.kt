package com.jallenia.wallpaper.model

/** The ringtone chosen as the charging sound. */
data class FreeRingsBean(val filePath: String, val title: String)
