/*
 * Flattens three sources into one list row: each setDataType overload copies its source's fields
 * and returns this through apply, so it can be chained right after construction. Fields a source
 * does not have keep their defaults, empty or 0, or null for groupImage.
 */
package com.jallenia.wallpaper.db

import com.jallenia.base.data.bean.CollectBean
import com.jallenia.base.data.bean.CollectGroupBean

/** One row of the user's lists, made from a favourite, a download-log entry or a history entry. */
class BaseDbBean {
    var type = 0
    var id = ""
    var name = ""
    var url = ""
    var videoUrl = ""
    var coverUrl = ""
    var picNum = 0
    var groupImage: Array<CollectGroupBean>? = null

    fun setDataType(bean: CollectBean) = apply {
        type = bean.type
        // A favourite's id is converted to text, so every source gives a String id.
        id = bean.id.toString()
        name = bean.name
        url = bean.url
        videoUrl = bean.videoUrl
        coverUrl = bean.coverUrl
        picNum = bean.picNum
        // toTypedArray builds a new array from the favourite's group list.
        groupImage = bean.groupImage.toTypedArray()
    }

    fun setDataType(bean: HistoryBean) = apply {
        type = bean.type
        id = bean.wallpaperId
        name = bean.title
        url = bean.url
        coverUrl = bean.coverUrl
    }

    /**
     * A download-log entry supplies no cover, video, count or group pictures, so those fields stay
     * at their defaults.
     */
    fun setDataType(bean: DownloadLogBean) = apply {
        type = bean.type
        id = bean.wallpaperId
        name = bean.title
        url = bean.url
    }
}
