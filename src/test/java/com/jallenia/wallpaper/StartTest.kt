/*
 * Covers start-up: the splash screen under a launcher intent, the agreement dialog, and what
 * accepting or declining it does. It also covers the main screen's bottom tabs, its search entry
 * and back-to-exit behaviour, and which pages each app variant builds. The tests move time forward
 * by idling the main looper with idle(), and read the accepted flag back from SpUtils. They find
 * the agreement dialog and the main pages by fragment tag. AppVariant.name is shared state, so
 * liveVariant puts it back to "live" after every test.
 */
package com.jallenia.wallpaper

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.dialog.AgreementDialog
import com.jallenia.wallpaper.dialog.fragment.VideoWallpaperFragment
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.WallpaperSplashActivity
import com.jallenia.wallpaper.ui.fragment.ClassifyLiveWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.DesktopWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.FreewallpaperClassifyTabFragment
import com.jallenia.wallpaper.ui.fragment.FreewallpaperDiscoverTabFragment
import com.jallenia.wallpaper.ui.fragment.InterestWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.LiveWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.MainFragment
import com.jallenia.wallpaper.ui.fragment.RingWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.jallenia.wallpaper.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient
import unnamed.AppVariant
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class StartTest {
    init {
        // JUnit creates a new instance for each test, so the base URL is set before each one. The
        // first read of TestServer.server starts the shared server.
        ApiClient.baseUrl = TestServer.server.url
    }

    @After
    fun liveVariant() {
        AppVariant.name = "live"
    }

    /**
     * idleFor advances the main looper's clock and runs everything due within ms, which defaults
     * to 500 ms.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Reads the stored flag, falling back to false when it was never written.
     */
    private val accepted get() = SpUtils["is_accept_agreement", false] as Boolean

    /**
     * setup runs create, start and resume. The following 500 ms of idling lets the splash screen
     * start its loading work before any assertion.
     */
    private fun launch() = Robolectric.buildActivity(
        WallpaperSplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get().also { idle() }

    /**
     * Returns null when no fragment carries the tag; that is how the tests tell the dialog was not
     * shown.
     */
    private fun agreement(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog?

    private fun pages(main: MainActivity) = (1..4).map { main.supportFragmentManager.findFragmentByTag("f${it * 111}")!!.javaClass }

    @Test
    fun firstLaunchAsksForTheAgreementOnceThenOpensTheMainScreen() {
        val splash = launch()
        // After 500 ms the splash shows its loading tip and a progress value above zero.
        assertEquals("正在加载中...", splash.mDataBinding.tvTips.text)
        assertTrue(splash.mDataBinding.pbProgress.progress > 0)
        agreement(splash)!!.requireView().findViewById<View>(com.jallenia.tools.R.id.buAgree).performClick()
        idle()
        // Agreeing both stores the flag and finishes the splash, which then starts MainActivity.
        assertTrue(accepted && splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // A second launch in the same test sees the stored flag, so no dialog appears and the main
        // screen opens at once.
        val again = launch()
        assertNull(agreement(again))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val splash = launch()
        agreement(splash)!!.requireView().findViewById<View>(R.id.tvDisagree).performClick()
        idle()
        // Declining finishes the splash without storing acceptance or starting any other screen.
        assertTrue(splash.isFinishing && !accepted)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun mainScreenTabsSearchBackAndThePrivacyTask() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        // not yet accepted: the start-up chain's privacy task asks, once
        agreement(main)!!.requireView().findViewById<View>(com.jallenia.tools.R.id.buAgree).performClick()
        idle()
        assertTrue(accepted && agreement(main) == null)
        // A second MainActivity built after acceptance raises no dialog.
        assertNull(agreement(Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }))

        val b = main.mDataBinding
        // pages() looks up the fragments tagged f111, f222, f333 and f444, so this checks the four
        // pager pages in order for the live variant.
        assertEquals(listOf(MainFragment::class.java, ClassifyLiveWallpaperFragment::class.java,
            VideoWallpaperFragment::class.java, UserFragment::class.java), pages(main))
        // The bottom items lead to pager pages 1, 2 and 3, then back to 0. On page 3, the user
        // page, both the search bar and the top bar are hidden.
        for ((item, page) in listOf(R.id.test_2 to 1, R.id.test_3 to 2, R.id.test_4 to 3, R.id.test_1 to 0)) {
            b.bottomNavigation.selectedItemId = item
            idle()
            assertEquals(page, b.mainPager.currentItem)
            assertEquals(if (page == 3) View.GONE else View.VISIBLE, b.rlSearch.visibility)
            assertEquals(if (page == 3) View.GONE else View.VISIBLE, b.mainTop.visibility)
        }
        // The expected width is 131 dp converted to pixels and truncated; at density 2.0 that
        // would be 262 px.
        assertEquals((131 * main.resources.displayMetrics.density).toInt(), b.rlSearch.layoutParams.width)

        b.search.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        idle(3000)
        main.onBackPressed()
        // The first back press only shows the exit prompt toast and leaves the screen open.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        idle(1000)
        // A second press, 1000 ms after the first, finishes the screen.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun eachVariantStartsWithItsPages() {
        // Stored up front so that no agreement dialog is raised while each variant's main screen
        // starts.
        SpUtils.put("is_accept_agreement", true)
        mapOf(
            "desktop" to listOf(DesktopWallpaperFragment::class.java, RingWallpaperFragment::class.java),
            "interest" to listOf(LiveWallpaperFragment::class.java, InterestWallpaperFragment::class.java),
            "free" to listOf(FreewallpaperClassifyTabFragment::class.java, FreewallpaperDiscoverTabFragment::class.java),
            "default" to listOf(WallpaperFragment::class.java, VideoWallpaperFragment::class.java)
        ).forEach { (variant, middle) ->
            AppVariant.name = variant
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
            // The variant name is passed as the assertion message, so a failure names the variant
            // that built the wrong pages. Every variant keeps MainFragment first and UserFragment
            // last; only the two middle pages differ.
            assertEquals(variant, listOf(MainFragment::class.java) + middle + UserFragment::class.java, pages(main))
        }
    }
}
