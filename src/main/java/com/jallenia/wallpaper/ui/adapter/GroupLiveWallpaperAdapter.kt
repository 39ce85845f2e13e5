package com.jallenia.wallpaper.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.model.GroupRecord

/** A row of the classify page's group list; [itemType] 1 is a group. */
class GroupLiveWallpaperItem(val groupRecord: GroupRecord, override val itemType: Int = 1) : MultiItemEntity

/** The classify page's groups: each group's cover and name. */
class GroupLiveWallpaperAdapter : BaseQuickAdapter<GroupLiveWallpaperItem, BaseViewHolder>(R.layout.item_group_live_wallpaper) {
    override fun convert(holder: BaseViewHolder, item: GroupLiveWallpaperItem) {
        holder.setText(R.id.tv_name, "${item.groupRecord.name}（${item.groupRecord.picNum}）")
        Glide.with(context).load(item.groupRecord.url).placeholder(R.mipmap.ic_image_loding).into(holder.getView<ImageView>(R.id.iv))
    }
}
