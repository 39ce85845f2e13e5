/*
 * Binds a moments post's nickname and text, then loads its background and head images through one
 * Glide loop, each with the loading placeholder.
 */
package com.jallenia.wallpaper.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.model.MomentsRecord

/** One moments kit a row: background, avatar, nickname and caption, with the row's actions. */
class MomentsImgAdapter : BaseQuickAdapter<MomentsRecord, BaseViewHolder>(R.layout.item_moments_layout) {
    override fun convert(holder: BaseViewHolder, item: MomentsRecord) {
        holder.setText(R.id.tv_item_moments_nickname, item.nickname).setText(R.id.tv_item_moments_desc, item.desc)
        // Pairs each image view with its url so both go through the same Glide setup. Glide is
        // bound to the row's view.
        for ((id, url) in listOf(R.id.iv_item_moments_bg to item.backgroundImage, R.id.iv_item_moments_head to item.headImage)) {
            Glide.with(holder.itemView).load(url).placeholder(R.mipmap.ic_image_loding).into(holder.getView<ImageView>(id))
        }
    }
}
