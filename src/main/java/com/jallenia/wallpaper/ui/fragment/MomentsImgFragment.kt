/*
 * Shows a paged list of moments items in a pull-to-refresh RecyclerView and lets the user preview,
 * download or copy parts of each item. Loading goes through the view model: lazyLoadData calls
 * autoRefresh, onRefresh or onLoadMore asks the view model for data and stores the layout, and the
 * pages observer then fills the adapter and closes the indicators. initView must run before any
 * click, because it creates the adapter that initClickEvent wires up. Downloads and clipboard
 * copies wait for a permission request on the host activity. A finished download shows a toast and
 * is written to the download log.
 */
package com.jallenia.wallpaper.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentMomentsImgBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.MomentsImgAdapter
import com.jallenia.wallpaper.ui.viewmodel.MomentsFragmentViewModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.FileNameHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DownloadListener
import unnamed.DownloadLogManager
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SettingsTipHolder
import unnamed.ToastUtil
import unnamed.setOnSingleClickListener

/**
 * The fragment is its own refresh and load-more listener, so both gestures end in the callbacks at
 * the bottom of the class.
 */
class MomentsImgFragment : BaseLazyFragment<MomentsFragmentViewModel, FragmentMomentsImgBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Set in initView and null before that, so the safe calls in the observer and the click
     * handler do nothing until then.
     */
    private var adapter: MomentsImgAdapter? = null

    /**
     * Holds the layout last passed to onRefresh or onLoadMore, and stays null until one of them
     * runs.
     */
    private var refreshLayout: RefreshLayout? = null

    companion object {
        fun createInstance() = MomentsImgFragment()

    }

    override fun getLayoutId() = R.layout.fragment_moments_img

    override fun initDataObserver() {

        // setList replaces the adapter's data, so each emission is treated as the complete list,
        // not as a page to append.
        viewModel().pages.observe(this) {
            adapter?.setList(it)
            // Both finish calls are made because the observer can't tell whether a refresh or a
            // load-more produced the data.
            getRefreshLayout()?.finishRefresh()
            getRefreshLayout()?.finishLoadMore()
        }

    }

    private fun initClickEvent() {

        // Only these child ids raise child clicks, so an id missing here never reaches the when
        // below.
        adapter?.addChildClickViewIds(
            R.id.iv_item_moments_bg,
            R.id.iv_item_moments_head,
            R.id.cl_item_dl_bg,
            R.id.cl_item_dl_head,
            R.id.cl_item_copy_nike,
            R.id.cl_item_copy_desc
        )

        adapter?.setOnItemChildClickListener { _, view, position ->
            val item = adapter?.data?.get(position)
            when (view.id) {
                // Preview actions open at once with no permission request, each as a one-image
                // list starting at index 0.
                R.id.iv_item_moments_bg -> {
                    adapter?.data?.get(position)?.let {
                        ArrayList<PreviewImageModel>().apply {
                            add(PreviewImageModel(it.id, 3, it.backgroundImage))
                            CommonUtil.toImageViewPreviewActivity(
                                requireActivity(),
                                this,
                                false,
                                0,
                                2,
                                false,
                                false
                            )
                        }
                    }
                }
                R.id.iv_item_moments_head -> {
                    adapter?.data?.get(position)?.let {
                        ArrayList<PreviewImageModel>().apply {
                            add(PreviewImageModel(it.id, 3, it.headImage))
                            CommonUtil.toImageViewPreviewActivity(
                                requireActivity(),
                                this,
                                false,
                                0,
                                2,
                                false,
                                false
                            )
                        }
                    }
                }
                // The background and head downloads differ only in the image URL and the type
                // value stored in the download log, and both use the item id as the title.
                R.id.cl_item_dl_bg -> {
                    runWithPermission {
                        // The row was read when the click happened, so a reload meanwhile doesn't
                        // change it.
                        item?.let {
                            requestDownload(
                                it.id.toString(),
                                it.backgroundImage,
                                2
                            )
                        }
                    }
                }
                R.id.cl_item_dl_head -> {
                    runWithPermission {
                        item?.let {
                            requestDownload(
                                it.id.toString(),
                                it.headImage,
                                4
                            )
                        }
                    }
                }
                R.id.cl_item_copy_nike -> {
                    runWithPermission {
                        item?.let {
                            CommonUtil.copyToClipboard(requireContext(), it.nickname)
                        }
                    }
                }
                R.id.cl_item_copy_desc -> {
                    runWithPermission {
                        item?.let {
                            CommonUtil.copyToClipboard(requireContext(), it.desc)
                        }
                    }
                }
            }
        }

    }

    /**
     * The action runs only when the host activity reports the permission as granted; on denial the
     * settings tip is shown instead. The cast means the host must be a BaseActivity.
     */
    private fun runWithPermission(action: () -> Unit) {
        (requireActivity() as BaseActivity<*, *>).requestPermission(
            onDenied = { SettingsTipHolder.tipShower(requireActivity()) },
            onGranted = { action.invoke() })
    }


    override fun initView() {

        with(binding()) {

            ivTipsClose.setOnSingleClickListener {
                tipsLayout.visibility = View.GONE
            }

            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = MomentsImgAdapter()
            recyclerView.adapter = adapter

            initClickEvent()

            // Inside with(binding()) this name is the binding's layout view, not the fragment's
            // refreshLayout field.
            refreshLayout.apply {
                // Allows load-more to trigger even when the list doesn't fill the screen.
                setEnableLoadMoreWhenContentNotFull(true)
                setOnRefreshListener(this@MomentsImgFragment)
                setOnLoadMoreListener(this@MomentsImgFragment)
            }

        }

    }

    override fun lazyLoadData() {
        // autoRefresh starts the refresh animation and fires onRefresh, which makes the first
        // request.
        binding().refreshLayout.autoRefresh()
    }

    private fun requestDownload(
        title: String,
        url: String,
        type: Int
    ) {

        try {

            // The saved name always ends in .jpg, whatever extension the URL has.
            val outputName = "${FileNameHelper.fromUrl(url)}.jpg"

            AriaDownloadManagement.getInstance().startOneDownloadFile(
                requireActivity(),
                url,
                outputName,
                object : DownloadListener {
                    override fun onDownloadProgress(progress: Int) {

                    }

                    // Only the toast is moved to the main dispatcher, while the log insert runs on
                    // whichever thread delivers this callback.
                    override fun onDownloadComplete(isSuccessful: Boolean) {
                        launch(Dispatchers.Main) {
                            ToastUtil.toast(
                                if (isSuccessful) {
                                    "下载成功 SDcard/Download目录"
                                } else {
                                    "下载失败，存储权限未获取"
                                }
                            )
                        }

                        //插入下载记录
                        val downloadLogBean = DownloadLogBean(
                            dlType = type,
                            filePath = "",
                            downloadUrl = url,
                            downloadTime = System.currentTimeMillis(),
                            title = title
                        )

                        // Only a finished download is logged; the insert result is ignored.
                        if (isSuccessful) DownloadLogManager.insert(downloadLogBean) { }

                    }

                })

        } catch (e: Exception) {
            // This catches only exceptions thrown while starting the download, such as building
            // the name, and reports them with a generic toast. Failures after that arrive through
            // onDownloadComplete.
            e.printStackTrace()
            ToastUtil.toast("URL下载异常")
        }

    }

    fun getRefreshLayout(): RefreshLayout? = refreshLayout

    /**
     * The layout is stored here so the pages observer can finish whichever indicator this gesture
     * started.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel().refresh()
        this.refreshLayout = refreshLayout
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel().loadMore()
        this.refreshLayout = refreshLayout
    }
}
