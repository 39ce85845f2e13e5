package com.jallenia.wallpaper.event

/** Asks the home page to show a classify section: 0 liked wallpapers, 1 groups. */
class DesktopClassEvent(val type: Int)
