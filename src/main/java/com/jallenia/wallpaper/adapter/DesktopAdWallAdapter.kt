/*
 * Feeds a RecyclerView one mixed list in which ad placeholders sit among wallpaper models.
 * updateList either rebuilds that list or appends a page to it, inserting an AdBean at a fixed
 * spacing, and it keeps a parallel list without ads so clicks report a wallpaper's index with ads
 * not counted. getItemViewType sorts entries into ad, emoji-style and plain layouts, and
 * onBindViewHolder loads images with Glide or asks the hosting activity to fill an ad slot. Each
 * AdBean remembers whether its ad has shown, so a rebind does not request it again.
 */
package com.jallenia.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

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
import unnamed.clickWithTrigger

class DesktopAdWallAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Click callback that receives the wallpaper and its index in listData; no click does anything
     * until setListener supplies it.
     */
    private var listener: ((BaseWallpaperModel, Int) -> Unit)? = null

    /**
     * The rows actually displayed, AdBean and BaseWallpaperModel entries in display order; the
     * item count and view types are read from here.
     */
    private val listAdData = ArrayList<Any>()
    /**
     * The same wallpapers without ads, in arrival order; onBindViewHolder looks items up here to
     * get the index passed to the listener.
     */
    val listData = ArrayList<BaseWallpaperModel>()

    override fun getItemCount(): Int {
        return listAdData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> AdViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            )

            3 -> ContentEmojiViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_classify_desktop, parent, false)
            )

            else -> ContentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recommend_wallpaper, parent, false)
            )
        }
    }

    /**
     * Returns 1 for an ad, 3 for a wallpaper of type 5 while the like feature is on, and 2
     * otherwise; onCreateViewHolder maps these same numbers to holders.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listAdData[position]) {
            is AdBean -> 1
            is BaseWallpaperModel -> {
                if ((listAdData[position] as BaseWallpaperModel).type == 5 && FeatureFlags.isLikeFeatureEnabled()) {
                    3
                } else {
                    2
                }
            }

            else -> {
                2
            }
        }
    }

    fun updateList(list: MutableList<BaseWallpaperModel>, isLoadMore: Boolean) {
        // Spacing factor: after the first ad, ads recur every interval * 2 wallpapers.
        val interval = if (FeatureFlags.isWideAdInterval() || FeatureFlags.isExtendedAdInterval() || FeatureFlags.isLikeFeatureEnabled()) {
            3
        } else {
            2
        }
        if (!isLoadMore) {
            listAdData.clear()
            listData.clear()
            listData.addAll(list)
            // counter starts at 1, so with interval 2 (modulus 4) indices 4, 5 and 6 give counters
            // 1, 2 and 3, and index 7 reaches 4, putting ads before wallpapers 3, 7, 11; with
            // interval 3 they fall before 3, 9, 15.
            var counter = 1
            list.forEachIndexed { index, baseWallpaperModel ->
                if (index == 3) {
                    listAdData.add(AdBean())
                } else {
                    if (index >= 4) {
                        if (counter.rem(interval * 2) == 0) {
                            listAdData.add(AdBean())
                        }
                        counter++
                    }
                }
                baseWallpaperModel.position = index
                listAdData.add(baseWallpaperModel)
            }
        } else {
            // An empty page returns early, so no refresh happens.
            if (list.size == 0) {
                return
            }
            listData.addAll(list)
            // Stays 0 when the list holds no ad yet, so counter then becomes size - 1.
            var newAdPosition = 0
            listAdData.forEachIndexed { index, any ->
                if (any is AdBean) {
                    newAdPosition = index
                }
            }
            // The entries after the last ad. Example: last ad at 10, size 13 gives 2.
            var counter = if (FeatureFlags.isWideAdInterval() || FeatureFlags.isExtendedAdInterval() || FeatureFlags.isLikeFeatureEnabled()) {
                listAdData.size - (1 + newAdPosition)
            } else {
                listAdData.size - (1 + newAdPosition)
            }
            list.forEachIndexed { index, baseWallpaperModel ->
                if (counter.rem(interval * 2) == 0) {
                    listAdData.add(AdBean())
                }
                counter++
                baseWallpaperModel.position = index
                listAdData.add(baseWallpaperModel)
            }
        }
        // The whole list is redrawn, both on rebuild and on append.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val item = listAdData[position]
                if (item is BaseWallpaperModel) {
                    // indexOf uses equality, so a duplicate wallpaper resolves to its first
                    // occurrence; -1 means it is not in listData and the click is ignored.
                    val realPosition = listData.indexOf(item)
                    // The like icon and count appear only for types 1 and 2 with the feature on;
                    // the else branch also resets a recycled view.
                    if (FeatureFlags.isLikeFeatureEnabled() && (item.type==1 || item.type==2)) {
                        holder.ivLike.visibility = View.VISIBLE
                        holder.tvLikeCount.visibility = View.VISIBLE
                    } else {
                        holder.ivLike.visibility = View.GONE
                        holder.tvLikeCount.visibility = View.GONE
                    }
                    if (FeatureFlags.isLikeFeatureEnabled()) {
                        holder.tvLikeCount.text = "${item.collectNum}"
                    }
                    Glide.with(holder.ivContent).applyDefaultRequestOptions(
                        RequestOptions().transform(CenterCrop(), RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    ).load(item.url).into(holder.ivContent)
                    holder.itemView.clickWithTrigger {
                        if (listener != null) {
                            if (realPosition != -1) {
                                listener!!.invoke(item, realPosition)
                            }
                        }
                    }
                } else {
                    holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                    holder.itemView.setOnClickListener(null)
                }
            }

            is ContentEmojiViewHolder -> {
                val item = listAdData[position]
                if (item is BaseWallpaperModel) {
                    val realPosition = listData.indexOf(item)
                    Glide.with(holder.ivContent).applyDefaultRequestOptions(
                        RequestOptions().transform(CenterCrop(), RoundedCorners(25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding)
                    ).load(item.url).into(holder.ivContent)
                    holder.itemView.clickWithTrigger {
                        if (listener != null) {
                            if (realPosition != -1) {
                                listener!!.invoke(item, realPosition)
                            }
                        }
                    }
                } else {
                    holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                    holder.itemView.setOnClickListener(null)
                }
            }

            is AdViewHolder -> {
                // A slot whose container is not visible is skipped entirely.
                if (holder.ivAd.visibility == View.VISIBLE) {
                    val itemData = listAdData[position] as AdBean
                    // Once the ad has shown for this AdBean, rebinding leaves the container as it
                    // is.
                    if (!itemData.isShown) {
                        // Clears any ad view left in a recycled container before a new one is
                        // attached; the activity must be a BaseActivity or the cast below fails.
                        holder.ivAd.removeAllViews()
                        (activity as BaseActivity<*, *>).showFeedAd(
                            holder.ivAd,
                            "DesktopAdWallAdapter",
                            listener = AdFeedListener(itemData)
                        )
                    }
                }
            }


        }
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(R.id.iv_video_cover)
        val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
        val tvLikeCount: TextView = itemView.findViewById(com.jallenia.tools.R.id.tvLikeCount)
    }

    inner class ContentEmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(com.jallenia.ad.R.id.iv)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    /**
     * One instance per ad slot; without an equals override each instance equals only itself.
     */
    class AdBean {
        var isShown = false
    }

    /**
     * Marks its AdBean as shown once the ad reports display, which stops later binds from loading
     * it again.
     */
    inner class AdFeedListener(private val adBean: AdBean) : FeedAdListener {
        override fun onAdShow() {
            super.onAdShow()
            adBean.isShown = true
        }
    }


    fun setListener(listener: (BaseWallpaperModel, Int) -> Unit) {
        this.listener = listener
    }


}
