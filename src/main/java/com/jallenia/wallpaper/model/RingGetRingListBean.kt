/*
 * Ringtone categories and ringtone lists both arrive in the backend's Page wrapper, typed by these
 * aliases.
 */
package com.jallenia.wallpaper.model

import com.jallenia.base.data.net.Page
import com.jallenia.wallpaper.ui.viewmodel.RingtoneBean

data class RingCategory(val id: String? = null, val name: String? = null)

typealias RingGetRingCategoryBean = Page<RingCategory>
typealias RingGetRingListBean = Page<RingtoneBean>
