/*
 * Interleaves feed-ad placeholders into a grid of video wallpaper items and binds both kinds of
 * row. addData builds the mixed items list and spaces VideoAdBean entries by a frequency chosen
 * from FeatureFlags, either rebuilding the list or appending to it. getItemViewType then maps each
 * entry to the ad layout or the content layout. Binding loads covers through Glide. For ad rows it
 * asks the hosting BaseActivity to load a feed ad into the row's container, until that slot's
 * VideoAdBean is marked shown by its VideoAdFeedListener. The activity must be a BaseActivity for
 * ad rows to bind.
 */
package com.jallenia.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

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

import unnamed.FeatureFlags
import unnamed.click

class VideoAdAdapter(
    val activity: FragmentActivity,
    private val pageType: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Mixed list of VideoAdBean and VideoItemBean entries in display order; adapter positions
     * index straight into it.
     */
    private val items = arrayListOf<Any>()

    private var itemClickListener: ((view: View, data: VideoItemBean, pos: Int) -> Unit)? = null // item 点击监听

    companion object{
        private const val ITEM_TYPE_AD = 1 // 广告视图
        private const val ITEM_TYPE_CONTENT = 2 // 内容视图
    }


    /**
     * 添加数据
     */
    fun addData(list: ArrayList<VideoItemBean>,isLoadMore:Boolean){
        var currentFrequency = 3 // 广告插入间隔的一半
        // The half-interval drops to 2 only when neither reduced nor deferred mode is on, giving
        // an ad every 4 items instead of every 6.
        if (!FeatureFlags.isReducedAdMode() && !FeatureFlags.isDeferredAdMode()){
            currentFrequency = 2
        }
        if (!isLoadMore){ //不是加载更多
            items.clear()
            // 页面类型为 29 时从 0 开始计数，第一个广告延后出现
            var count =  if (FeatureFlags.isDeferredAdMode() && pageType == 29) 0 else currentFrequency
            // An ad goes in before an item when count is a positive multiple of twice the
            // frequency. With frequency 2 and a start of 2, the first ad lands before the third
            // item (count 4), then before every fourth item. With a start of 0, the count > 0 test
            // keeps index 0 free of ads, and frequency 3 puts the first ad before the seventh item
            // (count 6).
            list.forEachIndexed{index, it ->
                if (count > 0 && count % (currentFrequency * 2) == 0 ){
                    items.add(VideoAdBean())
                }
                count += 1
                // position is the index within the list passed to this call, not within items.
                it.position = index
                items.add(it)
            }
        } else{
            // An empty page returns before notifyDataSetChanged, leaving the list and the rows
            // untouched.
            if (list.size == 0) return
            // 根据最后一个广告的位置继续计算间隔
            var lastAdIndex = 0
            items.forEachIndexed { index, any ->
                if (any is VideoAdBean){
                    lastAdIndex = index
                }
            }
            // Every mode resumes from the number of items after the last ad. Example: 7 items with
            // the last ad at 4 gives 2.
            var count = if (FeatureFlags.isReducedAdMode()){
                items.size - (lastAdIndex + 1)
            } else if (!FeatureFlags.isDeferredAdMode()){
                (items.size - lastAdIndex - 1)
            } else {
                items.size - (lastAdIndex + 1)
            }
            list.forEachIndexed { index, it ->
                if (count % (currentFrequency * 2) == 0){
                    items.add(VideoAdBean())
                }
                count += 1
                // On load more, position restarts at 0 for each batch instead of continuing from
                // earlier items.
                it.position = index
                items.add(it)
            }
        }
        // Rebinds every row, including ad rows, which reload their ad if their bean is not yet
        // shown.
        notifyDataSetChanged()
    }

    /**
     * 获取列表
     */
    fun getData(): ArrayList<Any>{
        // Returns the adapter's own list, not a copy, so changes made through it reach the adapter
        // without any notify call.
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItemData(pos: Int) = items[pos]

    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        return if (data is VideoAdBean){
            ITEM_TYPE_AD
        }else{
            ITEM_TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder){
            val item = items[position]
            if (item is VideoItemBean){
                Glide.with(holder.ivContent)
                    .applyDefaultRequestOptions(RequestOptions().centerCrop().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.mipmap.ic_image_loding).placeholder(R.mipmap.ic_image_loding))
                    .load(item.coverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivContent)
                holder.itemView.click{
                    // pos is the adapter position, which counts ad rows, and is not
                    // VideoItemBean.position.
                    itemClickListener?.invoke(holder.itemView, item, position)
                }
                if (FeatureFlags.isLikeCountVisible()){
                    holder.itemView.findViewById<TextView>(com.jallenia.tools.R.id.tvLikeCount).text = item.collectNum
                }
            }else{
                // A content row bound to a non-VideoItemBean entry shows the empty-data image and
                // drops its click handler, so a recycled row keeps no old listener.
                holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                holder.itemView.setOnClickListener(null)
            }

        }else if(holder is AdViewHolder){
            // No ad loads while the container is hidden. Once adBean.shown is true, the container
            // is left with whatever views it already holds.
            if (holder.ivAd.isVisible){
                val adBean = items[position] as VideoAdBean
                if (!adBean.shown){
                    // Clears any ad view left in a recycled holder before the new one is added.
                    holder.ivAd.removeAllViews()
                    // 重新加载广告
                    (activity as BaseActivity<*, *>).loadFeedAd(
                        holder.ivAd,
                        "VideoAdapter",
                        listener=VideoAdFeedListener(adBean)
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
     * Per-slot marker whose shown flag stops repeat ad loads for that slot on later binds.
     */
    class VideoAdBean {
        var shown = false
    }

    /**
     * Ties one ad slot to the ad callbacks. Only onAdShow adds behaviour beyond the interface
     * defaults, by marking the slot shown.
     */
    class VideoAdFeedListener(private val adBean: VideoAdBean) : FeedAdListener{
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
        // Passing null disables item clicks. Bound rows read this field at click time, so a change
        // takes effect without rebinding.
        this.itemClickListener = listener
    }

}
