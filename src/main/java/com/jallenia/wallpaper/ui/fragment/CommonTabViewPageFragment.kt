/*
 * Shows a pull-to-refresh, load-more image grid for one CommonTabVPEnum type and class id, whose
 * first load starts on lazy loading through autoRefresh and so runs onRefresh. initView picks one
 * of two adapters by FeatureFlags.showsAds(), and either adapter's clicks open
 * HeadImageBrowseActivity with every loaded url and id. onRefresh and onLoadMore ask the view
 * model for data and record in loadMore which one it was. The listLiveData observer reads that
 * flag to replace or append rows, then finishes the refresh layout saved by the last callback.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentCommonTabViewpageBinding
import com.jallenia.wallpaper.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.adapter.CommonTabAdViewPageAdapter
import com.jallenia.wallpaper.ui.adapter.CommonTabViewPageAdapter
import com.jallenia.wallpaper.ui.viewmodel.CommonTabViewPageFragmentViewModel
import unnamed.FeatureFlags
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SizeUtil
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CommonTabViewPageFragment : BaseLazyFragment<CommonTabViewPageFragmentViewModel, FragmentCommonTabViewpageBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by onRefresh and onLoadMore before the request and read by the observer to decide
     * between replacing and appending rows.
     */
    private var loadMore: Boolean = false
    /**
     * Saved from the latest refresh or load-more callback so the observer can close its spinner;
     * while still null, the observer finishes nothing.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    /**
     * Holds the default until initView reads the arguments.
     */
    var type: CommonTabVPEnum = CommonTabVPEnum.BIAOQINGBAO
        private set

    private var classId: Int = 0

    var commonTabViewPageAdapter: CommonTabViewPageAdapter? = null
        private set

    /**
     * Assigned only when showsAds() is true, and every access sits behind that same check.
     */
    private lateinit var commonTabAdViewPageAdapter: CommonTabAdViewPageAdapter

    companion object {
        /**
         * The keys written here must match the ones initView reads back.
         */
        fun newInstance(type: CommonTabVPEnum, classId: Int): CommonTabViewPageFragment {
            val fragment = CommonTabViewPageFragment()
            val bundle = Bundle()
            bundle.putParcelable("TYPE_KEY", type)
            bundle.putInt("classId", classId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun lazyLoadData() {
        // autoRefresh runs onRefresh, so the first page is fetched through refreshData.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_tab_viewpage
    }

    override fun initView() {
        val recyclerView = binding.recyclerView

        // The span count feeds both the divider decoration and the ad span lookup.
        val spanCount = if (FeatureFlags.hasTwoColumns()) 2 else 3

        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)

        // Each branch passes two dp sizes converted to pixels, and the last branch passes 0 for
        // the second size.
        if (FeatureFlags.hasCompactSpacing()) {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount,
                    SizeUtil.dpToPx(4),
                    SizeUtil.dpToPx(5)
                )
            )
        } else if (FeatureFlags.hasVerticalSpacing()) {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount,
                    SizeUtil.dpToPx(9),
                    SizeUtil.dpToPx(10)
                )
            )
        } else {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount,
                    SizeUtil.dpToPx(9),
                    SizeUtil.dpToPx(0)
                )
            )
        }

        if (FeatureFlags.showsAds()) {
            commonTabAdViewPageAdapter = CommonTabAdViewPageAdapter(requireActivity())
            recyclerView.adapter = commonTabAdViewPageAdapter
            commonTabAdViewPageAdapter.setClickListener { _, position ->
                val data = commonTabAdViewPageAdapter.models
                // Parallel arrays built from the adapter's current models, so the clicked position
                // indexes both.
                val urls = Array(data.size) { data[it].url }
                val ids = Array(data.size) { data[it].id }

                HeadImageBrowseActivity.start(
                    requireActivity(),
                    urls,
                    ids,
                    position,
                    type.type,
                    false
                )
            }

            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            // An ad view type takes the full row, so with 3 columns one ad fills a row and the
            // other items take one cell each.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (recyclerView.adapter?.getItemViewType(position) == CommonTabAdViewPageAdapter.ADVIEWHOLDER) {
                        spanCount // ad items (ADVIEWHOLDER) take a whole row
                    } else {
                        1
                    }
                }
            }
        } else {
            commonTabViewPageAdapter = CommonTabViewPageAdapter(requireActivity())
            recyclerView.adapter = commonTabViewPageAdapter

            commonTabViewPageAdapter?.setOnItemClickListener { _, _, position ->
                val data = commonTabViewPageAdapter!!.data
                val urls = Array(data.size) { data[it].url }
                val ids = Array(data.size) { data[it].id }
                HeadImageBrowseActivity.start(
                    requireActivity(),
                    urls,
                    ids,
                    position,
                    type.type,
                    false
                )
            }
        }

        // Read after the click listeners are installed, which still works because the listeners
        // read type only when a click happens.
        type = arguments?.getParcelable("TYPE_KEY") ?: CommonTabVPEnum.BIAOQINGBAO

        // A missing key also yields 0, because getInt defaults to 0.
        classId = arguments?.getInt("classId") ?: 0

        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun initDataObserver() {
        viewModel.listLiveData.observe(this) {
            // An empty result shows the empty view, and the adapter takes the result either way.
            if (it.size == 0) {
                binding.nullDataView.visibility = View.VISIBLE
            } else {
                binding.nullDataView.visibility = View.GONE
            }

            if (FeatureFlags.showsAds()) {
                // The view model posts the whole list; load-more hands on only the rows the adapter lacks.
                commonTabAdViewPageAdapter.updateData(if (loadMore) it.drop(commonTabAdViewPageAdapter.models.size) else it, loadMore)
            } else {
                // The whole posted list replaces the adapter's data every time.
                commonTabViewPageAdapter?.setList(it)
            }

            // Both are finished, so whichever of refresh or load-more is running stops.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Set before the request so the observer sees the load-more mode when the result arrives.
        loadMore = true
        viewModel.loadCurrentPage(type, classId)
        this.refreshLayout = refreshLayout

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadMore = false
        viewModel.refreshData(type, classId)
        this.refreshLayout = refreshLayout

    }
}
