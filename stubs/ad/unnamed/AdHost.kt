// Stand-in for the ad library's host glue (ad ids and counts, native/reward ad binding, the red
// packet): no ad network here, so there are no ad ids, nothing is bound or shown, and the red packet is off.
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import java.util.Date

interface AdHost {
    fun getSplashAdId(): Int?
    fun getNativeAdId(): Int?
    fun getRewardCount(): Int?
    fun getBannerCount(): Int?
    fun getAdLimit(): Int?
    fun getAdPosition(): Int?
    fun getTabCount(): Int
    fun getInterstitialCount(): Int?
    fun bindAdItem(adContainer: View, position: Int, isDefaultNativeAdSwitch: Boolean, isInsert: Boolean)
    fun getCoinCount(): Int?
    fun isRewardEnabled(): Boolean?
    fun getAppName(): String
    fun getRedPacketCount(): Int?
    fun showRewardAd(adContainer: View, rewardDate: Date, coinNum: Double)
    fun showRedPacketOnDialog(viewLayout: View, dialog: DialogFragment)
    fun showRedPacketEntry()
    fun getPageCount(): Int
}

class AdDelegate {
    fun getSplashAdId(): Int? = null
    fun getNativeAdId(): Int? = null
    fun getRewardCount(): Int? = null
    fun getBannerCount(): Int? = null
    fun getAdLimit(): Int? = null
    fun getAdPosition(): Int? = null
    fun getTabCount() = 4
    fun getInterstitialCount(): Int? = null
    fun bindAdItem(adContainer: View, position: Int, isDefaultNativeAdSwitch: Boolean, isInsert: Boolean) {
        adContainer.visibility = View.GONE
    }
    fun getCoinCount(): Int? = null
    fun isRewardEnabled(): Boolean? = false
    fun getAppName() = AppVersionInfo.appName()
    fun getRedPacketCount(): Int? = null
    fun showRewardAd(adContainer: View, rewardDate: Date, coinNum: Double) {}
    fun getPageCount() = 4
}

object RedPacketManager {
    fun isRedPacketEnabled() = false

    fun showEntry(entry: ImageView, show: Boolean, host: AdHost) {
        if (!show || !isRedPacketEnabled()) entry.visibility = View.GONE
    }

    fun showAt(viewLayout: View, dialog: DialogFragment, entry: ImageView) {}
}
