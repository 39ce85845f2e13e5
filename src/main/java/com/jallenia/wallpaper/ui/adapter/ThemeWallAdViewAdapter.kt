/*
 * Shows theme records in a RecyclerView with an ad slot after each record. submitRecords fills two
 * lists in step: records holds only the themes, and listAdData holds each theme followed by its
 * own AdBean placeholder. listAdData drives the item count, view types and binding. Theme rows
 * load up to two images with Glide and send taps to the listener with the record's index in
 * records. Ad rows ask the host activity, which must be a BaseActivity, to show a feed ad until
 * that slot reports it was shown.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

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
import com.jallenia.wallpaper.model.ThemeListRecords

import unnamed.onClick

class ThemeWallAdViewAdapter(val activity: FragmentActivity, ) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    /**
     * Even index 2k holds record k and odd index 2k+1 holds its ad placeholder, so 3 records give
     * 6 rows.
     */
    private val listAdData = arrayListOf<Any>()
    /**
     * Positions passed to the listener are indexes into this list, not adapter positions.
     */
    val records = arrayListOf<ThemeListRecords>()
    /**
     * Gets the record, its index and the tapped image url; the download button passes position -2
     * and an empty url instead.
     */
    private var listener:((data:ThemeListRecords, position:Int, url:String)->Unit)? = null


    override fun getItemCount(): Int = listAdData.size

    /**
     * Type 1 is an ad row and type 2 a theme row, matching onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = listAdData[position]
        return if(item is AdBean) 1 else 2
    }
    /**
     * With isLoadMore false both lists are rebuilt from list; with isLoadMore true list is appended, and
     * an empty list returns without notifying.
     */
    fun submitRecords(list:List<ThemeListRecords>, isLoadMore:Boolean){
        if(!isLoadMore){
            listAdData.clear()
            records.clear()
            records.addAll(list)
            list.forEach {
                listAdData.add(it)
                listAdData.add(AdBean())
            }
        }else{
            // An empty page leaves both lists as they are and skips the refresh.
            if(list.size==0){
                return
            }
            records.addAll(list)
            list.forEach {
                listAdData.add(it)
                listAdData.add(AdBean())
            }
        }
        // Both lists change together, so the whole list is rebound.
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ContentViewHolder){
            val data = listAdData[position]
            if(data is ThemeListRecords){
                // indexOf uses the record's equals and returns the first match, or -1 if there is
                // none; -1 makes the image taps below do nothing.
                val realPosition = records.indexOf(data)
                if(data.urlList.isNotEmpty()){
                    Glide.with(holder.ivContent).applyDefaultRequestOptions(
                        RequestOptions().transform(
                            CenterCrop(), RoundedCorners(
                                6
                            )
                        )
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding))
                        .load(data.urlList[0]).into(holder.ivContent)
                    // getOrNull(1) gives null when the record has only one url.
                    Glide.with(holder.ivSecond).applyDefaultRequestOptions(
                        RequestOptions().transform(
                            CenterCrop(), RoundedCorners(
                                6
                            )
                        )
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.mipmap.ic_image_loding)
                            .placeholder(R.mipmap.ic_image_loding))
                        .load(data.urlList.getOrNull(1)).into(holder.ivSecond)
                    // Download taps do not check the position.
                    holder.llDownload.onClick {
                        listener?.invoke(data,-2,"")//下载
                    }
                    holder.ivContent.onClick {
                        if(listener!=null&&realPosition!=-1){
                            listener?.invoke(data,realPosition,data.urlList[0])
                        }
                    }
                    holder.ivSecond.onClick {
                        if(listener!=null&&realPosition!=-1){
                            data.urlList.getOrNull(1)?.let { listener?.invoke(data,realPosition,it) }
                        }
                    }
                }else{
                    // A recycled holder keeps no earlier record's images or taps.
                    listOf(holder.ivContent, holder.ivSecond).forEach { Glide.with(it).clear(it); it.setOnClickListener(null) }
                    holder.llDownload.setOnClickListener(null)
                }
            }else{
                holder.ivContent.setImageResource(R.mipmap.ic_null_data)
            }

        }else if(holder is AdViewHolder && holder.ivAd.visibility == View.VISIBLE){
            // Type 1 holders only exist at AdBean positions, so the cast matches. The container
            // must be visible for an ad to be requested.
            val data = listAdData[position] as AdBean
            // shown is kept on the placeholder, not the holder, so a rebind after onAdShow does
            // not request another ad; a rebind before that callback requests again.
            if(!data.shown){
                (activity as BaseActivity<*, *>).showFeedAd(
                    holder.ivAd,
                    "ThemeWallAdViewAdapter",
                    listener = AdShownFeedListener(data)
                )
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType==1){
            AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_ad_layout,parent,false))
        }else{
            ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_theme_all_ad,parent,false))
        }
    }
    inner class ContentViewHolder(view: View) :RecyclerView.ViewHolder(view){
        val llDownload:LinearLayout = view.findViewById(R.id.ll_download)
        val ivContent:ImageView = view.findViewById(R.id.iv1)
        val ivSecond:ImageView = view.findViewById(R.id.iv2)

    }
    inner class AdViewHolder(view: View) :RecyclerView.ViewHolder(view){
        private val adView:FrameLayout = view.findViewById(R.id.item_wallpaper_ad)

        /**
         * Exposes the FrameLayout that showFeedAd fills with the ad view.
         */
        val ivAd: FrameLayout
            get() = adView
    }
     /**
      * Each instance is a separate slot with its own shown state.
      */
     private class AdBean(
    ){
        var shown:Boolean = false
    }
    private class AdShownFeedListener(private val adBean: AdBean):FeedAdListener{
        override fun onAdShow() {
            super.onAdShow()
            adBean.shown = true

        }

    }
    /**
     * Replaces any listener set before; taps before this call are ignored.
     */
    fun setListener(listener: (data:ThemeListRecords, position:Int, url:String)->Unit){
        this.listener = listener
    }
}
