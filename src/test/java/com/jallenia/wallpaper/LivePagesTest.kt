/*
 * Exercises the live-wallpaper pages, the tab screens and the ad-mixing adapters under Robolectric
 * against the test server. Each test shows a fragment in PageHost, or builds an activity from an
 * intent it captured. It polls until data lands, then taps rows and reads the started intent. Some
 * steps run inside TestServer.serving with a JSON body that describes the data they should see.
 * ApiClient.baseUrl and AppVariant.name are global: the init block resets the URL for each test
 * instance, and the variant test puts its name back.
 */
package com.jallenia.wallpaper

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.VideoAdAdapter
import com.jallenia.wallpaper.adapter.WallpaperAdAdapter
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.databinding.ActivityClassifyBinding
import com.jallenia.wallpaper.dialog.fragment.BaseWallpaperFragment
import com.jallenia.wallpaper.dialog.fragment.VideoWallpaperFragment
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import com.jallenia.wallpaper.dialog.fragment.WallpaperVideoFragment
import com.jallenia.wallpaper.model.BaseWallpaperListModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.BaseToolbarViewPagerActivity
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.CommonTabViewPageActivity
import com.jallenia.wallpaper.ui.adapter.CommonTabAdViewPageAdapter
import com.jallenia.wallpaper.ui.adapter.GroupLiveWallpaperAdapter
import com.jallenia.wallpaper.ui.fragment.ClassifyLiveWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.CommonTabViewPageFragment
import com.jallenia.wallpaper.ui.fragment.ThemeWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.WallpaperGroupFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.scwang.smart.refresh.layout.constant.RefreshState
import unnamed.ApiClient
import unnamed.AppVariant

/** A test-only host for the pages MainActivity shows. */
class PageHost : BaseActivity<BaseViewModel<*>, ActivityClassifyBinding>() {
    /**
     * The layout only gives the binding type something to inflate. Pages are added over
     * android.R.id.content, and the empty hooks leave the host with nothing of its own to load.
     */
    override fun getLayoutId() = R.layout.activity_classify
    override fun initView() {}
    override fun initDataObserver() {}
}

@RunWith(RobolectricTestRunner::class)
class LivePagesTest {
    /**
     * The init block runs before the property initializers below, so the host is built with the
     * URL on the test server. It also undoes a URL that an earlier test changed and left.
     */
    init {
        ApiClient.baseUrl = TestServer.server.url
    }

    /**
     * The controller is kept so that a test can pause and resume the host.
     */
    private val screen = Robolectric.buildActivity(PageHost::class.java).setup()
    private val host = screen.get()

    private fun <F : Fragment> show(page: F): F {
        // commitNow attaches the page synchronously, so its binding exists when show returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /** Lets the requests in flight answer (real time) and the main looper run them. */
    private fun settle() = repeat(100) {
        // Real sleeps let network threads answer, and looper idling runs their callbacks. 100
        // rounds give 3 s of looper time and at least 1 s of wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        Thread.sleep(10)
    }

    /**
     * The position must already be laid out. An id of 0 taps the whole row; any other id taps that
     * view inside it.
     */
    private fun RecyclerView.click(position: Int, id: Int = 0) = findViewHolderForAdapterPosition(position)!!.itemView
        .let { if (id == 0) it else it.findViewById<View>(id) }.performClick()

    /**
     * Pops the next intent the activity started, so each call returns a newer launch.
     */
    private fun opened(from: android.app.Activity = host): Intent = shadowOf(from).nextStartedActivity

    /**
     * Finds the first child page of a type inside a tab-hosting fragment.
     */
    private fun <T : Fragment> Fragment.page(type: Class<T>): T = childFragmentManager.fragments.filterIsInstance(type).first()

    @Test
    fun classifyPageListsClassesAndGroupsAndOpensThem() {
        val page = show(ClassifyLiveWallpaperFragment.create())
        val b = page.binding
        // The classes and the groups load separately, and both counts, 7 classes and 6 groups,
        // must land before any tap.
        TestServer.waitFor { b.wallpaperRecyclerView.adapter!!.itemCount == 7 && b.recyclerView.adapter!!.itemCount == 6 }
        b.wallpaperRecyclerView.click(4)
        // Class row 4 is the one named 自然 on the server, and the search it opens must be flagged
        // as a video search.
        opened().let { assertEquals("自然", it.getStringExtra("query")); assertTrue(it.getBooleanExtra("isVideo", false)) }
        b.recyclerView.click(1)
        // The expected title and id are read from the adapter's own row 1, so they match whatever
        // group the server listed there.
        val group = (b.recyclerView.adapter as GroupLiveWallpaperAdapter).data[1].groupRecord
        opened().let { assertEquals(group.name, it.getStringExtra("title")); assertEquals(group.id, it.getIntExtra("groupsId", -1)) }
        b.tvMore.performClick()
        assertEquals(ClassifyActivity::class.java.name, opened().component!!.className)
        // scrollToGroupSection must scroll exactly to the section's top; top > 0 keeps the check
        // from passing as 0 == 0.
        page.scrollToGroupSection()
        assertTrue(b.shapeLayout.top > 0)
        assertEquals(b.shapeLayout.top, b.scrollView.scrollY)
    }

    @Test
    fun groupFragmentListsTheClassVideosThenTheRestAfterAPullUp() {
        // Twenty-six videos, ids 2001 to 2026, all in class 201. The first page must show 20, and
        // the pull-up must add the other 6 in order.
        val items = (1..26).joinToString(",") { """{"id":${2000 + it},"classId":201}""" }
        TestServer.serving("""{"classes":{"video":[{"id":201}]},"items":{"video":[$items]}}""") {
            val page = show(WallpaperGroupFragment().apply { arguments = bundleOf("classId" to 201) })
            val videos = { (page.binding.recyclerView.adapter as VideoAdAdapter).getData().filterIsInstance<VideoItemBean>().map { it.id } }
            TestServer.waitFor { videos() == (2001..2020).toList() }
            TestServer.loadMore(page.binding.smartRefreshLayout)
            TestServer.waitFor { videos() == (2001..2026).toList() }
        }
        // A group page without a classId argument must show an error toast.
        show(WallpaperGroupFragment())
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "classId 传递失败！" }
    }

