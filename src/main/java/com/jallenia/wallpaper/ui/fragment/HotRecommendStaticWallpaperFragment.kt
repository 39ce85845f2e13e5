/*
 * Shows a two- or three-column grid of static wallpapers with pull-to-refresh, and opens a
 * full-screen preview when an image is tapped. When the fragment is first shown, lazyLoadData
 * starts an automatic refresh. onRefresh asks the view model for data and keeps the refresh
 * layout. The LiveData observer set up in initDataObserver then fills the adapter and ends the
 * refresh. Load-more is wired up but loads nothing.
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
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.HotRecommendStaticWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.HotRecommendStaticWallpaperFragmentViewModel
import com.jallenia.wallpaper.util.CommonUtil
import unnamed.FeatureFlags
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SizeUtil

/**
 * 热门推荐静态壁纸
 */
class HotRecommendStaticWallpaperFragment : BaseLazyFragment<HotRecommendStaticWallpaperFragmentViewModel, FragmentHotRecommendStaticWallpaperBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Set only in onRefresh, and null until the first refresh starts. The observer uses it to stop
     * the refresh animation.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    var adapter: HotRecommendStaticWallpaperAdapter? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_recommend_static_wallpaper
    }

    override fun initDataObserver() {
        // Each new list replaces the whole adapter content rather than adding to it. An empty list
        // shows emptyView instead of the grid.
        viewModel.getListData().observe(this) { list: List<BaseWallpaperModel> ->
            binding.emptyView.visibility = if (list.size == 0) View.VISIBLE else View.GONE
            adapter?.setList(list)
            refreshLayout?.finishRefresh()
        }
    }

    override fun initView() {
        var columnNum = 2
        var spacing = 9
        var padding = 10
        // Any one of these checks being true is enough for three columns. isLargeLayout is among
        // them, so a large layout always gets three columns together with the tighter spacing set
        // below.
        if (FeatureFlags.isFoldable() || FeatureFlags.isTablet() || FeatureFlags.isLandscape() || FeatureFlags.isWideScreen() || FeatureFlags.isNotch() || FeatureFlags.isLargeLayout() || FeatureFlags.isCompact()) {
            columnNum = 3
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), columnNum)
        if (FeatureFlags.isLargeLayout()) {
            spacing = 5
            padding = 5
        }
        binding.recyclerView.addItemDecoration(
            GridDividerItemDecoration(
                columnNum, SizeUtil.dp(spacing), SizeUtil
                    .dp(padding)
            )
        )
        adapter = HotRecommendStaticWallpaperAdapter()
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(
            OnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                val list = adapter?.data
                // Builds one PreviewImageModel for every item in the adapter, not just the tapped
                // one, so the preview can page through the whole list. For example, tapping the
                // third of ten items passes ten models with position 2.
                val previewImageModelList =
                    ArrayList<PreviewImageModel>()
                list?.forEach {
                    previewImageModelList.add(
                        PreviewImageModel(
                            it.id.toInt()
                            , 2
                            , it.url
                        )
                    )
                }
                CommonUtil.toImageViewPreviewActivity(
                    requireActivity()
                    , previewImageModelList
                    , false
                    , position
                    , 2
                    , isEdit = false
                )
            })
        binding.refreshLayout.setEnableRefresh(true) //是否启用下拉刷新功能
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun lazyLoadData() {
        // autoRefresh calls onRefresh below through the listener set in initView, so the first
        // load takes the same path as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * There is no paging: load-more ends at once, so the grid only ever holds what the latest
     * refresh returned.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getData()
        this.refreshLayout = refreshLayout
    }
}
