/*
 * Builds the home screen with a banner carousel, a grid of newest videos, a paged grid of
 * recommended wallpapers and a guess-like grid, all wired up from initView. The banner and
 * newest-video lists start with placeholder entries (empty group id, id -1) so their views have
 * something to draw. Each section starts its own coroutine on the IO dispatcher, waiting 1, 2 or 3
 * seconds, then calls wallpaperApi and swaps in server records on the main thread. Until real data
 * arrives, click handlers check for the placeholder ids and show a toast instead of opening a
 * viewer. Load-more moves the recommended grid through pages, and an EventBus event can scroll the
 * host activity's scroll view to the like section.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeLinearLayout
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.GuessLikeHorizontalAdapter
import com.jallenia.wallpaper.adapter.MyBannerImageAdapter
import com.jallenia.wallpaper.adapter.NewestVideoAdapter
import com.jallenia.wallpaper.adapter.RecommendLiveWallpaperAdapter
import com.jallenia.wallpaper.databinding.FragmentMainBinding
import com.jallenia.wallpaper.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.event.DesktopClassEvent
import com.jallenia.wallpaper.model.BannerModel
import com.jallenia.wallpaper.model.GuessLikeBean
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.model.RecommendWallpaperModel
import com.jallenia.wallpaper.ui.activity.GuessLikeLiveWallpaperActivity
import com.jallenia.wallpaper.ui.activity.HotRecommendActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FeatureFlags
import unnamed.LogUtil
import unnamed.OnItemClickListener
import unnamed.clickThrottle
import unnamed.doOnSuccess
import unnamed.dp
import unnamed.getRandomList
import unnamed.handleFailure
import unnamed.safeApiCall
import unnamed.wallpaperApi

/**
 * 描述　: 首页
 */
class MainFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMainBinding>(), OnRefreshLoadMoreListener {

    /**
     * The adapters are created inside the init methods that initView calls, and callers reach them
     * through ?., so a call made before initView runs does nothing.
     */
    private var recommendAdapter: RecommendLiveWallpaperAdapter? = null
    private var newestVideoAdapter: NewestVideoAdapter? = null
    private var bannerAdapter: MyBannerImageAdapter? = null
    private var guessLikeAdapter: GuessLikeHorizontalAdapter? = null

    // 最新视频列表数据
    private val newestVideoList = mutableListOf<NewestVideoModel>()

    // 推荐列表数据
    private val recommendList = mutableListOf<RecommendWallpaperModel>()

    // bannner 列表数据
    private val bannerList = ArrayList<BannerModel>()

    //猜你喜欢数据
    private val guessLikeLiveData = MutableLiveData<GuessLikeBean>()

    /**
     * Read from the "TYPE_KEY" argument that newInstance writes; it stays -1 when the fragment has
     * no arguments.
     */
    private var type = -1
    /**
     * One-based page number sent as pageNo. Page 1 replaces recommendList and later pages append
     * to it. onLoadMore raises it before fetching, and getData lowers it again when a load-more
     * fails.
     */
    private var page = 1

    override fun initDataObserver() {
        // The fragment is the lifecycle owner, and each new GuessLikeBean replaces the adapter's
        // whole list rather than adding to it.
        guessLikeLiveData.observe(this) {
            guessLikeAdapter?.setList(it.records)
        }
    }

