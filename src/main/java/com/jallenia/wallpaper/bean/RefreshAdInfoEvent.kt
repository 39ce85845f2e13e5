package com.jallenia.wallpaper.bean

/** Posted by the main screen as it shows page [position]. */
class RefreshAdInfoEvent(val position: Int)
