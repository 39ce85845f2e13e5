/*
 * Lists avatar and emoji images mixed with feed-ad rows. The init block maps item type 1 to the
 * image layout and type 2 to the ad layout. convert branches on the holder's view type: type 1
 * loads the item's wallpaper URL, and type 2 asks the hosting activity for a feed ad.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.model.HeadAndEmojiMultiItem

class HeadAndEmojiListAdapter(private val fragment: BaseLazyFragment<*, *>) :
    BaseMultiItemQuickAdapter<HeadAndEmojiMultiItem, BaseViewHolder>() {

    companion object {

    }

    /**
     * Each HeadAndEmojiMultiItem must report item type 1 or 2, since only these types have
     * layouts.
     */
    init {
        addItemType(
            1,
            R.layout.item_common_tab_viewpage_layout
        )
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: HeadAndEmojiMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                // The id comes from com.jallenia.ad.R, so item_common_tab_viewpage_layout must contain
                // a view with that id.
                val iv = holder.getView<ImageView>(com.jallenia.ad.R.id.iv)
                // The image is fitted inside the view and then given 25-pixel rounded corners;
                // ic_image_loding shows while it loads and if the load fails.
                Glide.with(iv)
                    .applyDefaultRequestOptions(
                        RequestOptions().transform(
                            FitCenter(), RoundedCorners(25)
                        ).diskCacheStrategy(
                            DiskCacheStrategy.AUTOMATIC
                        ).error(
                            R.mipmap.ic_image_loding
                        ).placeholder(
                            R.mipmap.ic_image_loding
                        )
                    ).load(item.baseWallpaperModel.url).into(iv)
            }

            2 -> {
                val flAd = holder.getView<ViewGroup>(R.id.fl_ad)
                // The ad is requested only while the owning fragment is visible, so a row bound
                // while it is hidden stays empty until it is bound again; the context must be a
                // BaseActivity for the cast.
                if (fragment.isFragmentVisible) {
                    (context as BaseActivity<*, *>).loadFeedAd(flAd, "VideoAdAdapter")
                }
            }

        }

    }


}
