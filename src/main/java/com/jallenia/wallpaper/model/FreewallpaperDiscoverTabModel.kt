/*
 * Gives one record shape for wallpapers and videos that the discover, classify, newest, guess-like
 * and search lists all share. Each list alias below is a Page of this record, so changing a field
 * changes all of them.
 */
package com.jallenia.wallpaper.model

import com.jallenia.base.data.net.Page
import java.io.Serializable

/** A wallpaper ([url]) or a video ([coverUrl], [videoUrl]) of the discover, newest, ranking and search lists. */
data class FreewallpaperDiscoverTabRecord(
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val coverUrl: String = "",
    val videoUrl: String = "",
    val wallpaperClassId: Int = 0,
    val videoClassId: Int = 0,
    val collectNum: Int = 0
) : Serializable

/**
 * These names are only aliases, so the types are interchangeable with one another and with Page of
 * the record.
 */
typealias FreewallpaperDiscoverTabModel = Page<FreewallpaperDiscoverTabRecord>
typealias FreewallpaperClassifyTabModel = Page<FreewallpaperDiscoverTabRecord>
typealias WallpaperNewestListModel = Page<FreewallpaperDiscoverTabRecord>
typealias VideoNewestListModel = Page<FreewallpaperDiscoverTabRecord>
typealias BaseSearchModel = Page<FreewallpaperDiscoverTabRecord>
typealias GuessLikeRecord = FreewallpaperDiscoverTabRecord
typealias GuessLikeBean = Page<GuessLikeRecord>
