/*
 * Binds each NewestVideoModel into an item_newest_video row. It loads the cover through Glide with
 * a center crop and 15-pixel rounded corners, then resizes or hides parts of the row depending on
 * which FeatureFlags check passes first, and finally fills in the name and like count. The flag
 * checks form one else-if chain, so only one layout branch runs per bind, and the name-visibility
 * check is reached only when none of the layout checks pass. Inside most branches, isFromHomePage
 * chooses between two sizings. The sizes are read from ScreenUtil at bind time.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.wallpaper.model.NewestVideoModel

import unnamed.FeatureFlags
import unnamed.ScreenUtil
import unnamed.SizeUtil

class NewestVideoAdapter(mData: MutableList<NewestVideoModel> ) :
    BaseQuickAdapter<NewestVideoModel,BaseViewHolder>(R.layout.item_newest_video, mData) {
    override fun convert(holder: BaseViewHolder, item: NewestVideoModel) {
        // Keeps this holder out of RecyclerView's recycled pool, so the visibility and size
        // changes made below are not carried over to another item's row.
        holder.setIsRecyclable(false)
        // The like row is only ever switched to VISIBLE here; for other items it keeps whatever
        // visibility the layout gives it.
        if (item.isFromHomePage){
            holder.getView<LinearLayout>(R.id.llLike).visibility = View.VISIBLE
        }

        // Every bind starts this load; the rounded-layout branch later starts a second load into
        // the same ImageView.
        Glide.with(holder.itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(15)) // 设置圆角
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            )
            .load(item.cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover))
        if (FeatureFlags.isGridLayout()){
            holder.itemView.findViewById<ImageView>(R.id.icon_iv).visibility=View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.ll_tips).visibility=View.GONE
            if (!item.isFromHomePage) {

                holder.itemView.findViewById<ImageView>(R.id.iv_video_cover).apply {
                    adjustViewBounds = true
                    layoutParams = layoutParams.apply {
                        // On a 1080×1920 screen this gives a 350×374 cover.
                        width = ScreenUtil.screenWidth() / 3 - 10
                        height = ScreenUtil.screenHeight() / 5 - 10
                    }
                }
            }
            else{

                holder.itemView.findViewById<ImageView>(R.id.iv_video_cover).apply {

                    // Home-page grid items take a near-square cell. With a 1080-wide screen that
                    // is 350×360, and the item at position 0 in the data list gets 700×720.
                    layoutParams = layoutParams.apply {
                        width = ScreenUtil.screenWidth() / 3 - 10
                        height = ScreenUtil.screenWidth() / 3
                        if (getItemPosition(item)==0){
                            height = height*2
                            width = width*2
                        }else
                        {
                            height = height
                            width = width
                        }
                    }
                }
            }
        }
        else if (FeatureFlags.isListLayout()){
            if (!item.isFromHomePage) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_tips).visibility=View.GONE

                holder.itemView.findViewById<ImageView>(R.id.iv_video_cover).apply {
                    adjustViewBounds = true

                    // Only the width is fixed here. The height comes from the layout, and
                    // adjustViewBounds lets the ImageView keep the drawable's aspect ratio.
                    layoutParams = layoutParams.apply {
                        width = ScreenUtil.screenWidth() / 3 - 10
                    }
                }
            }
            else{

                holder.itemView.findViewById<ImageView>(R.id.iv_video_cover).apply {

                    layoutParams = layoutParams.apply {
                        width = ScreenUtil.screenWidth() / 3 - 10
                        // On a 1080×1920 screen a home-page list cover is 350 wide and 640 tall.
                        height = ScreenUtil.screenHeight() / 3
                    }
                }
            }
        }
        else if (FeatureFlags.isCardLayout()){
            // In this layout, home-page items keep the sizes from the XML layout.
            if (!item.isFromHomePage) {
                // 获取父布局 (CardView)
                holder.getView<CardView>(R.id.fl_video_cover).apply {
                    // 设置高度为 WRAP_CONTENT
                    layoutParams = layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                holder.itemView.findViewById<LinearLayout>(R.id.ll_tips).visibility=View.GONE

                holder.itemView.findViewById<ImageView>(R.id.iv_video_cover).apply {
                    adjustViewBounds = true

                    layoutParams = layoutParams.apply {
                        width = ScreenUtil.screenWidth() / 3 - 10
                        // The cover gets a fixed size, while the enclosing CardView wraps it.
                        height = ScreenUtil.screenHeight() / 5 - 10
                    }
                }
            }
        }
        else if (FeatureFlags.isCompactLayout()){
            if (!item.isFromHomePage) {
                // 获取父布局 (CardView)
                holder.getView<CardView>(R.id.fl_video_cover).apply {
                    // 设置高度为 WRAP_CONTENT
                    layoutParams = layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                holder.itemView.findViewById<LinearLayout>(R.id.ll_tips).visibility=View.GONE

                holder.itemView.findViewById<ImageView>(R.id.iv_video_cover).apply {
                    adjustViewBounds = true

                    layoutParams = layoutParams.apply {
                        // Compact covers are about half the screen wide. On 1080×1920 that is
                        // 530×470.
                        width = ScreenUtil.screenWidth() / 2 - 10
                        height = ScreenUtil.screenHeight() / 4 - 10
                    }
                }
            }
        }
        else if (FeatureFlags.isRoundedLayout()){
            // Glide drops a target's earlier request when a new one starts into the same view, so
            // this load replaces the one above. It adds a RoundedCorners transform whose radius
            // SizeUtil computes from 13 dp.
            holder.itemView.findViewById<ImageView>(R.id.iv_video_cover).apply {
                // 使用 Glide 加载图片，并应用圆角边框
                Glide.with(holder.itemView.context)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(15)) // 设置圆角
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item.cover)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(RoundedCorners(SizeUtil.dp(13))) // 设置圆角
                    .into(this@apply)
            }
        }
        else if (FeatureFlags.isNameVisible()){
            // The name is hidden only when it is empty, and nothing in this method makes it
            // visible again.
            if(item.name.isEmpty())
            holder.itemView.findViewById<TextView>(R.id.tv_name).visibility=View.GONE
        }

        // Runs after every branch, so the name text and the like count are set whichever layout is
        // active.
        holder.setText(R.id.tv_name,item.name)
        holder.setText(R.id.tvLikeCount,item.countLike.toString())
    }

}
