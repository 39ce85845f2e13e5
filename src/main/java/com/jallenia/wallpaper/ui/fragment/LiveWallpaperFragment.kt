/*
 * Shows a live-wallpaper screen with three lists: a horizontal strip of the newest videos, a
 * horizontal row of video types, and a three-column grid of videos with pull-to-refresh and
 * load-more. initView creates the three adapters and layout managers and then wires the click
 * handlers. lazyLoadData asks the view model for the newest videos and the types, and starts a
 * refresh. Observers on the view model's LiveData push each result into its adapter, and the list
 * observer also stops the refresh and load-more spinners. Tapping a video builds matching arrays
 * of URLs, covers and ids, and opens VideoBrowseActivity at the tapped index.
 */
package com.jallenia.wallpaper.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.adapter.NewestVideoAdapter
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.databinding.FragmentLiveWallpaperBinding
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.LiveWallpaperAdapter
import com.jallenia.wallpaper.ui.adapter.LiveWallpaperListAdapter
import com.jallenia.wallpaper.ui.viewmodel.LiveWallpaperViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SizeUtil

/**
 * description :动态壁纸
 */
class LiveWallpaperFragment :
    BaseLazyFragment<LiveWallpaperViewModel, FragmentLiveWallpaperBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        fun newInstance(): LiveWallpaperFragment {
            return LiveWallpaperFragment()
        }
    }


    //最新视频适配器
    private var newestVideoAdapter: NewestVideoAdapter? = null

    //视频类型适配器
    private var typeAdapter: LiveWallpaperAdapter? = null

    //列表数据Adapter
    private var listAdapter: LiveWallpaperListAdapter? = null

    //下拉刷新和加载布局
    var refreshLayout: RefreshLayout? = null
        /**
         * Set only in onRefresh and onLoadMore. Until one of them runs it stays null, so the list
         * observer's finish calls do nothing.
         */
        private set

    //最新视频列表数据
    private var videoList: List<NewestVideoModel> = ArrayList()

    //视频类型
    private var typeId = 1

    override fun getLayoutId() :Int{
        return R.layout.fragment_live_wallpaper
    }

    //点击事件
    private fun initClickEvent(){
        //最新视频
        newestVideoAdapter?.addChildClickViewIds(com.jallenia.tools.R.id.fl_video_cover)
        // The tapped position i is used directly as the start index. This works because the
        // observer gives the same list to both videoList and the adapter, so positions match the
        // arrays.
        newestVideoAdapter?.setOnItemChildClickListener { _, view, i ->
            if (view.id != com.jallenia.tools.R.id.fl_video_cover || videoList.isEmpty()) {
                return@setOnItemChildClickListener
            }
            // An id of -1 on the first element marks data that is still loading, so the tap only
            // shows a toast.
            if (videoList[0].id == -1) {
                ToastUtils.showShort("网络请求中~")
                return@setOnItemChildClickListener
            }
            val urls = videoList.map {
                it.url
            }.toTypedArray()
            val covers = videoList.map {
                it.cover
            }.toTypedArray()
            // The third array takes each item's collect field, not its id.
            val videoIds = videoList.map {
                it.collect
            }.toTypedArray()
            VideoBrowseActivity.start(requireActivity(),urls,covers,videoIds,i)
        }

        //视频类型
        typeAdapter?.setOnItemClickListener { _, _, i ->
            typeAdapter?.apply {
                setSelectedPosition(i)
                // A full notify redraws every row, so the old selection highlight is cleared as
                // well as the new one drawn.
                notifyDataSetChanged()
                // typeId holds the selected type's id, which refresh and load-more then pass on.
                typeId = data[i].id
                // Jumps back to the top so the reloaded list for the new type starts in view.
                binding.listRecycler.scrollToPosition(0);
                viewModel.onRefresh(typeId)
            }
        }
        //列表数据
        listAdapter?.setOnItemClickListener { _, _, i ->
            val multilItem = listAdapter?.data?.getOrNull(i)
            // Only itemType 1 entries open the browser. Type 2 entries are the full-width rows set
            // up by the span lookup.
            if(multilItem == null || multilItem.itemType != 1){
                return@setOnItemClickListener
            }
            val videoItemBean = multilItem.videoItemBean
            val videoId = videoItemBean.id
            //处理索引
            var mIndex = 0
            val videos = ArrayList<VideoItemBean>()
            // Dropping type 2 rows changes the index. For data [type2, A, B, type2, C], tapping C
            // (adapter position 4) gives filtered [A, B, C] and mIndex 2. If two items share an
            // id, the last match wins.
            listAdapter?.data?.filter {
                it.itemType != 2
            }?.forEachIndexed { index, videoItem ->
                if(videoItem.videoItemBean.id == videoId){
                    mIndex = index
                }
                videos.add(videoItem.videoItemBean)
            }
            val urls = videos.map {
                it.videoUrl
            }.toTypedArray()
            val covers = videos.map {
                it.coverUrl
            }.toTypedArray()
            val videoIds = videos.map {
                it.id.toString()
            }.toTypedArray()
            VideoBrowseActivity.start(requireActivity(),urls,covers,videoIds,mIndex)
        }
        // The listeners are this fragment, which sends refresh and load-more to the view model
        // with the current typeId.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initDataObserver() {
        viewModel.newestVideoLiveData.observe(this) {
            videoList = it
            newestVideoAdapter?.setList(videoList)
        }
        viewModel.wallpaperTypesLiveData.observe(this) {
            typeAdapter?.setList(it)
        }
        // One observer serves both refresh and load-more. It always calls both finish methods,
        // whichever one is running.
        viewModel.itemsLiveData.observe(this) {
            if (it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
            listAdapter?.setList(it)
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        //最新一个推荐
        binding.newestRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.newestRecycler.addItemDecoration(
            VerticalDividerItemDecoration.Builder(binding.newestRecycler.context)
                .size(SizeUtil.dp2px(10))
                .color(Color.TRANSPARENT)
                .build()
        )
        newestVideoAdapter = NewestVideoAdapter(ArrayList())
        binding.newestRecycler.adapter = newestVideoAdapter
        //视频类型筛选
        binding.typeRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        typeAdapter = LiveWallpaperAdapter()
        binding.typeRecycler.adapter = typeAdapter
        //视频列表
        var spanCount = 3
        binding.listRecycler.layoutManager =
            GridLayoutManager(requireContext(), spanCount).apply {
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val adapter = binding.listRecycler.adapter
                        // Type 2 items span all three columns, so each takes a whole row. Every
                        // other item takes one column.
                        if (adapter != null && adapter.getItemViewType(position) == 2) {
                            return spanCount
                        }
                        return 1
                    }
                }
            }
        listAdapter = LiveWallpaperListAdapter(this)
        binding.listRecycler.adapter = listAdapter
        // Must run after the adapters above are created. The click wiring uses safe calls, so
        // calling it earlier would silently attach no listeners.
        initClickEvent()
    }

    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*,*>).initTitleBar(binding.titleBar,
            "MainFragment"
        )
        viewModel.loadNewestVideos()
        viewModel.loadWallpaperTypes()
        // This fires onRefresh, which stores refreshLayout and loads the list for the current typeId
        // value, 1 at first.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Loads the next page for the selected type. The layout is stored so the list observer can
        // stop its load-more spinner.
        viewModel.loadMore(typeId)
        this.refreshLayout = refreshLayout
    }

    /**
     * 刷新数据
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads from the start for the current typeId. The layout is stored so the observer can
        // stop its refresh spinner.
        viewModel.onRefresh(typeId)
        this.refreshLayout = refreshLayout
    }
}
