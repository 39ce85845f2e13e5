/*
 * Feeds a RecyclerView a wallpaper grid with ad slots mixed in. updateData builds listAdData,
 * where each entry is either an AdBean or a BaseWallpaperModel, while models keeps the wallpapers
 * alone. getItemViewType and onCreateViewHolder pick a layout from each entry's type, and
 * onBindViewHolder either loads an image or requests a feed ad. Taps report the wallpaper's index
 * in models through the listener given to setClickListener, so updateData must keep both lists in
 * step.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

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
import unnamed.throttleClick

class CommonTabAdViewPageAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs every adapter position, so its size is the item count; it holds AdBean and
     * BaseWallpaperModel entries in display order.
     */
    private val listAdData = arrayListOf<Any>()

    /**
     * Wallpapers only, without ad slots, in the order they were added; its indices are what click
     * callbacks report.
     */
    val models = arrayListOf<BaseWallpaperModel>()

    /**
     * Stays null until setClickListener is called, and taps are ignored while it is null.
     */
    private var clickListener: ((data: BaseWallpaperModel, position: Int) -> Unit)? = null

    companion object {
        const val ADVIEWHOLDER = 1

        const val CONTENTVIEWHOLDER = 2
    }

    /**
     * Any entry that is not an AdBean is treated as content, which onBindViewHolder checks again.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listAdData[position]) {
            is AdBean -> ADVIEWHOLDER
            else -> {
                CONTENTVIEWHOLDER
            }
        }
    }

    override fun getItemCount(): Int {
        return listAdData.size
    }


    /**
     * With loadMore false, this replaces both lists; with true, it appends to them and continues
     * the ad spacing from the last existing slot. In both cases an ad goes in front of every
     * div*2-th wallpaper, e.g. with div 2 a refresh of 9 items puts ads before items 4 and 8.
     */
    fun updateData(list: List<BaseWallpaperModel>, loadMore: Boolean) {
        // Number of grid columns; an ad slot is inserted every two rows
        val div = if (FeatureFlags.isThreeColumnStyle() || FeatureFlags.isDenseGridStyle()) {
            3
        } else {
            2
        }
        if (loadMore) {
            // An empty page returns early, so no redraw is triggered.
            if(list.size == 0){
                return
            }
            models.addAll(list)
            // Ends as the position of the last AdBean, or 0 when there is none.
            var adIndex: Int = 0
            for (index in listAdData.indices) {
                if (listAdData[index] is AdBean) {
                    adIndex = index
                }
            }
            // Starting count: the entries after the last ad. For example, size 10 with the last ad
            // at 6 gives 3.
            var i = 0.let {
                when{
                    FeatureFlags.isThreeColumnStyle() -> {
                        listAdData.size - adIndex -1
                    }
                    FeatureFlags.isDenseGridStyle() -> {
                        listAdData.size - adIndex -1
                    }
                    else ->{
                        listAdData.size - adIndex - 1
                    }
                }
            }
            for (index in list.indices) {
                val item = list[index]
                // Continuing the example above with div 2, i starts at 3, so the second new item
                // reaches 4 and gets an ad in front of it.
                if (i % (div * 2) == 0) {
                    listAdData.add(AdBean())
                }
                i++
                item.position = index
                listAdData.add(item)

            }
        } else {
            listAdData.clear()
            models.clear()
            models.addAll(list)
            for (i in list.indices) {
                val item = list[i]
                // The i > 0 check keeps an ad from opening the list.
                if (i > 0 && i % (div * 2) == 0) {
                    listAdData.add(AdBean())
                }
                item.position = i
                listAdData.add(item)
            }
        }
        // Redraws all rows, since inserted ads shift positions.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val item = listAdData[position]
                if (item is BaseWallpaperModel) {
                    // Looked up by equality in models rather than taken from position, because ad
                    // slots make adapter positions differ from wallpaper indices.
                    val index = models.indexOf(item)
                    Glide.with(holder.ivContent)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .transform(CenterCrop(), RoundedCorners(25))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .error(R.mipmap.ic_image_loding)
                                .placeholder(R.mipmap.ic_image_loding)
                        )
                        .load(item.url)
                        .into(holder.ivContent)

                    holder.ivContent.throttleClick {
                        clickListener?.let { listener ->
                            if (index != -1) {
                                listener.invoke(item, index)
                            }
                        }

                    }
                } else {
                    holder.ivContent.setImageResource(R.mipmap.ic_null_data)
                    holder.itemView.setOnClickListener(null)
                }
            }

            is AdViewHolder -> {
                // Ads are requested only while the container is visible.
                if(holder.ivAd.visibility == View.VISIBLE) {
                    val adBean = listAdData[position] as AdBean
                    // The shown flag lives on the list entry, not the holder, so rebinding the
                    // same slot skips a second request once onAdShow has fired; the cast requires
                    // activity to be a BaseActivity.
                    if (!adBean.shown) {
                        (activity as BaseActivity<*, *>).showFeedAd(holder.ivAd, "CommonTabAdViewPageAdapter", false,
                            object : FeedAdListener {
                                override fun onAdShow() {
                                    super.onAdShow()
                                    adBean.shown = true
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ADVIEWHOLDER inflates the ad layout; any other type falls back to the content layout.
        return when (viewType) {
            ADVIEWHOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
                AdViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_common_tab_viewpage_layout, parent, false)
                ContentViewHolder(view)
            }
        }

    }

    fun setClickListener(listener: (data: BaseWallpaperModel, position: Int) -> Unit) {
        this.clickListener = listener
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(com.jallenia.ad.R.id.iv)
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    /**
     * One instance per ad slot in listAdData, recording whether its ad has been shown.
     */
    class AdBean() {
        var shown = false
    }

}
