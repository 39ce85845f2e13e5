package com.jallenia.wallpaper.event

/** Asks the main screen's discover page to show its guess-you-like list. */
class FreewallpaperMainEvent(val toGuessLike: Boolean)
