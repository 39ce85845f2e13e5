/*
 * Checks that setDebouncedClick runs the handler on the first click and drops every later click
 * until 200 ms have passed on Robolectric's shadow clock. At 199 ms a click is still dropped, and
 * at 200 ms it counts again.
 */
package unnamed

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickThrottleTest {
    private fun advance(ms: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(ms))

    @Test
    fun clicksInsideTheWindowAreDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setDebouncedClick(200) { clicks++ }
        view.performClick(); view.performClick()
        assertEquals(1, clicks)
        advance(199); view.performClick()
        assertEquals(1, clicks)
        advance(1); view.performClick()
        assertEquals(2, clicks)
    }
}
