/*
 * Shows two wallpaper lists on one scrolling page: a four-column grid of static wallpapers and a
 * vertical list of groups. Each list is fed by observing a view-model LiveData into its adapter.
 * The observers reach the adapters through nullable fields, so any list that arrives before
 * initView creates the adapters is dropped. Tapping a static tile opens search with the tile's
 * name and video flag, and tapping a group row opens the group preview. initView starts
 * loadWallpapers, while lazyLoadData calls loadData(false) and has the host activity fill
 * contentLayout.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentClassifyLiveWallpaperBinding
import com.jallenia.wallpaper.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.jallenia.wallpaper.ui.adapter.GroupLiveWallpaperAdapter
import com.jallenia.wallpaper.ui.adapter.StaticLiveWallpaperAdapter
import com.jallenia.wallpaper.ui.viewmodel.ClassifyLiveWallpaperViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.dp
import unnamed.onDebouncedClick
import unnamed.parseColorInt

class ClassifyLiveWallpaperFragment : BaseLazyFragment<ClassifyLiveWallpaperViewModel, FragmentClassifyLiveWallpaperBinding>() {

    companion object {
        fun create() =
            ClassifyLiveWallpaperFragment()
    }

    override fun getLayoutId() = R.layout.fragment_classify_live_wallpaper

    // 静态壁纸适配器
    private var staticAdapter: StaticLiveWallpaperAdapter? = null
    private var groupAdapter: GroupLiveWallpaperAdapter? = null




    override fun initDataObserver() {
        // 静态壁纸列表
        viewModel.staticWallpapers().observe(this) { data ->
            staticAdapter?.setList(data)
        }

        // 组合列表
        viewModel.groupItems().observe(this) { data ->
            groupAdapter?.setList(data)
        }

    }

    override fun initView() {
        binding.tvMore.onDebouncedClick {
            // 跳转到分类页
            startActivity(Intent(requireContext(), ClassifyActivity::class.java))
        }




        // 静态壁纸RecyclerView - 网格布局
        binding.wallpaperRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        // The span count of 4 matches the GridLayoutManager set just above.
        val itemDecoration = GridDividerItemDecoration(4, 7.dp, 5.dp  )

        binding.wallpaperRecyclerView.addItemDecoration(itemDecoration)
        staticAdapter = StaticLiveWallpaperAdapter()
        binding.wallpaperRecyclerView.adapter = staticAdapter





        // 组合列表RecyclerView - 垂直布局
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The divider colour is fully transparent, so it only adds a 12dp gap between group rows.
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(12.dp)
                .color( "#00000000".parseColorInt())
                .build())

        groupAdapter = GroupLiveWallpaperAdapter()
        binding.recyclerView.adapter = groupAdapter


        // Load-more is turned off, so the lists here are never extended by paging.
        binding.refreshLayout.setEnableLoadMore(false)

        // 加载数据
        viewModel.loadWallpapers()



        // 处理静态壁纸点击事件 (跳转到搜索页 携带参数)
        staticAdapter?.setOnItemClickListener { _, _, position ->

            // 获取适配器数据
            val data = staticAdapter?.data
            if (data == null)
            {
                return@setOnItemClickListener
            }

            // 跳转到搜索页
            (requireActivity() as BaseActivity<*,*>).performAction {

                val tile = data[position]
                CommonUtil.toSearchActivityWithQueryText(requireContext(), tile.name, tile.isVideo)
            }

        }

        groupAdapter?.setOnItemClickListener { _, _, position ->
            val allData = groupAdapter?.data ?: return@setOnItemClickListener
            // getOrNull ignores a click whose position is past the end of the current list.
            val clickedItem = allData.getOrNull(position) ?: return@setOnItemClickListener

            // Only rows of itemType 1 navigate; clicks on any other type do nothing.
            if (clickedItem.itemType == 1) {
                val groupRecord = clickedItem.groupRecord
                val targetId = groupRecord.id

                // 与 Groups 列表保持同一份已过滤的集合和顺序
                val filteredRecords = groupAdapter?.data
                    ?.filter { it.itemType != 2 }
                    ?.map { it.groupRecord }
                    ?: emptyList()

                // 用稳定的 id 找到位置
                var indexInGroups = 0
                // The adapter position differs from the index in filteredRecords whenever type-2
                // rows come first. For example, with rows [type 2, type 1 id 5, type 1 id 8],
                // clicking position 2 gives index 1. If several records share targetId, the last
                // match wins.
                filteredRecords.forEachIndexed { index, record ->
                    if (record.id == targetId) {
                        indexInGroups = index
                    }
                }

                // The record's name is passed together with its id converted to a string.
                CommonUtil.toGroupsImageViewPreviewActivity(
                    requireActivity(),
                    filteredRecords[indexInGroups].name,
                    filteredRecords[indexInGroups].id.toString()
                )
            }
        }

    }



    /**
     * 滚动到分组部分
     */
    fun scrollToGroupSection() {
        // A view's top is 0 until it has been laid out, so calling this before layout scrolls to
        // the start of the page.
        binding.scrollView.scrollTo(0, binding.shapeLayout.top)
    }


    override fun lazyLoadData() {

        // Besides loading the data, this asks the host activity, which must be a BaseActivity, to
        // fill contentLayout under the "GroupLiveWallpaperAdapter" key.
        viewModel.loadData(false)



        (context as BaseActivity<*,*>).loadIntoContainer(binding.contentLayout, "GroupLiveWallpaperAdapter")
    }


}