    override fun initView() {
        if (arguments != null) {
            type = requireArguments().getInt("TYPE_KEY", -1)
        }
        (requireActivity() as BaseActivity<*, *>).setupToolbar(mDataBinding.toolbar, "MainFragment")
        //初始化轮播
        initBanner()
        //最新视频
        initNewestVideoRecyclerView()
        // Besides the grid setup, this also starts the first recommended-page request through
        // getData(false).
        initRecommendRecyclerView()
        initClickEvent()
        mDataBinding.guessLikeRecycler.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(GridDividerItemDecoration(3, 0, dp(11)))
            guessLikeAdapter = GuessLikeHorizontalAdapter()
            adapter = guessLikeAdapter
        }
        // Must come after guessLikeAdapter is assigned above, because initGuessLike sets the click
        // listener through ?. and would silently skip it on a null adapter.
        initGuessLike()
    }

    /**
     * Left empty; every request is started from initView.
     */
    override fun lazyLoadData() {
    }

    /**
     * @desc:初始化最新视频列表
     */
    private fun initNewestVideoRecyclerView() {
        // Six placeholders with id -1 match the pageSize of 6 requested below, so the three-column
        // grid shows two rows before data arrives.
        for (index in 0 until 6) {
            newestVideoList.add(NewestVideoModel(-1, "", "", "", "", 0))
        }
        mDataBinding.newestVideoRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        newestVideoAdapter = NewestVideoAdapter(newestVideoList)
        mDataBinding.newestVideoRecycler.adapter = newestVideoAdapter
        newestVideoAdapter?.addChildClickViewIds(com.jallenia.tools.R.id.fl_video_cover)
        newestVideoAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.jallenia.tools.R.id.fl_video_cover -> {
                    if (newestVideoList.isNotEmpty()) {
                        // A successful load replaces the whole list, so checking only the first
                        // entry is enough to tell whether the placeholders are still there.
                        if (newestVideoList[0].id == -1) {
                            ToastUtils.showShort("网络请求中~")
                            return@setOnItemChildClickListener
                        }
                        // The three arrays are built by index from the same list, so the clicked
                        // position picks the matching url, cover and collect value in
                        // VideoBrowseActivity.
                        val videoUrls = Array(newestVideoList.size) { newestVideoList[it].url }
                        val videoCovers = Array(newestVideoList.size) { newestVideoList[it].cover }
                        val videoIds = Array(newestVideoList.size) { newestVideoList[it].collect }
                        VideoBrowseActivity.start(
                            requireActivity(),
                            videoUrls,
                            videoCovers,
                            videoIds,
                            position
                        )
                    }
                }
            }
        }
        // Failures inside runCatching only show a toast, and the placeholders stay in the grid.
        launch(Dispatchers.IO) {
            delay(2000)
            kotlin.runCatching {
                val map = HashMap<String, String>()
                    .apply { put("pageSize", "6") }
                wallpaperApi.getDiscoverVideoList(map)
            }.onFailure {
                ToastUtils.showShort("网络请求失败~")
            }.onSuccess {
                // The list the adapter holds is changed here, so the changes and the notify run on
                // the main thread.
                launch(Dispatchers.Main) {
                    if (it.code == "200") {
                        // An empty records list keeps the placeholders in place.
                        if (it.data.records.isNotEmpty()) {
                            newestVideoList.clear()
                            for (item in it.data.records) {
                                // Only the part after the last underscore is shown, so "a_b_c"
                                // becomes "c"; a name with no underscore is used whole.
                                val txt = if (item.name.contains("_")) {
                                    item.name.split("_")
                                        .last()
                                } else {
                                    item.name
                                }
                                newestVideoList.add(
                                    NewestVideoModel(
                                        item.videoClassId,
                                        item?.coverUrl,
                                        item?.videoUrl,
                                        txt,
                                        item.id.toString(),
                                        item.collectNum
                                    )
                                )
                                newestVideoAdapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // For a non-200 code, the server's msg is shown when it is non-empty,
                        // otherwise the generic failure toast.
                        if (!TextUtils.isEmpty(it.msg)) {
                            ToastUtils.showShort(it.msg)
                        } else {
                            ToastUtils.showShort("网络请求失败~")
                        }
                    }
                }
            }
        }
    }

    /**
     * @desc:初始化推荐列表
     */
    private fun initRecommendRecyclerView() {
        // Six entries with an empty id; the click handler treats an empty first id as "still
        // loading", and getData clears these when page 1 arrives.
        for (index in 0 until 6) {
            recommendList.add(RecommendWallpaperModel("", "", "", "", "", 0))
        }
        val layoutManager = GridLayoutManager(requireContext(), 3)
        mDataBinding.recommendRecycler.layoutManager = layoutManager
        recommendAdapter = RecommendLiveWallpaperAdapter(requireActivity())
        mDataBinding.recommendRecycler.adapter = recommendAdapter
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Items of view type 1 fill all three columns as a full-width row, and every other item
        // takes one cell, so six ordinary items make two rows.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //视图类型为1的条目占满整行，其余占一列
                return if (recommendAdapter?.getItemViewType(position) == 1) {
                    3
                } else {
                    1
                }
            }
        }
        recommendAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, data: RecommendWallpaperModel, position: Int) {
                when (view.id) {
                    R.id.iv_video_cover -> {
                        // The preview is built from the adapter's own wallpapers list, not from
                        // recommendList.
                        val wallpaperRecords = recommendAdapter!!.wallpapers
                        if (wallpaperRecords.isNotEmpty()) {
                            if (TextUtils.isEmpty(wallpaperRecords[0].id)) {
                                ToastUtils.showShort("网络请求中~")
                                return
                            }
                        }
                        val previewList = mutableListOf<PreviewImageModel>()
                        wallpaperRecords.forEach { item ->
                            previewList.add(PreviewImageModel(item.id.toInt(), 2, item.url))
                        }
                        // Opens the preview on the tapped position, with the whole list available
                        // for swiping.
                        CommonUtil.toImageViewPreviewActivity(requireActivity(), previewList, true, position, 2, false)
                    }

                    else -> {
                    }

                }
            }

        })
        getData(false)
    }

    /**
     * banner的点击事件，跳转到精选组图图集
     */
    private fun initBanner() {
        // A single banner with an empty groupId lets the carousel draw before the request
        // finishes; tapping it shows the loading toast in OnBannerClick.
        bannerList.add(BannerModel("", "", "精美组图"))
        bannerAdapter = MyBannerImageAdapter(bannerList)
        // The banner is tied to this fragment's lifecycle, and a circle indicator marks the
        // current page.
        mDataBinding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireContext()))
        mDataBinding.banner.setOnBannerListener(object : OnBannerListener<Any> {
            override fun OnBannerClick(data: Any?, position: Int) {
                // Every item given to the banner is a BannerModel, so the cast holds. The empty
                // groupId of the placeholder is what sends a tap to the toast branch.
                if (!TextUtils.isEmpty((data as BannerModel).groupId)) {
                    CommonUtil.toGroupsImageViewPreviewActivity(
                        requireActivity(), data.groupName,
                        data.groupId
                    )
                } else {
                    ToastUtils.showShort("数据加载中...")
                }
            }
        })
        launch(Dispatchers.IO) {
            // The one-second delay starts the banner first, ahead of the newest videos at two
            // seconds and the recommendations at three.
            delay(1000)
            kotlin.runCatching {
                wallpaperApi.getCarousel(HashMap())
            }.onFailure {
                ToastUtils.showShort("网络请求失败~")
            }.onSuccess {
                if (it.code == "200") {
                    // The banner shows this list, so it changes on the main thread; the banner is
                    // handed it again, even when no records came back and it keeps showing the
                    // placeholder banner.
                    withContext(Dispatchers.Main) {
                        if (it.data.records.isNotEmpty()) {
                            bannerList.clear()
                            for (item in it.data.records) {
                                // The group id is stored as a string and the group name is fixed
                                // for every entry.
                                bannerList.add(BannerModel(item.url, item.groupId.toString(), "精美组图"))
                            }
                        }
                        mDataBinding.banner.setDatas(bannerList)
                    }
                } else {
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showShort(it.msg)
                    } else {
                        ToastUtils.showShort("网络请求失败~")
                    }
                }
            }
        }
    }

    private fun initGuessLike() {
        launch(Dispatchers.IO) {
            // The API result goes to doOnSuccess on success and to handleFailure otherwise.
            safeApiCall {
                wallpaperApi.getRandWallpaperList(HashMap())
            }.doOnSuccess {
                launch(Dispatchers.Main) {
                    val data = getRandomList(it.records, 3)
                    // postValue hands the data to the observer in initDataObserver, which fills
                    // guessLikeAdapter.
                    guessLikeLiveData.postValue(GuessLikeBean(data))
                }
            }.handleFailure()
        }
        // The listener is set right away, before data arrives. It builds the preview list from
        // whatever the adapter holds at the moment of the tap.
        guessLikeAdapter?.setOnItemClickListener { adapter, view, position ->
            LogUtil.d("zl", "p = $position")
            val previewList = mutableListOf<PreviewImageModel>()
            guessLikeAdapter?.data?.forEach { item ->
                previewList.add(PreviewImageModel(item.id, 2, item.url))
            }
            CommonUtil.toImageViewPreviewActivity(
                requireActivity(), previewList, true, position, 2, false
            )
        }
    }

    /**
     * @desc:事件监听
     */
    private fun initClickEvent() {
        // Both "more" actions are throttled, while the hot-recommend layout below uses a plain
        // listener and also passes position 1.
        clickThrottle(mDataBinding.tvMore2) {
            val intent = Intent(requireContext(), HotRecommendActivity::class.java)
            intent.putExtra("title", "热门精选")
            startActivity(intent)
        }

        mDataBinding.hotRecommendLayout.setOnClickListener {
            val intent = Intent(requireContext(), HotRecommendActivity::class.java)
            intent.putExtra("position", 1)
            intent.putExtra("title", "热门精选")
            startActivity(intent)
        }
        clickThrottle(mDataBinding.tvMore3) {
            GuessLikeLiveWallpaperActivity.start(requireContext());
        }
    }

    /**
     * isLoadMore is false for the first page loaded from initRecommendRecyclerView and true when
     * called from onLoadMore.
     */
    private fun getData(isLoadMore: Boolean) {
        launch(Dispatchers.IO) {
            // Three-second delay, after the banner and the newest videos have started.
            delay(3000)
            // The result is kept so the step after the success and failure branches can decide how
            // to finish the footer.
            val result = kotlin.runCatching {
                val map = HashMap<String, String>().apply {
                    put("pageNo", page.toString())
                    put("pageSize", "10")
                }
                wallpaperApi.getWallpaperPage(map)
            }.onFailure {
                ToastUtils.showShort("网络请求失败~")
            }.onSuccess {
                if (it.code == "200") {
                    launch(Dispatchers.Main) {
                        if (it.data.records.isNotEmpty()) {
                            val list = arrayListOf<RecommendWallpaperModel>()
                            // On page 1, recommendList is cleared and rebuilt, and list gets all
                            // of it. On later pages, list gets only the new records, which are
                            // also appended to recommendList. For example, page 2 with 10 records
                            // grows recommendList from 10 to 20 while list holds 10.
                            if (page == 1) {
                                recommendList.clear()
                                it.data.records.forEach { t ->
                                    recommendList.add(
                                        RecommendWallpaperModel(
                                            t.id.toString(), "", t.url, t.name,
                                            t.collectNum.toString(), t.collectNum
                                        )
                                    )
                                }
                                list.addAll(recommendList)
                            } else {
                                it.data.records.forEach { t ->
                                    list.add(
                                        RecommendWallpaperModel(
                                            t.id.toString(), "", t.url, t.name,
                                            t.collectNum.toString(), t.collectNum
                                        )
                                    )
                                    recommendList.add(
                                        RecommendWallpaperModel(
                                            t.id.toString(), "", t.url, t.name,
                                            t.collectNum.toString(), t.collectNum
                                        )
                                    )
                                }
                            }
                            // isLoadMore tells the adapter whether to add to its data or replace
                            // it.
                            recommendAdapter?.addData(list, isLoadMore)
                            recommendAdapter?.notifyDataSetChanged()
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showShort(it.msg)
                    } else {
                        ToastUtils.showShort("网络请求失败~")
                    }
                }
            }
            // This runs after both success and failure, so the load-more footer always stops and says
            // whether the page came; a failed page is asked for again on the next load-more.
            val ok = result.getOrNull()?.code == "200"
            withContext(Dispatchers.Main) {
                if (isLoadMore && !ok) page--
                mDataBinding.refreshLayout.finishLoadMore(ok)
            }
        }
    }

    /**
     * Pull-to-refresh does nothing here: page is not reset and no request is made.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    /**
     * Raised before getData, so the request asks for the next pageNo.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getData(true)
    }

    override fun regEvent() = true

    /**
     * Runs on the main thread because it scrolls views. It acts only when FeatureFlags is enabled
     * and the event type is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDesktopWallpaperClassifyEvent(event: DesktopClassEvent) {
        if (FeatureFlags.isEnabled() == true && event.type == 0) {
            scrollToLikeSection()
        }
    }

    /**
     * Both views are found in the host activity rather than through the binding. sl.top, the
     * section's offset inside its parent, is used as the vertical scroll position.
     */
    fun scrollToLikeSection() {
        val sl = requireActivity().findViewById<ShapeLinearLayout>(R.id.live_main_like_sl)
        val ns = requireActivity().findViewById<NestedScrollView>(R.id.live_main_fragment_ns)
        ns.scrollTo(0, sl.top)
    }

    override fun getLayoutId() = R.layout.fragment_main

    companion object {

        /**
         * fragment创建的方法
         */
        fun newInstance(type: Int): MainFragment {
            // The type goes into the arguments under "TYPE_KEY", the key initView reads it back
            // from.
            val fragment = MainFragment()
            val args = Bundle().apply {
                putInt("TYPE_KEY", type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Light status-bar text is applied again on every resume.
        ImmersionBar.with(this)
            .statusBarDarkFont(false) // 设置状态栏字体颜色
            .init()
    }
}
