/*
 * Drives the home page, the hot-recommend screen and the guess-you-like screens under Robolectric
 * against the test server. Each test hosts a page through PageTest and polls with waitFor until
 * loads that finish on other threads land. It then taps rows reached through itemAt and reads the
 * started intent with opened(). Some steps point the global ApiClient.baseUrl at a URL with no
 * server behind it to force failures, then set it back, because every later request reads that
 * same value.
 */
package com.jallenia.wallpaper

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.TestServer.waitFor
import com.jallenia.wallpaper.adapter.GuessLikeMultilItemAdapter
import com.jallenia.wallpaper.adapter.RecommendLiveWallpaperAdapter
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.GuessLikeActivity
import com.jallenia.wallpaper.ui.activity.GuessLikeLiveWallpaperActivity
import com.jallenia.wallpaper.ui.activity.HotRecommendActivity
import com.jallenia.wallpaper.ui.fragment.HotRecommendStaticWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.HotRecommendTransWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.MainFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient

@RunWith(RobolectricTestRunner::class)
class HomeTest : PageTest() {
    /**
     * Reads the preview list under the "list" extra; the !! fails the test at once when a started
     * intent carries no list.
     */
    private fun Intent.previews() = getParcelableArrayListExtra<PreviewImageModel>("list")!!

    @Test
    fun homePageShowsItsSectionsPagesAndOpensTheirScreens() {
        val b = host(MainFragment.newInstance(0)).binding
        val recommend = b.recommendRecycler.adapter as RecommendLiveWallpaperAdapter
        // The first recommended page holds ten wallpapers; the later load-more check counts on
        // this, since page two must bring the total to 20.
        waitFor { recommend.wallpapers.size == 10 }

        // Carousel: the server's group covers; a tap opens that group.
        val groups = runBlocking { ApiClient.wallpaperApi().getCarousel(hashMapOf()) }.data.records.map { it.groupId }
        // The expected ids come from calling the same carousel API directly, so the banner's real
        // page count must equal the server's record count.
        assertEquals(groups.size, b.banner.realCount)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the row at the banner's
        // current item is the visible cover.
        itemAt(b.banner.viewPager2.getChildAt(0) as RecyclerView, b.banner.currentItem).performClick()
        assertTrue(opened().getIntExtra("groupsId", -1) in groups)

        // Guess you like: three random wallpapers, a tap previews them from the tapped one.
        assertEquals(3, b.guessLikeRecycler.adapter!!.itemCount)
        itemAt(b.guessLikeRecycler, 2).performClick()
        opened().run { assertEquals(3, previews().size); assertEquals(2, getIntExtra("position", -1)) }

        // Newest videos: the server's six newest; a tap browses them with their video ids.
        itemAt(b.newestVideoRecycler, 1).findViewById<android.view.View>(com.jallenia.tools.R.id.fl_video_cover).performClick()
        opened().run {
            assertEquals("2011", getStringArrayExtra("ids")!![1])
            assertEquals(1, getIntExtra("position", -1))
        }

        // Recommended: a failed load-more says so, and page 2 comes on the next, after an ad row; a tap
        // previews the tapped wallpaper.
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        // This load-more fails. The wait needs both the failure toast and the layout back at None,
        // so the spinner has stopped before the URL is restored.
        TestServer.loadMore(b.refreshLayout)
        waitFor { ShadowToast.getTextOfLatestToast() == "网络请求失败~" && b.refreshLayout.state == RefreshState.None }
        ApiClient.baseUrl = TestServer.server.url
        // The retry must bring page 2: index 10 holding 1011 shows that the failed attempt skipped
        // no page.
        TestServer.loadMore(b.refreshLayout)
        waitFor { recommend.wallpapers.size == 20 }
        assertEquals("1011", recommend.wallpapers[10].id)
        // With ads at 6, 13 and 20, adapter positions run one ahead of wallpaper indexes after
        // each ad.
        assertEquals(listOf(6, 13, 20), (0 until recommend.itemCount).filter { recommend.getItemViewType(it) == 1 }) // six between ads
        // Row 7 comes after the ad at 6, so it is wallpaper index 6, id 1007; the preview gets all
        // 20 wallpapers and a position that points back to it.
        itemAt(b.recommendRecycler, 7).findViewById<android.view.View>(R.id.iv_video_cover).performClick()
        opened().run { assertEquals(20, previews().size); assertEquals(1007, previews()[getIntExtra("position", -1)].id) }

        b.tvMore2.performClick()
        opened().run {
            assertEquals(HotRecommendActivity::class.java.name, component!!.className)
            assertEquals("热门精选", getStringExtra("title"))
        }
        b.tvMore3.performClick()
        assertEquals(GuessLikeLiveWallpaperActivity::class.java.name, opened().component!!.className)
    }

