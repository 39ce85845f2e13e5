package com.jallenia.wallpaper.event

/** Asks the interest page to show its page [id] (0 avatars … 4 copy texts). */
class InterestEvent(val id: Int)
