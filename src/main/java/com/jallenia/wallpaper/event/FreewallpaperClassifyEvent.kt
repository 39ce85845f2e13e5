package com.jallenia.wallpaper.event

/** Asks the main screen to open the classify page at [type]'s tab [tabPosition]. */
class FreewallpaperClassifyEvent(val type: Int, val tabPosition: Int)
