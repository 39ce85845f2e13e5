/*
 * Shows a grid of the images in one wallpaper group, fetched page by page from the wallpaper API
 * through a pull-to-refresh layout. initView reads the intent extras, builds the grid and asks
 * CollectUtils whether the group is already collected. loadData then starts an automatic refresh,
 * which runs onRefresh and loadPage for page 1. loadPage makes the request on the IO dispatcher
 * and switches to Main to update groupList, the adapter that shares it, and the empty view; a
 * non-empty first page also saves a browsing-history record. Tapping an image opens a preview of
 * the whole list, and the collect icon toggles and saves the collected state.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.databinding.ActivityGroupImagePreviewBinding
import com.jallenia.wallpaper.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.model.GroupsWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CollectUtils
import unnamed.DensityUtils
import unnamed.FeatureFlags
import unnamed.HistoryRepository
import unnamed.JsonUtil
import unnamed.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RetrofitClient
import unnamed.ScreenUtils
import unnamed.SizeUtil
import unnamed.ToastHelper
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Implements both refresh listeners itself, so binding.smartRefresh calls back into onRefresh and
 * onLoadMore on this activity.
 */
class GroupImagePreviewActivity : BaseAdActivity<BaseViewModel<*>, ActivityGroupImagePreviewBinding>(),
	OnRefreshListener, OnLoadMoreListener {

    /**
     * Comes from the "title" extra, or the fixed default when that is empty; it is also written as
     * the title of the history record.
     */
    private var title: String? = null
    /**
     * The integer "groupsId" extra as a string, so a missing extra becomes "-1", which loadPage
     * treats as having no group to record in history.
     */
    private var groupId: String = ""
    /**
     * The adapter is built on this same list, so loadPage changes it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private val groupList = mutableListOf<GroupsWallpaperModel>()
    private val adapter = GroupsAdapter(groupList)
    /**
     * The last page that loaded successfully; onRefresh resets it to 1 and a successful load-more
     * raises it.
     */
    private var pageNo: Int = 1
    /**
     * When true, the collect icon is hidden if collecting is supported, and type "4" is used for
     * the collect lookup and save.
     */
    private var isFromSearch: Boolean = false
    /**
     * Mirrors the icon's selected state: set by the lookup in initView, flipped in onCollectClick
     * before saving.
     */
    private var collected = false

    inner class GroupsAdapter(mData: MutableList<GroupsWallpaperModel>) :
		BaseQuickAdapter<GroupsWallpaperModel, BaseViewHolder>(
			R.layout.item_group_image_preview, mData
		) {
        /**
         * Sizes each cell from the screen, not the layout; for example, on a 1080 px wide screen
         * the default branch gives 1080 / 3 - 10 = 350 px.
         */
        override fun convert(holder: BaseViewHolder, item: GroupsWallpaperModel) {
            val imageView: ImageView = holder.itemView.findViewById(R.id.imageView)
            val params = imageView.layoutParams
            if(FeatureFlags.isLargeScreen()){
                //pad加大
                params.width = ScreenUtils.screenWidth() / 2 - DensityUtils.dp(30f)
                params.height = ScreenUtils.screenHeight() / 4 - DensityUtils.dp(10f)
            }else if (FeatureFlags.isGridDivider()) {
                params.width = ScreenUtils.screenWidth() / 3
                params.height = ScreenUtils.screenHeight() / 5
            }else if (FeatureFlags.isPlainStatusBar()) {
                // keep the size given by the layout
            }else {
                params.width = ScreenUtils.screenWidth() / 3 - 10
                params.height = ScreenUtils.screenHeight() / 5 - 10
            }
            // Crops to fill, then rounds the corners by 25 px; the same drawable is shown while
            // loading and on error.
            Glide.with(imageView)
				.applyDefaultRequestOptions(
					RequestOptions()
						.transform(CenterCrop(), RoundedCorners(25))
						.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
						.error(R.mipmap.ic_image_loding)
						.placeholder(R.mipmap.ic_image_loding)
				)
				.load(item.url)
				.into(imageView)
        }
    }

	override fun getLayoutId(): Int = R.layout.activity_group_image_preview

	override fun initView() {
		// Lets the status bar overlap the top bar while ImmersionBar keeps ll_top clear of it.
		if (FeatureFlags.isImmersiveStatusBar()|| FeatureFlags.isImmersiveNavBar()) {
			ImmersionBar.with(this)
				.titleBar(R.id.ll_top)
				.titleBarMarginTop(R.id.ll_top)
				.statusBarDarkFont(true, 1.0f)
				.init()
		}
        if (FeatureFlags.isPlainStatusBar()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }
        if(FeatureFlags.shouldShowAd()){
            //加载1张模版原生广告
            loadSingleTemplate()
        }

        // Registering this activity as both listeners is what makes autoRefresh in loadData reach
        // onRefresh.
        binding.smartRefresh.setEnableLoadMore(true)
        binding.smartRefresh.setOnRefreshListener(this)
        binding.smartRefresh.setOnLoadMoreListener(this)

        // Has to run before the isFromSearch check and the collect lookup below, both of which
        // read the values it sets.
        readIntentExtras()

		// Shared by the layout manager and the divider decoration, so the spacing matches the
		// column count.
		val spanCount = when {
            FeatureFlags.isLargeScreen() -> 2
			else -> 3
		}

		binding.rcvGroup.layoutManager = GridLayoutManager(this, spanCount)
		binding.rcvGroup.adapter = adapter
        if (FeatureFlags.isGridDivider()) {
            binding.rcvGroup.addItemDecoration(
				GridDividerItemDecoration(spanCount,
				SizeUtil.dp2px(4),
				SizeUtil.dp2px(5)
			))
        }
        adapter.setOnItemClickListener(::onItemClick)
        if (FeatureFlags.isCollectSupported()) {
            if (isFromSearch) binding.ivCollect.visibility = View.GONE
        }
        binding.ivCollect.setOnClickListener(::onCollectClick)
        // The lookup uses the type onCollectClick saves with.
        CollectUtils.isCollectDb(if (FeatureFlags.isCollectSupported() && !isFromSearch) "3" else "4", groupId, isFromSearch) { isCollect ->
			binding.ivCollect.isSelected = isCollect == 1
            collected = isCollect == 1
        }
    }

	private fun readIntentExtras() {
		title = intent.getStringExtra("title")
		if (TextUtils.isEmpty(title)) {
			title = "精美组图"
		}
		binding.llTop.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = title
		binding.llTop.findViewById<ImageView>(R.id.iv_back).setOnClickListener(::onBackClick)
		isFromSearch = intent.getBooleanExtra("isFromSearch", false)
		groupId = intent.getIntExtra("groupsId", -1).toString()
	}

    /**
     * autoRefresh fires onRefresh through the listener set in initView, so that listener must
     * already be registered.
     */
    override fun loadData() {
        super.loadData()
        binding.smartRefresh.autoRefresh()
    }

    override fun initDataObserver() {
    }

    /**
     * Every preview entry takes the id and url of its list entry. The tapped position is passed as
     * the start index.
     */
    private fun onItemClick(adapterItem: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val imageList = ArrayList<PreviewImageModel>()
        groupList.forEach {
            imageList.add(
				PreviewImageModel(
					it.id,
					3,
					it.url
				)
			)
        }
		CommonUtil.toImageViewPreviewActivity(
			this,
			imageList,
			true,
			index,
			3,
			isFromSaveImage = false,
			isFromSearch = isFromSearch,
            isFromGroup = true
		)
    }

    /**
     * The back arrow in ll_top behaves like the system back button.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onCollectClick(view: View) {
        // Flipped before the save, so the callback reads the new state to choose the icon and the
        // toast.
        collected = !collected
        // Same expression as the lookup in initView, so the save and the lookup use one type.
        val type = if (FeatureFlags.isCollectSupported() && !isFromSearch)
            "3"
        else "4"
        CollectUtils.saveCollectDb(type, groupId, isFromSearch) {
            if (collected) {
				binding.ivCollect.isSelected = true
				showToast("收藏成功")
			} else {
				binding.ivCollect.isSelected = false
				showToast("取消收藏")
			}
            // Lets the screen that opened this one know the collected state may have changed.
            setResult(Activity.RESULT_OK)
        }
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The field is advanced only when the next page arrives, so a failed page is asked again.
        // Inside loadPage the parameter of the same name shadows it.
        loadPage(pageNo + 1, isLoadMore = true, refreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always starts again from the first page, whatever was loaded before.
        pageNo = 1
        loadPage(pageNo, isLoadMore = false, refreshLayout)
    }

	/**
	 * Asks for 100 records per page; the pageNo parameter is the page requested, not the field.
	 */
	private fun loadPage(pageNo: Int, isLoadMore: Boolean, refreshLayout: RefreshLayout) {
        launch(Dispatchers.IO) {
            // Any exception from building the request or from the call itself goes to onFailure
            // instead of crashing the coroutine.
            runCatching {
                val params = HashMap<String, String>()
                params["classId"] = groupId
                params["pageSize"] = 100.toString()
                params["pageNo"] = pageNo.toString()
                RetrofitClient.getWallpaperApi().getGroupPicList(params)
            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    // The matching spinner is stopped first, whatever the response code turns out
                    // to be.
                    if (isLoadMore) refreshLayout.finishLoadMore()
                    else refreshLayout.finishRefresh()
                    // The code is compared as the string "200"; any other value is handled as a
                    // server error.
                    if (response.code == "200") {
                        if (isLoadMore) {
                            // Qualified with the activity so it writes the field and not the
                            // shadowing parameter.
                            this@GroupImagePreviewActivity.pageNo = pageNo
                            response.data.records.forEach {
                                groupList.add(GroupsWallpaperModel(it.groupId, it.url))
                            }
                            adapter.notifyDataSetChanged()
                        } else {
                            // An empty first page shows the empty view and leaves groupList
                            // unchanged.
                            if (response.data.records.isEmpty()) setEmptyVisible(true)
                            else {
                                // The old items are dropped only once the new page is known to
                                // have records.
                                groupList.clear()
                                // Collects each record's id, name and url; the list is stored as
                                // JSON in the history record's localUrl.
                                val collectGroupList = mutableListOf<CollectGroupBean>()
                                response.data.records.forEach {
                                    groupList.add(GroupsWallpaperModel(it.groupId, it.url))
                                    collectGroupList.add(CollectGroupBean(it.id.toString(), it.name, it.url))
                                }
                                adapter.notifyDataSetChanged()
                                setEmptyVisible(false)
                                if (groupId != "-1") {
                                    // The history type is 3 when collecting is supported,
                                    // otherwise 4: the mapping used in onCollectClick.
                                    val type = if (FeatureFlags.isCollectSupported())
                                        3
                                    else 4
                                    HistoryRepository.saveRecord(HistoryBean(type = type, title = title!!, localUrl = JsonUtil.toJson(collectGroupList), url = "", time = System.currentTimeMillis(), groupsId = groupId)) { success ->
                                        ToastHelper.show(if (success) "保存组图浏览记录成功" else "保存组图浏览记录失败")
                                    }
                                }
                            }
                        }
                    } else {
                        // Shows the server's message when there is one, otherwise a fixed message
                        // with the code appended.
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showShort(response.msg)
                            setEmptyVisible(true)
                        } else {
                            ToastUtils.showShort("请求服务失败！${response.code}")
                            setEmptyVisible(true)
                        }
                    }
                }
            }.onFailure {
                // A failed request stops the spinner and shows the empty view but leaves the
                // current list in place.
                withContext(Dispatchers.Main) {
                    if (isLoadMore) refreshLayout.finishLoadMore()
                    else refreshLayout.finishRefresh()
                    setEmptyVisible(true)
                }
            }
        }
    }

    /**
     * Switches between the empty view and the grid's collect icon, which are never shown together.
     */
    private fun setEmptyVisible(visible: Boolean) {
        if (visible) {
            // Visibility is changed only when it actually differs.
            if (binding.nullDataView.visibility != View.VISIBLE)
                binding.nullDataView.visibility = View.VISIBLE
            //无网络切换不同提示
            if (NetworkUtils.isNetworkConnected(this)) {
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                        .setImageResource(R.mipmap.ic_null_data)
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                        .text = binding.nullDataView.context.getText(R.string.null_data_txt)
            } else {
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                        .text = binding.nullDataView.context.getText(R.string.null_data_network)
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                        .setImageResource(R.mipmap.icon_error_network)
            }
            binding.ivCollect.visibility = View.GONE
        } else {
            if (binding.nullDataView.visibility != View.GONE)
                binding.nullDataView.visibility = View.GONE

            if (FeatureFlags.isCollectSupported()) {
                // The same rule as in initView: with collecting supported, the icon stays hidden
                // for screens opened from search.
                binding.ivCollect.visibility = if (isFromSearch) View.GONE else View.VISIBLE
			} else binding.ivCollect.visibility = View.VISIBLE

        }
    }

}
