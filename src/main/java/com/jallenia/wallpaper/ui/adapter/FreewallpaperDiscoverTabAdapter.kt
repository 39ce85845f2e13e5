/*
 * Renders one discover section per item: its title, an optional feed ad, and a nested three-column
 * grid with at most six items. Each row keeps its nested GuessLikeAdAdapter across binds and only
 * swaps the data and the click listener. A tap opens a screen chosen by the section type: the
 * video browser, the head-image browser for avatars and memes, or the image preview for every
 * other type. The screen gets the section's full list, not only the six shown.
 */
package com.jallenia.wallpaper.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil

/**
 * The discover tab's sections: a title, "more" (R.id.tv_more) and the first six items, a tap
 * opening the preview that fits the section; an ad stands in until a section has its items.
 */
class FreewallpaperDiscoverTabAdapter(data: ArrayList<FreewallpaperDiscoverTabBean>) :
    BaseQuickAdapter<FreewallpaperDiscoverTabBean, BaseViewHolder>(R.layout.item_freewallpaper_discover_tab, data) {

    override fun convert(holder: BaseViewHolder, item: FreewallpaperDiscoverTabBean) {
        holder.setText(R.id.tv_title, item.type.title)
        holder.setGone(R.id.fl_ad, !item.showAd)
        // The ad is loaded on every bind of a row with showAd, and the cast requires the adapter's
        // context to be a BaseActivity.
        if (item.showAd) (context as BaseActivity<*, *>).loadFeedAd(holder.getView(R.id.fl_ad), "FreewallpaperDiscoverTabAdapter")
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        // The nested adapter and its grid manager are created only on a row's first bind; a
        // recycled row keeps them.
        val adapter = recyclerView.adapter as? GuessLikeAdAdapter ?: GuessLikeAdAdapter(context as FragmentActivity).also {
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = it
        }
        // Only six items are shown. The tap handler gets the full list, whose first six items
        // match the grid, so a grid position picks the same item.
        adapter.setData(ArrayList(item.data.take(6)), item.type)
        // Replaced on every bind, so a recycled row opens its current section and not an earlier
        // one.
        adapter.setListener { _, position -> open(item.type, item.data, position) }
    }

    private fun open(type: FreewallpaperDiscoverTabType, list: List<FreewallpaperDiscoverTabRecord>, position: Int) {
        // The ids are passed as strings because the browse screens read them as string extras.
        val ids = Array(list.size) { list[it].id.toString() }
        when (type) {
            FreewallpaperDiscoverTabType.HOT_VIDEO ->
                VideoBrowseActivity.start(context, Array(list.size) { list[it].videoUrl }, Array(list.size) { list[it].coverUrl }, ids, position)
            FreewallpaperDiscoverTabType.HOT_AVATAR, FreewallpaperDiscoverTabType.HOT_EMOTICON -> HeadImageBrowseActivity.start(
                context as FragmentActivity, Array(list.size) { list[it].url }, ids, position,
                if (type == FreewallpaperDiscoverTabType.HOT_AVATAR) 4 else 5, false
            )
            else -> CommonUtil.toImageViewPreviewActivity(
                context as FragmentActivity, list.map { PreviewImageModel(it.id, 2, it.url) },
                positionStart = position, fromTabType = 2, fromSearch = false
            )
        }
    }
}
