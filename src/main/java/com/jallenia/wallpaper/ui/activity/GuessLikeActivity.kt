/*
 * Shows a three-column grid of items handed over in the launching Intent, with a placeholder when
 * the list is empty, and opens a browser that depends on the tab type when an item is tapped.
 * start() stores the bean under the "data" extra, and initView reads it back, builds the grid,
 * hands the items and their type to the adapter, then chooses between the grid and the
 * placeholder. The click listener reads the adapter's current data and turns it into preview
 * models or parallel arrays. The tapped position is passed along as the starting index.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityGuessLikeBinding
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.GuessLikeAdAdapter
import com.jallenia.wallpaper.util.CommonUtil
import unnamed.NetworkUtils
import unnamed.click

class GuessLikeActivity:BaseActivity<BaseViewModel<*>, ActivityGuessLikeBinding>() {

    companion object {
        /**
         * Launch through this method, or with the same "data" extra, because initView casts that
         * extra to a non-null bean type.
         */
        fun start(context: Context,data: FreewallpaperDiscoverTabBean) {
            val intent = Intent(context, GuessLikeActivity::class.java)
            intent.putExtra("data",data)
            context.startActivity(intent)
        }
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId()= R.layout.activity_guess_like

    /**
     * Switches between the grid and the placeholder. On each empty call, the icon and message are
     * picked again from the current connectivity.
     */
    private fun updateEmptyView(isEmpty: Boolean) {
        val layoutNullData = mDataBinding.layoutNullData
        val nullImage = layoutNullData.findViewById<ImageView>(R.id.null_data_image)
        val nullText = layoutNullData.findViewById<TextView>(R.id.tv_null_data)
        when {
            isEmpty -> {
                // Visibility is swapped only when the state actually changes, so repeated calls
                // with the same flag leave the views alone.
                if (layoutNullData.visibility != View.VISIBLE) {
                    mDataBinding.rvGuessLike.visibility = View.GONE
                    layoutNullData.visibility = View.VISIBLE
                }

                when {
                    // A connected device gets the plain no-data image and text. Without a
                    // connection the network-error pair is shown instead.
                    NetworkUtils.isConnected(this) -> {
                        nullImage?.setImageResource(R.mipmap.ic_null_data)
                        nullText?.text = getText(R.string.null_data_txt)
                    }
                    else -> {
                        nullImage?.setImageResource(R.mipmap.icon_error_network)
                        nullText?.text = getText(R.string.null_data_network)
                    }
                }

            }
            else -> {
                if (layoutNullData.visibility != View.GONE) {
                    mDataBinding.rvGuessLike.visibility = View.VISIBLE
                    layoutNullData.visibility = View.GONE
                }
            }
        }
    }

    override fun initView() {
        val data = intent.getSerializableExtra("data") as FreewallpaperDiscoverTabBean
        // Falls back to a fixed default title when the tab type's title is an empty string.
        mDataBinding.tvTitle.text =  data.type.title.ifEmpty { "猜你喜欢" }
        mDataBinding.ivBack.click {
            finish()
        }

        val adapter = GuessLikeAdAdapter(this)
        val layoutManager = GridLayoutManager(this, 3)
        // Rows of view type 1 take all three spans, and every other item takes one cell. For
        // example, types [1,0,0,0] lay out as one full-width row followed by a row of three cells.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 1) 3 else 1
            }
        }

        // The position is an adapter position, and every list below is built from the whole
        // adapter.data in order, so the same index points at the tapped item.
        adapter.setListener { record, position ->
            val processedData = adapter.data
            when(data.type){
                FreewallpaperDiscoverTabType.GUESS_LIKE -> {
                    val list = mutableListOf<PreviewImageModel>()
                    // Each item becomes a preview model with its id, a fixed kind value and its
                    // url, keeping the adapter order.
                    processedData.forEach {
                        list.add(PreviewImageModel(it.id, 2, it.url))
                    }
                    CommonUtil.toImageViewPreviewActivity(
                        this,
                        list, positionStart = position, fromTabType = 2, fromSearch = false
                    )
                }
                FreewallpaperDiscoverTabType.DAILY_SELECTED -> {
                    //每日精选
                    val list = mutableListOf<PreviewImageModel>()
                    processedData.forEach {
                        list.add(PreviewImageModel(it.id, 2, it.url))
                    }
                    CommonUtil.toImageViewPreviewActivity(
                        this,
                        list, positionStart = position, fromTabType = 2, fromSearch = false
                    )
                }
                FreewallpaperDiscoverTabType.HOT_VIDEO -> {
                    // The three arrays have the same length and are filled by the same index, so
                    // entry i in each describes the same item.
                    VideoBrowseActivity.start(
                        context = this,
                        videoUrls = Array(processedData.size) { index -> processedData[index].videoUrl },
                        videoCovers =  Array(processedData.size) { index -> processedData[index].coverUrl},
                        videoIDs = Array(processedData.size) { index -> processedData[index].id.toString() },
                        selectedPosition = position,
                    )
                }


                FreewallpaperDiscoverTabType.HOT_AVATAR->{
                    // Avatars and emoticons open the same image browser and differ only in the tab
                    // type value (4 here, 5 below).
                    HeadImageBrowseActivity.start(
                        this,
                        Array(processedData.size) { index -> processedData[index].url },
                        Array(processedData.size) { index -> processedData[index].id.toString() },
                        position,
                        4,
                        false
                    )
                }
                FreewallpaperDiscoverTabType.HOT_EMOTICON-> {
                    HeadImageBrowseActivity.start(
                        activity = this,
                        imageUrls = Array(processedData.size) { index -> processedData[index].url },
                        imageIDs = Array(processedData.size) { index -> processedData[index].id.toString() },
                        selectedPosition = position,
                        fromTabType = 5,
                        wallpaperActivityChannel = false
                    )
                }
                else -> {}
            }
        }

        // Both layout manager and adapter are attached before data is set, so the span lookup is
        // in place for the first layout.
        mDataBinding.rvGuessLike.layoutManager = layoutManager
        mDataBinding.rvGuessLike.adapter = adapter
        adapter.setData(data.data,data.type)
        // The placeholder decision uses the list from the Intent, not the adapter's own data.
        if (data.data.isEmpty()){
            updateEmptyView(true)
        }else{
            updateEmptyView(false)
        }
    }
}
