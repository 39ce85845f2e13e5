/*
 * Lists image groups from BaseDbBean rows. Each row has a name (a default label when the name is
 * empty), a picture count, and an inner RecyclerView that feeds the images to
 * WallpaperGroupHorizontalAdapter. The new group style flag chooses between a three-column grid of
 * at most four images and a horizontal strip of all images, and each layout has its own shared
 * decoration. Every click path, whether the row button or any inner image, opens the group preview
 * through CommonUtil with the bean's name and id.
 */
package com.jallenia.wallpaper.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.view.weight.GridDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import unnamed.FeatureFlags
import unnamed.SizeUtil

class WallpaperGroupTypeAdapter(val activity: Activity,list: MutableList<BaseDbBean>) :
    BaseQuickAdapter<BaseDbBean, BaseViewHolder>(R.layout.item_wallpaper_group_type_layout, list) {


    /**
     * Created once on first use and shared by every row, which is why convert removes it before
     * adding it again.
     */
    private val itemDecoration by lazy {
        VerticalDividerItemDecoration.Builder(context)
            .size(SizeUtil.dp(10))
            .color(0)
            .build()
    }
    /**
     * Three columns with 5 dp spacing, matching the span count of the grid layout manager set in
     * convert.
     */
    private val gridDecoration by lazy { GridDividerItemDecoration(3, SizeUtil.dp(5), SizeUtil.dp(5)) }

    override fun convert(holder: BaseViewHolder, item: BaseDbBean) {
        val tvGroupCount = holder.getView<TextView>(R.id.tv_group_count)
        val tvGroupName = holder.getView<TextView>(R.id.tv_group_name)
        val recyclerView = holder.getView<RecyclerView>(R.id.fragment_group_recycler)

        holder.getView<View>(R.id.but_group).setOnClickListener {
            openGroupPreview(item)
        }

        tvGroupName.text = if (TextUtils.isEmpty(item.name)) "精美组图" else item.name
        // The count comes from picNum, not from the groupImage list, so it can differ from the
        // number of images shown.
        tvGroupCount.text = String.format("共%s张", item.picNum)

        // Rows without groupImage show no image list.
        if (item.groupImage != null) {
            if (FeatureFlags.isGroupNewStyle()) {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
                val groupImages = ArrayList<String>()
                // the grid only shows the first four images
                item.groupImage!!.forEachIndexed { _, groupBean ->
                    if (groupImages.size <= 3) {
                        groupImages.add(groupBean.url)
                    } else {
                        return@forEachIndexed
                    }
                }
                val adapter = WallpaperGroupHorizontalAdapter(groupImages)
                recyclerView.adapter = adapter
                // Removing the decoration first keeps a recycled RecyclerView from stacking
                // another copy of the same decoration each time it is rebound.
                recyclerView.removeItemDecoration(gridDecoration)
                recyclerView.addItemDecoration(gridDecoration)
                adapter.setOnItemClickListener { _, _, _ ->
                    openImagePreview(item)
                }
            } else {
                // Reverse layout is false, so the images run from the first one at the start of
                // the strip.
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                val groupImages = ArrayList<String>()
                item.groupImage!!.forEachIndexed { _, groupBean ->
                    groupImages.add(groupBean.url)
                }
                val adapter = WallpaperGroupHorizontalAdapter(groupImages)
                recyclerView.adapter = adapter
                // Removed before adding for the same reason as the grid decoration, because this
                // instance is also shared across rows.
                recyclerView.removeItemDecoration(itemDecoration)
                recyclerView.addItemDecoration(itemDecoration)
                adapter.setOnItemClickListener { _, _, _ ->
                    openGroupImagePreview(item)
                }
            }
        } else recyclerView.adapter = null
    }

    private fun openGroupPreview(item: BaseDbBean) {
        CommonUtil.toGroupsImageViewPreviewActivity(
            activity,
            item.name,
            item.id
        )
    }

    private fun openGroupImagePreview(item: BaseDbBean) {
        CommonUtil.toGroupsImageViewPreviewActivity(
            activity,
            item.name,
            item.id
        )
    }

    private fun openImagePreview(item: BaseDbBean) {
        CommonUtil.toGroupsImageViewPreviewActivity(
            activity,
            item.name,
            item.id
        )
    }
}
