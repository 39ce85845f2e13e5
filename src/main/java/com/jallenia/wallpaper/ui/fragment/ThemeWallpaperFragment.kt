package com.jallenia.wallpaper.ui.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentCommonTabViewpageBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.network.handleSuccess
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.network.wallpaperApi
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.adapter.ThemeWallAdViewAdapter
import com.jallenia.wallpaper.util.CommonUtil
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** A theme tab of the common tab screen: the class's themes, page by page; a picture opens the theme's pictures in the preview. */
class ThemeWallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentCommonTabViewpageBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    private lateinit var adapter: ThemeWallAdViewAdapter
    private var pageNo = 1

    companion object {
        fun newInstance(type: CommonTabVPEnum, classId: Int) =
            ThemeWallpaperFragment().apply { arguments = bundleOf("TYPE_KEY" to type, "classId" to classId) }
    }

    override fun getLayoutId() = R.layout.fragment_common_tab_viewpage

    override fun initView() {
        val type = requireArguments().getParcelable<CommonTabVPEnum>("TYPE_KEY")!!.type
        adapter = ThemeWallAdViewAdapter(requireActivity())
        adapter.setListener { record, _, url ->
            val images = record.urlList.map { PreviewImageModel(record.id, type, it) }
            CommonUtil.toImageViewPreviewActivity(requireActivity(), images, true, record.urlList.indexOf(url).coerceAtLeast(0), type, false)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = load(1)

    override fun onLoadMore(refreshLayout: RefreshLayout) = load(pageNo + 1)

    private fun load(page: Int) {
        val params = hashMapOf("classId" to requireArguments().getInt("classId").toString(), "pageNo" to "$page", "pageSize" to "20")
        launch {
            request { wallpaperApi().getThemeWallpaperList(params) }.handleSuccess {
                pageNo = page
                adapter.submitRecords(it.records, page > 1)
            }
            binding.nullDataView.isVisible = adapter.records.isEmpty()
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
    }
}
