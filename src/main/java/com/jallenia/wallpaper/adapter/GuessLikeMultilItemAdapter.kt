/*
 * Binds a mixed list of live-wallpaper video cells and feed-ad cells, picking each cell's layout
 * from the item's type code. Video cells load the cover with Glide and show the collect count,
 * with the like row made visible. Ad cells ask the hosting BaseActivity to load a feed ad into
 * their container. The AdShowListener tied to that request sets the item's isShow flag when the ad
 * appears, and convert checks that flag, so once an ad has shown, later binds of that item skip
 * the request.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.model.LiveWallpaperMultilItem

class GuessLikeMultilItemAdapter : BaseMultiItemQuickAdapter<LiveWallpaperMultilItem, BaseViewHolder>() {

    /**
     * convert has branches only for these two codes; an item with any other type gets no binding
     * there.
     */
    companion object {
        private const val ITEM_WALLPAPER_VIDEO = 1
        private const val ITEM_COMMON_AD = 2
    }

    init {
        addItemType(ITEM_WALLPAPER_VIDEO, R.layout.item_wallpaper_video_layout)
        addItemType(ITEM_COMMON_AD, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: LiveWallpaperMultilItem) {
        when (holder.itemViewType) {




            ITEM_WALLPAPER_VIDEO -> {
                // The like views use ids from com.jallenia.tools.R. The layout must contain them, or
                // these lookups return null and the assignments throw.
                holder.itemView.findViewById<ImageView>(R.id.item_wallpaper_video).apply {
                    // The loading image doubles as placeholder and error fallback, and
                    // DiskCacheStrategy.ALL keeps both source and transformed data on disk.
                    Glide.with(this).applyDefaultRequestOptions(
                        RequestOptions()
                            .centerCrop()
                            .centerInside()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    ).load(item.videoItemBean.coverUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(this)

                    holder.itemView.findViewById<TextView>(com.jallenia.tools.R.id.tvLikeCount).text =
                        item.videoItemBean.collectNum

                    // Set on every bind, so the like row shows whatever its default visibility is
                    // in the layout.
                    holder.itemView.findViewById<View>(com.jallenia.tools.R.id.llLike).visibility = View.VISIBLE


                }
            }

            ITEM_COMMON_AD -> {
                val fl_ad = holder.getView<ViewGroup>(R.id.fl_ad)

                // A request goes out only when the container is visible and the item is not yet
                // marked shown, and removeAllViews clears any earlier ad first. The cast requires
                // a BaseActivity host. Until onAdShow fires, each rebind of the item starts a new
                // request.
                if (fl_ad.visibility == View.VISIBLE && !item.isShow) {
                    fl_ad.removeAllViews()
                    (this.context as BaseActivity<*, *>).loadFeedAd(
                        fl_ad,
                        "GuessLikeMultilItemAdapter",
                        feedAdListener = AdShowListener(item)
                    )
                }

            }
        }
    }

    /**
     * Keeps the data item rather than the holder, so the shown flag follows the item when holders
     * are reused. Only onAdShow adds behaviour beyond the interface defaults.
     */
    class AdShowListener(private val item: LiveWallpaperMultilItem) : FeedAdListener {
        override fun onAdClick() {
            super.onAdClick()
        }

        override fun onAdShow() {
            super.onAdShow()
            item.isShow = true
        }

        override fun onAdLoadedFail() {
            super.onAdLoadedFail()
        }

        override fun onLocalSingleLoaded(ad: View) {
            super.onLocalSingleLoaded(ad)
        }

        override fun onRequestExceedLimit(remainingRequestCount: Int) {
            super.onRequestExceedLimit(remainingRequestCount)
        }

        override fun onBeforeAdRequest(remainingRequestCount: Int) {
            super.onBeforeAdRequest(remainingRequestCount)
        }

        override fun onAdPeekFromPool() {
            super.onAdPeekFromPool()
        }

        override fun onDislike() {
            super.onDislike()
        }

        override fun onSingleLoaded(ttFeedAd: TTFeedAd) {
            super.onSingleLoaded(ttFeedAd)
        }

        override fun onRenderSuccess(view: View) {
            super.onRenderSuccess(view)
        }

        override fun onRenderFail(ad: View) {
            super.onRenderFail(ad)
        }
    }
}
