/*
 * Shows static wallpaper thumbnails from BaseWallpaperModel items, loading each item's url into
 * the item layout's ivWallpaper with cropped, rounded styling.
 */
package com.jallenia.wallpaper.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.databinding.ItemHotRecommendStaticWallpaperLayoutBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel

class HotRecommendStaticWallpaperAdapter :
    BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemHotRecommendStaticWallpaperLayoutBinding>>(
        R.layout.item_hot_recommend_static_wallpaper_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemHotRecommendStaticWallpaperLayoutBinding>,
        item: BaseWallpaperModel
    ) {
        val binding = holder.dataBinding
        // The row is left without an image when there is no data binding or no ivWallpaper.
        binding?.let {
            val ivWallpaper: ImageView? = binding.ivWallpaper
            if (ivWallpaper != null) {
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
                    ).load(item.url).into(ivWallpaper)
            }
        }
    }
}