    @Test
    fun videoPageTabsListVideosThatOpenVideoBrowse() {
        val page = show(VideoWallpaperFragment.newInstance(2))
        // The host is paused and resumed before loading lands; the tab count is checked again
        // after refresh, so no extra tabs may appear.
        screen.pause().resume()
        val tabs = page.binding.toolbar
        TestServer.waitFor { tabs.tabCount == 3 }
        assertEquals("自然", tabs.getTabAt(0)!!.text)
        val videos = page.page(WallpaperVideoFragment::class.java)
        val adapter = videos.binding.recyclerView.adapter as VideoAdAdapter
        // Only VideoItemBean entries with a positive id are counted, so other rows in the data
        // list do not count toward the four.
        TestServer.waitFor { adapter.getData().count { it is VideoItemBean && it.id > 0 } == 4 }
        // A refresh and a load-more in a row, then settle, must leave the same four videos in
        // order and still three tabs.
        videos.onRefresh(videos.binding.smartRefreshLayout)
        videos.onLoadMore(videos.binding.smartRefreshLayout)
        settle()
        assertEquals(3, tabs.tabCount)
        assertEquals(listOf(2001, 2002, 2003, 2004), adapter.getData().filterIsInstance<VideoItemBean>().map { it.id })
        // Row 3 maps to position 2, so one row above it is not a video; the browse intent carries
        // all four ids.
        videos.binding.recyclerView.click(3)
        opened().let {
            assertEquals(listOf("2001", "2002", "2003", "2004"), it.getStringArrayExtra("ids")!!.toList())
            assertEquals(2, it.getIntExtra("position", -1))
        }
    }

    @Test
    fun videoPageWithNoTypesShowsNoTabs() {
        TestServer.serving("{}") {
            // An empty crash list means that a server with no video types breaks nothing while the
            // page builds.
            assertEquals(emptyList<Throwable>(), TestServer.crashes {
                val page = show(VideoWallpaperFragment.newInstance(2))
                TestServer.waitFor { page.binding.viewPager.adapter != null }
                settle()
                assertEquals(0, page.binding.toolbar.tabCount)
            })
        }
    }

