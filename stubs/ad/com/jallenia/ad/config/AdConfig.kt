// Stand-in for the in-house ad library's configuration: the ids the app hands to the ad SDKs.
package com.jallenia.ad.config

class AdConfig(val appId: String, val channel: String)
