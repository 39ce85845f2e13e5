/*
 * Specialises the browse pager for videos. Each page is a VideoBrowseFragment, the collect type is
 * "1", and each history entry has type 1 and carries the video's cover. The start helper packs
 * urls, covers, ids and the start position into the extras that BrowsePagerActivity and this class
 * read.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.databinding.ActivityVideoBrowseBinding
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.dialog.fragment.VideoBrowseFragment

/** Plays the videos a list hands on, one page each; "covers" are their cover images. */
class VideoBrowseActivity : BrowsePagerActivity<ActivityVideoBrowseBinding>() {
    /**
     * Unlike urls and ids, covers keeps null entries and may be shorter. historyOf guards both
     * cases with getOrNull and orEmpty.
     */
    private val covers by lazy { intent.getStringArrayExtra("covers").orEmpty() }

    override fun getLayoutId() = R.layout.activity_video_browse
    override val pager get() = mDataBinding.viewPager
    override val backView get() = mDataBinding.ivBack
    override val pageView get() = mDataBinding.tvCurrentPage
    override val collectView get() = mDataBinding.tvCollect
    /**
     * A fixed value rather than a getter, because it does not depend on the binding.
     */
    override val collectType = "1"
    override fun page(url: String) = VideoBrowseFragment.newInstance(url)
    /**
     * Example: with three urls and two covers, position 2 gets an empty cover url.
     */
    override fun historyOf(position: Int) =
        HistoryBean(type = 1, url = urls[position], coverUrl = covers.getOrNull(position).orEmpty(), wallpaperId = ids.getOrElse(position) { "" })

    companion object {
        /** [videoCovers] are the videos' covers, [videoIDs] their ids; [isNonePro] is kept for the history pages' calls. */
        @Suppress("UNUSED_PARAMETER")
        fun start(
            context: Context,
            videoUrls: Array<out String?>,
            videoCovers: Array<out String?>,
            videoIDs: Array<out String?>,
            selectedPosition: Int,
            isNonePro: Boolean = false
        ) = context.startActivity(
            Intent(context, VideoBrowseActivity::class.java)
                .putExtra("urls", videoUrls)
                .putExtra("covers", videoCovers)
                .putExtra("ids", videoIDs)
                .putExtra("position", selectedPosition)
        )
    }
}
