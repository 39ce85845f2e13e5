package com.jallenia.base.data.bean

import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord

/** A group of the hot lists, as the classified group list gives it. */
typealias HotGroup = FreewallpaperDiscoverTabRecord
