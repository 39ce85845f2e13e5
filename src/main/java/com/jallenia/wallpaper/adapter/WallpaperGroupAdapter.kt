/*
 * Binds each wallpaper group to a row that shows its title, its isGroup value in full-width
 * brackets, and a three-column grid of its image URLs. On every bind, the outer convert builds a
 * fresh WallpaperGroupItemAdapter from the item's url list, name and groupId. Because that adapter
 * is an inner class, it can reach the outer activity, so every thumbnail cell can open the group
 * preview through CommonUtil. The row's more label gets the same preview click only when the new
 * group style flag is on.
 */
package com.jallenia.wallpaper.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperGroupModel
import com.jallenia.wallpaper.util.CommonUtil

import unnamed.FeatureFlags

/**
 * The activity is kept so that click handlers in this adapter and in its inner cell adapter can
 * both start the preview screen.
 */
class WallpaperGroupAdapter (list: MutableList<BaseWallpaperGroupModel>,val activity: Activity):BaseQuickAdapter<BaseWallpaperGroupModel,BaseViewHolder>(R.layout.base_wallpaper_group_item_layout,list){

    private var  groups: MutableList<BaseWallpaperGroupModel> = list

    override fun convert(holder: BaseViewHolder, item: BaseWallpaperGroupModel) {
        val ry:RecyclerView = holder.itemView.findViewById(R.id.ryGroupItem)
        val number:TextView = holder.itemView.findViewById(R.id.tvWallpaperGroupItemNumber)
        val tvTitle:TextView = holder.itemView.findViewById(R.id.tvWallpaperGroupItemTitle)

        // A new layout manager and adapter are set on every bind, so a recycled row's grid always
        // shows the current item's images rather than the previous item's.
        ry.layoutManager = GridLayoutManager(context,3)
        ry.adapter = WallpaperGroupItemAdapter(item.url,item.name,item.groupId)
        tvTitle.text = item.name
        number.text = "（${item.isGroup}）"
        // With the flag off, no listener is attached to the more label here.
        if (FeatureFlags.isGroupNewStyle()) {
            holder.itemView.findViewById<TextView>(R.id.tv_wallpaper_group_item_more)
                .setOnClickListener {
                    openGroupPreview(item)
                }
        }


    }

    private fun openGroupPreview(item: BaseWallpaperGroupModel) {
        CommonUtil.toGroupsImageViewPreviewActivity(
            activity,
            item.name,
            item.groupId
        )
    }
    
    /**
     * Holds the group's name and id so that a click on any cell opens the preview for the whole
     * group the row belongs to, not for one image.
     */
    inner class WallpaperGroupItemAdapter(list: MutableList<String>,name:String,groupId:String): BaseQuickAdapter<String,BaseViewHolder>(
        R.layout.base_wallpaper_group_item_item_layout,
        list
    ){
        private var items = list
        private var groupName: String = name
        private var groupId: String = groupId

        override fun convert(holder: BaseViewHolder, item: String) {
            getItemPosition(item)
            val imageView = holder.itemView.findViewById<ImageView>(R.id.ivWallpaperItem)
            val tvMore = holder.itemView.findViewById<TextView>(R.id.tvWallpaperItemMore)
            val clWallpaperGroupItemMore = holder.itemView.findViewById<ConstraintLayout>(R.id.clWallpaperGroupItemMore)

            // The overlay in every cell opens the same group preview, and the click carries no
            // image position.
            clWallpaperGroupItemMore.setOnClickListener {
                CommonUtil.toGroupsImageViewPreviewActivity(
                    activity,
                    groupName,
                    groupId
                )
            }

            // The more label is hidden in every cell, whatever its position.
            tvMore.visibility = View.GONE

            // An empty URL skips the Glide request entirely, so that cell's image view is left as
            // it was.
            if (item.isNotEmpty()){
                Glide.with(imageView)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(10))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    )
                    .load(item)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }



        }

    }

}
