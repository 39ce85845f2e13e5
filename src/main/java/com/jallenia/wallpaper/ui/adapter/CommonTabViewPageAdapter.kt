/*
 * Binds a plain wallpaper grid through BaseQuickAdapter, which owns the list and view holders and
 * calls convert for each item bound with the item_common_tab_viewpage_layout binding. Unlike the
 * ad-aware adapter, it inserts no ad slots and sets no click handling.
 */
package com.jallenia.wallpaper.ui.adapter

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.databinding.ItemCommonTabViewpageLayoutBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel

class CommonTabViewPageAdapter(val activity: FragmentActivity) :
    BaseQuickAdapter<BaseWallpaperModel, BaseDataBindingHolder<ItemCommonTabViewpageLayoutBinding>>(
        R.layout.item_common_tab_viewpage_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCommonTabViewpageLayoutBinding>,
        item: BaseWallpaperModel
    ) {
        // Loading is skipped when the holder has no data binding or no iv view; otherwise item.url
        // is loaded center-cropped with 25-pixel rounded corners, and the loading image shows
        // while the request is pending and on error.
        holder.dataBinding?.iv?.let { ivContent ->
            ivContent.let {
                Glide.with(it)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.url)
                    .into(it)
            }
        }
    }
}
