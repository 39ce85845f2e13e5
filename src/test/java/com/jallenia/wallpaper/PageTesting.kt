package com.jallenia.wallpaper

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import java.time.Duration
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A bare screen hosting a page under test, where MainActivity would. */
class PageHost : BaseActivity<BaseViewModel<*>, ViewDataBinding>() {
    override fun getLayoutId() = R.layout.fragment_static_wallpaper
    override fun initView() {}
    override fun initDataObserver() {}
}

/** Pages against the stand-in server, as a signed-in tourist. */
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
