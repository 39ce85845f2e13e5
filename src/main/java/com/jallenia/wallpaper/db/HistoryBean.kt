package com.jallenia.wallpaper.db

/**
 * A browsing-history entry of [type] (1 video, 2 wallpaper, 3/4 group or avatar, 5 meme): [url] is
 * the item's image or video, for a group its pictures as JSON; [wallpaperId] the item's id.
 */
data class HistoryBean(
    val type: Int = 0,
    val url: String = "",
    val coverUrl: String = "",
    val title: String = "",
    val wallpaperId: String = "",
    val time: Long = System.currentTimeMillis()
) {
    /** [content], when given, is what the entry shows in place of [url]. */
    constructor(type: Int, url: String, content: String, time: Long, wallpaperId: String) :
        this(type, content.ifEmpty { url }, "", "", wallpaperId, time)

    /** A group: [localUrl] holds its pictures as JSON, [groupsId] is its id. */
    constructor(type: Int, title: String, time: Long, localUrl: String, url: String, groupsId: String) :
        this(type, localUrl.ifEmpty { url }, "", title, groupsId, time)
}
