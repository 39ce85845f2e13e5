/*
 * Binds wallpaper models to trend cells through BaseQuickAdapter's data-binding holders. For each
 * item, convert loads classifyImage into the cell with rounded corners, showing a loading image
 * while it loads and if it fails. The name is written only when the title feature flag is on.
 */
package com.jallenia.wallpaper.ui.adapter

import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.databinding.ItemTrendWallpaperLayoutBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel

import unnamed.FeatureFlags

/**
 * - @Description : 趋势
 */
class TrendsWallpaperAdapter: BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemTrendWallpaperLayoutBinding>>(R.layout.item_trend_wallpaper_layout,) {
    /**
     * The let skips the image load when the binding or its image view is null.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemTrendWallpaperLayoutBinding>,
        item: BaseWallpaperModel
    ) {
        holder.dataBinding?.ivWallpaper?.let { imageView ->
            Glide.with(imageView).applyDefaultRequestOptions(
                RequestOptions().transform(
                    RoundedCorners(
                            25
                    )
                ) .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)).load(item.classifyImage).into(imageView)
        }
        // With the flag off the text view is not touched, so a reused cell keeps its earlier text.
        if(FeatureFlags.showTitle()){
            holder.itemView.findViewById<TextView>(R.id.tv)?.text = item.name
        }
    }
}
