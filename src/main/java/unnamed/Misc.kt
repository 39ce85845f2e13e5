/*
 * Gathers small stateless helpers: the default EventBus, list builders, a random pick, whole days
 * between two times, a text filter, keyboard hiding, the power-save check and player binding.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import android.view.inputmethod.InputMethodManager
import org.greenrobot.eventbus.EventBus
import snow.player.lifecycle.PlayerViewModel
import kotlin.math.abs

object EventBusUtils {
    fun getInstance(): EventBus = EventBus.getDefault()
}

typealias EventBusHelper = EventBusUtils

object ListUtils {
    fun <T> asArrayList(vararg items: T) = arrayListOf(*items)
    fun <T> toList(vararg items: T) = items.toList()
}

/**
 * Shuffles a copy and takes the first count. A count above the size gives the whole list,
 * shuffled.
 */
fun <T> getRandomList(list: List<T>, count: Int) = list.shuffled().take(count)

object DateUtils {
    // Takes the absolute difference in whole days, rounded down: 36 hours gives 1, and the order
    // of a and b does not matter.
    fun daysBetween(a: Long, b: Long) = (abs(a - b) / android.text.format.DateUtils.DAY_IN_MILLIS).toInt()
}

/** Drops control characters from a name or signature before it is shown. */
object TextFilter {
    fun filter(text: String?): CharSequence = text.orEmpty().filterNot { Character.isISOControl(it) }.trim()
}

object KeyboardHelper {
    fun hideKeyboard(activity: Activity) {
        // With no focused view, the window's decor view supplies the token.
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

object PowerSaveMode {
    fun isEnabled() = (ActivityStack.app.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
}

/** Hands the app-wide player to [viewModel]. */
fun Context.bindPlayer(viewModel: PlayerViewModel) = viewModel.init(this)
