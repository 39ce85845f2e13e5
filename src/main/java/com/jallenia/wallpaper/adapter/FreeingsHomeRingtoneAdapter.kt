/*
 * Binds a mixed list of ringtone rows and feed-ad rows, choosing each row's layout from the item's
 * type code. Ringtone rows show the cover, name, duration, singer and play count, and report taps
 * through two callbacks: the constructor's more callback and an optional play callback set later.
 * Ad rows ask the hosting BaseActivity to load a feed ad into their container. The AdShowListener
 * attached to that request marks the item as shown, so later binds leave its ad alone.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.bean.RingToneMultiItem
import com.jallenia.wallpaper.ui.viewmodel.RingtoneBean

class FreeingsHomeRingtoneAdapter(
    private val moreListener: (RingtoneBean?, position: Int) -> Unit
) : BaseMultiItemQuickAdapter<RingToneMultiItem, BaseViewHolder>() {
    companion object {
        private const val ITEM_RINGTONE = 1
        private const val ITEM_COMMON_AD = 2
    }

    init {
        addItemType(ITEM_RINGTONE, R.layout.item_free_home_vp_layout)
        addItemType(ITEM_COMMON_AD, R.layout.item_common_vp_ad_layout)
    }

    /**
     * Play callback, which stays null until setListener is called; while it is null, play taps do
     * nothing.
     */
    private var listener: ((RingtoneBean?, position: Int) -> Unit)? = null

    fun setListener(listener: ((RingtoneBean?, position: Int) -> Unit)) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: RingToneMultiItem) {
        when (holder.itemViewType) {
            ITEM_RINGTONE -> {
                // Opts these holders out of reuse, so RecyclerView keeps each ringtone row's view
                // and its click handlers instead of rebinding them for another item.
                holder.setIsRecyclable(false)
                val ringtoneBean = item.ringtoneBean
                ringtoneBean?.let {
                    val imageView = holder.getView<ImageView>(R.id.imageView)
                    Glide.with(imageView)
                        .load(ringtoneBean.iconUrl)
                        .centerCrop()
                        .into(imageView)
                    holder.setText(R.id.tv_music_name, ringtoneBean.musicName)
                    // Duration is shown in seconds with a 秒 suffix, so 30 becomes "30秒".
                    holder.setText(R.id.tv_duration, ringtoneBean.duration.toString() + "秒")
                    holder.setText(R.id.tv_singer, ringtoneBean.singer.toString())
                    holder.setText(R.id.tv_play_count, ringtoneBean.playCount.toString())

                    holder.getView<View>(com.jallenia.ad.R.id.iv_more)
                        .setOnClickListener {
                            // layoutPosition is read when the tap happens, while the play tap
                            // below looks the item up in the data list with getItemPosition.
                            moreListener.invoke(ringtoneBean, holder.layoutPosition)
                        }
                    //播放点击
                    holder.getView<View>(R.id.play_fl).setDebouncedClickListener() {
                        listener?.invoke(item.ringtoneBean, getItemPosition(item))
                    }

                }


            }

            ITEM_COMMON_AD -> {
                val fl_ad = holder.getView<ViewGroup>(R.id.fl_ad)

                // A request goes out only when the container is visible and the item has not shown
                // an ad yet, and old views are cleared first so ads do not stack. The cast
                // requires the adapter to be hosted by a BaseActivity.
                if (fl_ad.visibility == View.VISIBLE && !item.isShow) {
                    fl_ad.removeAllViews()
                    (this.context as BaseActivity<*, *>).loadFeedAd(
                        fl_ad,
                        "FreeingsHomeRingtoneAdapter",
                        feedAdListener = AdShowListener(item)
                    )
                }

            }
        }


    }

    /**
     * Holds the data item rather than the holder, so the shown flag follows the item across holder
     * reuse.
     */
    class AdShowListener(private val item: RingToneMultiItem) : FeedAdListener {
        override fun onAdClick() {
            super.onAdClick()
        }

        override fun onAdShow() {
            super.onAdShow()
            // This flag is what makes convert skip the ad request on later binds of the same item.
            item.isShow = true
        }

        override fun onAdLoadedFail() {
            super.onAdLoadedFail()
        }

        override fun onLocalSingleLoaded(ad: View) {
            super.onLocalSingleLoaded(ad)
        }

        override fun onRequestExceedLimit(remainingRequestCount: Int) {
            super.onRequestExceedLimit(remainingRequestCount)
        }

        override fun onBeforeAdRequest(remainingRequestCount: Int) {
            super.onBeforeAdRequest(remainingRequestCount)
        }

        override fun onAdPeekFromPool() {
            super.onAdPeekFromPool()
        }

        override fun onDislike() {
            super.onDislike()
        }

        override fun onSingleLoaded(ttFeedAd: TTFeedAd) {
            super.onSingleLoaded(ttFeedAd)
        }

        override fun onRenderSuccess(view: View) {
            super.onRenderSuccess(view)
        }

        override fun onRenderFail(ad: View) {
            super.onRenderFail(ad)
        }
    }
}
