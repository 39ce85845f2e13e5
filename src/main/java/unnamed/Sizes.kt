/*
 * Converts dp to pixels and reads the screen and status-bar sizes. All of it comes from the system
 * resources' display metrics, except the overloads that take a Context. The many names call the
 * same few conversions.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

/** dp to px on the screen's density. */
object SizeUtil {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, which becomes 28.
     */
    fun dp2px(dp: Float) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    fun dp2px(dp: Int) = dp2px(dp.toFloat())
    fun dpToPx(dp: Int) = dp2px(dp)
    fun dp(dp: Int) = dp2px(dp)
    fun dpToPx(dp: Float) = dp2px(dp)
    fun dp(dp: Float) = dp2px(dp)
    fun dp2px(dp: Int, context: Context) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    fun dpToPx(dp: Int, context: Context) = dp2px(dp, context)
}

typealias DensityUtil = SizeUtil
typealias DensityUtils = SizeUtil

val Int.dp get() = SizeUtil.dp2px(this)
fun dp(value: Int) = SizeUtil.dp2px(value)

/** Screen and status-bar sizes in px. */
object ScreenUtils {
    private val metrics get() = Resources.getSystem().displayMetrics
    fun screenWidth() = metrics.widthPixels
    fun screenHeight() = metrics.heightPixels
    fun getScreenWidth() = screenWidth()
    fun getScreenHeight() = screenHeight()

    fun statusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the platform has no such dimen, so 0 px is returned.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun getStatusBarHeight() = statusBarHeight()
}

typealias ScreenUtil = ScreenUtils
typealias BarSizes = ScreenUtils
typealias StatusBarHelper = ScreenUtils
typealias SystemBarHelper = ScreenUtils
