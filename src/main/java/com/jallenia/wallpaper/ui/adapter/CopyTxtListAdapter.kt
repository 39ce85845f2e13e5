/*
 * Binds copy-text records through BaseQuickAdapter and shows an inline feed-ad container under
 * every fifth row.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.databinding.ItemCopyTxtLayoutBinding
import com.jallenia.wallpaper.model.CopyWritingListRecord

class CopyTxtListAdapter : BaseQuickAdapter<CopyWritingListRecord, BaseDataBindingHolder<ItemCopyTxtLayoutBinding>>(R.layout.item_copy_txt_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemCopyTxtLayoutBinding>, item: CopyWritingListRecord) {
        holder.dataBinding?.run {

            tvContent.text = item.content

            // Rows at layout positions 4, 9 and 14 show the container and request an ad on every
            // bind. The other rows hide it. The context must be a BaseActivity.
            if((holder.layoutPosition + 1) % 5 == 0) {
                adContainer.visibility = View.VISIBLE
                (context as BaseActivity<*, *>).showFeedAd(adContainer, "VideoAdAdapter")
            } else {
                adContainer.visibility = View.GONE
            }
        }

    }
}
