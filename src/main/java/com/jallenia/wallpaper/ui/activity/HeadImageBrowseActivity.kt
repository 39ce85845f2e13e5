/*
 * Specialises the browse pager for avatar and meme images. The pages are image fragments, and
 * history and collect are kept under the "type" extra, with 4 as the default. It adds a download
 * button for the current page. A download saves the url under the name FileNameHelper gives it
 * plus ".jpg", shows a toast on the main thread, and logs only successful downloads with the same
 * type and id.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.databinding.ActivityHeadImageBrowseBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.dialog.fragment.HeadBrowseFragment
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.FileNameHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DownloadListener
import unnamed.DownloadLogManager
import unnamed.setClickListener

/** Pages through avatars ("type" 4) or memes (5) a list hands on; each can be downloaded and collected. */
class HeadImageBrowseActivity : BrowsePagerActivity<ActivityHeadImageBrowseBinding>() {
    /**
     * Read lazily, because the intent is only usable once the activity exists. A missing extra
     * falls back to 4, the avatar type.
     */
    private val type by lazy { intent.getIntExtra("type", 4) }

    override fun getLayoutId() = R.layout.activity_head_image_browse
    override val pager get() = mDataBinding.viewPager
    override val backView get() = mDataBinding.ivBack
    override val pageView get() = mDataBinding.tvCurrentPage
    override val collectView get() = mDataBinding.tvCollect
    /**
     * The numeric type as text, for example "4" for avatars and "5" for memes.
     */
    override val collectType get() = type.toString()
    override fun page(url: String) = HeadBrowseFragment.newInstance(url)
    /**
     * urls[position] stays in range because showPage runs only for pages of a non-empty pager. ids
     * may be shorter, hence the empty fallback.
     */
    override fun historyOf(position: Int) = HistoryBean(type = type, url = urls[position], wallpaperId = ids.getOrElse(position) { "" })

    override fun initView() {
        super.initView()
        // The current item is read at tap time, so the download follows the page in view.
        mDataBinding.tvDownload.setClickListener { download(pager.currentItem) }
    }

    private fun download(position: Int) {
        // With no url at that position, as in an empty pager, nothing is downloaded.
        val url = urls.getOrNull(position) ?: return
        AriaDownloadManagement.startOneDownloadFile(this, url, FileNameHelper.fileNameOf(url) + ".jpg", object : DownloadListener {
            override fun onDownloadProgress(progress: Int) {}

            override fun onDownloadComplete(success: Boolean) {
                // Launching on Dispatchers.Main runs the toast on the main thread, whatever thread
                // reports completion.
                launch(Dispatchers.Main) { showToast(if (success) "下载成功 SDcard/Download目录" else "下载失败") }
                // position was captured at tap time, so the log records the downloaded item even
                // if the user has paged on.
                if (success) DownloadLogManager.insert(DownloadLogBean(type = type, url = url, wallpaperId = ids.getOrElse(position) { "" })) {}
            }
        })
    }

    /**
     * Both start overloads build the same intent. The first only renames its arguments and drops
     * wallpaperActivityChannel, and the second drops needShowUidInput. The arrays may hold nulls,
     * which BrowsePagerActivity turns into empty strings.
     */
    companion object {
        /** The avatar/meme lists' call: [fromTabType] 4 avatars, 5 memes. */
        @Suppress("UNUSED_PARAMETER")
        fun start(
            activity: Activity,
            imageUrls: Array<out String?>,
            imageIDs: Array<out String?>,
            selectedPosition: Int,
            fromTabType: Int,
            wallpaperActivityChannel: Boolean = false
        ) = start(context = activity, imageList = imageUrls, mRecordId = imageIDs, selectedIndex = selectedPosition, source = fromTabType)

        /** The same under the emoji page's names. */
        @Suppress("UNUSED_PARAMETER")
        fun start(
            context: Context,
            imageList: Array<out String?>,
            mRecordId: Array<out String?>,
            selectedIndex: Int,
            source: Int,
            needShowUidInput: Boolean = false
        ) = context.startActivity(
            Intent(context, HeadImageBrowseActivity::class.java)
                .putExtra("urls", imageList)
                .putExtra("ids", mRecordId)
                .putExtra("position", selectedIndex)
                .putExtra("type", source)
        )
    }
}
