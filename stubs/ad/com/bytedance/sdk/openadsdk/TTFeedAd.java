// Stand-in for the Pangle ad SDK's feed ad type: no ad network here, so none is ever made.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {}
