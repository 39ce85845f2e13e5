/*
 * Shows one class of wallpapers or videos as a pull-to-refresh, paged grid, and opens a preview or
 * browse screen when an item is tapped. The class id, a type (1, 2 or 3) and an ad-list flag
 * arrive in the fragment arguments. Together with AppVariant checks, they decide the column count,
 * the page size, which adapter fills the RecyclerView and which API endpoint is called. A refresh
 * or load-more gesture reaches postData, which runs the request on Dispatchers.IO inside
 * runCatching and then switches to Dispatchers.Main to close the refresh indicators, move pageNo
 * and hand the records to the adapter. In ad-list mode the records are kept in wallpaperModels,
 * which the click handlers also read; otherwise they go straight into the video adapter and are
 * read back from it on click.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.VideoAdAdapter
import com.jallenia.wallpaper.adapter.WallpaperAdAdapter
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.GroupListModel
import com.jallenia.wallpaper.model.GroupsWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.model.WallpaperListDataModel
import com.jallenia.wallpaper.model.WallpaperListModel
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.GridSpaceItemDecoration
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApiProvider
import unnamed.AppVariant
import unnamed.DensityUtil
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import unnamed.LogUtil
import unnamed.NetworkUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class WallpaperVideoFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>(), OnRefreshListener, OnLoadMoreListener {


    /**
     * Chooses between the two sets of branches in loadView and postData. When true, records are
     * kept in wallpaperModels and shown by wallpaperAdAdapter (type 2) or wallpaperAdapter (type
     * 3); when false, they go into videoAdapter.
     */
    private var useAdList: Boolean = false

    /**
     * Created only when useAdList is true and type is 3. In every other mode it stays null, so the
     * notifyDataSetChanged calls in postData do nothing.
     */
    private var wallpaperAdapter: BaseWallpaperFragment.BaseWallpaperAdapter? =
        null
    /**
     * Set only when useAdList is false. It first holds the placeholder rows from loadView and then
     * each page that postData passes to addData.
     */
    private var videoAdapter: VideoAdAdapter? = null
    /**
     * Captured from the latest refresh or load-more callback so the response handlers in postData
     * can stop its animation. It stays null until the first callback, and the finish calls on it
     * are null-safe.
     */
    private var refreshLayout: RefreshLayout? = null
    /**
     * Set only when useAdList is true and type is 2.
     */
    private var wallpaperAdAdapter: WallpaperAdAdapter? = null
    /**
     * Takes the values 1, 2 or 3 in the branches below. It picks the column count in loadView, the
     * endpoint and record model in postData, and the screen opened on a tap; any other value falls
     * into the default cases.
     */
    private var type: Int = 1

    /**
     * -1 marks a missing class: while it holds, postData shows a toast and sends nothing. onCreate
     * overwrites it with the argument value, and Bundle.getInt returns 0, not -1, when the key is
     * absent.
     */
    private var classId: Int? = -1

    //每页多少条数据
    private var pageSize = 20

    //页数
    private var pageNo: Int = 1

    //已加载的壁纸数据
    private val wallpaperModels: MutableList<BaseWallpaperModel> = mutableListOf()

    companion object {
        // Writes the values both into the fields and into the arguments Bundle. The fields set
        // here are lost when the system recreates the fragment, but the arguments are restored,
        // which is why onCreate reads them back. Example: newInstance(5, true, 3) gives classId 5,
        // ad-list mode and the group-list endpoint.
        fun newInstance(classId: Int, useAdList : Boolean = false, type: Int = 1): WallpaperVideoFragment {
            val fragment = WallpaperVideoFragment()
            fragment.type = type
            fragment.useAdList = useAdList
            val bundle = Bundle()
            bundle.putInt("classId", classId)
            bundle.putInt("type", type)
            bundle.putBoolean("useAdList", useAdList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // type and useAdList fall back to the current field values when their keys are
            // missing; classId has no such fallback.
            classId = it.getInt("classId")
            type = it.getInt("type", type)
            useAdList = it.getBoolean("useAdList", useAdList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_video
    }
    /**
     * Returns the layout captured by the callbacks, so it is null before the first refresh or load
     * more.
     */
    fun getRefreshLayout(): RefreshLayout?{
        return refreshLayout
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the current one but leaves pageNo alone. postData increments it
        // only when the server answers code "200", so a failed load more asks for the same page
        // again. Example: with pageNo 3 this requests page 4, and pageNo becomes 4 on success.
        postData(pageNo + 1, true)
        // Stored after postData is called. This is in time because the reply reaches finishRefresh
        // only through a later block launched on Dispatchers.Main.
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets pageNo before the request, so a pull to refresh always restarts from page 1;
        // postData does not increment pageNo when isMore is false.
        pageNo = 1
        postData(pageNo, false)
        this.refreshLayout = refreshLayout
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // Builds the grid and adapter first. The dark status-bar font is applied only for the
        // variant that asks for it, and onResume reapplies a dark font for the immersive variant.
        loadView()
        if (AppVariant.isDarkStatusBarVariant()) {
            ImmersionBar.with(this).statusBarDarkFont(true, 1f)
                .init()
        }
    }

    override fun lazyLoadData() {

        // autoRefresh fires onRefresh through the listener registered in loadView, so the first
        // page is requested the same way as a manual pull to refresh.
        binding.smartRefreshLayout.autoRefresh()
    }


    /**
     * Registers the refresh listeners and sets the column count and page size. It then creates one
     * of three adapters, with its click handler and span lookup, depending on useAdList and type.
     */
    private fun loadView() {
        binding.smartRefreshLayout.setEnableRefresh(true) //启用刷新
        binding.smartRefreshLayout.setOnRefreshListener(this@WallpaperVideoFragment)
        binding.smartRefreshLayout.setOnLoadMoreListener(this@WallpaperVideoFragment)

        // Columns default to 2. For types 1 and 2 the immersive variant uses 3 columns and
        // pageSize 21, so a full page fills 7 rows of 3. Otherwise type 2 follows the two- or
        // three-column variant, and type 3 always uses 3 columns. postData reads pageSize on every
        // request.
        var spanCount = 2
        when (type) {
            1 -> {
                if (AppVariant.isImmersiveVariant()) {
                    spanCount = 3
                    pageSize = 21
                }
            }

            2 -> {
                when {
                    AppVariant.isImmersiveVariant() -> {
                        spanCount = 3
                        pageSize = 21
                    }

                    AppVariant.isTwoColumnVariant() -> {
                        spanCount = 2
                    }

                    AppVariant.isThreeColumnVariant() -> {
                        spanCount = 3
                    }

                }
            }

            3 -> {
                spanCount = 3
            }

        }
        val layoutManager =
            GridLayoutManager(
                requireContext(),
                spanCount
            )
        binding.recyclerView.layoutManager = layoutManager
        // In ad-list mode, type 2 uses wallpaperAdAdapter and type 3 uses wallpaperAdapter.
        if (useAdList) {
            if (type == 2) {
                // Seeds the adapter from whatever wallpaperModels already holds, which stays empty
                // until postData has stored a page. indexOf returns the position of the first
                // equal element.
                val adList = arrayListOf<VideoItemBean>()
                wallpaperModels.forEach {
                    adList.add(
                        VideoItemBean(
                            "",
                            it.id.toInt(),
                            "",
                            it.url,
                            "",
                            "",
                            wallpaperModels.indexOf(it),
                        )
                    )
                }
                wallpaperAdAdapter = WallpaperAdAdapter(requireActivity())
                wallpaperAdAdapter?.let {
                    // A tap on any row previews wallpaperModels from the tapped adapter position,
                    // so the rows and that list must stay in the same order.
                    it.setOnItemClickListener { view, data, position ->
                        val imgList = mutableListOf<PreviewImageModel>()
                        wallpaperModels.forEach {
                            imgList.add(
                                PreviewImageModel(
                                    it.id.toInt(),
                                    2,
                                    it.url
                                )
                            )
                        }
                        // The preview list is rebuilt from wallpaperModels at tap time, so it
                        // includes every page loaded so far, and it opens at the tapped position
                        // with type 2.
                        CommonUtil.toImageViewPreviewActivity(
                            requireActivity(),
                            imgList,
                            true,
                            position,
                            2,
                            true,
                        )
                    }
                    it.addData(adList, true)
                }
                binding.recyclerView.adapter = wallpaperAdAdapter
                // Rows of view type 1 take two columns whatever spanCount is; every other row
                // takes one column.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        wallpaperAdAdapter?.let {
                            when (it.getItemViewType(position)) {
                                //设置广告1拥有两格设置布局样式
                                1 -> return 2
                            }
                        }
                        //返回1，表示占用一格，也就是默认正常的格式
                        return 1
                    }
                }
                // A maximum of 0 means view-type-1 holders are never kept in the recycled pool, so
                // each one is created afresh instead of being rebound.
                binding.recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
            } else if (type == 3) {
                // Built from wallpaperModels; postData later changes that list and only calls
                // notifyDataSetChanged, without passing new data.
                wallpaperAdapter = BaseWallpaperFragment.BaseWallpaperAdapter(
                    this@WallpaperVideoFragment.wallpaperModels,
                    3,
                    true,
                    true,
                    mActivity = requireActivity()
                )
                binding.recyclerView.adapter = wallpaperAdapter
            }
            // Only has an effect in type 3, because wallpaperAdapter is created nowhere else.
            wallpaperAdapter?.setOnItemClickListener { adapter, view, position ->
                onWallpaperItemClick(adapter, view, position)
            }
        } else {
            // Twenty empty items with id -1 fill the grid until the first response. After that,
            // postData passes each page to addData with isMore, which is false on a refresh.
            val defaultList = arrayListOf<VideoItemBean>()
            for (index in 0 until 20) {
                defaultList.add(
                    VideoItemBean(
                        "", -1, "", "", "", ""
                    )
                )
            }
            // Pooling for view type 1 is switched off except in the client, three-column and
            // immersive variants.
            if (!AppVariant.isClientVariant() && !AppVariant.isThreeColumnVariant() && !AppVariant.isImmersiveVariant()) {
                binding.recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
            }
            videoAdapter = VideoAdAdapter(requireActivity(), classId ?: 0)
            binding.recyclerView.adapter = videoAdapter
            // A 5 dp spacing decoration, converted to pixels for this context, is added except in
            // the immersive and two-column variants.
            if (!AppVariant.isImmersiveVariant() && !AppVariant.isTwoColumnVariant()) {
                binding.recyclerView.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dpToPx(5, requireContext())))
            }
            videoAdapter?.let {
                it.setOnItemClickListener { view, data, position ->
                    val items = videoAdapter!!.getData()
                    //点击的那个项目
                    val clickedItem = items[position]
                    // The adapter data may hold entries that are not VideoItemBean, so the tapped
                    // index is remapped to its place in the filtered list. Example: for items
                    // [video A, other, video B], a tap at position 2 gives clickedItem video B,
                    // tempList [A, B] and newPos 1.
                    val tempList = items.mapNotNull { if (it is VideoItemBean) it else null }
                    val newPos = tempList.indexOf(clickedItem)
                    // Types other than 2 open the video browser with three parallel arrays built
                    // from tempList, so newPos names the same item in each. Type 2 opens the image
                    // preview from the cover URLs instead.
                    if (type != 2) {
                        val videoArray = Array(
                            tempList.size
                        ) { tempList[it].videoUrl }
                        val coverArray = Array(
                            tempList.size
                        ) { tempList[it].coverUrl }
                        val idArray = Array(
                            tempList.size
                        ) { tempList[it].id.toString() }
                        // These bounds checks guard only the log lines.
                        if (newPos < coverArray.size) {
                            LogUtil.print("显示的图片地址---》" + coverArray[newPos])
                        }
                        if (newPos < videoArray.size) {
                            LogUtil.print("显示的地址---》" + videoArray[newPos])
                        }
                        VideoBrowseActivity.start(
                            requireActivity(),
                            videoArray,
                            coverArray,
                            idArray,
                            newPos,
                        )
                    } else {
                        val imgList = mutableListOf<PreviewImageModel>()
                        tempList.forEach {
                            imgList.add(PreviewImageModel(it.id, 2, it.coverUrl))
                        }
                        // Type 2 builds one PreviewImageModel per filtered item from its id and
                        // coverUrl, with type 2.
                        CommonUtil.toImageViewPreviewActivity(
                            requireActivity(),
                            imgList,
                            true,
                            newPos,
                            2,
                            false,
                        )
                    }
                }
            }
            // Here view type 1 spans the full row (spanCount, 2 or 3), whereas in the ad-list grid
            // it spans 2.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    videoAdapter?.let {
                        when (it.getItemViewType(position)) {
                            //广告类型占满一行
                            1 -> return spanCount
                        }
                    }
                    //返回1，表示占用一格，也就是默认正常的格式
                    return 1
                }
            }
            // The placeholders are added last, after the adapter, click listener and span lookup
            // are in place.
            videoAdapter?.addData(defaultList, false)
        }

    }

    private fun onWallpaperItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Each id is parsed to Int; an empty id or one that fails to parse becomes 0, so one bad
        // record does not stop the preview.
        val imgList = mutableListOf<PreviewImageModel>()
        wallpaperModels.forEach {
            imgList.add(
                PreviewImageModel(
                    if (TextUtils.isEmpty(
                            it.id
                        )
                    ) 0 else try {
                        it.id.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }, type, it.url
                )
            )
        }
        // Type 1 and the default case differ only in the third argument to
        // toImageViewPreviewActivity (true or false). Type 3 opens the group preview instead,
        // taking name and groupId from wallpaperModels[position]. The cast requires the host
        // activity to be a BaseActivity.
        when (type) {
            1 -> {
                CommonUtil.toImageViewPreviewActivity(
                    requireActivity(),
                    imgList,
                    true,
                    position,
                    type,
                    false,
                )
            }

            3 -> {
                (requireActivity() as BaseActivity<*, *>).doBeforeNext(onNext = {
                    val groupList = mutableListOf<GroupsWallpaperModel>()
                    this@WallpaperVideoFragment.wallpaperModels.forEach {
                        // groupId is parsed with toInt and no fallback, unlike the id parsing
                        // above.
                        groupList.add(
                            GroupsWallpaperModel(
                                thumbUrl = it.url,
                                id = it.groupId.toInt()
                            )
                        )
                    }
                    CommonUtil.toGroupsImageViewPreviewActivity(
                        context = requireActivity(),
                        mTitle = wallpaperModels[position].name,
                        groupId = wallpaperModels[position].groupId
                    )
                })
            }

            else -> CommonUtil.toImageViewPreviewActivity(
                requireActivity(),
                imgList,
                false,
                position,
                type,
                false,
            )

        }
    }


    private fun nullDataView(isVisible: Boolean) {
        // When shown, the picture and text depend on whether NetworkUtil reports a connection, so
        // the same view reports either no data or no network. Visibility is only written when it
        // changes.
        if (isVisible) {
            if (binding.nullDataView.visibility != View.VISIBLE) {
                binding.nullDataView.visibility = View.VISIBLE
            }
            if (NetworkUtil.isNetworkConnected(requireContext())) {
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data).text =
                    binding.nullDataView.context.getText(R.string.null_data_txt)
            } else {
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data).text =
                    binding.nullDataView.context.getText(R.string.null_data_network)
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (binding.nullDataView.visibility != View.GONE) {
                binding.nullDataView.visibility = View.GONE
            }
        }
    }

    /**
     * 请求列表数据
     */
    private fun postData(
        page: Int, isMore: Boolean
    ) {
        // Guards every request mode, so a fragment built with classId -1 never calls the API; the
        // refresh indicator is not finished on this path.
        if (classId == -1) {
            ToastUtils.showShort("classId 传递失败！")
            return
        }
        // In ad-list mode, type 3 calls getGroupList and every other type calls getWallpaperList.
        // Each request carries classId, page number and pageSize as string parameters.
        if (useAdList) {
            launch(Dispatchers.IO) {
                // runCatching catches exceptions thrown by the call on the IO thread and routes
                // them to onFailure below. The reply itself is handled inside a later launch on
                // Dispatchers.Main, outside runCatching.
                val result = runCatching {
                    val map = HashMap<String, String>()
                    map["classId"] = classId.toString()
                    map["pageNo"] = page.toString()
                    map["pageSize"] = pageSize.toString()
                    when (type) {
                        2 -> {
                            ApiProvider.getApiService().getWallpaperList(map)
                        }

                        3 -> {
                            ApiProvider.getApiService().getGroupList(map)
                        }

                        else -> {
                            ApiProvider.getApiService().getWallpaperList(map)
                        }
                    }
                }
                result.onSuccess { bean ->
                    launch(Dispatchers.Main) {
                        // Both indicators are finished whatever the result, because the same
                        // handler serves refresh and load more.
                        refreshLayout?.finishRefresh()
                        refreshLayout?.finishLoadMore()
                        // code is compared as a string. Any other code shows the server msg, or
                        // the code itself when msg is empty, and leaves pageNo and the lists
                        // unchanged.
                        if (bean.code == "200") {
                            // Only a successful load more moves pageNo, so pageNo follows the last
                            // page that loaded.
                            if (isMore) pageNo++
                            when (type) {
                                2 -> {
                                    val data = bean.data as WallpaperListModel
                                    if (page == 1) {
                                        // An empty first page clears the earlier items and shows
                                        // the empty view. First-page records are marked
                                        // isSelected; records from later pages are not.
                                        if (data.records.isNotEmpty()) {
                                            wallpaperModels.clear()
                                            data.records.forEach {
                                                wallpaperModels.add(
                                                    BaseWallpaperModel(
                                                        it.url, isSelected = true, id = it.id.toString()
                                                    )
                                                )
                                            }
                                            nullDataView(false)
                                        } else {
                                            wallpaperModels.clear()
                                            nullDataView(true)
                                        }
                                    } else {
                                        data.records.forEach {
                                            wallpaperModels.add(
                                                BaseWallpaperModel(
                                                    it.url, id = it.id.toString()
                                                )
                                            )
                                        }
                                    }
                                    // wallpaperAdapter is null in type 2, so this notify does
                                    // nothing. wallpaperAdAdapter receives the whole of
                                    // wallpaperModels, not just this page, with each id parsed to
                                    // Int.
                                    wallpaperAdapter?.notifyDataSetChanged()
                                    wallpaperAdAdapter?.addData(ArrayList(wallpaperModels.map { VideoItemBean("", it.id.toInt(), "", it.url, "", "") }), true)
                                }

                                3 -> {
                                    // For group records, groupId and id both take the group's id;
                                    // onWallpaperItemClick later reads groupId and name from these
                                    // models.
                                    val data = bean.data as GroupListModel
                                    LogUtil.printWithTag("tag", data.toString())
                                    // Follows the same page-1 rule as type 2: a non-empty first
                                    // page replaces the list, an empty one clears it and shows the
                                    // empty view, and later pages append.
                                    if (page == 1) {
                                        if (data.records.isNotEmpty()) {
                                            wallpaperModels.clear()
                                            data.records.forEach {
                                                wallpaperModels.add(
                                                    BaseWallpaperModel(
                                                        it.url,
                                                        it.picNum.toString(),
                                                        it.name,
                                                        groupId = it.id.toString(),
                                                        id = it.id.toString()
                                                    )
                                                )
                                            }
                                            nullDataView(false)
                                        } else {
                                            wallpaperModels.clear()
                                            nullDataView(true)
                                        }
                                    } else {
                                        data.records.forEach {
                                            wallpaperModels.add(
                                                BaseWallpaperModel(
                                                    it.url,
                                                    it.picNum.toString(),
                                                    it.name,
                                                    groupId = it.id.toString(),
                                                    id = it.id.toString()
                                                )
                                            )
                                        }
                                    }
                                    wallpaperAdapter?.notifyDataSetChanged()
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(bean.msg)) {
                                ToastUtils.showShort(bean.msg)
                            } else {
                                ToastUtils.showShort("请求服务失败！" + bean.code)
                            }
                        }
                    }
                }
                // When the request throws, a generic toast is shown and both indicators stop.
                // pageNo and the data stay as they were, so the next load more asks for the same
                // page.
                result.onFailure {
                    launch(Dispatchers.Main) {
                        ToastUtils.showShort("网络请求失败！")
                        refreshLayout?.finishRefresh()
                        refreshLayout?.finishLoadMore()
                    }
                }
            }
        } else {
            // Without the ad list, types other than 2 load videos and type 2 loads wallpapers.
            // Both reach videoAdapter as VideoItemBean rows.
            if (type != 2) {
                launch(Dispatchers.IO) {
                    val result = runCatching {
                        val map = HashMap<String, String>()
                        map["classId"] = classId.toString()
                        map["pageNo"] = page.toString()
                        map["pageSize"] = pageSize.toString()
                        // The client variant adds an appClient parameter and calls
                        // getWallpaperListByClassId, whose data is a WallpaperListDataModel; other
                        // variants call getVideoList, whose data is a VideoBean.
                        if (AppVariant.isClientVariant()) {
                            map["appClient"] = "100013"
                            ApiProvider.getApiService().getWallpaperListByClassId(map)
                        } else {
                            ApiProvider.getApiService().getVideoList(map)
                        }
                    }
                    result.onSuccess { bean ->
                        launch(Dispatchers.Main) {
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            if (bean.code == "200") {
                                if (isMore) pageNo++
                                if (!isMore) {
                                    if (AppVariant.isClientVariant()) {
                                        val dataList = bean.data as WallpaperListDataModel
                                        nullDataView(dataList.records.isEmpty())
                                    } else {
                                        val dataSource = bean.data as VideoBean
                                        nullDataView(dataSource.records.isEmpty())
                                    }
                                }
                                // Client records are converted field by field into VideoItemBean;
                                // VideoBean records are added as they are.
                                val tempList = arrayListOf<VideoItemBean>()
                                if (AppVariant.isClientVariant()) {
                                    val dataList = bean.data as WallpaperListDataModel
                                    if (dataList.records.isNotEmpty()) {
                                        dataList.records.forEach {
                                            tempList.add(VideoItemBean(
                                                it.classId.toString(),
                                                it.id,
                                                it.name,
                                                it.videoCoverImageUrl,
                                                it.urls,
                                                it.collectNum.toString(),
                                            ))
                                        }
                                    }
                                } else {
                                    val dataList = bean.data as VideoBean
                                    if (dataList.records.isNotEmpty()) {
                                        tempList.addAll(dataList.records)
                                    }
                                }

                                // isMore is passed through: false on a refresh and true on a load
                                // more, the same flag loadView uses when adding the placeholders.
                                videoAdapter?.addData(tempList, isMore)
                            } else {
                                if (!TextUtils.isEmpty(bean.msg)) {
                                    ToastUtils.showShort(bean.msg)
                                } else {
                                    ToastUtils.showShort("请求服务失败！" + bean.code)
                                }
                            }
                        }
                    }
                    result.onFailure {
                        launch(Dispatchers.Main) {
                            ToastUtils.showShort("网络请求失败！")
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }
            } else {// 壁纸列表
                // This is the wallpaper list for type 2. The client variant uses the same endpoint
                // and parameter as the video branch; other variants call getWallpaperList and get
                // a WallpaperListModel.
                launch(Dispatchers.IO) {
                    val result = runCatching {
                        val map = HashMap<String, String>()
                        map["classId"] = classId.toString()
                        map["pageNo"] = page.toString()
                        map["pageSize"] = pageSize.toString()
                        if (AppVariant.isClientVariant()) {
                            map["appClient"] = "100013"
                            ApiProvider.getApiService().getWallpaperListByClassId(map)
                        } else {
                            ApiProvider.getApiService().getWallpaperList(map)
                        }
                    }
                    result.onSuccess { bean ->
                        launch(Dispatchers.Main) {
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            if (bean.code == "200") {
                                if (isMore) pageNo++
                                if (!isMore) {
                                    if (AppVariant.isClientVariant()) {
                                        val dataList = bean.data as WallpaperListDataModel
                                        nullDataView(dataList.records.isEmpty())
                                    } else {
                                        val dataSource = bean.data as WallpaperListModel
                                        nullDataView(dataSource.records.isEmpty())
                                    }
                                }
                                val tempList = arrayListOf<VideoItemBean>()
                                if (AppVariant.isClientVariant()) {
                                    val dataList = bean.data as WallpaperListDataModel
                                    dataList.records.forEach {
                                        tempList.add(VideoItemBean(
                                            it.classId.toString(),
                                            it.id,
                                            "",
                                            it.urls,
                                            "",
                                            it.collectNum.toString(),
                                        ))
                                    }
                                } else {
                                    // Each wallpaper record maps its wallpaperClassId, id, url and
                                    // collectNum into one VideoItemBean row.
                                    val dataList = bean.data as WallpaperListModel
                                    dataList.records.forEach {
                                        tempList.add(VideoItemBean(
                                            it.wallpaperClassId.toString(),
                                            it.id,
                                            "",
                                            it.url,
                                            "",
                                            it.collectNum,
                                        ))
                                    }
                                }
                                // A later page is handed over with isMore true, and a refresh with
                                // false, as in the video branch.
                                videoAdapter?.addData(tempList, isMore)
                            } else {
                                if (!TextUtils.isEmpty(bean.msg)) {
                                    ToastUtils.showShort(bean.msg)
                                } else {
                                    ToastUtils.showShort("请求服务失败！" + bean.code)
                                }
                            }
                        }
                    }
                    // Handles failures the same way as the other modes: a toast, both indicators
                    // stopped, and pageNo unchanged.
                    result.onFailure {
                        launch(Dispatchers.Main) {
                            ToastUtils.showShort("网络请求失败！")
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }
            }

        }


    }


    override fun onResume() {
        super.onResume()
        // Reapplies the dark status-bar font on every resume for the immersive variant only.
        if (AppVariant.isImmersiveVariant()) {
            ImmersionBar.with(this).statusBarDarkFont(true)
                .init()
        }
    }
}
