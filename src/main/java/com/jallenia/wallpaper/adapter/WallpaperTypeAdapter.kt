/*
 * Binds wallpaper entries to cover cards whose height depends on the compact constructor flag and
 * a feature flag. Entries of type 3 that carry group images show a group badge with a count and
 * use the first group image as the cover. All other entries hide the badge and load coverUrl for
 * type 1 or url otherwise. Every image goes through the shared Glide options in loadCover.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.db.BaseDbBean

import unnamed.DensityUtil
import unnamed.FeatureFlags

class WallpaperTypeAdapter (list: ArrayList<BaseDbBean>,private val compact: Boolean) :
        BaseQuickAdapter<BaseDbBean, BaseViewHolder>(R.layout.item_wallpaper_type_layout, list) {

    private fun loadCover(imageView: ImageView, url: String) {
        Glide.with(imageView)
            .applyDefaultRequestOptions(
                RequestOptions().fitCenter()
                    .transform(CenterCrop(), RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            )
            .load(url)
            .into(imageView)
    }

    /**
     * Null groups leave both views unchanged. For a non-empty array, the first entry supplies the
     * cover, and the badge shows the count argument when it is nonzero, or the array size
     * otherwise. With count 0 and five groups it shows 5; with count 12 it shows 12.
     */
    private fun showGroupCount(imageView: ImageView,number:TextView,groups: Array<CollectGroupBean>?,count: Int){
        groups?.let {
            if (it.isNotEmpty()){
                loadCover(imageView, it[0].url)
                if (count!=0){
                    number.text = count.toString()
                }else{
                    number.text = it.size.toString()
                }

            }else{
                number.text = "0"
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BaseDbBean) {

        val image = holder.getView<ImageView>(R.id.item_wallpaper_type)
        val wallpaperTypeGroup = holder.getView<LinearLayoutCompat>(R.id.wallpaper_type_group)
        val wallpaperTypeGroupNumber = holder.getView<TextView>(R.id.wallpaper_type_group_count)

        val params = image.layoutParams as FrameLayout.LayoutParams
        // Branches are checked in order, so compact always gives 120 dp even when the compact
        // height flag is on. The flag alone gives 210 dp, and neither gives 250 dp.
        params.height = when {
            compact -> DensityUtil.dpToPx(120, image.context)
            FeatureFlags.isCompactHeight() -> DensityUtil.dpToPx(210, image.context)
            else -> DensityUtil.dpToPx(250, image.context)
        }
        // Assigning layoutParams back requests a new layout, so the changed height takes effect.
        image.layoutParams = params

        if (item.type==3 && !item.groupImage.isNullOrEmpty()) {
            // Visibility is written only when it differs, and both branches set it, so a recycled
            // card never keeps the other branch's badge state.
            if (wallpaperTypeGroup.visibility!= View.VISIBLE){
                wallpaperTypeGroup.visibility = View.VISIBLE
            }
            showGroupCount(image,wallpaperTypeGroupNumber,item.groupImage,item.picNum)
        } else {
            if (wallpaperTypeGroup.visibility!=View.GONE) {
                wallpaperTypeGroup.visibility = View.GONE
            }
            // Outside the group case, type 1 uses coverUrl and every other type uses url.
            loadCover(image, if (item.type == 1) item.coverUrl else item.url)
        }
    }
}
