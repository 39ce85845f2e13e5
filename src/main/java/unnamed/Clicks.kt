/*
 * Throttles clicks two ways. Per view, a listener keeps each view's last accepted click time in a
 * weak map. App-wide, isFastClick keeps a single timestamp. All the View extensions and top-level
 * helpers set the same per-view listener and differ only in name and in whether they take a
 * window. Times come from elapsedRealtime, so changing the wall clock doesn't move a window.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** Click throttling: within [DEFAULT_WINDOW] ms (or the given window) of an accepted click, a view's clicks are dropped. */
object ClickUtils {
    const val DEFAULT_WINDOW = 500L
    /**
     * Weak keys let views that are gone drop out of the map.
     */
    private val lastClick = WeakHashMap<View, Long>()
    private var lastAny = 0L

    /**
     * Replaces any click listener the view already had.
     */
    fun throttleClick(view: View, window: Long = DEFAULT_WINDOW, action: (View) -> Unit) = view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick[it]
        // Example with window 500: a click accepted at 1000 drops one at 1400 (400 < 500) and
        // accepts one at 1500, which becomes the new reference. Dropped clicks never extend the
        // window.
        if (last == null || now - last >= window) {
            lastClick[it] = now
            action(it)
        }
    }

    fun setDebounceClickListener(view: View, window: Int, action: (View) -> Unit) = throttleClick(view, window.toLong(), action)

    /** True when called again within the window of the last call, app-wide. */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // lastAny 0 means never called, so the first call is never fast. Example: a call at 2000
        // gives false. One at 2300 gives true and leaves lastAny at 2000. One at 2500 gives false.
        val fast = lastAny != 0L && now - lastAny < DEFAULT_WINDOW
        if (!fast) lastAny = now
        return fast
    }
}

fun View.throttleClick(window: Long = ClickUtils.DEFAULT_WINDOW, action: (View) -> Unit) = ClickUtils.throttleClick(this, window, action)
/**
 * The Int window is widened to Long before it reaches the shared listener.
 */
fun View.setDebouncedClick(window: Int = ClickUtils.DEFAULT_WINDOW.toInt(), action: (View) -> Unit) = throttleClick(window.toLong(), action)
fun View.setOnThrottleClickListener(window: Long, action: (View) -> Unit) = throttleClick(window, action)
fun View.clickTrigger(window: Long, action: (View) -> Unit) = throttleClick(window, action)
fun View.clickWithTrigger(action: (View) -> Unit) = throttleClick(action = action)
fun View.clickDebounce(action: (View) -> Unit) = throttleClick(action = action)
fun View.click(action: (View) -> Unit) = throttleClick(action = action)
fun View.clickThrottled(action: (View) -> Unit) = throttleClick(action = action)
fun View.onClick(action: (View) -> Unit) = throttleClick(action = action)
fun View.onDebouncedClick(action: (View) -> Unit) = throttleClick(action = action)
fun View.setSingleClickListener(action: (View) -> Unit) = throttleClick(action = action)
fun View.setOnSingleClickListener(action: (View) -> Unit) = throttleClick(action = action)
fun View.clickNoRepeat(action: (View) -> Unit) = throttleClick(action = action)
fun View.setClickListener(action: (View) -> Unit) = throttleClick(action = action)
fun clickThrottle(view: View, action: (View) -> Unit) = view.throttleClick(action = action)
fun setDebouncedClickListener(view: View, action: (View) -> Unit) = view.throttleClick(action = action)
