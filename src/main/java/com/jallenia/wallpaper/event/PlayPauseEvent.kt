package com.jallenia.wallpaper.event

/** Ringtone playback: [pause] with [showTap] 1 pauses the players, with 2 shows the mini player bar. */
class PlayPauseEvent(val pause: Boolean, val showTap: Int)
