package com.jallenia.wallpaper

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityTextWallpaperBinding
import com.jallenia.wallpaper.ui.adapter.CopyTextListDataAdapter
import com.jallenia.wallpaper.ui.adapter.CopyTxtListAdapter
import com.jallenia.wallpaper.ui.fragment.CopyTxtFragment
import com.jallenia.wallpaper.ui.fragment.CopyTxtListFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import unnamed.ApiClient
import unnamed.SettingsTipHolder
import unnamed.SpUtils
import java.time.Duration

/** A host for the pages no app screen hosts here. */
class PageHost : BaseActivity<BaseViewModel<*>, ActivityTextWallpaperBinding>() {
    override fun getLayoutId() = R.layout.activity_text_wallpaper
    override fun initView() = Unit
    override fun initDataObserver() = Unit
}

@RunWith(RobolectricTestRunner::class)
class TextPagesTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            ApiClient.baseUrl = server.url
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertTrue(what())
    }

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(PageHost::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun RecyclerView.click(position: Int, id: Int = View.NO_ID) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById(id) }.performClick()
    }

    private fun clipboard(context: Context) =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    private fun tips(activity: android.app.Activity): List<String> {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).mapNotNull { decor.getChildAt(it).findViewById<TextView>(R.id.tv_tip)?.text?.toString() }
    }

    @Test
    fun copyTextsShowTheFirstCategoryThenTheTappedOneAndCopyATextBehindTheTip() {
        SpUtils.put("xxx:agree", true)
        val page = host(CopyTxtFragment.newInstance())
        val types = page.viewBinding.typeRecyclerView
        val texts = page.viewBinding.dataRecyclerView
        val adapter = texts.adapter as CopyTextListDataAdapter
        waitFor { adapter.getRecords().size == 4 }
        assertEquals(4, types.adapter!!.itemCount)
        assertTrue(adapter.getRecords().all { it.classId == 601 })
        assertEquals(5, adapter.itemCount) // an ad row before the fourth text

        types.click(1)
        waitFor { adapter.getRecords().firstOrNull()?.classId == 602 }

        val activity = page.requireActivity()
        SettingsTipHolder.tipShower(activity)
        assertEquals(listOf("奖励申请中(true)...请勿退出"), tips(activity))
        texts.click(0, R.id.cl_copy_txt)
        assertEquals(adapter.getRecords()[0].content, clipboard(activity))
        assertEquals(emptyList<String>(), tips(activity))
    }

    @Test
    fun copyTextListListsItsTypeAndCopiesATappedText() {
        val page = host(CopyTxtListFragment().apply { arguments = Bundle().apply { putInt("COPY_TXT_LIST", 603) } })
        val list = page.binding.listRecyclerView
        val adapter = list.adapter as CopyTxtListAdapter
        waitFor { adapter.data.size == 4 }
        assertTrue(adapter.data.all { it.classId == 603 })
        list.click(2, R.id.cl_copy_txt)
        assertEquals(adapter.data[2].content, clipboard(page.requireContext()))
    }
}
