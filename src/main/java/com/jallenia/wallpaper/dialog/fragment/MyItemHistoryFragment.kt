/*
 * Shows a grid of the user's own items for one category: download logs, collected items or viewing
 * history, chosen by the `type_key` argument, with the category picked by the `className_key`
 * string. onCreate reads both arguments. initView builds the grid and registers the refresh
 * listeners, and lazyLoadData starts an auto-refresh that reaches loadData through onRefresh.
 * loadData picks a source from `isPro()` and `contentType` and turns its records into BaseDbBean
 * entries in the shared `dataList`, which the adapter displays. A tap goes to handleItemClick,
 * which builds URL and id arrays from `dataList` and opens a viewer chosen by the tapped item's
 * type.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.adapter.WallpaperTypeAdapter
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBinding
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.SpaceItemVideoDecoration
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import unnamed.CollectUtils
import unnamed.DensityUtil
import unnamed.DownloadLogUtils
import unnamed.FeatureFlags
import unnamed.HistoryUtils
import unnamed.JsonUtils
import unnamed.LogUtils
import unnamed.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The fragment is its own refresh and load-more listener. loadView registers `this` on the
 * SmartRefreshLayout, so onRefresh and onLoadMore are the routes into loadData.
 */
class MyItemHistoryFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>(),
    OnRefreshListener, OnLoadMoreListener {


    /**
     * Read from `type_key` and 0 when absent. It picks the data source in loadData and the
     * load-more setting in loadView, and values 0 and 1 feed the `isNonePro` checks in
     * handleItemClick.
     */
    private var contentType = 0
    /**
     * Read from `className_key`. resolveTypeOf maps it to the numeric type passed to the data
     * utilities, and loadData stops with a toast when it is null or empty.
     */
    private var className: String? = null
    /**
     * Created in loadView, so it is null until initView has run, which is why it is reached
     * through `?.`.
     */
    private var adapter: WallpaperTypeAdapter? = null
    /**
     * Page number sent as a string to CollectUtils.getCollectDb. onRefresh resets it to 1 and
     * onLoadMore increments it. The collect callback reads this field when it runs, not the value
     * it had when the request was made.
     */
    private var page = 1
    /**
     * The list handed to WallpaperTypeAdapter. loadData clears and refills this same instance and
     * then notifies the adapter, and handleItemClick indexes it with adapter positions.
     */
    private val dataList = ArrayList<BaseDbBean>()

    /**
     * handleItemClick sits in the companion, so it takes the fragment as a parameter and reaches
     * that fragment's private fields through it.
     */
    companion object {
        // The bundle keys here must match the ones onCreate reads. Fragment arguments are kept
        // when the system recreates the fragment.
        fun newInstance(className: String, type: Int): MyItemHistoryFragment {
            val fragment = MyItemHistoryFragment()
            val bundle = Bundle()
            bundle.putString("className_key", className)
            bundle.putInt("type_key", type)
            fragment.arguments = bundle
            return fragment
        }

        // Opens the viewer for the tapped item. The `position` indexes both the adapter and
        // `dataList`, which holds because the adapter was built over `dataList` itself. It returns
        // quietly when the adapter has no item at `position`.
        private fun handleItemClick(
            fragment: MyItemHistoryFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val bean = fragment.adapter?.getItem(position) ?: return

            // Dispatches on the tapped record's own `type`, not on `contentType` or `className`.
            when (bean.type) {
                1 -> { // 视频
                    // These arrays cover the whole list in list order, so `position` marks where playback
                    // starts. An entry with an empty `videoUrl` falls back to its `url`.
                    val videoUrls = Array(fragment.dataList.size) { index ->
                        when {
                            !TextUtils.isEmpty(fragment.dataList[index].videoUrl) -> fragment.dataList[index].videoUrl
                            else -> fragment.dataList[index].url
                        }
                    }

                    // Covers and ids are built over the same indices as `videoUrls`, so one
                    // `position` lines up across all three arrays.
                    val video_covers = Array(fragment.dataList.size) { index ->
                        fragment.dataList[index].coverUrl
                    }

                    val video_ids = Array(fragment.dataList.size) { index ->
                        fragment.dataList[index].id.toString()
                    }

                    // True only under `isPro()` on tab 0 or 1. For example, contentType 2 gives
                    // false even in Pro.
                    val isNonePro =
                        (fragment.contentType == 0 || fragment.contentType == 1) && FeatureFlags.isPro()
                    VideoBrowseActivity.start(
                        fragment.requireActivity(),
                        videoUrls,
                        video_covers,
                        video_ids,
                        position,
                        isNonePro = isNonePro
                    )
                }

                // Under `isPro()` the preview holds only the tapped entry's pictures. Otherwise
                // the group viewer is opened by the bean's name and id.
                3 -> {
                    if (FeatureFlags.isPro()) {
                        val images = ArrayList<PreviewImageModel>()
                        // A non-numeric id becomes 0 through `toIntOrNull`.
                        val w_id = fragment.dataList[position].id
                        // `groupImage` is filled in loadData from JSON stored in `url`. When it is
                        // null or empty, the entry's plain `url` is shown as a single picture.
                        var groupImages = false
                        if (fragment.dataList[position] != null && !fragment.dataList[position].groupImage.isNullOrEmpty()) {
                            groupImages = true
                        }
                        if (groupImages) {
                            // One preview model is added per group image. For example, a group of
                            // 3 pictures gives 3 models, opened at index 0.
                            fragment.dataList[position].groupImage?.forEach {
                                images.add(
                                    PreviewImageModel(
                                        w_id.toIntOrNull() ?: 0,
                                        4,
                                        it.url
                                    )
                                )
                            }
                        } else {
                            images.add(
                                PreviewImageModel(
                                    w_id.toIntOrNull() ?: 0,
                                    4,
                                    fragment.dataList[position].url
                                )
                            )
                        }
                        // `isSingle` holds only on the download tab in Pro. It switches the mode
                        // argument from 4 to 3.
                        val isSingle =
                            fragment.contentType == 1 && FeatureFlags.isPro()
                        val isNonePro = (fragment.contentType == 0 || fragment.contentType == 1) && FeatureFlags.isPro()
                        // The start index is 0 because `images` holds only this item's pictures,
                        // not the whole list.
                        CommonUtil.toImageViewPreviewActivity(
                            fragment.requireActivity(),
                            images,
                            true,
                            0,
                            if (isSingle) 3 else 4,
                            false,
                            isNonePro = isNonePro
                        )
                    } else {
                        CommonUtil.toGroupsImageViewPreviewActivity(fragment.requireActivity(), bean.name, bean.id)
                    }
                }

                // `array_url` and `array_id` stay parallel to `dataList`, so `position` selects the same
                // entry in both. The bean type is passed through so the viewer can tell 4 from 5.
                4, 5 -> {

                    val array_url = Array(fragment.dataList.size) { index ->
                        fragment.dataList[index].url
                    }

                    val array_id = Array(fragment.dataList.size) { index ->
                        fragment.dataList[index].id
                    }

                    HeadImageBrowseActivity.start(
                        fragment.requireActivity(),
                        array_url,
                        array_id,
                        position,
                        bean.type,
                        false
                    )

                }

                else -> { // 壁纸
                    // Covers type 2 and any other unmatched type. Every entry of `dataList`
                    // becomes a model in list order, so `position` is the start index.
                    val images = ArrayList<PreviewImageModel>()
                    for (baseDbBean in fragment.dataList) {
                        // Empty ids and ids that fail `toInt` both become 0. For example, "abc"
                        // throws NumberFormatException, which is caught, and gives 0.
                        val w_id = if (!TextUtils.isEmpty(baseDbBean.id)) {
                            try {
                                baseDbBean.id.toInt()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                0
                            }
                        } else {
                            0
                        }
                        images.add(
                            PreviewImageModel(
                                w_id,
                                2,
                                baseDbBean.url
                            )
                        )
                    }
                    val isNonePro = (fragment.contentType == 0 || fragment.contentType == 1) && FeatureFlags.isPro()
                    // Mode 2 is used, and playback starts at the tapped `position`.
                    CommonUtil.toImageViewPreviewActivity(
                        fragment.requireActivity(), images, bean.type != 5, position, 2,
                        false, isNonePro = isNonePro
                    )
                }
            }
        }
    }

    // 头像与组图的类型值随 isPro 互换
    private fun resolveTypeOf(s: String?): Int {
        // Null, and any string not listed below, map to -1, which is still passed on to the data
        // utilities.
        if (s == null) return -1
        // For example, "头像" gives 3 in Pro and 4 otherwise, and "组图" gives 4 in Pro and 3
        // otherwise.
        return when (s) {
            "组图"   -> if (FeatureFlags.isPro()) 4 else 3
            "表情包" -> 5
            "视频"   -> 1
            "壁纸"   -> 2
            "头像"   -> if (FeatureFlags.isPro()) 3 else 4
            else -> -1
        }
    }

    /**
     * Resolved again on each load, so the result follows the current `isPro()` value.
     */
    private fun resolveType(): Int {
        return resolveTypeOf(className)
    }



    /**
     * Missing arguments leave `contentType` at 0 and `className` null, so loadData later shows its
     * toast and returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            className = arguments.getString("className_key")
            contentType = arguments.getInt("type_key")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_video
    }

    /**
     * Left empty: data arrives through the callbacks in loadData rather than through view-model
     * observers.
     */
    override fun initDataObserver() {}
    /**
     * Fetches one load for the current tab and `page`. Each data callback updates `dataList`,
     * notifies the adapter, toggles the placeholder, and ends with finishRefresh or finishLoadMore
     * to match the gesture that started it.
     */
    private fun loadData(refreshLayout: RefreshLayout) {

        // Checked before resolveType, since an empty name has no type mapping.
        if (TextUtils.isEmpty(className)) {
            ToastUtils.showShort("className 传递失败！")
            return
        }
        val type = resolveType()
        // The Pro and non-Pro halves differ in two ways. In Pro, contentType 3 uses the paged
        // collect source, while outside Pro it falls through to history. Outside Pro, history
        // records with neither `url` nor `coverUrl` are dropped.
        if (FeatureFlags.isPro()) {
            when (contentType) {
                1 -> {
                    // Download logs are fetched whole, without `page`, so each refresh replaces
                    // the list.
                    DownloadLogUtils.getDownloadLogs(type) {
                        if (it.isNotEmpty()) {
                            LogUtils.d("$className 获取数据：$it")
                            nullDataView(false)
                            // Clearing first and adding the whole batch at once keeps the list a
                            // full replacement with a single notify.
                            dataList.clear()
                            val tempList = ArrayList<BaseDbBean>()
                            it.forEach { downloadLog ->
                                val baseDbBean = BaseDbBean().setDataType(downloadLog)
                                try {
                                    // Type 3 records keep their group pictures as a JSON array in
                                    // `url`. A parse failure is caught and the item is kept with
                                    // no `groupImage`, so a tap falls back to the single `url`.
                                    if (downloadLog.type == 3) {
                                        baseDbBean.groupImage = JsonUtils.fromJson(
                                            downloadLog.url, JsonUtils.arrayTypeOf(
                                                CollectGroupBean::class.java
                                            )
                                        ) as Array<CollectGroupBean>
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                tempList.add(baseDbBean)
                            }
                            dataList.addAll(tempList)
                            adapter?.notifyDataSetChanged()
                        } else {
                            // An empty result clears stale entries before the placeholder is
                            // shown.
                            dataList.clear()
                            adapter?.notifyDataSetChanged()
                            nullDataView(true)
                        }
                        refreshLayout.finishRefresh()
                    }
                }

                2, 3, 4, 5, 6, 7 -> {
                    // The collect source is paged. The callback tells a first page from a later
                    // one by reading `page`.
                    CollectUtils.getCollectDb(type, page.toString()) {
                        // Page 1 replaces the list and later pages append. For example, a refresh
                        // loads page 1, and the first load-more asks for page 2 and adds it to the
                        // end.
                        if (page == 1) {
                            if (it.isNotEmpty()) {
                                LogUtils.d("$className 获取数据：$it")
                                nullDataView(false)
                                dataList.clear()
                                val tempList = ArrayList<BaseDbBean>()
                                it.forEach { collect ->
                                    val baseDbBean = BaseDbBean().setDataType(collect)
                                    if (FeatureFlags.isPro()) {
                                        collect.type
                                    }
                                    tempList.add(baseDbBean)
                                }
                                dataList.addAll(tempList)
                                adapter?.notifyDataSetChanged()
                            } else {
                                dataList.clear()
                                adapter?.notifyDataSetChanged()
                                nullDataView(true)
                            }
                            refreshLayout.finishRefresh()
                        } else {
                            // An empty later page leaves the list as it is and just ends the
                            // load-more, but `page` stays incremented.
                            if (it.isNotEmpty()) {
                                val tempList = ArrayList<BaseDbBean>()
                                it.forEach { collect ->
                                    tempList.add(BaseDbBean().setDataType(collect))
                                }
                                dataList.addAll(tempList)
                                adapter?.notifyDataSetChanged()
                            }
                            refreshLayout.finishLoadMore()
                        }
                    }
                }

                else -> {
                    // The history source takes no page number, so the list is replaced as a whole.
                    HistoryUtils.getHistory(type) {
                        if (it.isNotEmpty()) {
                            LogUtils.d("$className 获取数据：$it")
                            nullDataView(false)
                            dataList.clear()
                            val tempList = ArrayList<BaseDbBean>()
                            it.forEach { history ->
                                val baseDbBean = BaseDbBean().setDataType(history)
                                try {
                                    if (history.type == 3) {
                                        baseDbBean.groupImage = JsonUtils.fromJson(
                                            history.url,
                                            JsonUtils.arrayTypeOf(CollectGroupBean::class.java)
                                        ) as Array<CollectGroupBean>
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                tempList.add(baseDbBean)
                            }
                            dataList.addAll(tempList)
                            adapter?.notifyDataSetChanged()
                        } else {
                            dataList.clear()
                            adapter?.notifyDataSetChanged()
                            nullDataView(true)
                        }
                        refreshLayout.finishRefresh()
                    }
                }
            }
        } else {
            when (contentType) {
                1 -> {
                    DownloadLogUtils.getDownloadLogs(type) {
                        if (it.isNotEmpty()) {
                            LogUtils.d("$className 获取数据：$it")
                            nullDataView(false)
                            dataList.clear()
                            val tempList = ArrayList<BaseDbBean>()
                            it.forEach { downloadLog ->
                                val baseDbBean = BaseDbBean().setDataType(downloadLog)
                                try {
                                    if (downloadLog.type == 3) {
                                        baseDbBean.groupImage = JsonUtils.fromJson(
                                            downloadLog.url, JsonUtils.arrayTypeOf(
                                                CollectGroupBean::class.java
                                            )
                                        ) as Array<CollectGroupBean>
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                tempList.add(baseDbBean)
                            }
                            dataList.addAll(tempList)
                            adapter?.notifyDataSetChanged()
                        } else {
                            dataList.clear()
                            adapter?.notifyDataSetChanged()
                            nullDataView(true)
                        }
                        refreshLayout.finishRefresh()
                    }
                }

                // Unlike the Pro branch, this set leaves out 3, so tab 3 reads history here.
                2, 4, 5, 6, 7 -> {
                    CollectUtils.getCollectDb(type, page.toString()) {
                        if (page == 1) {
                            if (it.isNotEmpty()) {
                                LogUtils.d("$className 获取数据：$it")
                                nullDataView(false)
                                dataList.clear()
                                val tempList = ArrayList<BaseDbBean>()
                                it.forEach { collect ->
                                    tempList.add(BaseDbBean().setDataType(collect))
                                }
                                dataList.addAll(tempList)
                                adapter?.notifyDataSetChanged()
                            } else {
                                dataList.clear()
                                adapter?.notifyDataSetChanged()
                                nullDataView(true)
                            }
                            refreshLayout.finishRefresh()
                        } else {
                            if (it.isNotEmpty()) {
                                val tempList = ArrayList<BaseDbBean>()
                                it.forEach { collect ->
                                    tempList.add(BaseDbBean().setDataType(collect))
                                }
                                dataList.addAll(tempList)
                                adapter?.notifyDataSetChanged()
                            }
                            refreshLayout.finishLoadMore()
                        }
                    }
                }

                else -> {
                    HistoryUtils.getHistory(type) {
                        if (it.isNotEmpty()) {
                            LogUtils.d("$className 获取数据：$it")
                            nullDataView(false)
                            dataList.clear()
                            val tempList = ArrayList<BaseDbBean>()
                            it.forEach { history ->
                                if (TextUtils.isEmpty(history.url) && TextUtils.isEmpty(history.coverUrl)) {
                                    return@forEach
                                }
                                val baseDbBean = BaseDbBean().setDataType(history)
                                try {
                                    if (history.type == 3) {
                                        baseDbBean.groupImage = JsonUtils.fromJson(
                                            history.url,
                                            JsonUtils.arrayTypeOf(CollectGroupBean::class.java)
                                        ) as Array<CollectGroupBean>
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                tempList.add(baseDbBean)
                            }
                            dataList.addAll(tempList)
                            adapter?.notifyDataSetChanged()
                        } else {
                            dataList.clear()
                            adapter?.notifyDataSetChanged()
                            nullDataView(true)
                        }
                        refreshLayout.finishRefresh()
                    }
                }
            }
        }


    }

    /**
     * Sets up the refresh layout and the grid, then creates the adapter over `dataList`. It must
     * run before loadData, whose callbacks notify `adapter`.
     */
    private fun loadView() {

        // Load-more is enabled only for the paged collect tabs (tab 3 too under `isPro()`). Other
        // tabs get their full list from a refresh.
        when (contentType) {
            2, 4, 5, 6, 7 -> {
                binding.smartRefreshLayout.setEnableLoadMore(true)
                binding.smartRefreshLayout.setOnLoadMoreListener(this)
            }

            3 -> {
                binding.smartRefreshLayout.setEnableLoadMore(FeatureFlags.isPro())
                binding.smartRefreshLayout.setOnLoadMoreListener(this)
            }

            else -> {
                binding.smartRefreshLayout.setEnableLoadMore(false)
            }
        }

        binding.smartRefreshLayout.setOnRefreshListener(this)

        // `isChart` is true for "头像" and "表情包". It forces 3 columns and is passed to the adapter.
        val isChart = className == "头像" || className == "表情包"

        // For example, "壁纸" on a phone without any of these flags gets 2 columns, and "头像" gets 3.
        val spanCount = if (isChart || FeatureFlags.hasLargeScreen()
            || FeatureFlags.isFoldable() || FeatureFlags.isTablet()
        ) {
            3
        } else {
            2
        }
        // The gap is 8 dp on compact or foldable screens and 10 dp otherwise, converted to pixels
        // for the decoration.
        val space = if (FeatureFlags.isCompact() || FeatureFlags.isFoldable()) {
            8
        } else {
            10
        }
        binding.recyclerView.addItemDecoration(
            SpaceItemVideoDecoration(
                DensityUtil.dp2px(space, requireContext()),
                spanCount
            )
        )
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        adapter = WallpaperTypeAdapter(dataList, isChart)
        binding.recyclerView.adapter = adapter

        // The adapter's position goes straight to handleItemClick, which uses it to index
        // `dataList`.
        adapter?.setOnItemClickListener { a, v, pos ->
            handleItemClick(this, a, v, pos)
        }
    }

    /**
     * True shows the placeholder, with its image and text chosen by network state at that moment.
     * False hides it. The visibility checks skip redundant sets.
     */
    private fun nullDataView(isEnable: Boolean) {
        if (isEnable) {
            if (binding.nullDataView.visibility != View.VISIBLE) {
                binding.nullDataView.visibility = View.VISIBLE
            }
            val context = requireContext()
            // For example, with no network the placeholder shows the network-error text and icon
            // instead of the empty-data ones.
            if (NetworkUtils.isNetworkAvailable(context)) {
                val ivNullData = binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                ivNullData.setImageResource(R.mipmap.ic_null_data)

                val tvNullData = binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                tvNullData.text = binding.nullDataView.context.getText(R.string.null_data_txt)
            } else {
                val tvNullData = binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                tvNullData.text = binding.nullDataView.context.getText(R.string.null_data_network)
                val ivNullData = binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                ivNullData.setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (binding.nullDataView.visibility != View.GONE) {
                binding.nullDataView.visibility = View.GONE
            }
        }
    }

    /**
     * The view setup is done here, before lazyLoadData starts the first refresh.
     */
    override fun initView() {
        loadView()
    }

    /**
     * The first load goes through autoRefresh, so it takes the same onRefresh path as a
     * pull-to-refresh, with `page` reset to 1.
     */
    override fun lazyLoadData() {
        binding.smartRefreshLayout.autoRefresh()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these three request codes, and only with RESULT_OK, reload the list. Other results
        // are ignored.
        if (requestCode == 999
            ||
            requestCode == 10089
            || requestCode == 10100
        ) {
            if (resultCode == Activity.RESULT_OK) {
                binding.smartRefreshLayout.autoRefresh()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting `page` makes the collect callback replace the list instead of appending.
        page = 1
        loadData(refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request. If the load-more returns nothing, `page` stays at the
        // new value until the next refresh resets it.
        page++
        loadData(refreshLayout)
    }
}
