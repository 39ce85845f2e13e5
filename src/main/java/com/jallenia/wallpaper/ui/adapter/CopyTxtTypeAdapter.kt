/*
 * Lists copy-text categories and highlights the one whose layout position equals selectedPosition.
 * Under variant three, the highlight uses a darker color, 16sp and bold text. Otherwise it uses a
 * different color at 16sp with no bold. Unselected rows return to 14sp and a muted color.
 */
package com.jallenia.wallpaper.ui.adapter

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.databinding.ItemCopyTxtTypeLayoutBinding
import com.jallenia.wallpaper.model.CopyWritingClassListRecord
import unnamed.FeatureFlags
import unnamed.parseColor

class CopyTxtTypeAdapter : BaseQuickAdapter<CopyWritingClassListRecord, BaseDataBindingHolder<ItemCopyTxtTypeLayoutBinding>>(R.layout.item_copy_txt_type_layout) {

    /**
     * Starts at 0, so the first row is highlighted until changed.
     */
    private var selectedPosition :Int = 0
    override fun convert(holder: BaseDataBindingHolder<ItemCopyTxtTypeLayoutBinding>, item: CopyWritingClassListRecord) {
        val dataBinding = holder.dataBinding
        dataBinding?.run {
            dataBinding.tvName.text = item.name

            if (FeatureFlags.isVariantThree()) {
                //加粗选中的
                if(selectedPosition == holder.layoutPosition) {
                    tvName.setTextColor("#333333".parseColor())
                    tvName.textSize = 16f
                    tvName.typeface = Typeface.DEFAULT_BOLD
                }else {
                    tvName.textSize = 14f
                    tvName.setTextColor("#666666".parseColor())
                    tvName.typeface = Typeface.DEFAULT
                }
            } else {
                if(selectedPosition == holder.layoutPosition) {
                    tvName.setTextColor("#9942FF".parseColor())
                    tvName.textSize = 16f
                }else {
                    tvName.setTextColor("#636363".parseColor())
                    tvName.textSize = 14f
                }
            }
        }
    }

    /**
     * Only stores the index and does not redraw. The caller must notify the adapter for the
     * highlight to move.
     */
    fun setSelectedPosition(index: Int) { selectedPosition = index }

}
