/*
 * Shows a rounded, center-cropped cover image for each video item and cross-fades it in once it
 * loads. No list is passed to the base adapter, so it starts empty and rows come only from data
 * given to it later.
 */
package com.jallenia.wallpaper.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.bean.VideoItemBean

class WallpaperVideoAdapter protected constructor() : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(
    R.layout.item_wallpaper_video_layout
) {
    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {

        holder.getView<ImageView>(R.id.item_wallpaper_video).let {
            Glide.with(it)
                .applyDefaultRequestOptions(
                    RequestOptions().fitCenter()
                        .transform(CenterCrop(), RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .load(item.coverUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(it)
        }



    }
}
