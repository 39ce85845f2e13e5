/*
 * Shows video wallpaper covers in a RecyclerView with feed-ad slots placed among them. addData
 * accumulates items in videoList, then rebuilds displayItems from the whole list on each call,
 * inserting WallpaperAdBean entries at fixed spacing. getItemViewType picks the ad or content
 * layout from each entry's type. Ad rows ask the hosting BaseActivity to load a feed ad until
 * WallpaperAdFeedListener marks that slot's bean shown. Because displayItems is rebuilt on every
 * call, each call creates fresh ad beans whose shown flags start false.
 */
package com.jallenia.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.cscc.livewallpaper.R
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.bean.VideoItemBean

import unnamed.click

class WallpaperAdAdapter(val activity: FragmentActivity): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Every item received so far. It is cleared only on refresh and is the source from which
     * displayItems is rebuilt.
     */
    private val videoList = arrayListOf<VideoItemBean>()

    /**
     * Content items and ad beans in display order; positions given to bind index into it.
     */
    private val displayItems = arrayListOf<Any>()

    private var itemClickListener: ((view: View, data: VideoItemBean, pos: Int) -> Unit)? = null // item 点击监听

    companion object{
        private const val ITEM_TYPE_AD = 1 // 广告视图
        private const val ITEM_TYPE_CONTENT = 2 // 内容视图
    }

    fun addData(list: ArrayList<VideoItemBean>, isRefresh: Boolean){
        if (isRefresh){
            videoList.clear()
        }
        videoList.addAll(list)
        // Rebuilding discards the previous ad beans, so every ad slot loads again on its next
        // bind.
        displayItems.clear()
        // 第一个广告放在第 3 格，之后每 4 个内容插入一个广告
        var count = 2
        videoList.forEachIndexed { index, item ->
            if (displayItems.size == count){
                // An ad is only added right before an item, so the list never ends with an ad, and
                // fewer than 3 items give no ad at all.
                displayItems.add(WallpaperAdBean())
                count = (displayItems.size +4)
            }
            // position is the index in videoList, so it stays the same across appends and is what
            // the click listener reports.
            item.position = index
            displayItems.add(item)
        }
        // Runs even when list is empty, rebinding every row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = displayItems[position]
        return if (data is WallpaperAdBean){
            ITEM_TYPE_AD
        }else{
            ITEM_TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder){
            when(val item = displayItems[position]){
                is VideoItemBean -> {
                        Glide.with(holder.ivContent)
                            .applyDefaultRequestOptions(RequestOptions().centerCrop().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding))
                            .load(item.coverUrl)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.ivContent)
                        holder.itemView.click{
                            // Reports item.position, the index into videoList, not the adapter
                            // position, which counts ad rows.
                            itemClickListener?.invoke(holder.itemView, item, item.position)
                        }
                }
                else -> {
                    // A content row bound to anything but a VideoItemBean shows the empty-data
                    // image and clears its click handler.
                    holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                    holder.itemView.setOnClickListener(null)
                }
            }
        }else if(holder is AdViewHolder){
            // Nothing loads while the container is hidden or after the bean is marked shown; in
            // those cases the container keeps its current views.
            if (holder.ivAd.isVisible){
                val adBean = displayItems[position] as WallpaperAdBean
                if (!adBean.shown){
                    // Clears an ad view left in a recycled holder before the new load.
                    holder.ivAd.removeAllViews()
                    // 重新加载广告
                    (activity as BaseActivity<*, *>).loadFeedAd(
                        holder.ivAd,
                        "WallpaperAdAdapter",
                        listener=WallpaperAdFeedListener(adBean)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_AD){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            AdViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_video_layout, parent, false)
            ContentViewHolder(view)
        }
    }

    inner class ContentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(R.id.item_wallpaper_video)
    }

    inner class AdViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    /**
     * Marker for one ad slot; shown becomes true only through its listener's onAdShow.
     */
    class WallpaperAdBean {
        var shown = false
    }

    /**
     * Only onAdShow does more than the interface defaults, marking the slot shown so later binds
     * skip loading.
     */
    class WallpaperAdFeedListener(private val adBean: WallpaperAdBean) : FeedAdListener{
        override fun onAdClick() {
            super.onAdClick()
        }

        override fun onAdLoadedFail() {
            super.onAdLoadedFail()
        }

        override fun onAdPeekFromPool() {
            super.onAdPeekFromPool()
        }

        override fun onAdShow() {
            super.onAdShow()
            adBean.shown = true
        }

        override fun onBeforeAdRequest(poolSize: Int) {
            super.onBeforeAdRequest(poolSize)
        }

        override fun onDislike() {
            super.onDislike()
        }

        override fun onLocalSingleLoaded(view: View?) {
            super.onLocalSingleLoaded(view)
        }


        override fun onRenderFail(view: View?) {
            super.onRenderFail(view)
        }

        override fun onRenderSuccess(view: View?) {
            super.onRenderSuccess(view)
        }

        override fun onRequestExceedLimit(poolSize: Int) {
            super.onRequestExceedLimit(poolSize)
        }

        override fun onSingleLoaded(ad: TTFeedAd?) {
            super.onSingleLoaded(ad)
        }
    }

    /**
     * 设置 item 点击回调
     * @param listener
     */
    fun setOnItemClickListener(listener: ((view: View, data: VideoItemBean, pos: Int) -> Unit)?){
        // Null disables clicks. Handlers read this field when clicked, so no rebind is needed
        // after a change.
        this.itemClickListener = listener
    }

}
