/*
 * Robolectric tests that drive the pages of each app variant, chosen by setting the global
 * AppVariant.name before a fragment is hosted, against the data TestServer serves. Each test hosts
 * a page through PageTest's host and polls with waitFor until asynchronous loading has filled the
 * adapters. It then clicks rows through itemAt and checks the Intent that opened() gives back, or
 * it checks tab, list and player state. Some tests swap the served JSON inside a
 * TestServer.serving block, point ApiClient.baseUrl at a port where requests fail, or fetch the
 * next page with TestServer.loadMore.
 */
package com.jallenia.wallpaper

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.TestServer.waitFor
import com.jallenia.wallpaper.adapter.DesktopAdWallAdapter
import com.jallenia.wallpaper.adapter.NewestVideoAdapter
import com.jallenia.wallpaper.dialog.fragment.WallpaperVideoFragment
import com.jallenia.wallpaper.event.InterestEvent
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.receiver.ChargeSoundReceiver
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.jallenia.wallpaper.ui.activity.GuessLikeActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.adapter.FreewallpaperDiscoverTabAdapter
import com.jallenia.wallpaper.ui.adapter.LiveWallpaperListAdapter
import com.jallenia.wallpaper.ui.fragment.BottomBarFragment
import com.jallenia.wallpaper.ui.fragment.ClassifyLiveWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.CopyTxtFragment
import com.jallenia.wallpaper.ui.fragment.DesktopWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.FreewallpaperClassifyTabFragment
import com.jallenia.wallpaper.ui.fragment.FreewallpaperDiscoverTabFragment
import com.jallenia.wallpaper.ui.fragment.HeadAndEmojiFragment
import com.jallenia.wallpaper.ui.fragment.InterestWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.LiveWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.MomentsImgFragment
import com.jallenia.wallpaper.ui.fragment.RingVpFragment
import com.jallenia.wallpaper.ui.fragment.RingWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.StaticWallpaperFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import snow.player.lifecycle.PlayerViewModel
import unnamed.ApiClient
import unnamed.AppVariant
import unnamed.PlayState
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class VariantPagesTest : PageTest() {
    /**
     * AppVariant.name is global state that is read when pages are built, so it is set back to
     * "live" after every test. The two tests that never assign it run under whatever value is
     * left, which is "live" once any earlier test has finished.
     */
    @After
    fun resetVariant() {
        AppVariant.name = "live"
    }

    @Test
    fun freeDiscoverTabListsItsSectionsOpensMoreAndPreviews() {
        AppVariant.name = "free"
        val page = host(FreewallpaperDiscoverTabFragment.newInstance())
        // The adapter is set only once the asynchronous load returns, so reading it earlier would
        // cast null.
        waitFor { page.binding.recyclerView.adapter != null }
        val sections = (page.binding.recyclerView.adapter as FreewallpaperDiscoverTabAdapter).data
        // There are five sections: the first has 12 items and each of the other four has 10.
        assertEquals(listOf(12, 10, 10, 10, 10), sections.map { it.data.size })
        assertFalse(sections.any { it.showAd })

        // Row 2's "more" button hands its whole section bean to GuessLikeActivity, and the
        // HOT_VIDEO type identifies that row as the hot-video section.
        itemAt(page.binding.recyclerView, 2).findViewById<View>(R.id.tv_more).performClick()
        opened().run {
            assertEquals(GuessLikeActivity::class.java.name, component!!.className)
            assertEquals(FreewallpaperDiscoverTabType.HOT_VIDEO, (getSerializableExtra("data") as FreewallpaperDiscoverTabBean).type)
        }
        // Row 3 holds its own horizontal RecyclerView. Tapping its second item sends type 4 and
        // position 1, so the position extra is the index inside that nested list and not the outer
        // row, which is 3.
        val avatars = itemAt(page.binding.recyclerView, 3).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        itemAt(avatars, 1).performClick()
        opened().run {
            assertEquals(4, getIntExtra("type", -1))
            assertEquals(1, getIntExtra("position", -1))
        }
    }

    @Test
    fun freeDiscoverTabEndsAFailedRefresh() {
        AppVariant.name = "free"
        // Requests to this local port fail, so the refresh below can only end through the error
        // path.
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        val page = host(FreewallpaperDiscoverTabFragment.newInstance())
        // autoRefresh returns true only when it actually starts a refresh. The wait then passes
        // only if the failed load brings the layout back to RefreshState.None instead of leaving
        // it refreshing.
        assertTrue(page.binding.refreshLayout.autoRefresh())
        waitFor { page.binding.refreshLayout.state == RefreshState.None }
    }

    @Test
    fun freeClassifyTabShowsTheAskedClassTab() {
        AppVariant.name = "free"
        val page = host(FreewallpaperClassifyTabFragment.newInstance())
        // Selects type tab 1 and class tab 2. The wait checks both that class tab 2 is selected
        // and that its list has loaded, with 4 items in the default data.
        page.showClassify(1, 2)
        waitFor { page.binding.classTab.selectedTabPosition == 2 && page.binding.recyclerView.adapter!!.itemCount == 4 }
        assertEquals(1, page.binding.typeTab.selectedTabPosition)
        assertEquals("卡通", page.binding.classTab.getTabAt(2)!!.text)
        itemAt(page.binding.recyclerView, 1).performClick()
        opened().run {
            // The urls extra carries the whole list, and the tapped row's own url sits at the
            // passed position: row 1, index 1, ends in 3010.png.
            assertTrue(getStringArrayExtra("urls")!![1].endsWith("/3010.png"))
            assertEquals(1, getIntExtra("position", -1))
        }
    }

    @Test
    fun freeClassifyTabPagesAClassOfMoreThanAPage() {
        AppVariant.name = "free"
        // Builds 33 wallpapers of class 101, with ids 1001 to 1033, which is three more than the
        // first page holds.
        val items = (1..33).joinToString(",") { """{"id":${1000 + it},"classId":101}""" }
        TestServer.serving("""{"classes":{"wallpaper":[{"id":101}]},"items":{"wallpaper":[$items]}}""") {
            val page = host(FreewallpaperClassifyTabFragment.newInstance())
            // The first load stops at 30, so the page size is 30. loadMore must fetch the
            // remaining 3 to reach 33, and the count would stay at 30 if paging ended after one
            // page.
            waitFor { page.binding.recyclerView.adapter!!.itemCount == 30 }
            TestServer.loadMore(page.binding.refreshLayout)
            waitFor { page.binding.recyclerView.adapter!!.itemCount == 33 }
        }
    }

    @Test
    fun interestPageShowsEachTabsPage() {
        AppVariant.name = "interest"
        val page = host(InterestWallpaperFragment.createInstance())
        val b = page.binding
        val tabs = listOf(b.llHead to b.tvHead, b.llEmojis to b.tvEmoji, b.llTxt to b.tvTxt, b.llGroup to b.tvGroup, b.llCopy to b.tvCopyTxt)
        // Lists the expected fragment type for each tab index; the head tab and the emoji tab both
        // use HeadAndEmojiFragment.
        val kinds = listOf(HeadAndEmojiFragment::class, HeadAndEmojiFragment::class, WallpaperVideoFragment::class, MomentsImgFragment::class, CopyTxtFragment::class)
        tabs.forEachIndexed { i, (tab, label) ->
            tab.performClick()
            idle()
            assertEquals(i, b.viewPager.currentItem)
            assertTrue(label.isSelected)
            // FragmentStateAdapter tags each page fragment with "f" plus its item id, which by
            // default is its position, so this finds the fragment shown for tab i.
            assertTrue(kinds[i].isInstance(page.childFragmentManager.findFragmentByTag("f$i")))
        }
        // The loop ended on tab 4, so landing on tab 1 with the emoji label selected shows that
        // the page reacts to an InterestEvent posted on the default EventBus.
        EventBus.getDefault().post(InterestEvent(1))
        idle()
        assertEquals(1, b.viewPager.currentItem)
        assertTrue(b.tvEmoji.isSelected)
    }

    @Test
    fun interestPageComesBackOnItsTabAfterARecreate() {
        AppVariant.name = "interest"
        // The activity is built directly instead of through host so that its ActivityController is
        // kept for recreate. commitNow adds the fragment before the click below runs.
        val screen = Robolectric.buildActivity(PageHost::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, InterestWallpaperFragment.createInstance()).commitNow()
        (screen.get().supportFragmentManager.fragments.single() as InterestWallpaperFragment).binding.llEmojis.performClick()
        idle()
        // recreate tears the activity down and restores it from saved state. The fragment is
        // therefore looked up again, because the old instance and its binding are gone.
        screen.recreate()
        idle()
        val page = screen.get().supportFragmentManager.fragments.single() as InterestWallpaperFragment
        assertEquals(1, page.binding.viewPager.currentItem)
        assertTrue(page.childFragmentManager.findFragmentByTag("f1") is HeadAndEmojiFragment)
    }

    @Test
    fun livePageListsPagesAndFiltersByType() {
        AppVariant.name = "interest"
        val page = host(LiveWallpaperFragment.newInstance())
        val list = page.binding.listRecycler.adapter as LiveWallpaperListAdapter
        // Rows of itemType 1 carry videos. Ad rows, which are type 2, are left out so that counts
        // and indexes refer to videos only.
        fun videos() = list.data.filter { it.itemType == 1 }.map { it.videoItemBean }
        waitFor { videos().size == 10 && page.binding.typeRecycler.adapter!!.itemCount == 3 }
        assertEquals(2, list.data[6].itemType) // an ad row after the sixth video

        // Tapping the newest strip's first cover opens the player with id 2012 first in ids.
        itemAt(page.binding.newestRecycler, 0).findViewById<View>(com.jallenia.tools.R.id.fl_video_cover).performClick()
        assertEquals("2012", opened().getStringArrayExtra("ids")!![0])

        TestServer.loadMore(page.binding.refreshLayout)
        waitFor { videos().size == 12 }
        // With the ad row at 6, list row 7 is the seventh video. The check ties the position
        // extra, read as an index into the video-only list, to ids[6], so ad rows are counted in
        // neither.
        itemAt(page.binding.listRecycler, 7).performClick()
        opened().run { assertEquals(videos()[getIntExtra("position", -1)].id.toString(), getStringArrayExtra("ids")!![6]) }

        // Tapping type 1 reloads the list with that class only: 4 videos, each of classId 202,
        // with the tapped name marked selected.
        itemAt(page.binding.typeRecycler, 1).performClick()
        waitFor { videos().size == 4 }
        assertTrue(videos().all { it.classId == "202" })
        assertTrue(itemAt(page.binding.typeRecycler, 1).findViewById<View>(R.id.tv_name).isSelected)
    }

    @Test
    fun livePageEmptiesItsListForATypeWithoutVideos() {
        TestServer.serving("""{"classes":{"video":[{"id":201},{"id":202}]},"items":{"video":[{"id":2001,"classId":201}]}}""") {
            val page = host(LiveWallpaperFragment.newInstance())
            waitFor { page.binding.listRecycler.adapter!!.itemCount == 1 && page.binding.typeRecycler.adapter!!.itemCount == 2 }
            // Class 202 has no videos in this data. The earlier single row must therefore be
            // cleared and the empty view shown, rather than the old row left in place.
            itemAt(page.binding.typeRecycler, 1).performClick()
            waitFor { page.binding.emptyView.visibility == View.VISIBLE }
            assertEquals(0, page.binding.listRecycler.adapter!!.itemCount)
        }
    }

    @Test
    fun classifyButtonOpensTheClassesAndSearchesTheTappedOne() {
        host(ClassifyLiveWallpaperFragment.create()).binding.tvMore.performClick()
        // The tapped button only starts ClassifyActivity. Building that activity from the same
        // Intent lets the test reach its StaticWallpaperFragment.
        val screen = Robolectric.buildActivity(ClassifyActivity::class.java, opened()).setup().get()
        val page = screen.supportFragmentManager.fragments.single() as StaticWallpaperFragment
        waitFor { page.adapter!!.data.size == 7 }
        // The names appear in order, with * marking video classes: four static classes come first,
        // then three video ones.
        assertEquals("风景 动漫 萌宠 简约 自然* 城市* 抽象*", page.adapter!!.data.joinToString(" ") { it.name + if (it.isVideo) "*" else "" })
        // Row 5 is the second video class, so the search opens with its name and isVideo set to
        // true.
        itemAt(page.binding.recyclerView, 5).performClick()
        opened().run {
            assertEquals(SearchActivity::class.java.name, component!!.className)
            assertEquals("城市", getStringExtra("query"))
            assertTrue(getBooleanExtra("isVideo", false))
        }
    }

    @Test
    fun desktopPageListsPagesAndPreviews() {
        AppVariant.name = "desktop"
        val page = host(DesktopWallpaperFragment.newInstance(1))
        val adapter = page.binding.recyclerView.adapter as DesktopAdWallAdapter
        // listData holds the 12 wallpapers of the first page; ad rows exist only among the
        // adapter's positions.
        waitFor { adapter.listData.size == 12 }
        assertEquals(1, adapter.getItemViewType(3)) // the first ad row
        TestServer.loadMore(page.binding.refreshLayout)
        waitFor { adapter.listData.size == 24 }
        // 24 images and 6 ad rows make 30 positions. The first ad follows 3 images, and then one
        // ad comes after every 4 more, at 3, 8, 13, 18, 23 and 28.
        assertEquals(listOf(3, 8, 13, 18, 23, 28), (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 1 }) // four between ads
        // Adapter row 4 follows one ad row, so it is image 3. The preview gets all 24 images with
        // the ads left out, and position 3.
        itemAt(page.binding.recyclerView, 4).performClick()
        opened().run {
            assertEquals(24, getParcelableArrayListExtra<com.jallenia.wallpaper.model.PreviewImageModel>("list")!!.size)
            assertEquals(3, getIntExtra("position", -1))
        }
    }

    @Test
    fun ringtonesPlayAndBecomeTheChargingSound() {
        AppVariant.name = "desktop"
        val page = host(RingWallpaperFragment.newInstance(2))
        // The ring page's pager adapter is checked only once its tab list has loaded, which gives
        // 3 tabs here.
        waitFor { page.binding.viewPager.adapter?.itemCount == 3 }
        assertEquals("热门", page.binding.tabLayout.getTabAt(0)!!.text)
        idle()
        // idle lets the pager attach its page. single() also asserts that exactly one
        // RingVpFragment exists at this point.
        val rings = page.childFragmentManager.fragments.filterIsInstance<RingVpFragment>().single()
        waitFor { rings.binding.recyclerView.adapter!!.itemCount == 4 }

        val row = itemAt(rings.binding.recyclerView, 0)
        val url = TestServer.server.url + "media/8001.aac"
        // Registers MediaInfo so that ShadowMediaPlayer can prepare this URL: it is 30,000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)), ShadowMediaPlayer.MediaInfo(30_000, 0))
        // The PlayerViewModel is looked up in the ring fragment's ViewModelStore, so the test gets
        // the same instance the fragment gets from that store.
        val player = ViewModelProvider(rings).get(PlayerViewModel::class.java)
        row.findViewById<View>(R.id.play_fl).performClick()
        waitFor { player.playbackState.value == PlayState.PLAYING }
        val bar = page.childFragmentManager.fragments.filterIsInstance<BottomBarFragment>().single()
        assertEquals("清晨鸟鸣-自然之声/30秒", bar.binding.musicText.text.toString())
        // idle runs first so that the playback started by the first tap settles; the second tap on
        // the same row then pauses it.
        row.findViewById<View>(R.id.play_fl).also { idle() }.performClick()
        assertEquals(PlayState.PAUSED, player.playbackState.value)

        row.findViewById<View>(com.jallenia.ad.R.id.iv_more).performClick()
        // Setting the charge sound writes the ring to a local file, named from its title and id,
        // and stores the path under CHARGE_SOURCE_PATH. The wait polls SpUtils until that path
        // appears.
        waitFor { SpUtils.getString("CHARGE_SOURCE_PATH", null) != null }
        val sound = File(SpUtils.getString("CHARGE_SOURCE_PATH", null)!!)
        assertTrue(sound.exists() && sound.name == "清晨鸟鸣_8001.aac")

        // The local file is a new data source, so it needs its own MediaInfo before the receiver
        // can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.path), ShadowMediaPlayer.MediaInfo(30_000, 0))
        // A power-connected broadcast must make ChargeSoundReceiver start playing the stored file.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        // get(null) reads player as a static field of ChargeSoundReceiver, reached through
        // reflection.
        val charging = ChargeSoundReceiver::class.java.getDeclaredField("player").apply { isAccessible = true }.get(null) as MediaPlayer
        assertTrue(charging.isPlaying)
    }
}
