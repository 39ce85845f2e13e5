/*
 * Gives the records for copy-text classes and copy texts. Each is wrapped in the shared Page type
 * by the two aliases below.
 */
package com.jallenia.wallpaper.model

import com.jallenia.base.data.net.Page

data class CopyWritingClassListRecord(
    val createTime: Long = 0L,
    val id: Int = 0,
    var name: String = "",
    val updateTime: Long = 0L
)

/**
 * position is mutable so that the caller can store the item's place after decoding.
 */
data class CopyWritingListRecord(val id: Int = 0, val classId: Int = 0, val content: String = "", var position: Int = 0)

typealias CopyWritingClassList = Page<CopyWritingClassListRecord>
typealias CopyWritingList = Page<CopyWritingListRecord>
