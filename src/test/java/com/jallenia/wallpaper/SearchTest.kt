/*
 * Drives SearchActivity against a local server whose data set the companion writes once for the
 * whole class. The tests check results by type, paging on scroll, a preview for each type, the
 * stored keyword history and how the screen opens from an intent. Every activity is opened through
 * open(), which records its controller so close() can tear it down after the test. search() types
 * into the search field and clicks the search button. page() and results() then poll the main
 * looper until a result page of the wanted type is attached and shows either rows or its empty
 * view.
 */
package com.jallenia.wallpaper

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.TestServer.waitFor
import com.jallenia.wallpaper.util.CommonUtil
import com.cscc.livewallpaper.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import unnamed.ApiClient
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        private lateinit var server: StandInServer

        /** A data set where "猫" finds 25 videos and 3 of each other kind. */
        @BeforeClass @JvmStatic
        fun startServer() {
            // Ids keep counting across the kinds in map order: videos get 1 to 25, wallpapers 26
            // to 28, groups 29 to 31, avatars 32 to 34 and memes 35 to 37. Every name is therefore
            // "猫" followed by a distinct id, and each one contains the keyword.
            var id = 0
            val items = mapOf("video" to 25, "wallpaper" to 3, "group" to 3, "avatar" to 3, "meme" to 3)
                .mapValues { (_, n) -> List(n) { mapOf("id" to ++id, "name" to "猫$id", "picNum" to 2) } }
            // The file holds one Gson-serialised object of the form {"items": {kind: [...]}}.
            val data = File.createTempFile("search", ".json").apply { writeText(Gson().toJson(mapOf("items" to items))) }
            server = StandInServer.start(data = data)
            // This is set once for the class, so every request the app makes in these tests goes
            // to this server until stopServer runs.
            ApiClient.baseUrl = server.url
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Holds each controller built by open, in order, so close can pause, stop and destroy all of
     * them.
     */
    private val opened = ArrayList<ActivityController<SearchActivity>>()

    /** Its keyboard listener must not outlive the test: later layouts would run it without an app. */
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    private fun open(intent: Intent? = null) =
        Robolectric.buildActivity(SearchActivity::class.java, intent).also { opened.add(it) }.setup().get()

    private fun SearchActivity.search(keyword: String) {
        // The text field inside the SearchView is reached by its id. Setting it and then clicking
        // the separate search text view is what starts a search in these tests.
        mDataBinding.searchView.findViewById<TextView>(com.jallenia.ad.R.id.search_src_text).text = keyword
        mDataBinding.searchTextView.performClick()
    }

    /**
     * The adapter's data list counts loaded items, not laid-out rows, so it grows when a page
     * arrives even while those rows are off screen.
     */
    private val RecyclerView.items get() = (adapter as BaseQuickAdapter<*, *>).data

    /** The shown result page (of [type] if given), once its first answer is in and laid out. */
    private fun SearchActivity.page(type: Int? = null): SearchResultFragment {
        var page: SearchResultFragment? = null
        waitFor {
            // Fragments whose view is not attached are skipped, and lastOrNull takes the most
            // recently added match.
            page = supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().lastOrNull {
                it.view?.isAttachedToWindow == true && (type == null || it.requireArguments().getInt("type") == type)
            }
            // The page counts as ready once the list has a row or the empty view is visible. A
            // search that finds nothing therefore also ends the wait, instead of failing after 30
            // s.
            page?.run { binding.recyclerView.childCount > 0 || binding.nullDataView.visibility == View.VISIBLE } == true
        }
        return page!!
    }

    private fun SearchActivity.results(type: Int? = null) = page(type).binding.recyclerView

    private fun SearchActivity.history() = (0 until mDataBinding.flexboxLayout.childCount)
        .map { (mDataBinding.flexboxLayout.getChildAt(it) as TextView).text.toString() }

    @Test
    fun searchShowsResultsOfTheSelectedTypeAndPagesOnScroll() {
        val activity = open()
        activity.search("猫")
        assertEquals(View.GONE, activity.mDataBinding.historyGroup.visibility)
        val list = activity.results()
        // The first answer holds 20 of the 25 videos. Scrolling to the last row asks for the rest,
        // and the wait ends once all 25 are loaded.
        assertEquals(20, list.items.size)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.items.size == 25 }
    }

    @Test
    fun tappingAResultOpensThePreviewOfItsType() {
        val activity = open()
        activity.search("猫")
        // Pairs are listed in tab order: tab 0 shows type 2, tab 1 type 1, tab 2 type 3, tab 3
        // type 4 and tab 4 type 5. Types 4 and 5 open the same preview screen.
        val previews = listOf(2 to "VideoBrowseActivity", 1 to "ImageViewPreviewActivity", 3 to "GroupImagePreviewActivity",
            4 to "HeadImageBrowseActivity", 5 to "HeadImageBrowseActivity")
        previews.forEachIndexed { tab, (type, preview) ->
            activity.mDataBinding.classifyTabLayout.getTabAt(tab)!!.select()
            val list = activity.results(type)
            // Row 1 is tapped on every page. Each kind has at least three matching items, so that
            // position exists in every type's list.
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            assertEquals(preview, shadowOf(activity).nextStartedActivity.component!!.className.substringAfterLast('.'))
        }
    }

    @Test
    fun historyKeepsPastKeywordsNewestFirstAndCanBeCleared() {
        val first = open()
        // Searching "猫1" a second time keeps a single entry and moves it to the front, so the
        // history holds two keywords, not three.
        listOf("猫1", "猫2", "猫1").forEach { first.search(it) }
        assertEquals(listOf("猫2", "猫1"), first.history())
        // A second activity reads the same list, so the history outlives the screen that wrote it.
        val second = open()
        assertEquals(listOf("猫2", "猫1"), second.history())
        // Child 1 is the "猫1" chip; tapping it puts its keyword into the search view.
        second.mDataBinding.flexboxLayout.getChildAt(1).performClick()
        assertEquals("猫1", second.mDataBinding.searchView.query.toString())
        second.mDataBinding.deleteImage.performClick()
        assertEquals(0, second.mDataBinding.flexboxLayout.childCount)
        // After clearing, a fresh activity lists only the one keyword searched since.
        second.search("猫3")
        assertEquals(listOf("猫3"), open().history())
    }

    @Test
    fun anEmptyKeywordSearchesTheHint() {
        val activity = open()
        // An empty field makes the hint string the searched keyword, and the hint is what gets
        // stored in the history.
        activity.search("")
        val hint = activity.getString(R.string.search_hint)
        assertEquals(listOf(hint), activity.history())
        assertEquals(View.VISIBLE, activity.page().binding.nullDataView.visibility)
        // an empty "query" extra opens the search bar, not an empty result page
        val bare = open(Intent(activity, SearchActivity::class.java).putExtra("query", ""))
        // With an empty query extra, the search bar stays visible and the title is hidden.
        assertEquals(View.VISIBLE, bare.mDataBinding.searchView.visibility)
        assertEquals(View.GONE, bare.mDataBinding.titleTextView.visibility)
    }

    @Test
    fun aKeywordFromAPageOpensStraightIntoItsResults() {
        val from = open()
        // Starts the search from another activity; the intent this records is replayed into the
        // next SearchActivity.
        CommonUtil.toSearchActivityWithQueryText(from, "猫", true)
        val activity = open(shadowOf(from).nextStartedActivity)
        // Opened with a keyword, the screen shows it as the title in place of the search bar. It
        // goes straight to the video results, which are type 2.
        assertEquals("猫", activity.mDataBinding.titleTextView.text.toString())
        assertEquals(View.GONE, activity.mDataBinding.searchView.visibility)
        assertEquals(20, activity.results().items.size)
        assertEquals(2, activity.page().requireArguments().getInt("type"))
    }
}
