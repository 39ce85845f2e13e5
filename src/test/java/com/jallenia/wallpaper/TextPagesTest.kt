/*
 * Exercises the text, avatar, meme and moments pages against the shared server, with a fresh
 * tourist token taken before each test. A page is either opened through TextWallpaperActivity's
 * own starter or added by host() to a bare PageHost activity. row() waits until an adapter
 * position is laid out. clipboard() and tips() read back what a tap copied and which tip overlays
 * sit on the window. Item counts, category ids and media URLs follow the server's data set, except
 * in one test that swaps in its own small data set through TestServer.serving.
 */
package com.jallenia.wallpaper

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.TestServer.media
import com.jallenia.wallpaper.TestServer.waitFor
import com.jallenia.wallpaper.dialog.fragment.WallpaperVideoFragment
import com.jallenia.wallpaper.model.CopyWritingListRecord
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.TextWallpaperActivity
import com.jallenia.wallpaper.ui.adapter.CopyTextListDataAdapter
import com.jallenia.wallpaper.ui.adapter.CopyTxtListAdapter
import com.jallenia.wallpaper.ui.adapter.HeadAndEmojiListAdapter
import com.jallenia.wallpaper.ui.adapter.MomentsImgAdapter
import com.jallenia.wallpaper.ui.fragment.CopyTxtFragment
import com.jallenia.wallpaper.ui.fragment.CopyTxtListFragment
import com.jallenia.wallpaper.ui.fragment.HeadAndEmojiFragment
import com.jallenia.wallpaper.ui.fragment.MomentsImgFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.DownloadLogManager
import unnamed.SettingsTipHolder
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class TextPagesTest {
    @Before
    fun login() = TestServer.loginTourist()

    /** In LivePagesTest's PageHost: the interest page that hosts these is another issue's, CopyTxtListFragment has none. */
    private fun <F : Fragment> host(fragment: F): F {
        // setup takes the host through resume before the fragment is added.
        val activity = Robolectric.buildActivity(PageHost::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's view and binding exist by the
        // time host returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun RecyclerView.row(position: Int): View {
        // A view holder exists only once its position is laid out, which can trail the data's
        // arrival by several looper turns.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns null when nothing was copied, so comparing it against a text fails the assertion
     * rather than throwing.
     */
    private fun clipboard(context: Context) =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    private fun tips(activity: Activity): List<String> {
        // Each child of the decor view is searched for a tv_tip view and that view's text is kept.
        // Children without one are dropped, so an empty list means no tip is showing.
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).mapNotNull { decor.getChildAt(it).findViewById<TextView>(R.id.tv_tip)?.text?.toString() }
    }

    private fun textWallpaper(type: Int, title: String): TextWallpaperActivity {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The starter only records an intent on the plain opener; that intent is then replayed to
        // build the real TextWallpaperActivity.
        TextWallpaperActivity.startActivity(opener, type, title)
        val activity = Robolectric.buildActivity(TextWallpaperActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        assertEquals(title, activity.mDataBinding.titleTextView.text)
        // The content fragment can be added after setup returns, so this waits for one before
        // handing the activity back.
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        return activity
    }

    @Test
    fun textWallpaperShowsCopyTextsWhoseFirstCategoryThenTheTappedOneShowAndATextIsCopiedBehindTheTip() {
        SpUtils.put("xxx:agree", true)
        val activity = textWallpaper(1, "文案")
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CopyTxtFragment>().single()
        val types = page.viewBinding.typeRecyclerView
        val texts = page.viewBinding.dataRecyclerView
        val adapter = texts.adapter as CopyTextListDataAdapter
        // The wait is on records, not on item count, because the adapter's count also includes ad
        // rows.
        waitFor { adapter.getRecords().size == 4 }
        assertEquals(4, types.adapter!!.itemCount)
        // The first category, class 601, loads without any tap.
        assertTrue(adapter.getRecords().all { it.classId == 601 })
        assertEquals(5, adapter.itemCount) // an ad row before the fourth text
        // The expected ad positions fit these six records being added after the existing four.
        // That gives texts at 0 to 2, an ad at 3, six texts at 4 to 9, an ad at 10, and the tenth
        // text at 11. View type 1 marks an ad row.
        adapter.updateData((1..6).map { CopyWritingListRecord(id = 700 + it) }, true)
        assertEquals(listOf(3, 10), (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 1 }) // six between ads

        waitFor { page.viewBinding.refreshLayout.state == RefreshState.None } // a tap while it refreshes is dropped
        types.row(1).performClick()
        // Tapping the second category replaces the list with class 602 records; the wait checks
        // the first of them.
        waitFor { adapter.getRecords().firstOrNull()?.classId == 602 }

        SettingsTipHolder.tipShower(activity)
        // Exactly one tip overlay is on the window before the copy.
        assertEquals(listOf("奖励申请中(true)...请勿退出"), tips(activity))
        texts.row(0).findViewById<View>(R.id.cl_copy_txt).performClick()
        // Copying the first text puts its content on the clipboard and removes the tip overlay.
        assertEquals(adapter.getRecords()[0].content, clipboard(activity))
        assertEquals(emptyList<String>(), tips(activity))

        activity.mDataBinding.backButtonImage.performClick()
        // The back button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun textWallpaperOfType2ShowsTheVideoList() {
        val pages = textWallpaper(2, "趣味视频").supportFragmentManager.fragments
        // Library fragments are filtered out by package prefix, leaving only the app's own
        // fragments. WallpaperVideoFragment must be the single one.
        assertEquals(listOf(WallpaperVideoFragment::class.java), pages.map { it.javaClass }.filter { it.name.startsWith("com.jallenia") })
    }

    @Test
    fun copyTextListListsItsTypeAndCopiesATappedText() {
        // The COPY_TXT_LIST argument selects category 603, and every loaded item has to belong to
        // it.
        val page = host(CopyTxtListFragment().apply { arguments = Bundle().apply { putInt("COPY_TXT_LIST", 603) } })
        val list = page.binding.listRecyclerView
        val adapter = list.adapter as CopyTxtListAdapter
        waitFor { adapter.data.size == 4 }
        assertTrue(adapter.data.all { it.classId == 603 })
        // Only the row's cl_copy_txt area is clicked, and that click copies the row's content.
        list.row(2).findViewById<View>(R.id.cl_copy_txt).performClick()
        assertEquals(adapter.data[2].content, clipboard(page.requireContext()))
    }

    @Test
    fun avatarsAndMemesShowTheirFirstCategoryPageByPageAndATapOpensAvatarBrowse() {
        val memes = host(HeadAndEmojiFragment.newInstance(CommonTabVPEnum.BIAOQINGBAO))
        // The meme page is hosted first only to check that its first category starts at media
        // 4001.
        waitFor { (memes.binding.listRecyclerView.adapter as HeadAndEmojiListAdapter).data.firstOrNull()?.baseWallpaperModel?.url == media(4001) }

        val page = host(HeadAndEmojiFragment.newInstance(CommonTabVPEnum.TOUXIANG))
        val list = page.binding.listRecyclerView
        val adapter = list.adapter as HeadAndEmojiListAdapter
        // The wait is on adapter data, which already includes the ad entry as an item.
        waitFor { adapter.data.size == 5 }
        assertEquals(listOf(1, 1, 1, 1, 2), adapter.data.map { it.itemType }) // two grid rows, then an ad row
        assertEquals(media(3001), adapter.data[0].baseWallpaperModel.url)
        // loadMore waits for the idle state before pulling. The next wait lets that load finish
        // before the items are counted again.
        TestServer.loadMore(page.binding.refreshLayout)
        waitFor { page.binding.refreshLayout.state == RefreshState.None }
        assertEquals(5, adapter.data.size) // page 2 of the category is empty

        // Selecting the second category replaces the list; its items start at media 3005.
        page.binding.typeRecyclerView.row(1).performClick()
        waitFor { adapter.data.firstOrNull()?.baseWallpaperModel?.url == media(3005) }
        // Tapping row 1 sends all four URLs of the category, 3005 to 3008, along with the tapped
        // position 1 and type 4.
        list.row(1).performClick()
        val browse = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(HeadImageBrowseActivity::class.java.name, browse.component!!.className)
        assertArrayEquals((3005..3008).map { media(it) }.toTypedArray(), browse.getStringArrayExtra("urls"))
        assertEquals(1, browse.getIntExtra("position", -1))
        assertEquals(4, browse.getIntExtra("type", -1))
    }

    @Test
    fun anEmptyAvatarCategoryEmptiesTheList() {
        // This data set holds two avatar classes and a single item, in class 301, so class 302 has
        // nothing.
        TestServer.serving("""{"classes":{"avatar":[{"id":301},{"id":302}]},"items":{"avatar":[{"id":3001,"classId":301}]}}""") {
            val page = host(HeadAndEmojiFragment.newInstance(CommonTabVPEnum.TOUXIANG))
            val list = page.binding.listRecyclerView
            // One row: the single item of class 301, with no ad row.
            waitFor { list.adapter!!.itemCount == 1 }
            page.binding.typeRecyclerView.row(1).performClick()
            waitFor { page.binding.emptyView.visibility == View.VISIBLE }
            // Switching to the empty class clears the old row and shows the empty view, instead of
            // keeping the previous category's data.
            assertEquals(0, list.adapter!!.itemCount)
        }
    }

    @Test
    fun momentsListPreviewDownloadAndCopy() {
        val page = host(MomentsImgFragment.createInstance())
        val list = page.binding.recyclerView
        val adapter = list.adapter as MomentsImgAdapter
        // The first answer contains eight moments items.
        waitFor { adapter.data.size == 8 }
        val first = adapter.data[0]
        assertEquals(first.nickname, list.row(0).findViewById<TextView>(R.id.tv_item_moments_nickname).text)

        list.row(0).findViewById<View>(R.id.iv_item_moments_bg).performClick()
        val preview = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(ImageViewPreviewActivity::class.java.name, preview.component!!.className)
        // The preview receives one PreviewImageModel built from the item's id, type 3 and its
        // background image.
        assertEquals(listOf(PreviewImageModel(first.id, 3, first.backgroundImage)), preview.getParcelableArrayListExtra<PreviewImageModel>("list"))

        list.row(0).findViewById<View>(R.id.cl_item_dl_head).performClick()
        // Downloading the head image logs it with type 4 and then shows the success toast. Both
        // happen off the click, hence the waits.
        waitFor { DownloadLogManager.all().any { it.url == first.headImage && it.type == 4 } }
        waitFor { ShadowToast.getTextOfLatestToast() == "下载成功 SDcard/Download目录" }

        list.row(1).findViewById<View>(R.id.cl_item_copy_desc).performClick()
        // Row 1's copy area puts that item's desc on the clipboard.
        assertEquals(adapter.data[1].desc, clipboard(page.requireContext()))
    }
}
