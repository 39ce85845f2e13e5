/*
 * Binds each class tile's name and loads its picture with Glide tied to the adapter's context. The
 * loading placeholder shows until the picture arrives.
 */
package com.jallenia.wallpaper.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel

/** The classify page's tiles: a wallpaper class's picture and name. */
class StaticLiveWallpaperAdapter : BaseQuickAdapter<BaseWallpaperModel, BaseViewHolder>(R.layout.item_static_live_wallpaper_layout) {
    override fun convert(holder: BaseViewHolder, item: BaseWallpaperModel) {
        holder.setText(R.id.tv_name, item.name)
        Glide.with(context).load(item.url).placeholder(R.mipmap.ic_image_loding).into(holder.getView<ImageView>(R.id.iv))
    }
}
