package com.jallenia.wallpaper.model

import java.io.Serializable

enum class FreewallpaperDiscoverTabType(val title: String) {
    GUESS_LIKE("猜你喜欢"), DAILY_SELECTED("每日精选"), HOT_VIDEO("热门视频"), HOT_AVATAR("热门头像"), HOT_EMOTICON("热门表情")
}

/** A section of the discover tab; it shows an ad ([showAd]) until its records arrive. */
class FreewallpaperDiscoverTabBean(
    val type: FreewallpaperDiscoverTabType,
    val data: ArrayList<FreewallpaperDiscoverTabRecord>
) : Serializable {
    var showAd = true
}
