/*
 * Binds guess-like records into horizontal list cells through data binding, loading each cover
 * with Glide and showing the record's name and collect count.
 */
package com.jallenia.wallpaper.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.databinding.ItemGuesslikeHorizontalBinding
import com.jallenia.wallpaper.model.GuessLikeRecord

class GuessLikeHorizontalAdapter : BaseQuickAdapter<GuessLikeRecord, BaseDataBindingHolder<ItemGuesslikeHorizontalBinding>>(
    R.layout.item_guesslike_horizontal
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemGuesslikeHorizontalBinding>,
        item: GuessLikeRecord
    ) {
        // dataBinding is null when the item view has no binding, and then the whole cell is left
        // unbound.
        holder.dataBinding?.apply {
            // CenterCrop runs before RoundedCorners(15), so the corners are rounded on the cropped
            // image. The same loading image serves as both placeholder and error fallback, and the
            // cross-fade blends from it to the cover.
            Glide.with(ivCover)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(15))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivCover)
            tvName.text = item.name
            tvCollectNum.text = item.collectNum.toString()
        }
    }

}
