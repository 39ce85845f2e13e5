/*
 * Shows a live-wallpaper grid filled by the view model and opens an image preview when a wallpaper
 * item is tapped. initView sets up the grid, creates the adapter and stores it in a field, then
 * asks the view model to load. initDataObserver replaces the adapter's list on each emission. The
 * companion click handler receives the activity explicitly and works from its stored adapter. In
 * that handler, full-width items of type 2 are dropped and the tapped item's index is remapped.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.adapter.GuessLikeMultilItemAdapter
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.databinding.ActivityGuessLikeLiveWallpaperBinding
import com.jallenia.wallpaper.model.LiveWallpaperMultilItem
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.util.CommonUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import unnamed.LogUtil
import unnamed.click

class GuessLikeLiveWallpaperActivity :
    BaseActivity<GuessLikeLiveWallpaperViewModel, ActivityGuessLikeLiveWallpaperBinding>() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, GuessLikeLiveWallpaperActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Only items of type 1 open the preview. Because type 2 entries are left out of the
         * preview list, the tapped adapter position is recomputed by id. For example, adapter
         * [w1(type 1), x(type 2), w2(type 1)] tapped at 2 gives the list [w1, w2] and newPosition
         * 1.
         */
        private fun handleItemClick(
            activity: GuessLikeLiveWallpaperActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Returns when initView has not yet created the adapter.
            val mAdapter = activity.adapter ?: return
            val processedData = mAdapter.data
            // getOrNull turns an out-of-range position into null, and nothing happens.
            val value: LiveWallpaperMultilItem? = processedData.getOrNull(position)
            if (value != null && value.itemType == 1) {
                val liveWallpaperID = value.videoItemBean.id
                // Only real wallpaper items, not the other item types
                val liveWallpapers = mutableListOf<VideoItemBean>()
                // Keeps every item whose type is not 2, so any type other than 1 or 2 would also
                // be included.
                activity.adapter?.data?.filter {
                    it.itemType != 2
                }?.forEach {
                    liveWallpapers.add(it.videoItemBean)
                }

                val coverUrls = mutableListOf<PreviewImageModel>()
                // Stays 0 when no id matches. If ids repeat, the last matching index wins because
                // later matches overwrite it.
                var newPosition = 0
                liveWallpapers.forEachIndexed { index, wallpapersItemBean ->
                    if (wallpapersItemBean.id == liveWallpaperID) {
                        newPosition = index
                    }

                    coverUrls.add(
                        PreviewImageModel(
                            wallpapersItemBean.id,
                            2,
                            wallpapersItemBean.coverUrl
                        )
                    )
                }
                LogUtil.d("zl", "newPosition = ${newPosition}  id = ${liveWallpapers[newPosition].id}  coverUrl = ${liveWallpapers[newPosition].coverUrl}")
                LogUtil.d("zl", "preList = ${Gson().toJson(coverUrls)}")

                //进行预览
                CommonUtil.toImageViewPreviewActivity(
                    activity,
                    coverUrls,
                    selectNewData = true,
                    positionStart = newPosition,
                    fromTabType = 2,
                    fromSearch = false
                )
            }
        }
    }

    /**
     * Null until initView assigns it, which is why the observer and click handler use safe calls.
     */
    private var adapter: GuessLikeMultilItemAdapter? = null


    override fun getLayoutId(): Int = R.layout.activity_guess_like_live_wallpaper

    override fun initDataObserver() {
        // Each emitted list replaces the adapter contents completely through setList.
        mViewModel.wallpaperListLiveData.observe(this) {
            adapter?.setList(it)
        }
    }

    override fun initView() {
        //沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        mDataBinding.llTop.run {
            findViewById<View>(R.id.iv_back).click {
                onBackPressed()
            }

            findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "猜你喜欢"
        }

        mDataBinding.rcvList.run {
            val gridLayoutManager = GridLayoutManager(this@GuessLikeLiveWallpaperActivity, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items of view type 2 span all three columns, and the rest take a single
                        // cell.
                        return if (mDataBinding.rcvList.adapter?.getItemViewType(position) == 2) 3 else 1
                    }
                }
            }
            layoutManager = gridLayoutManager
            // The apply block stores this same instance in the field, so the observer and click
            // handler update what the RecyclerView displays.
            adapter = GuessLikeMultilItemAdapter().apply {
                this@GuessLikeLiveWallpaperActivity.adapter = this
            }
        }

        // Results reach the grid only through the observer registered in initDataObserver.
        mViewModel.loadGuessLikeList()
        //item点击
        adapter?.setOnItemClickListener {
                adapter, view, position ->
            handleItemClick(this, adapter, view, position)
        }
    }
}
