/*
 * Marks its ad slot as shown once the feed ad reports it was displayed.
 */
package com.jallenia.wallpaper.ui.adapter

import com.jallenia.ad.listener.FeedAdListener

class AdShowListener(private val adBean: GuessLikeAdAdapter.AdBean) : FeedAdListener {
    override fun onAdShow() {
        super.onAdShow()
        adBean.shown = true
    }
}
