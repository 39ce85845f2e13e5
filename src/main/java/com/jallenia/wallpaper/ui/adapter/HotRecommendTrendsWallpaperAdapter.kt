/*
 * Shows cover images for newest-video items, using the same item layout and binding class as the
 * static wallpaper list. Each bind loads the item's cover image rather than the video itself. The
 * cover is cropped and rounded the same way as in the static list and fades in when loaded.
 */
package com.jallenia.wallpaper.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.databinding.ItemHotRecommendStaticWallpaperLayoutBinding
import com.jallenia.wallpaper.model.NewestVideoModel

class HotRecommendTrendsWallpaperAdapter :
    BaseQuickAdapter<NewestVideoModel, BaseDataBindingHolder<ItemHotRecommendStaticWallpaperLayoutBinding>>(
        R.layout.item_hot_recommend_static_wallpaper_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemHotRecommendStaticWallpaperLayoutBinding>,
        item: NewestVideoModel
    ) {
        val binding = holder.dataBinding
        // The row is left without an image when the binding or its ivWallpaper is null.
        binding?.let {
            val ivWallpaper: ImageView? = binding.ivWallpaper
            if (ivWallpaper != null) {
                // The options match the static adapter: center crop, then 25-pixel rounded
                // corners, automatic disk caching, and ic_image_loding as both placeholder and
                // error image. withCrossFade fades the loaded cover in over the placeholder
                // instead of swapping it in at once.
                Glide.with(ivWallpaper)
                    .applyDefaultRequestOptions(
                        RequestOptions().transform(
                            CenterCrop(), RoundedCorners(25)
                        ).diskCacheStrategy(
                            DiskCacheStrategy.AUTOMATIC
                        ).error(
                            R.mipmap.ic_image_loding
                        ).placeholder(
                            R.mipmap.ic_image_loding
                        )
                    ).load(item.cover).transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivWallpaper)
            }
        }
    }
}
