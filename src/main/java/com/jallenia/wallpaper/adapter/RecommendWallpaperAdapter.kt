/*
 * Binds recommended wallpaper models in a BaseQuickAdapter list. Each row loads its cover through
 * Glide with center crop and 25-pixel rounded corners, then adjusts the layout by feature flags,
 * and finally shows the like count. Only the first enabled flag in the if-else chain applies:
 * grid, half width, extra rounding or name display.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.wallpaper.model.RecommendWallpaperModel
import unnamed.FeatureFlags
import unnamed.ScreenUtil
import unnamed.SizeUtil

class RecommendWallpaperAdapter protected constructor() :
    BaseQuickAdapter<RecommendWallpaperModel, BaseViewHolder>(R.layout.item_recommend_wallpaper) {
    override fun convert(holder: BaseViewHolder, item: RecommendWallpaperModel) {
        // Turns off recycling for this holder, so the visibility changes below stay with this row.
        holder.setIsRecyclable(false)
        if (item.isFromHomePage){
            holder.getView<LinearLayout>(R.id.llLike).visibility = View.VISIBLE
        }
        val ivCover = holder.itemView.findViewById<ImageView>(com.cscc.livewallpaper.R.id.iv_video_cover)
        Glide.with(holder.itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)) // 根据你的视频封面需求设置适当的选项
            .load(item.url)
            .transition(DrawableTransitionOptions.withCrossFade()) // 设置加载动画
            .into(ivCover)
        // Grid sizing: with a screen of 1080 by 2400, the cover becomes 530 by 590, and the like
        // row is hidden.
        if (FeatureFlags.isGridLayout()) {
            holder.getView<LinearLayout>(R.id.llLike).visibility = View.GONE
            val layoutParams = ivCover.layoutParams
            layoutParams.width= (ScreenUtil.getScreenWidth()/2 - 10)
            layoutParams.height= (ScreenUtil.getScreenHeight()/4 - 10)
            ivCover.layoutParams = layoutParams
        } else if (FeatureFlags.isHalfWidthLayout()){
            // Only the width changes here; the height stays as the layout sets it.
            val layoutParams = ivCover.layoutParams
            layoutParams.width= (ScreenUtil.getScreenWidth()/2 - 10)
            ivCover.layoutParams = layoutParams
        } else if (FeatureFlags.isRoundedCoverEnabled()){
            // Starts a second load into the same ImageView with an extra 13 dp corner transform,
            // which replaces the request above.
            Glide.with(holder.itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)) // 根据你的视频封面需求设置适当的选项
                .load(item.url)
                .transition(DrawableTransitionOptions.withCrossFade()) // 设置加载动画
                .transform(RoundedCorners(SizeUtil.dp(13)))// 设置圆角
                .into(ivCover)
        } else if (FeatureFlags.isNameVisible()) {
            // An empty name hides the text view; otherwise its text is set and its visibility is
            // left as laid out.
            if (item.name.isEmpty()) {
                holder.itemView.findViewById<TextView>(com.cscc.livewallpaper.R.id.tv_recommend_name).visibility =
                    View.GONE
            } else {
                holder.itemView.findViewById<TextView>(com.cscc.livewallpaper.R.id.tv_recommend_name).text = item.name
            }
        }
        // Runs for every row, whichever flag branch applied.
        holder.setText(com.jallenia.tools.R.id.tvLikeCount, item.countLike.toString())
    }
}
