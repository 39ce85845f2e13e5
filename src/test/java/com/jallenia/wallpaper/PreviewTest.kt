/*
 * Covers the image preview and group preview screens. A plain activity launches each through
 * CommonUtil, and the test builds the real screen from the captured intent. It then checks paging,
 * history, favourites, download and setting the wallpaper. History, the download log and
 * favourites outlast a screen, so reopening a preview must show what an earlier one saved.
 */
package com.jallenia.wallpaper

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.TestServer.media
import com.jallenia.wallpaper.TestServer.waitFor
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.GroupImagePreviewActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.FileNameHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient
import unnamed.DownloadLogManager
import unnamed.HistoryManager

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    /**
     * A bare Activity serves only as launcher; started() pops the intents it starts.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val images = listOf(1001, 1002, 1003).map { PreviewImageModel(it, 2, media(it)) }

    @Before
    fun login() = TestServer.loginTourist()

    private fun started(open: () -> Unit): Intent = open().let { shadowOf(host).nextStartedActivity }

    private fun preview(list: List<PreviewImageModel> = images, at: Int = 1) = Robolectric.buildActivity(
        ImageViewPreviewActivity::class.java, started { CommonUtil.toImageViewPreviewActivity(host, list, positionStart = at, fromTabType = 2) }
    ).setup().get()

    /**
     * Lists the resource ids that the collect button's drawables were made from; the liked state
     * is read this way.
     */
    private fun liked(activity: ImageViewPreviewActivity) =
        activity.mDataBinding.tvCollect.compoundDrawables.filterNotNull().map { shadowOf(it).createdFromResId }

    @Test
    fun imagePreviewShowsTheImageAskedForPagesAndRecordsHistory() {
        val activity = preview()
        // Opened at index 1 of three, the counter is one-based: 2/3, then 3/3 after moving to
        // index 2.
        assertEquals(1, activity.mDataBinding.vp2.currentItem)
        assertEquals("2/3", activity.mDataBinding.tvCurrentPage.text)
        activity.mDataBinding.vp2.currentItem = 2
        assertEquals("3/3", activity.mDataBinding.tvCurrentPage.text)
        waitFor { HistoryManager.all().size == 2 }
        // Both viewed pages are recorded, newest first.
        assertEquals(listOf(media(1003), media(1002)), HistoryManager.all().map { it.url })
        assertEquals("1003", HistoryManager.all().first().wallpaperId)
    }

    @Test
    fun favouriteTogglesAndShowsItsStateWhenReopened() {
        val activity = preview()
        // ic_like from the tools module is the unliked icon and ic_like_2 the liked one; a fresh
        // preview of the same list must open already liked.
        waitFor { liked(activity) == listOf(com.jallenia.tools.R.mipmap.ic_like) }
        activity.mDataBinding.tvCollect.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(listOf(R.mipmap.ic_like_2), liked(activity))
        val again = preview()
        waitFor { liked(again) == listOf(R.mipmap.ic_like_2) }
    }

    @Test
    fun downloadSavesTheFileAndLogsIt() {
        preview().mDataBinding.llDownload.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "下载成功 SDcard/Download目录" }
        // The saved file is named from the URL by FileNameHelper with a .jpg suffix, and it must
        // be non-empty.
        assertTrue(File(AriaDownloadManagement.DOWNLOAD_DIR_PATH, FileNameHelper.fileNameOf(media(1002)) + ".jpg").length() > 0)
        waitFor { DownloadLogManager.all().map { it.url } == listOf(media(1002)) }
    }

    @Test
    fun aFailedDownloadIsToldAndNotLogged() {
        preview(listOf(PreviewImageModel(1001, 2, media(1001, "gif"))), 0).mDataBinding.llDownload.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "下载失败，存储权限未获取" }
        assertEquals(listOf(media(1001, "gif")), DownloadLogManager.all().map { it.url })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs the app
    fun setAsWallpaperSetsItThroughWallpaperManager() {
        // SET_WALLPAPER is granted first. Item 1 of the choice dialog must set the system
        // wallpaper bitmap, and a later dialog must report success.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER)
        preview().mDataBinding.llSettings.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val wallpapers = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
        waitFor { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        waitFor { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message == "壁纸设置成功" }
    }

    /**
     * Launches a group preview titled 组图 through the same popped-intent path as preview().
     */
    private fun group(id: String) = Robolectric.buildActivity(
        GroupImagePreviewActivity::class.java, started { CommonUtil.toGroupsImageViewPreviewActivity(host, "组图", id) }
    ).setup().get()

    @Test
    fun groupPreviewLoadsTheGroupPageByPageAndFavouritesIt() {
        val activity = group("5002")
        val grid = activity.binding.rcvGroup
        waitFor { grid.adapter?.itemCount == 5 }
        // A load-more on the five-image group must add nothing and must end with loading stopped.
        activity.onLoadMore(activity.binding.smartRefresh)
        waitFor { !activity.binding.smartRefresh.isLoading }
        assertEquals(5, grid.adapter?.itemCount)
        assertEquals("5002", HistoryManager.all().single().wallpaperId)
        assertEquals(3, HistoryManager.all().single().type) // the 组图 tab of 我的历史

        activity.binding.ivCollect.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertTrue(activity.binding.ivCollect.isSelected)
        // The favourite must persist: a second screen for group 5002 shows the collect icon
        // selected.
        val again = group("5002")
        waitFor { again.binding.ivCollect.isSelected }

        // Child 3 of the grid opens the image preview at position 3 with all five images.
        grid.getChildAt(3).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(3, opened.getIntExtra("position", 0))
        assertEquals(5, opened.getParcelableArrayListExtra<PreviewImageModel>("list")!!.size)
    }

    @Test
    fun aGroupThatFailedToLoadShowsItsCollectIconOnceItLoads() {
        // The group's first load fails; finally restores the shared base URL even when a wait
        // times out.
        ApiClient.baseUrl = "http://127.0.0.1:1/"
        try {
            val activity = group("5002")
            waitFor { activity.binding.nullDataView.visibility == View.VISIBLE }
            ApiClient.baseUrl = TestServer.server.url
            activity.onRefresh(activity.binding.smartRefresh)
            waitFor { activity.binding.rcvGroup.adapter?.itemCount == 5 }
            assertEquals(View.VISIBLE, activity.binding.ivCollect.visibility)
        } finally {
            ApiClient.baseUrl = TestServer.server.url
        }
    }

    @Test
    fun anEmptyGroupShowsTheEmptyView() {
        // Group 1001 shows the null-data view with its text, and the collect icon stays hidden.
        val activity = group("1001")
        waitFor { activity.binding.nullDataView.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.ivCollect.visibility)
        assertNotNull(activity.binding.nullDataView.findViewById<TextView>(R.id.tv_null_data).text)
    }
}
