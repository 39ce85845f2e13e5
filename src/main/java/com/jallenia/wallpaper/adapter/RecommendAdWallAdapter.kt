/*
 * Drives a mixed RecyclerView list in which wallpapers and ad placeholders sit together in
 * listAdData. wallpaperList holds the wallpapers alone and supplies the index reported to the
 * click callback. setWallpaperData must run before the list is shown, because both lists are
 * lateinit and getItemCount reads listAdData. getItemViewType maps each entry to an ad row, a
 * type-5 row or a regular wallpaper row; onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Wallpapers get a Glide image and a debounced click, and AdBean rows
 * ask the hosting BaseActivity to load a feed ad until one has been shown.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cscc.livewallpaper.R
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.model.BaseWallpaperModel

import unnamed.FeatureFlags
import unnamed.setDebouncedClick

class RecommendAdWallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the wallpapers; each one's position here is what the click listener receives.
     */
    private lateinit var wallpaperList: ArrayList<BaseWallpaperModel>
    /**
     * Holds the entries actually displayed, in display order: AdBean placeholders and
     * BaseWallpaperModel items mixed together.
     */
    private lateinit var listAdData: ArrayList<Any>

    /**
     * Receives the tapped wallpaper and its index in wallpaperList, not its adapter position.
     */
    private var clickListener: ((content: BaseWallpaperModel, position: Int) -> Unit)? =
        null

    /**
     * Used to load ads; on an ad row it must be a BaseActivity, or the cast during binding fails.
     */
    var activity: FragmentActivity? = null
        private set

    /**
     * 设置数据
     */
    fun setWallpaperData(
        activity: FragmentActivity?,
        listData: ArrayList<BaseWallpaperModel>,
        listAdData: ArrayList<Any>
    ) {
        // The lists are kept by reference without calling any notify method, so the caller has to
        // refresh the adapter after setting data.
        this.activity = activity
        this.wallpaperList = listData
        this.listAdData = listAdData
    }

    /**
     * 设置点击事件
     */
    fun setClickListener(listener: (content: BaseWallpaperModel, position: Int) -> Unit) {
        this.clickListener = listener
    }

    /**
     * Any AdBean becomes type 1. A type-5 wallpaper becomes 3, but only while likes are enabled;
     * everything else becomes 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = listAdData[position]
        if (item is AdBean) {
            return 1//广告
        }
        if (item is BaseWallpaperModel){
            if (item.type == 5){
                if (FeatureFlags.isLikeEnabled()) {
                    return 3
                }

            }

        }

        // Entries that are neither ads nor wallpapers also land here, and the content branch shows
        // the empty-data image for them.
        return 2
    }

    override fun getItemCount() = listAdData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val item = listAdData[position]
                if (item is BaseWallpaperModel) {

                    // indexOf relies on equals and gives -1 when the item is not in wallpaperList;
                    // the click below then does nothing.
                    val index = wallpaperList.indexOf(item)
                    // Like views appear only for types 1 and 2 with likes enabled. A type-5 item
                    // reaches this holder only when likes are off, so its like views are hidden.
                    holder.ivLike.visibility = if (FeatureFlags.isLikeEnabled() && (item.type == 1 || item.type == 2))
                        View.VISIBLE
                    else
                        View.GONE
                    holder.tvLikeCount.visibility = if (FeatureFlags.isLikeEnabled() && (item.type == 1 || item.type == 2))
                        View.VISIBLE
                    else
                        View.GONE
                    if (FeatureFlags.isLikeEnabled()) {
                         // The count text is set even when the views are hidden for other types.
                         holder.tvLikeCount.text = item.collectNum.toString()
                    }
                    Glide.with(holder.ivContent)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .transform(CenterCrop(), RoundedCorners(25)) // 设置圆角
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .error(R.mipmap.ic_image_loding)
                                .placeholder(R.mipmap.ic_image_loding)
                        )
                        .load(item.url)
                        .into(holder.ivContent)
                    // For example, with listAdData [ad, w0, w1], tapping the third row reports w1
                    // with index 1.
                    holder.itemView.setDebouncedClick {
                        clickListener?.let {
                            if (index != -1)
                                it.invoke(item, index)
                        }
                    }
                } else {
                    holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                    // Clears any click left from an earlier binding of this holder.
                    holder.itemView.setOnClickListener(null)
                }
            }

            is ContentEmojiViewHolder -> {
                val item = listAdData[position]
                if (item is BaseWallpaperModel) {

                    val index = wallpaperList.indexOf(item)
                    Glide.with(holder.ivContent)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .transform(CenterCrop(), RoundedCorners(25)) // 设置圆角
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .error(R.mipmap.ic_image_loding)
                                .placeholder(R.mipmap.ic_image_loding)
                        )
                        .load(item.url)
                        .into(holder.ivContent)
                    holder.itemView.setDebouncedClick {
                        clickListener?.let {
                            if (index != -1)
                                it.invoke(item, index)
                        }
                    }
                } else {
                    holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                    holder.itemView.setOnClickListener(null)
                }
            }

            is AdViewHolder -> {
                // No ad is requested when the container is hidden.
                if (holder.ivAd.isVisible) {
                    // The cast holds because getItemViewType gives type 1 only to AdBean entries.
                    val item = listAdData[position] as AdBean
                    // Until onAdShow fires, each bind empties the container and requests an ad
                    // again. Once the ad has been shown, later binds leave the container as it is.
                    if (!item.shown) { //广告只显示一次
                        holder.ivAd.removeAllViews()

                        (activity as BaseActivity<*, *>).loadFeedAd(
                            holder.ivAd,
                            "RecommendAdWallAdapter",
                            adListener = object : FeedAdListener {
                                override fun onAdShow() {
                                    super.onAdShow()
                                    // Marks this placeholder so that future binds skip loading.
                                    item.shown = true
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types here must match the values returned by getItemViewType: 1 for ads, 3 for
        // type-5 items, and anything else for regular content.
        return when (viewType) {
            //广告
            1 -> {
                val inflate = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_wallpaper_ad_layout,
                    parent,
                    false
                )
                 AdViewHolder(inflate)
            }
            3 ->
            {

                val inflate = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_classify_desktop,
                    parent,
                    false
                )
                ContentEmojiViewHolder(inflate)
            }


            //内容
            else -> {
                val inflate = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_recommend_wallpaper,
                    parent,
                    false
                )
                ContentViewHolder(inflate)
            }

        }

    }


    /**
     * Marks an ad slot in listAdData. Because the class is inner, it is created from an adapter
     * instance.
     */
    inner class AdBean {
        var shown = false
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    /**
     * These views are looked up once, when the holder is created, and reused on every bind.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(R.id.iv_video_cover)
        val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
        val tvLikeCount: TextView = itemView.findViewById(R.id.tvLikeCount)
    }
    inner class ContentEmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Type-3 rows show only an image, with no like views.
         */
        val ivContent: ImageView = itemView.findViewById(R.id.iv)
    }
}
