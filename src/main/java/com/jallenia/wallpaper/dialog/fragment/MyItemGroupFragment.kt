/*
 * Lists saved group items in a pull-to-refresh list with paging. loadView wires the refresh layout
 * and an empty adapter, and lazyLoadData starts a refresh. Each refresh or load-more sets the page
 * counter and calls loadData. The loadData callback replaces or appends adapter data, then closes
 * the matching refresh or load-more indicator. When the first page is empty, nullDataView shows an
 * empty state that tells being offline apart from having no data.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.WallpaperGroupTypeAdapter
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBinding
import com.jallenia.wallpaper.db.BaseDbBean
import unnamed.CollectUtils
import unnamed.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyItemGroupFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>(), OnRefreshListener,
    OnLoadMoreListener {


    /**
     * A 1-based page counter shared by the refresh and load-more handlers. loadData reads it both
     * to build the query and to decide whether to replace or append.
     */
    private var page = 1

    private var className: String? = null

    private var type = 0

    private var adapter:WallpaperGroupTypeAdapter? =null

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper_video

    override fun initView() {
        loadView()
    }

    override fun lazyLoadData() {
        // Triggers onRefresh through the listener set in loadView, so initView must have run
        // first.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun initDataObserver() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            className = it.getString("className_key")
            type = it.getInt("type_key")
        }
    }

    private fun loadView(){

        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        adapter = WallpaperGroupTypeAdapter(requireActivity(), arrayListOf())
        binding.recyclerView.adapter = adapter

    }

    private fun loadData(refreshLayout: RefreshLayout){

        // Queries with the fixed value 3 and the current page as a string. Each returned item is
        // wrapped in a BaseDbBean before it reaches the adapter.
        CollectUtils.getCollectDb(3,page.toString()) {

            if (page == 1) {
                //数据大于0条的时候
                if (it.isNotEmpty()) {
                    nullDataView(false)
                   val list = arrayListOf<BaseDbBean>()
                    for (item in it) {
                        list.add(BaseDbBean().setDataType(item))
                    }
                    adapter?.setList(list)
                } else {
                    // An empty first page clears the old rows and shows the empty state instead.
                    adapter?.setList(null)
                    nullDataView(true)
                }
                adapter?.notifyDataSetChanged()
            } else {
                //数据大于0条的时候
                if (it.isNotEmpty()) {
                    val list = arrayListOf<BaseDbBean>()
                    for (item in it) {
                        list.add(BaseDbBean().setDataType(item))
                    }
                    // Later pages only append. An empty later page adds nothing, and page stays
                    // advanced.
                    adapter?.addData(list)
                }
            }
            // Closes whichever indicator started this load: page 1 comes from a refresh, and any
            // higher page comes from load-more.
            if (page > 1) {
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishRefresh()
            }
        }

    }

    private fun nullDataView(isNull: Boolean) {
        if (isNull) {
            if (binding.nullDataView.visibility != View.VISIBLE) {
                binding.nullDataView.visibility = View.VISIBLE
            }
            // With no network, the empty state shows the network error image and text instead of
            // the plain no-data ones.
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                    .setText(binding.nullDataView.context.getText(R.string.null_data_txt))
            } else {
                binding.nullDataView.findViewById<TextView>(R.id.tv_null_data)
                    .setText(binding.nullDataView.context.getText(R.string.null_data_network))
                binding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (binding.nullDataView.visibility != View.GONE) {
                binding.nullDataView.visibility = View.GONE
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData(refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before loading, so after pages 1 and 2 the next load-more requests page 3.
        page++
        loadData(refreshLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request code 10099 reloads from page 1 through autoRefresh.
        if (requestCode == 10099 && resultCode == Activity.RESULT_OK) {
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    companion object {
        /**
         * className and type are stored here and read back in onCreate.
         */
        fun newInstance(className:String,type: Int) = MyItemGroupFragment().apply {
            arguments = Bundle().apply {
                putString("className_key", className)
             putInt("type_key", type)
            }
        }
    }

}
