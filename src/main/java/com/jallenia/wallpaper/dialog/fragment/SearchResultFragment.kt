/*
 * Loads search results a page at a time through the wallpaper API for the keyword and type stored
 * in the fragment's arguments. Refresh reloads page 1, and load-more asks for the page after the
 * last one that succeeded. A tap opens the preview matching the type, using all loaded items.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBinding
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.network.request
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.ToastUtil

/**
 * The results of one search: [WallpaperApi.search][unnamed.WallpaperApi.search] for the keyword and
 * type (1 wallpaper, 2 video, 3 group, 4 avatar, 5 meme), a page at a time; a tap opens the preview
 * of that type.
 */
class SearchResultFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>() {
    /**
     * Reads the arguments on each access, so the fragment must be created through newInstance, or
     * requireArguments throws.
     */
    private val type get() = requireArguments().getInt("type")
    private val keyword get() = requireArguments().getString("query").orEmpty()
    /**
     * This is the last page that loaded. It changes only on success, so a failed page 3 is asked
     * for again, not skipped.
     */
    private var pageNo = 1
    private val adapter = object : BaseQuickAdapter<FreewallpaperDiscoverTabRecord, BaseViewHolder>(R.layout.item_base_wallpaper_new),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: FreewallpaperDiscoverTabRecord) {
            // Falls back to url when the cover is empty. The flag is shown only for type 2.
            Glide.with(holder.itemView).load(item.coverUrl.ifEmpty { item.url }).into(holder.getView(R.id.iv_video_cover))
            holder.setText(R.id.tv_name, item.name).setGone(R.id.iv_flag, type != 2)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun newInstance(type: Int, query: String) = SearchResultFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("query", query)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_wallpaper_video

    override fun initDataObserver() {}

    override fun initView() {
        // Types 1 and 2 use 2 columns, and types 3 to 5 use 3.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), if (type <= 2) 2 else 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> openPreview(position) }
        binding.smartRefreshLayout.setOnRefreshListener { load(1) }
        adapter.loadMoreModule.setOnLoadMoreListener { load(pageNo + 1) }
    }

    override fun lazyLoadData() {
        load(1)
    }

    private fun load(page: Int) = launch {
        val params = hashMapOf("keyword" to keyword, "type" to "$type", "pageNo" to "$page", "pageSize" to "$PAGE_SIZE")
        // getOrNull turns a failed request into null, so the check below treats it like a non-200
        // reply.
        val result = request { ApiClient.wallpaperApi().search(params) }.getOrNull()
        binding.smartRefreshLayout.finishRefresh()
        // The toast shows the server's message, or a fixed fallback when there was no reply, and
        // then marks load-more as failed, even during a refresh.
        if (result?.code != "200") {
            ToastUtil.showToast(result?.msg ?: "网络请求失败！")
            adapter.loadMoreModule.loadMoreFail()
            return@launch
        }
        pageNo = page
        val records = result.data.records
        // Page 1 replaces the list, and later pages append.
        if (page == 1) adapter.setList(records) else adapter.addData(records)
        // Example: with 35 results, page 1 returns 20 and loading continues, then page 2 returns
        // 15, which is below 20, so load-more ends.
        if (records.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        binding.nullDataView.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openPreview(position: Int) {
        val list = adapter.data
        // Builds ids for every loaded item, so position indexes the same item in each parallel
        // array.
        val ids = Array(list.size) { list[it].id.toString() }
        when (type) {
            2 -> VideoBrowseActivity.start(requireActivity(), Array(list.size) { list[it].videoUrl },
                Array(list.size) { list[it].coverUrl }, ids, position)
            3 -> CommonUtil.toGroupsImageViewPreviewActivity(requireActivity(), list[position].name, ids[position], true)
            4, 5 -> HeadImageBrowseActivity.start(requireActivity(), Array(list.size) { list[it].url }, ids, position, type, false)
            else -> CommonUtil.toImageViewPreviewActivity(requireActivity(), ArrayList(list.map { PreviewImageModel(it.id, 2, it.url) }),
                true, position, 2, true)
        }
    }
}
