/*
 * Shows the dynamic wallpaper list in a two- or three-column grid with pull-to-refresh, reusing
 * the static wallpaper fragment's layout and binding. lazyLoadData triggers an automatic refresh.
 * onRefresh asks the view model for data and keeps the refresh layout. The observer from
 * initDataObserver then replaces the adapter content and ends the refresh. Tapping an item opens
 * VideoBrowseActivity with the whole list.
 */
package com.jallenia.wallpaper.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentHotRecommendStaticWallpaperBinding
import com.jallenia.wallpaper.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.HotRecommendTrendsWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.HotRecommendTrendsWallpaperFragmentViewModel
import unnamed.FeatureFlags
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SizeUtil

/**
 * 热门推荐动态壁纸
 */
class HotRecommendTransWallpaperFragment : BaseLazyFragment<HotRecommendTrendsWallpaperFragmentViewModel, FragmentHotRecommendStaticWallpaperBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Null until the first onRefresh stores it. The observer calls finishRefresh on it when data
     * arrives.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    var adapter: HotRecommendTrendsWallpaperAdapter? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_recommend_static_wallpaper
    }

    override fun initDataObserver() {
        viewModel.getListData().observe(this) { list: List<NewestVideoModel> ->
            binding.emptyView.visibility = if (list.size == 0) View.VISIBLE else View.GONE
            adapter?.setList(list)
            refreshLayout?.finishRefresh()
        }
    }

    override fun initView() {
        var columnNum = 2
        val spacing = 9
        val padding = 10
        // Any true check gives three columns. Unlike the static grid, spacing and padding stay at
        // 9 and 10 for every layout.
        if (FeatureFlags.isFoldable() || FeatureFlags.isTablet() || FeatureFlags.isLandscape() || FeatureFlags.isWideScreen() || FeatureFlags.isNotch() || FeatureFlags.isLargeLayout() || FeatureFlags.isCompact()) {
            columnNum = 3
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), columnNum)
        binding.recyclerView.addItemDecoration(
            GridDividerItemDecoration(
                columnNum, SizeUtil.dp(spacing), SizeUtil
                    .dp(padding)
            )
        )
        adapter = HotRecommendTrendsWallpaperAdapter()
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(
            OnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                val list = adapter?.data
                // Three parallel arrays (URLs, covers and ids) are built from the same list, so
                // index i in each refers to the same item. For example, tapping the second of four
                // items passes three arrays of length four and position 1.
                val urls =
                    ArrayList<String?>()
                list?.forEach {
                    urls.add(
                        it.url
                    )
                }
                if (list != null) {
                    VideoBrowseActivity.start(
                        requireActivity(),
                        urls.toTypedArray(),
                        Array(list.size) { list[it].cover },
                        Array(list.size) { list[it].id.toString() },
                        position
                    )
                }
            })
        binding.refreshLayout.setEnableRefresh(true) //是否启用下拉刷新功能
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun lazyLoadData() {
        // autoRefresh calls onRefresh through the listener set in initView, so the first load
        // takes the same path as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // There is no paging here: load-more ends at once and adds nothing.
        refreshLayout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getData()
        this.refreshLayout = refreshLayout
    }
}
