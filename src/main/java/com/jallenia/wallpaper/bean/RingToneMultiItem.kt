package com.jallenia.wallpaper.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jallenia.wallpaper.ui.viewmodel.RingtoneBean

/** A row of a ringtone list: 1 a ringtone, 2 an ad slot ([isShow] once its ad showed). */
class RingToneMultiItem(override val itemType: Int, val ringtoneBean: RingtoneBean?) : MultiItemEntity {
    var isShow = false
}
