/*
 * Shows copy-text records in a RecyclerView with ad placeholders mixed in, and keeps two lists:
 * listAdData holds every displayed row in order, and records holds only the text entries.
 * updateData either rebuilds both lists or appends a page, placing an AdBean after every six
 * records, then refreshes the whole list. getItemViewType and onCreateViewHolder choose the row
 * layout by whether the entry is an AdBean. onBindViewHolder fills text rows and requests a feed
 * ad for ad rows that have not shown one. Click callbacks report the record's index in records,
 * not its adapter position.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.model.CopyWritingListRecord
import unnamed.FeatureFlags
import unnamed.clickThrottled

class CopyTextListDataAdapter(
    val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setItemClickListener is called; taps then do nothing.
     */
    private var itemClickListener: ((model: CopyWritingListRecord, position: Int) -> Unit)? = null
    
    fun setItemClickListener(listener: (model: CopyWritingListRecord, position: Int) -> Unit) {
        this.itemClickListener = listener
    }
    
    /**
     * Its size and order define the adapter positions.
     */
    private val listAdData = ArrayList<Any>()
    // 对外获取剪贴板数据只能使用这个数据
    private val records = ArrayList<CopyWritingListRecord>()

    /**
     * Returns the backing list itself, so callers see later updates, and any change they make
     * affects the index lookups in onBindViewHolder.
     */
    fun getRecords(): ArrayList<CopyWritingListRecord> {
        return records
    }

    override fun getItemCount(): Int {
        return listAdData.size
    }

    /**
     * 1 marks an ad row and 2 a text row; onCreateViewHolder checks only for 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if(listAdData[position] is AdBean) 1 else 2
    }

    /**
     * A load-more call with an empty page returns before changing anything or notifying.
     */
    fun updateData(list: List<CopyWritingListRecord>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            listAdData.clear()
            records.clear()
            records.addAll(list)
            // Ads go before records 3, 9, 15 and so on. For 10 records the list is r0–r2, ad,
            // r3–r8, ad, r9, which is twelve entries.
            list.forEachIndexed { index, copyWritingListRecord ->
                when(index) {
                    3 -> {
                        listAdData.add(AdBean())
                    }
                    else -> {
                        if(index >= 4) {
                            if((index - 3) % 6 == 0) {
                                listAdData.add(AdBean())
                            }
                        }
                    }
                }
                copyWritingListRecord.position = index
                listAdData.add(copyWritingListRecord)
            }
        } else {
            if(list.isEmpty()) {
                return
            }
            records.addAll(list)
            // 记录最后一个广告的Index
            var adIndex = 0
            var position = 0
            // When the list holds no AdBean, adIndex stays 0.
            listAdData.forEach { data ->
                if(data is AdBean) {
                    adIndex = position
                }
                position++
            }
            // 按最后一个广告之后的条数续算下一个广告的插入位置
            position = if(FeatureFlags.isVariantOne()) {
                listAdData.size - (adIndex + 1)
            } else if(FeatureFlags.isVariantTwo()) {
                listAdData.size - (adIndex + 1)
            } else if(FeatureFlags.isVariantThree()) {
                listAdData.size - (adIndex + 1)
            } else {
                listAdData.size - (adIndex + 1)
            }
            // Continuing the 12-entry example, the last ad is at index 10, so position starts at
            // 1. The sixth new record reaches 6 and gets an ad before it, which keeps six records
            // between ads.
            list.forEachIndexed { index, copyWritingListRecord ->
                if((position) % 6 == 0) {
                    listAdData.add(AdBean())
                }
                position++
                copyWritingListRecord.position = index
                listAdData.add(copyWritingListRecord)
            }
        }
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val record = listAdData[position]
            if (record is CopyWritingListRecord) {
                // Found by equality in records. If it is -1, both click handlers return without
                // calling the listener.
                val recordListPosition = records.indexOf(record)
                holder.tvContent.text = record.content
                holder.tvContent.clickThrottled {
                    if(recordListPosition == -1) {
                        return@clickThrottled
                    }
                    itemClickListener?.invoke(record, recordListPosition)
                }
                holder.clCopy.clickThrottled {
                    if(recordListPosition == -1) {
                        return@clickThrottled
                    }
                    itemClickListener?.invoke(record, recordListPosition)
                }
            }

        } else if (holder is AdViewHolder) {
            // Loads an ad only into a visible container whose AdBean has not yet reported
            // onAdShow, and clears the container's old views first. The cast throws if the
            // activity is not a BaseActivity.
            if(holder.ivAd.visibility == View.VISIBLE) {
                val data = listAdData[position] as AdBean
                if (!data.shown) {
                    holder.ivAd.removeAllViews()
                    (activity as BaseActivity<*, *>).showFeedAd(holder.ivAd,
                        "CopyTextListDataAdapter",
                        listener = AdBeanListener(data)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                AdViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_wallpaper_text_ad_layout, parent, false)
                )
            }

            else -> {
                ContentViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_copy_txt_layout, parent, false)
                )
            }

        }
    }

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView = itemView.findViewById(R.id.tv_item_copy_content)
        val clCopy: ConstraintLayout = itemView.findViewById(R.id.cl_copy_txt)
    }

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    class AdBean {
        var shown = false
    }
}