    @Test
    fun adListGridShowsTheClassWallpapersAndPreviewsTheTappedOne() {
        val page = show(WallpaperVideoFragment.newInstance(101, true, 2))
        val list = page.binding.recyclerView
        TestServer.waitFor { list.adapter!!.itemCount == 10 }
        // Span sizes 1, 1, 2, 1 put a full-width row at position 2; the 10 rows hold 8 wallpapers
        // and two such rows.
        assertEquals(listOf(1, 1, 2, 1), (0..3).map { (list.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(it) })
        // Row 3 follows the wide row, so it is wallpaper index 2 in the list 1001 to 1008.
        list.click(3)
        opened().let {
            assertEquals(2, it.getIntExtra("position", -1))
            assertEquals((1001..1008).toList(), it.getParcelableArrayListExtra<PreviewImageModel>("list")!!.map { it.id })
        }
        TestServer.waitFor { page.binding.smartRefreshLayout.state == RefreshState.None }
        // as the system rebuilds it, from its arguments
        assertTrue(show(WallpaperVideoFragment().apply { arguments = page.arguments }).binding.recyclerView.adapter is WallpaperAdAdapter)

        // the class has emptied since: a refresh leaves no earlier wallpaper in the grid
        TestServer.serving("{}") {
            // onRefresh is called directly, with no pull gesture. The empty result must clear
            // every row, down to zero items.
            page.onRefresh(page.binding.smartRefreshLayout)
            TestServer.waitFor { page.binding.nullDataView.visibility == View.VISIBLE }
            assertEquals(0, list.adapter!!.itemCount)
        }
    }

    @Test
    fun wallpaperListPageShowsItsGrid() {
        val page = show(BaseWallpaperFragment())
        assertEquals(3, (page.binding.listView.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun aFailedLoadSaysSoAndStopsTheSpinner() {
        // The base URL is left pointing nowhere; the next test instance's init block restores it.
        ApiClient.baseUrl = "http://127.0.0.1:1/"
        val page = show(WallpaperVideoFragment.newInstance(201))
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "网络请求失败！" }
        // settle gives the failure time to reach the layout. Both the plain page and the grid
        // variant must end with the spinner stopped.
        settle()
        assertEquals(RefreshState.None, page.binding.smartRefreshLayout.state)
        val grid = show(WallpaperVideoFragment.newInstance(101, true, 2))
        settle()
        assertEquals(RefreshState.None, grid.binding.smartRefreshLayout.state)
    }

    @Test
    fun defaultVariantWallpaperPageTabsListWallpapersThatOpenThePreview() {
        // The variant is global, so finally puts back live for later tests even when an assertion
        // fails.
        AppVariant.name = "default"
        try {
            val page = show(WallpaperFragment.newInstance(1))
            // In the default variant the page shows four tabs, and its first wallpaper tab lists
            // eight wallpapers.
            TestServer.waitFor { page.binding.toolbar.tabCount == 4 }
            val wallpapers = page.page(WallpaperVideoFragment::class.java)
            val adapter = wallpapers.binding.recyclerView.adapter as VideoAdAdapter
            TestServer.waitFor { adapter.getData().count { it is VideoItemBean && it.id > 0 } == 8 }
            wallpapers.binding.recyclerView.click(3)
            val preview = opened()
            assertEquals(2, preview.getIntExtra("position", -1))
            val list = preview.getParcelableArrayListExtra<PreviewImageModel>("list")!!
            assertEquals((1001..1008).toList(), list.map { it.id })
        } finally {
            AppVariant.name = "live"
        }
    }

    @Test
    fun commonTabScreenListsAvatarsByClassThenThemesByTitle() {
        // startActivity only records the intent on the host; opened() pops it so that a real
        // activity can be built from it.
        CommonTabViewPageActivity.startActivity(host, CommonTabVPEnum.TOUXIANG)
        val avatars = Robolectric.buildActivity(CommonTabViewPageActivity::class.java, opened()).setup().get()
        TestServer.waitFor { avatars.binding.tabLayout.tabCount == 3 }
        assertEquals("男生", avatars.binding.tabLayout.getTabAt(0)!!.text)
        val page = avatars.supportFragmentManager.fragments.filterIsInstance<CommonTabViewPageFragment>().first()
        val adapter = page.binding.recyclerView.adapter as CommonTabAdViewPageAdapter
        TestServer.waitFor { adapter.models.size == 4 }
        // A load-more after all four avatars must add nothing, so the ids stay 3001 to 3004.
        page.onLoadMore(page.binding.smartRefreshLayout)
        settle()
        assertEquals(listOf("3001", "3002", "3003", "3004"), adapter.models.map { it.id })
        // The tap goes to the iv view from the ad module's layout; the preview opens at position 1
        // with type 4.
        page.binding.recyclerView.click(1, com.jallenia.ad.R.id.iv)
        opened(avatars).let { assertEquals(1, it.getIntExtra("position", -1)); assertEquals(4, it.getIntExtra("type", -1)) }

        CommonTabViewPageActivity.startActivity(host, CommonTabVPEnum.TOUXIANG)
        // The title is set after starting but before the activity is built, and it must make the
        // avatar screen host a ThemeWallpaperFragment.
        CommonTabViewPageActivity.setWallpaperTitle("情侣壁纸")
        val themes = Robolectric.buildActivity(CommonTabViewPageActivity::class.java, opened()).setup().get()
        TestServer.waitFor { themes.supportFragmentManager.fragments.any { it is ThemeWallpaperFragment } }
        val theme = themes.supportFragmentManager.fragments.filterIsInstance<ThemeWallpaperFragment>().first()
        TestServer.waitFor { (theme.binding.recyclerView.adapter?.itemCount ?: 0) == 8 }
        // Tapping iv1 in row 2 must preview just one wallpaper, 3002.
        theme.binding.recyclerView.click(2, R.id.iv1)
        assertEquals(3002, opened(themes).getParcelableArrayListExtra<PreviewImageModel>("list")!!.single().id)

        // the title an avatar visit set does not stay for the emoji screen
        CommonTabViewPageActivity.startActivity(host, CommonTabVPEnum.BIAOQINGBAO)
        val memes = Robolectric.buildActivity(CommonTabViewPageActivity::class.java, opened()).setup().get()
        assertEquals("表情包", memes.binding.topView.findViewById<android.widget.TextView>(R.id.tv_title).text)
    }

    @Test
    fun commonTabScreenWithoutClassesShowsTheClassItWasOpenedFor() {
        TestServer.serving("{}") {
            // Opened for class 7 with no classes served, the screen must still hand classId 7 to
            // its single page.
            CommonTabViewPageActivity.startActivity(host, CommonTabVPEnum.TOUXIANG, 7)
            val screen = Robolectric.buildActivity(CommonTabViewPageActivity::class.java, opened()).setup().get()
            TestServer.waitFor { screen.supportFragmentManager.fragments.any { it is CommonTabViewPageFragment } }
            val page = screen.supportFragmentManager.fragments.filterIsInstance<CommonTabViewPageFragment>().single()
            assertEquals(7, page.requireArguments().getInt("classId"))
        }
    }

    @Test
    fun commonTabPageStopsItsSpinnerOnAFailedRefreshAndEmptiesOnAnEmptyOne() {
        val page = show(CommonTabViewPageFragment.newInstance(CommonTabVPEnum.TOUXIANG, 301))
        val adapter = page.binding.recyclerView.adapter as CommonTabAdViewPageAdapter
        val layout = page.binding.smartRefreshLayout
        // The test waits for both the four avatars and an idle layout, so that autoRefresh returns
        // true and starts a refresh.
        TestServer.waitFor { adapter.models.size == 4 && layout.state == RefreshState.None }
        ApiClient.baseUrl = "http://127.0.0.1:9/"
        assertTrue(layout.autoRefresh())
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "网络请求失败，请重试" && layout.state == RefreshState.None }
        // A failed refresh keeps the four avatars already shown.
        assertEquals(4, adapter.models.size)

        TestServer.serving("{}") {
            assertTrue(layout.autoRefresh())
            TestServer.waitFor { page.binding.nullDataView.visibility == View.VISIBLE && layout.state == RefreshState.None }
            // Unlike the failed refresh, an empty one clears the list completely.
            assertEquals(0, adapter.itemCount)
        }
    }

    @Test
    fun toolbarHostShowsTheGivenPagesOnTheGivenTab() {
        val tabs = listOf(BaseWallpaperListModel("101", "风景"), BaseWallpaperListModel("102", "动漫"))
        // The screen is opened at index 1, so both the pager and the tab layout must select the
        // second tab, and the tab texts come from the models' names.
        BaseToolbarViewPagerActivity.start(host, "分类", tabs, tabs.map { WallpaperVideoFragment.newInstance(it.classId.toInt(), false, 2) }, 1)
        val screen = Robolectric.buildActivity(BaseToolbarViewPagerActivity::class.java, opened()).setup().get()
        // A 100 ms idle lets the pager and the tabs attach their pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("分类", screen.binding.topView.findViewById<android.widget.TextView>(R.id.tv_title).text)
        assertEquals(listOf("风景", "动漫"), (0..1).map { screen.binding.tabLayout.getTabAt(it)!!.text })
        assertEquals(1, screen.binding.viewPager.currentItem)
        assertEquals(1, screen.binding.tabLayout.selectedTabPosition)
    }

    @Test
    fun adRowsKeepTheirSpacingWhenAPageIsAdded() {
        val adapter = VideoAdAdapter(host, 1)
        adapter.addData(ArrayList((1..6).map { VideoItemBean(id = it) }), false)
        adapter.addData(ArrayList((7..12).map { VideoItemBean(id = it) }), true)
        // Ads at 2, 7 and 12 keep four wallpapers between ads across the page boundary: 2
        // wallpapers, ad, 4, ad, 4, ad, 2 give 15 rows for 12 wallpapers.
        assertEquals(listOf(2, 7, 12), adapter.getData().indices.filter { adapter.getItemViewType(it) == 1 })
    }
}
