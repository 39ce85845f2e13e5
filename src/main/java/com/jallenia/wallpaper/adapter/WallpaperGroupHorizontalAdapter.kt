/*
 * Shows one rounded, center-cropped image for each URL in the group image lists built by
 * WallpaperGroupTypeAdapter. A header view is shown only on the first item, and only when a
 * feature flag allows it.
 */
package com.jallenia.wallpaper.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R

import unnamed.DensityUtil
import unnamed.FeatureFlags

class WallpaperGroupHorizontalAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wallpaper_group_image_layout, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Holders are recycled, so the header is hidden explicitly at every other position and
        // whenever the flag is off. Otherwise a header made visible at position 0 would stay on
        // reused rows.
        if (FeatureFlags.isHeadViewEnabled()) {
            if (holder.layoutPosition == 0) holder.setVisible(R.id.headView, true)
            else holder.setGone(R.id.headView, true)
        } else {
            holder.setGone(R.id.headView, true)
        }

        holder.getView<ImageView>(R.id.item_wallpaper_group_type).let {
            Glide.with(it)
                .applyDefaultRequestOptions(
                    RequestOptions().fitCenter()
                        .transform(CenterCrop(), RoundedCorners(DensityUtil.dpToPx(10, it.context)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .load(item)
                .into(it)
        }

    }
}
