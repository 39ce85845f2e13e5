package com.jallenia.wallpaper.db

/** A download-log entry of [type]: [url] is what was saved (a group's pictures as JSON), [wallpaperId] the item's id. */
data class DownloadLogBean(
    val type: Int = 0,
    val url: String = "",
    val title: String = "",
    val wallpaperId: String = "",
    val time: Long = System.currentTimeMillis()
) {
    /** [content], when given, is what the entry shows in place of [url]. */
    constructor(type: Int, url: String, content: String, time: Long, wallpaperId: String) :
        this(type, content.ifEmpty { url }, "", wallpaperId, time)

    /** The form the moments page logs with. */
    constructor(dlType: Int, downloadUrl: String, downloadTime: Long, title: String, filePath: String) :
        this(dlType, filePath.ifEmpty { downloadUrl }, title, "", downloadTime)
}
