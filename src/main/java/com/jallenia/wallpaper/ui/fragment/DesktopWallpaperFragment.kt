/*
 * Loads the newest wallpapers twelve at a time into a three-column grid where view type 1 takes
 * the full width. The first lazy load calls autoRefresh, whose onRefresh asks for page 1. Load
 * more asks for the page after the last one that succeeded. A 200 answer replaces or extends the
 * list and moves page on. In every case both refresh indicators are finished afterwards. A tap
 * sends the whole loaded list to the image preview.
 */
package com.jallenia.wallpaper.ui.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.DesktopAdWallAdapter
import com.jallenia.wallpaper.databinding.FragmentDesktopWallpaperBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.reportResult
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import com.jallenia.wallpaper.util.CommonUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** The desktop variant's wallpaper page: the newest wallpapers page by page, with ad rows; a tap previews them. */
class DesktopWallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentDesktopWallpaperBinding>(), OnRefreshLoadMoreListener {
    private lateinit var adapter: DesktopAdWallAdapter
    private var page = 1

    override fun getLayoutId() = R.layout.fragment_desktop_wallpaper

    override fun initView() {
        adapter = DesktopAdWallAdapter(requireActivity())
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View type 1 spans all 3 columns; every other cell takes one.
                override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == 1) 3 else 1
            }
        }
        binding.recyclerView.adapter = adapter
        adapter.setListener { _, position ->
            val list = adapter.listData.map { PreviewImageModel(it.id.toInt(), 2, it.url) }
            CommonUtil.toImageViewPreviewActivity(requireActivity(), list, false, position, 2, false)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = load(1)

    /**
     * page moves only on success, so a failed load more asks for the same next page again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) = load(page + 1)

    private fun load(pageNo: Int) {
        launch {
            request { wallpaperApi().getNewWallpaperList(hashMapOf("pageNo" to "$pageNo", "pageSize" to "12")) }.handleSuccess {
                // Set only inside a 200 answer, so page always names the last page that loaded.
                page = pageNo
                // The flag is true for every page after the first; page 1 passes false.
                adapter.updateList(it.records.mapTo(ArrayList()) { r ->
                    BaseWallpaperModel(url = r.url, name = r.name, collectNum = r.collectNum.toString(), id = r.id.toString(), type = 2)
                }, pageNo > 1)
            }.reportResult()
            // These run after request returns, even on failure or a non-200 answer, so neither
            // indicator stays on. Because request yields first, they run in a later main-thread
            // task, after the refresh layout has entered its state.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    companion object {
        fun newInstance(type: Int) = DesktopWallpaperFragment().apply { arguments = bundleOf("TYPE_KEY" to type) }
    }
}
