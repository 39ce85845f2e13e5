/*
 * Binds each hot group to a card that shows its collect count, its name and a center-cropped cover
 * loaded from its url.
 */
package com.jallenia.wallpaper.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.data.bean.HotGroup
import com.jallenia.wallpaper.databinding.ItemHotGroupLayoutBinding

class HotGroupAdapter :
    BaseQuickAdapter<HotGroup, BaseDataBindingHolder<ItemHotGroupLayoutBinding>>(R.layout.item_hot_group_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemHotGroupLayoutBinding>, item: HotGroup) {
        // Nothing is bound when the holder has no data binding.
        holder.dataBinding?.apply {
            tvCollectNum.text = item.collectNum.toString()
            Glide.with(ivCover)
                .load(item.url)
                .centerCrop()
                .into(ivCover)
            tvName.text = item.name
        }

    }
}
