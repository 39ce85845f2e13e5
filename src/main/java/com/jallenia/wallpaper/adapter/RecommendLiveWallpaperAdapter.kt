/*
 * Feeds a RecyclerView with recommended wallpapers interleaved with feed-ad slots. addData keeps
 * two lists: wallpapers holds only the models, while adItems holds the display order with an
 * AdBean marker before every sixth wallpaper. getItemCount, getItemViewType and onBindViewHolder
 * all read adItems by adapter position. Content rows load a rounded cover through Glide and report
 * clicks to the registered OnItemClickListener with the model's index in wallpapers. Ad rows ask
 * the hosting activity to load a feed ad, and stop asking once that marker's ad has shown.
 */
package com.jallenia.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.cscc.livewallpaper.R
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.model.RecommendWallpaperModel
import unnamed.FeatureFlags
import unnamed.OnItemClickListener
import unnamed.clickDebounce

/**
 * The activity must be a BaseActivity by the time an ad row binds, or the cast in onBindViewHolder
 * throws.
 */
class RecommendLiveWallpaperAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Display list mixing AdBean markers and RecommendWallpaperModel entries; its indices are the
     * adapter positions.
     */
    private val adItems = ArrayList<Any>()
    /**
     * Wallpapers only, in load order and without ad markers; click callbacks report indices into
     * this list.
     */
    val wallpapers = ArrayList<RecommendWallpaperModel>()

    /**
     * append false replaces both lists, while append true extends them and continues the six-item
     * ad spacing from the end of the current list; an empty list is ignored only when appending.
     */
    fun addData(list: ArrayList<RecommendWallpaperModel>, append: Boolean) {
        if (!append) {
            adItems.clear()
            wallpapers.clear()
            wallpapers.addAll(list)
            list.forEachIndexed { index, item ->
                // 每 6 项插入一个 AdBean
                if (index > 0 && index % 6 == 0) {
                    // For 8 items a marker lands only before index 6, giving [0..5, ad, 6, 7];
                    // index 0 is excluded, so a fresh list never starts with an ad.
                    adItems.add(AdBean())
                }
                // position is the index within the list passed to this call.
                item.position = index
                adItems.add(item)
            }
        } else {
            if (list.size == 0) return
            wallpapers.addAll(list)
            // 找到已有 adItems 中最后一个 AdBean 的下标（没有时为 -1），用于延续广告逻辑
            var index = -1
            // With no ad in the list, index stays -1, so every entry counts, as on a fresh load.
            adItems.forEachIndexed { i, item ->
                if (item is AdBean) {
                    index = i
                }
            }
            // 计算最后一个 AdBean 之后已有的 item 数，作为广告间隔计数的起点
            var startPosition = 0
            // Continuing the 8-item example: adItems has size 9 and its last marker sits at 6, so
            // startPosition is 9 - 7 = 2, the wallpapers already shown since that marker.
            if (FeatureFlags.isAdAtStart()){
                startPosition = adItems.size - (index + 1)
            } else if (!FeatureFlags.isAdAtEnd()){
                startPosition = adItems.size - (index + 1)
            } else {
                startPosition = adItems.size - (index + 1)
            }
            list.forEachIndexed { i, item ->
                val globalPos = startPosition + i
                // With startPosition 2, the fifth new item (i = 4, globalPos 6) gets a marker
                // before it, keeping six wallpapers between markers.
                if (globalPos % 6 == 0) {
                    adItems.add(AdBean())
                }
                // Here position restarts at 0 for each appended batch, since i counts only within
                // list.
                item.position = i
                adItems.add(item)
            }
        }
        // Positions shift in both branches, so the whole list is refreshed rather than a range.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = adItems.size

    override fun getItemViewType(position: Int): Int {
        val item = adItems[position]
        // 1 marks an ad row and 2 a wallpaper row; onCreateViewHolder maps these back to holder
        // types.
        return if (item is AdBean) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val item = adItems[position]
            if (item !is RecommendWallpaperModel) return
            // indexOf matches by equals and returns the first match, or -1 if absent; the value is
            // captured for the click handler below.
            val wallpaperIndex = wallpapers.indexOf(item)

            // 禁用视图复用
            holder.setIsRecyclable(false)

            // 显示点赞布局（如果需要）
            if (item.isFromHomePage) {
                holder.likeLayout.visibility = View.VISIBLE
            }

            // 使用 Glide 加载圆角封面，并使用渐显动画
            Glide.with(holder.itemView.context)
                .applyDefaultRequestOptions(RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)) // 根据你的视频封面需求设置适当的选项
                .load(item.url)
                .transition(DrawableTransitionOptions.withCrossFade()) // 设置加载动画
                .into(holder.imageView)

            holder.likeCount.text = item.countLike.toString()
            // 加点击事件
            holder.imageView.clickDebounce {
                // Reports the clicked view, the model and its index in wallpapers.
                onItemClickListener?.onItemClick(it, item, wallpaperIndex)
            }
        } else if (holder is AdViewHolder) {
            // Ads load only into a visible container, and a marker whose ad has already shown is
            // skipped when its row binds again.
            if (holder.ivAd.visibility == View.VISIBLE) {
                val adBean: AdBean = adItems[position] as AdBean
                if (adBean.exposed) return
                // Clears any earlier ad view so the container holds only the new one.
                holder.ivAd.removeAllViews()
                (activity as BaseActivity<*, *>).loadFeedAd(holder.ivAd, "VideoAdapter", feedAdListener = object : FeedAdListener {
                    override fun onAdShow() {
                        super.onAdShow()
                        // Setting the flag on display rather than on request lets the row retry on
                        // later binds until an ad actually shows.
                        adBean.exposed = true
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1 yields a content holder.
        return if (viewType == 1) {
            // 广告类型
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_common_ad_layout, parent, false)
            AdViewHolder(view)
        } else {
            // 内容类型
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recommend_wallpaper, parent, false)
            ContentViewHolder(view)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    // 内容 ViewHolder
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.iv_video_cover)
        val likeLayout = itemView.findViewById(com.jallenia.tools.R.id.llLike) as LinearLayout
        val likeCount = itemView.findViewById(com.jallenia.tools.R.id.tvLikeCount) as TextView
    }

    // 广告 ViewHolder
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val adContainer: FrameLayout = itemView.findViewById(R.id.fl_ad)
        val ivAd: FrameLayout
            get() = adContainer
    }

    // 标记广告 item
    private class AdBean {
        /**
         * Set once the ad for this marker has shown; read in onBindViewHolder.
         */
        var exposed: Boolean = false
    }

}
