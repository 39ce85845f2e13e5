/*
 * Shows a list of categories for the type given to newInstance, next to a two-column grid of the
 * chosen category's items, with pull-to-refresh and load-more. lazyLoadData asks the view model
 * for the categories. When they arrive, updateModel fills the category list, takes the first
 * category's id and triggers a refresh. onRefresh then loads that category's items. Item results
 * arrive through itemsLiveData, which replaces the grid's rows and ends any refresh or load-more
 * in progress. Tapping a category reloads the grid for its id. Tapping an item of type 1 opens
 * HeadImageBrowseActivity over every row that is not type 2.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentHeadAndEmojiBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.MemeClassModel
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.adapter.HeadAndEmojiListAdapter
import com.jallenia.wallpaper.ui.adapter.HeadAndEmojiTypeAdapter
import com.jallenia.wallpaper.ui.viewmodel.HeadAndEmojiViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ColorUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SizeUtil
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HeadAndEmojiFragment  : BaseLazyFragment<HeadAndEmojiViewModel, FragmentHeadAndEmojiBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    companion object {
        /**
         * Stores the type as a parcelable under "TYPE". initView reads it back and falls back to
         * TOUXIANG.
         */
        fun newInstance(type:CommonTabVPEnum): HeadAndEmojiFragment {
            val fragment = HeadAndEmojiFragment()
            val bundle = Bundle()
            bundle.putParcelable("TYPE",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var typeAdapter: HeadAndEmojiTypeAdapter? = null
    private var listAdapter: HeadAndEmojiListAdapter? = null

    /**
     * Holds the layout passed to the last onRefresh or onLoadMore, so the items observer can
     * finish it. While it is still null, nothing is finished.
     */
    private var refreshLayout:RefreshLayout ? = null

    fun getRefreshLayout() = refreshLayout

    private var type:CommonTabVPEnum = CommonTabVPEnum.TOUXIANG
    /**
     * The shown category's id (the first one once the categories arrive, then the tapped one); the
     * view model counts the pages.
     */
    private var classId = 1

    private fun onTypeClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ) {
        // Marks the tapped category as selected and redraws every category row. It then reloads
        // the items for the new id and scrolls the grid back to the top.
        typeAdapter?.let {
            it.setSelectedPosition(position)
            it.notifyDataSetChanged()
            classId = it.data[position].id
            viewModel.refreshData(type,classId)
            binding.listRecyclerView.scrollToPosition(0)
        }
    }

    private fun onListItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // getOrNull ignores positions outside the data. Only rows with itemType 1 open the
        // browser.
        listAdapter?.data?.getOrNull(position)?.let {
            if (it.itemType == 1){
                val selectedId = it.baseWallpaperModel.id

                // Removes type-2 rows so the indices line up with the list sent to the browser.
                // For example, with rows [A, header, B, C], tapping C (adapter position 3) gives
                // [A, B, C] and selectedIndex 2.
                val mListData = listAdapter?.takeIf {
                    it.data != null
                }?.data?.filter {dataItem->
                    dataItem.itemType != 2
                }

                // Stays 0 if no row matches the id. If several rows share the id, the last match
                // wins.
                var selectedIndex = 0
                val mData = arrayListOf<BaseWallpaperModel>().also {
                    mListData?.forEachIndexed { index, model ->
                        if (model.baseWallpaperModel.id == selectedId){
                            selectedIndex = index
                        }
                        it.add(model.baseWallpaperModel)
                    }
                }

                // The URLs and ids are passed as parallel arrays in the same order, so
                // selectedIndex refers to both.
                HeadImageBrowseActivity.start(
                    requireActivity(),
                    imageList = mData.map { it.url }.toTypedArray(),
                    mRecordId = mData.map { it.id }.toTypedArray(),
                    selectedIndex = selectedIndex,
                    source = type.type,
                    needShowUidInput = false
                )

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_head_and_emoji
    }

    override fun initDataObserver() {
        viewModel.modelLiveData.observe(this) {
            updateModel(it)
        }
        viewModel.itemsLiveData.observe(this){
            // An empty result shows the empty view, and the adapter's rows are replaced either way.
            if (it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            }else {
                binding.emptyView.visibility = View.GONE
            }
            listAdapter?.setList(it)
            // Both are finished whichever action started the load.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    private fun updateModel(model: MemeClassModel){
        typeAdapter?.setList(model.records)
        // An empty category list keeps the previous classId.
        classId = model.records.firstOrNull()?.id ?: classId
        // autoRefresh leads to onRefresh, which loads items for the classId set on the line above.
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        type = arguments?.getParcelable<CommonTabVPEnum>("TYPE") ?: CommonTabVPEnum.TOUXIANG
        binding.typeRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val divider = HorizontalDividerItemDecoration.Builder(binding.typeRecyclerView.context)
            .size(SizeUtil.dp2px(1))
            .color(ColorUtil.parseColor("#F5F5F5"))
            .build()
        binding.typeRecyclerView.addItemDecoration(divider)

        typeAdapter = HeadAndEmojiTypeAdapter()
        binding.typeRecyclerView.adapter = typeAdapter


        // A two-column grid. A row whose view type is 2 gets spanCount and fills the whole line;
        // every other row takes one column.
        binding.listRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 类型为 2 的条目占满整行
                    val itemViewType = binding.listRecyclerView.adapter?.getItemViewType(position)
                    return if (itemViewType == 2) spanCount else 1
                }
            }
        }

        listAdapter = HeadAndEmojiListAdapter(this)
        binding.listRecyclerView.adapter = listAdapter

        typeAdapter?.setOnItemClickListener { adapter, view, position ->
            onTypeClick(adapter,view,position)
        }
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            onListItemClick(adapter,view, position)
        }

        // The fragment itself receives both the refresh and the load-more callbacks.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun lazyLoadData() {
        viewModel.loadData(type)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(type,classId)
        // The layout is stored after the request is made, so the observer can call finishLoadMore
        // on it.
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refreshData(type,classId)
        this.refreshLayout = refreshLayout
    }


}
