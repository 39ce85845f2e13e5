/*
 * Flags an AdBean as shown once its feed ad displays, so rebinding skips reloading it.
 */
package com.jallenia.wallpaper.ui.adapter

import com.jallenia.ad.listener.FeedAdListener

class AdBeanListener(val adBean: CopyTextListDataAdapter.AdBean): FeedAdListener {
    override fun onAdShow() {
        super.onAdShow()
        adBean.shown = true
    }
}
