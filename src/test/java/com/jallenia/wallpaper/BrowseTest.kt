/*
 * Drives the video and avatar browse screens against the test server, with a tourist signed in
 * before each test. Each screen is launched from a bare host activity and rebuilt from the intent
 * the host recorded. The tests then wait on downloads, surfaces, players, toasts and the history
 * and download logs to check paging, playback, failure reporting, collecting and downloading.
 */
package com.jallenia.wallpaper

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.jallenia.wallpaper.TestServer.media
import com.jallenia.wallpaper.TestServer.waitFor
import com.jallenia.wallpaper.dialog.fragment.HeadBrowseFragment
import com.jallenia.wallpaper.dialog.fragment.VideoBrowseFragment
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.FileNameHelper
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import unnamed.DownloadLogManager
import unnamed.HistoryManager

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun login() = TestServer.loginTourist()

    /**
     * Runs start, which must launch exactly one screen from host, then builds that screen from the
     * intent host recorded.
     */
    private fun <A : Activity> open(type: Class<A>, start: () -> Unit): A =
        start().let { Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get() }

    /** The page fragment the pager shows at [position], its surface made ready as the system would. */
    private fun page(activity: FragmentActivity, position: Int) =
        activity.supportFragmentManager.findFragmentByTag("f$position")!!

    @Test
    fun videoBrowsePlaysTheVideoAskedForAndPagesOn() {
        val players = mutableListOf<MediaPlayer>()
        // Every fake media file reports a length of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Records each player the app creates, so the test can count and inspect them.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val ids = arrayOf("2001", "2002", "2003")
        val activity = open(VideoBrowseActivity::class.java) {
            // Opens three mp4 items at index 1, so 2002 is the current item and the label reads
            // 2/3.
            VideoBrowseActivity.start(host, ids.map { media(it.toInt(), "mp4") }.toTypedArray(), arrayOfNulls(3), ids, 1)
        }
        assertEquals("2/3", activity.mDataBinding.tvCurrentPage.text)
        val video = page(activity, 1) as VideoBrowseFragment
        val surface = shadowOf(video.binding.videoSurface).fakeSurfaceHolder
        // the surface goes (app in the background) before the download ends: no player till it is back
        surface.callbacks.forEach { it.surfaceCreated(surface); it.surfaceDestroyed(surface) }
        // The file is named from the media URL plus .mp4. Its existence means the download
        // finished while no surface existed.
        waitFor { File(AriaDownloadManagement.DOWNLOAD_DIR_PATH, FileNameHelper.getFileName(media(2002, "mp4")) + ".mp4").exists() }
        // Gives three seconds of looper time to whatever the finished download posts. With no
        // surface, no player may be created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0, players.size)
        surface.callbacks.forEach { it.surfaceCreated(surface) }
        waitFor { players.any { it.isPlaying } }
        // Exactly one player was ever created, and it loops.
        assertTrue(players.single().isLooping)
        assertTrue(File(AriaDownloadManagement.DOWNLOAD_DIR_PATH, FileNameHelper.getFileName(media(2002, "mp4")) + ".mp4").exists())

        activity.mDataBinding.viewPager.currentItem = 2
        assertEquals("3/3", activity.mDataBinding.tvCurrentPage.text)
        // History is newest first: the page moved to (2003) comes ahead of the one opened (2002),
        // and 2001 was never shown.
        assertEquals(listOf("2003", "2002"), HistoryManager.all().map { it.wallpaperId })
        assertEquals(1, HistoryManager.all().first().type)
    }

    @Test
    fun aVideoScreenClosedWhileItsVideoWaitsForTheSurfaceClosesQuietly() {
        VideoBrowseActivity.start(host, arrayOf(media(2003, "mp4")), arrayOfNulls(1), arrayOf("2003"), 0)
        val screen = Robolectric.buildActivity(VideoBrowseActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        waitFor { File(AriaDownloadManagement.DOWNLOAD_DIR_PATH, FileNameHelper.getFileName(media(2003, "mp4")) + ".mp4").exists() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The screen is closed while its video still waits for a surface, and the list of crashes
        // must come back empty.
        assertEquals(emptyList<Throwable>(), TestServer.crashes { screen.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) })
    }

    @Test
    fun aVideoThatFailsToDownloadIsTold() {
        // The gif variant is expected to fail to download. The test passes once the failure toast
        // appears.
        open(VideoBrowseActivity::class.java) { VideoBrowseActivity.start(host, arrayOf(media(2001, "gif")), arrayOfNulls(1), arrayOf("2001"), 0) }
        waitFor { ShadowToast.getTextOfLatestToast() == "下载失败!" }
    }

    @Test
    fun avatarBrowseShowsTheImagesPagesCollectsAndDownloads() {
        val ids = arrayOf("3001", "3002", "3003")
        val activity = open(HeadImageBrowseActivity::class.java) {
            // Opens at the last of three avatars with source 4, which later appears as the
            // download log's type.
            HeadImageBrowseActivity.start(host, imageList = ids.map { media(it.toInt()) }.toTypedArray(), mRecordId = ids, selectedIndex = 2, source = 4)
        }
        assertEquals("3/3", activity.mDataBinding.tvCurrentPage.text)
        val image = (page(activity, 2) as HeadBrowseFragment).binding.imageView
        waitFor { image.drawable != null }
        activity.mDataBinding.viewPager.currentItem = 0
        assertEquals("1/3", activity.mDataBinding.tvCurrentPage.text)
        // History is newest first: 3001, reached by paging, comes ahead of 3003, the item opened,
        // and 3002 was never shown.
        assertEquals(listOf(media(3001), media(3003)), HistoryManager.all().map { it.url })

        // The collect button is read only once it is enabled. It must start unselected, then turn
        // selected along with the success toast after the click.
        waitFor { activity.mDataBinding.tvCollect.isEnabled }
        assertTrue(!activity.mDataBinding.tvCollect.isSelected)
        activity.mDataBinding.tvCollect.performClick()
        waitFor { activity.mDataBinding.tvCollect.isSelected }
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())

        activity.mDataBinding.tvDownload.performClick()
        // The current avatar, 3001, must be logged exactly once, with the source as its type.
        waitFor { DownloadLogManager.all().map { it.url } == listOf(media(3001)) }
        assertEquals(4, DownloadLogManager.all().single().type)
    }
}
