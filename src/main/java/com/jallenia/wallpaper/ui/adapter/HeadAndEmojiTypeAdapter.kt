/*
 * Shows a row of category names from MRecord items and highlights one selected row.
 */
package com.jallenia.wallpaper.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.databinding.ItemCopyTxtTypeLayoutBinding
import com.jallenia.wallpaper.model.MRecord
import unnamed.toColorInt

class HeadAndEmojiTypeAdapter :
    BaseQuickAdapter<MRecord, BaseDataBindingHolder<ItemCopyTxtTypeLayoutBinding>>(R.layout.item_copy_txt_type_layout) {

    /**
     * Adapter position of the highlighted row; 0 highlights the first item until it is changed.
     */
    private var selectedPosition : Int = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemCopyTxtTypeLayoutBinding>,
        item: MRecord
    ) {
        val binding = holder.dataBinding
        binding?.let {
            binding.tvName.text = item.name
            // The selected row gets purple 16sp text and the others gray 14sp text; both branches
            // set color and size, so a recycled holder is fully reset.
            if (selectedPosition == holder.layoutPosition){
                binding.tvName.setTextColor("#9942FF".toColorInt())
                binding.tvName.textSize = 16f
            }else{
                binding.tvName.setTextColor("#636363".toColorInt())
                binding.tvName.textSize = 14f
            }
        }
    }

    /**
     * Only stores the index; rows redraw once the caller notifies the adapter of the changed
     * positions.
     */
    fun setSelectedPosition(position : Int){
        this.selectedPosition = position
    }
}
