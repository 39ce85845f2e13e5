/*
 * Shows discover-tab wallpaper records in a list, with an ad slot after every six records. setData
 * builds mData from the records and AdBean markers, and keeps the plain records in data. View
 * type, holder creation and binding all read mData by position. Wallpaper rows are sized by the
 * current tab type and report clicks with the record's index in data. Ad rows ask the hosting
 * BaseActivity for a feed ad until an AdShowListener marks the slot shown.
 */
package com.jallenia.wallpaper.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeLinearLayout
import com.bumptech.glide.Glide
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import unnamed.clickWithTrigger
import unnamed.dp

class GuessLikeAdAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every adapter position: records interleaved with AdBean markers.
     */
    private val mData = mutableListOf<Any>()
    private var tabType: FreewallpaperDiscoverTabType = FreewallpaperDiscoverTabType.GUESS_LIKE

    private var listener: ((FreewallpaperDiscoverTabRecord, Int) -> Unit)? = null

    /**
     * Records without markers, in setData order; click callbacks report indexes into this list,
     * not adapter positions.
     */
    val data = arrayListOf<FreewallpaperDiscoverTabRecord>()

    fun setListener(listener: ((FreewallpaperDiscoverTabRecord, Int) -> Unit)) {
        this.listener = listener
    }

    /**
     * Per-slot ad state; setData makes fresh ones, so shown starts false again after each reload.
     */
    class AdBean {
        var shown = false
    }

    fun setData(
        data: ArrayList<FreewallpaperDiscoverTabRecord>,
        type: FreewallpaperDiscoverTabType
    ) {
        this.tabType = type
        mData.clear()
        // An ad goes before each record whose index is a nonzero multiple of six, so no ad follows
        // the last record and six or fewer records get none; for 13 records, mData holds records
        // 0–5, an ad, records 6–11, an ad, then record 12, 15 entries in all.
        data.forEachIndexed { index, wallpaperBean ->
            if (index % 6 == 0 && index != 0) {
                mData.add(AdBean())
            }
            mData.add(wallpaperBean)
        }
        notifyDataSetChanged()

        this.data.clear()
        this.data.addAll(data)
    }

    private class WallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val clParent: ConstraintLayout = view.findViewById(R.id.clParent)
        val ivWallpaper: ImageView = view.findViewById(R.id.ivWallpaper)
        val sllLike: ShapeLinearLayout = view.findViewById(R.id.sllLike)
        val tvNumLike: TextView = view.findViewById(R.id.tvNumLike)
        val tvWallpaperName: TextView = view.findViewById(R.id.tvWallpaperName)
    }

    private class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewAd: FrameLayout = view.findViewById(R.id.viewAd)
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Type 1 is an ad slot and type 2 a wallpaper, matching the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mData[position] is AdBean) {
            1
        } else {
            2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) { //广告
            val adView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_guess_like_ad, parent, false)
            return AdViewHolder(adView)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val wallpaperView = inflater.inflate(R.layout.item_guess_like_wallpaper, parent, false)
            return WallpaperViewHolder(wallpaperView)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WallpaperViewHolder) {
            val layoutParams = holder.clParent.layoutParams

            //根据不同的tabType，显示不同的布局
            when (tabType) {
                FreewallpaperDiscoverTabType.GUESS_LIKE -> {
                    layoutParams.height = 187.dp
                    holder.sllLike.visibility = View.VISIBLE
                    holder.tvWallpaperName.visibility = View.VISIBLE
                }

                FreewallpaperDiscoverTabType.DAILY_SELECTED -> {
                    layoutParams.height = 187.dp
                    holder.sllLike.visibility = View.VISIBLE
                    holder.tvWallpaperName.visibility = View.VISIBLE
                }

                FreewallpaperDiscoverTabType.HOT_VIDEO -> {
                    layoutParams.height = 187.dp
                    holder.sllLike.visibility = View.VISIBLE
                    holder.tvWallpaperName.visibility = View.VISIBLE
                }

                // Avatar and emoticon tabs use the shorter 104dp rows; tab types not listed keep
                // whatever height and visibility the row already had.
                FreewallpaperDiscoverTabType.HOT_AVATAR -> {
                    layoutParams.height = 104.dp
                    holder.sllLike.visibility = View.VISIBLE
                    holder.tvWallpaperName.visibility = View.GONE
                }

                FreewallpaperDiscoverTabType.HOT_EMOTICON -> {
                    layoutParams.height = 104.dp
                    holder.sllLike.visibility = View.GONE
                    holder.tvWallpaperName.visibility = View.GONE

                }

                else -> {}
            }

            holder.clParent.layoutParams = layoutParams

            // The cast holds because only non-AdBean entries get type 2. The image comes from url,
            // or from coverUrl when url is null or empty.
            val bean = mData[position] as FreewallpaperDiscoverTabRecord
            //加载壁纸
            Glide.with(holder.itemView.context)
                .load(if (TextUtils.isEmpty(bean.url)) bean.coverUrl else bean.url)
                .error(R.mipmap.ic_image_loding).into(holder.ivWallpaper)

            //喜欢数量
            holder.tvNumLike.text = bean.collectNum.toString()

            //壁纸名称
            holder.tvWallpaperName.text = bean.name

            //点击事件
            holder.itemView.clickWithTrigger {
                // indexOf finds the first equal record, so the reported index skips ad slots:
                // adapter position 7 in the 13-record example reports index 6.
                listener?.invoke(bean, data.indexOf(bean))
            }
        } else if (holder is AdViewHolder) {
            // No ad is requested while the container is hidden or after AdShowListener has set
            // shown, so rebinding reloads an ad only until it has been displayed; the activity
            // must be a BaseActivity or the cast throws.
            if (holder.viewAd.visibility == View.VISIBLE) {
                val bean = mData[position] as AdBean
                if (!bean.shown) {
                    (activity as BaseActivity<*, *>).loadFeedAd(
                        holder.viewAd,
                        "GuessLikeAdAdapter",
                        feedAdListener = AdShowListener(bean)
                    )
                }
            }
        }
    }
}
