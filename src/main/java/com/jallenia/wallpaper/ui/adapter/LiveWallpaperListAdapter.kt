/*
 * Binds a mixed grid. Type 1 rows load the video cover with Glide tied to the fragment's
 * lifecycle, and type 2 rows host a feed ad requested through the fragment's activity. An ad is
 * requested only while the item's isShow is false. The item goes to
 * GuessLikeMultilItemAdapter.AdShowListener, and once isShow is true a rebind of that row loads
 * nothing.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.adapter.GuessLikeMultilItemAdapter
import com.jallenia.wallpaper.model.LiveWallpaperMultilItem

/** The live wallpaper page's grid: video covers (type 1) and ad rows (type 2) that [fragment]'s screen fills. */
class LiveWallpaperListAdapter(private val fragment: BaseLazyFragment<*, *>) :
    BaseMultiItemQuickAdapter<LiveWallpaperMultilItem, BaseViewHolder>() {
    init {
        addItemType(1, R.layout.item_wallpaper_video_layout)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: LiveWallpaperMultilItem) {
        if (item.itemType == 1) {
            Glide.with(fragment).load(item.videoItemBean.coverUrl).centerCrop().placeholder(R.mipmap.ic_image_loding)
                .into(holder.getView(R.id.item_wallpaper_video))
        } else if (!item.isShow) {
            val container = holder.getView<ViewGroup>(R.id.fl_ad)
            // Clears any ad view a recycled holder still holds before a new one is requested.
            container.removeAllViews()
            (fragment.requireActivity() as BaseActivity<*, *>).loadFeedAd(
                container, "LiveWallpaperListAdapter", feedAdListener = GuessLikeMultilItemAdapter.AdShowListener(item)
            )
        }
    }
}
