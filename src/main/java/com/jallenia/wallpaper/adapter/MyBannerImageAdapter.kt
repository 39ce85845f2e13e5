/*
 * Feeds banner models to the banner library's image holders, loading each model's url into the
 * holder's ImageView with Glide.
 */
package com.jallenia.wallpaper.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.model.BannerModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class MyBannerImageAdapter(listData: ArrayList<BannerModel>) : BannerImageAdapter<BannerModel>(listData) {

    override fun onBindView(holder: BannerImageHolder?, data: BannerModel, position: Int, size: Int) {
        //图片加载自己实现
        holder?.apply {
            Glide.with(imageView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(data.url)
                .into(imageView)
        }
    }



}
