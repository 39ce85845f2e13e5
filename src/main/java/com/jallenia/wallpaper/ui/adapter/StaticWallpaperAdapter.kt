/*
 * Fills each class cell with its name and a center-cropped cover, loaded by Glide tied to the
 * cell's view. A placeholder shows while it loads.
 */
package com.jallenia.wallpaper.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel

/** The static wallpaper classes: each class's cover and name. */
class StaticWallpaperAdapter : BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder>(R.layout.item_trend_wallpaper_layout) {
    override fun convert(holder: BaseViewHolder, item: BaseWallpaperModel) {
        Glide.with(holder.itemView).load(item.url).centerCrop().placeholder(R.mipmap.ic_image_loding)
            .into(holder.getView(R.id.iv_wallpaper))
        holder.setText(R.id.tv, item.name)
    }
}