    @Test
    fun hotRecommendTabsListTheServersItemsAndOpenTheirPreviews() {
        val activity = Robolectric.buildActivity(HotRecommendActivity::class.java, Intent().putExtra("title", "热门精选")).setup().get()
        idle()
        // single() fails if any other fragment is attached yet, so only the static tab may exist
        // before the tab switch.
        val static = activity.supportFragmentManager.fragments.single() as HotRecommendStaticWallpaperFragment
        waitFor { static.adapter!!.data.size == 30 }
        assertEquals("1025", static.adapter!!.data[0].id) // the most collected first
        itemAt(static.binding.recyclerView, 1).performClick()
        opened().run { assertEquals(30, previews().size); assertEquals(1, getIntExtra("position", -1)) }

        // Selecting tab 1 attaches the live fragment. filterIsInstance is used because the manager
        // may now hold more than one fragment.
        activity.mDataBinding.tabLayout.getTabAt(1)!!.select()
        idle()
        val live = activity.supportFragmentManager.fragments.filterIsInstance<HotRecommendTransWallpaperFragment>().single()
        waitFor { live.adapter!!.data.size == 12 }
        itemAt(live.binding.recyclerView, 0).performClick()
        assertEquals("2012", opened().getStringArrayExtra("ids")!![0])
    }

    @Test
    fun homeSaysSoAndHotRecommendShowsItsEmptyViewWhenTheServerIsUnreachable() {
        // Every request before the finally block fails. The finally restores the shared base URL
        // even when a wait times out, so the rest of the test and later tests reach the server.
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        val pages = try {
            host(MainFragment.newInstance(0))
            waitFor { ShadowToast.getTextOfLatestToast() == "网络请求失败~" } // the carousel's, told from a worker thread
            listOf(host(HotRecommendStaticWallpaperFragment()), host(HotRecommendTransWallpaperFragment()))
                .onEach { page -> waitFor { page.binding.emptyView.visibility == android.view.View.VISIBLE } }
        } finally {
            ApiClient.baseUrl = TestServer.server.url
        }
        // a later refresh that brings items hides it again
        for (page in pages) {
            // The layout must be idle before autoRefresh so that a new refresh starts. Once that
            // refresh brings items, the empty view must be GONE.
            waitFor { page.binding.refreshLayout.state == RefreshState.None }
            page.binding.refreshLayout.autoRefresh()
            waitFor { page.binding.recyclerView.adapter!!.itemCount > 0 }
            assertEquals(android.view.View.GONE, page.binding.emptyView.visibility)
        }
    }

    @Test
    fun guessLikeScreensListAndOpenTheTappedItem() {
        val live = Robolectric.buildActivity(GuessLikeLiveWallpaperActivity::class.java).setup().get()
        val adapter = live.mDataBinding.rcvList.adapter as GuessLikeMultilItemAdapter
        // 12 wallpapers with an ad row after every sixth: the tap at row 7 previews wallpaper 6.
        waitFor { adapter.data.size == 14 }
        // 12 wallpapers plus two ad rows make the 14 entries, and entry 6, type 2, is the first
        // ad.
        assertEquals(2, adapter.data[6].itemType)
        itemAt(live.mDataBinding.rcvList, 7).performClick()
        opened().run {
            assertEquals(12, previews().size)
            assertEquals(adapter.data[7].videoItemBean.id, previews()[getIntExtra("position", -1)].id)
        }

        val avatars = runBlocking { ApiClient.wallpaperApi().getHotAvatarList(hashMapOf()) }.data.records
        val bean = FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.HOT_AVATAR, avatars)
        val screen = Robolectric.buildActivity(GuessLikeActivity::class.java, Intent().putExtra("data", bean)).setup().get()
        idle()
        assertEquals("热门头像", screen.mDataBinding.tvTitle.text.toString())
        // Tapping row 7 must open the avatar browser at position 6, so one row above it is not
        // counted as an avatar.
        itemAt(screen.mDataBinding.rvGuessLike, 7).performClick()
        opened().run {
            assertEquals("com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity", component!!.className)
            assertEquals(6, getIntExtra("position", -1))
        }
    }
}
