// Stand-in for the in-house ad library's feed-ad listener: every callback has a default body.
package com.jallenia.ad.listener;

import android.view.View;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public interface FeedAdListener {
    default void onAdClick() {}
    default void onAdShow() {}
    default void onAdLoadedFail() {}
    default void onAdPeekFromPool() {}
    default void onDislike() {}
    default void onLocalSingleLoaded(View view) {}
    default void onRenderSuccess(View view) {}
    default void onRenderFail(View view) {}
    default void onSingleLoaded(TTFeedAd ad) {}
    default void onBeforeAdRequest(int remainingRequestCount) {}
    default void onRequestExceedLimit(int remainingRequestCount) {}
}
