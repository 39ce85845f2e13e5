package com.jallenia.wallpaper.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.bean.VideoTypeItemBean

/** The video types in a row; the selected one is marked (none until one is chosen). */
class LiveWallpaperAdapter : BaseQuickAdapter<VideoTypeItemBean, BaseViewHolder>(R.layout.item_live_wallpaper_type_layout) {
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: VideoTypeItemBean) {
        holder.setText(R.id.tv_name, item.name)
        holder.getView<android.view.View>(R.id.tv_name).isSelected = getItemPosition(item) == selectedPosition
    }
}
