// Stand-in for the in-house ad library: there is no ad network here, so every request reports no
// fill at once and the app goes on.
package com.jallenia.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.listener.FeedAdListener

object SQAdManager {
    var config: AdConfig? = null
        private set

    fun init(context: Context, adConfig: AdConfig?) {
        config = adConfig
    }

    fun isFromBack() = false

    fun loadFeedAd(container: ViewGroup, tag: String, listener: FeedAdListener?) {
        listener?.onAdLoadedFail()
    }

    /** Splash, reward, interstitial and template slots: [onEnd] runs as when no ad was filled. */
    fun loadAd(activity: Activity, slot: String, onEnd: () -> Unit) = onEnd()
}
