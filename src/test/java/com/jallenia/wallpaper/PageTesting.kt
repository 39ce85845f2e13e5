package com.jallenia.wallpaper

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pages against the stand-in server, as a signed-in tourist, hosted in [PageHost]. */
abstract class PageTest {
    @Before
    fun login() = TestServer.loginTourist()

    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(PageHost::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** The screen the last tap opened. */
    fun opened(): Intent {
        idle()
        return checkNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) { "nothing opened" }
    }

    /** The view of the item at adapter [position], scrolled into place and laid out. */
    fun itemAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return checkNotNull(list.findViewHolderForAdapterPosition(position)) { "no row $position" }.itemView
    }
}
