/*
 * Shows a two-pane screen of text entries: a category list on one side and the chosen category's
 * entries on the other, with pull-to-refresh and load-more. Loading starts in lazyLoadData, which
 * asks the view model for categories. When they arrive, the first category's id goes into classId
 * and an automatic refresh fires onRefresh, which requests that category's page. Tapping a
 * category swaps classId and refreshes the same way. Each page lands in the list observer, which
 * fills the entry adapter and stops the animation on the stored refreshLayout.
 */
package com.jallenia.wallpaper.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentCopyTxtBinding
import com.jallenia.wallpaper.model.CopyWritingClassListRecord
import com.jallenia.wallpaper.ui.adapter.CopyTextListDataAdapter
import com.jallenia.wallpaper.ui.adapter.CopyTxtTypeAdapter
import com.jallenia.wallpaper.ui.viewmodel.CopyTxtViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.FeatureFlags
import com.allen.library.helper.ShapeBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SettingsTipHolder
import unnamed.SizeUtil
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import unnamed.parseAsColor
import unnamed.setSingleClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CopyTxtFragment: BaseLazyFragment<CopyTxtViewModel, FragmentCopyTxtBinding>() ,OnRefreshListener,
    OnLoadMoreListener{

    companion object {
        fun newInstance(): CopyTxtFragment = CopyTxtFragment()
    }

    /**
     * Null until initView builds it; a category result arriving earlier would be dropped, and
     * classId would keep its value.
     */
    private var typeAdapter: CopyTxtTypeAdapter? = null
    /**
     * Assigned in initView and read by the list observer, so initView must run before the first
     * page arrives.
     */
    private lateinit var mListAdapter: CopyTextListDataAdapter
    /**
     * The shown category's id: the first one once the categories arrive, then the tapped one.
     */
    private var classId = 1
    /**
     * Holds the layout passed to the latest onRefresh or onLoadMore callback; it stays null until
     * one fires, so the finishing calls do nothing before then.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    override fun getLayoutId(): Int = R.layout.fragment_copy_txt

    override fun initDataObserver() {
        viewModel.getClassListLiveData().observe(this) {
            if(FeatureFlags.isSimpleMode()){
                // Only these four categories are shown, in this order
                val newList = mutableListOf<CopyWritingClassListRecord>()
                // Blank placeholders keep every slot filled, so a name missing from the response
                // still leaves a blank row in its fixed position; if a name appears twice, the
                // last record wins.
                var zx = CopyWritingClassListRecord(0L, 0, "", 0L)
                var yzw = CopyWritingClassListRecord(0L, 0, "", 0L)
                var djwz = CopyWritingClassListRecord(0L, 0, "", 0L)
                var pyq = CopyWritingClassListRecord(0L, 0, "", 0L)
                it.records.forEach { record ->
                    when(record.name){
                        "自拍"->{
                            // A renamed copy: the LiveData's record keeps its name for a later
                            // observer.
                            zx = record.copy(name = "最新")
                        }
                        "颜文字"->{
                            yzw = record
                        }
                        "冬季文案"->{
                            djwz = record
                        }
                        "朋友圈"->{
                            pyq = record
                        }
                    }
                }
                newList.add(zx)
                newList.add(yzw)
                newList.add(djwz)
                newList.add(pyq)
                typeAdapter?.setList(newList)
            }else{
                typeAdapter?.setList(it.records)
            }
            // With an empty list classId keeps its old value; in simple mode the first row is the
            // renamed 自拍 record or its blank placeholder.
            classId = typeAdapter?.data?.firstOrNull()?.id ?: classId
            // The binding's layout starts its refresh and calls onRefresh, which loads the first
            // page for the new classId.
            viewBinding.refreshLayout.autoRefresh()
        }

        viewModel.getListLiveData().observe(this){
            // A missing load-more flag counts as false.
            mListAdapter.updateData(it,
                viewModel.getLoadMoreLiveData().value?:false
            )
            mListAdapter.notifyDataSetChanged()

            // Both are called because the observer cannot tell whether a refresh or a load-more
            // produced this list.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        viewBinding.run {

            ivTipsClose.setSingleClickListener {
                tipsLayout.visibility = View.GONE
            }

            if(FeatureFlags.isSimpleMode()){
                tipsLayout.setBackgroundColor("#EFF8FF".parseAsColor())
                spinnerLayout.setShapeBuilder(ShapeBuilder()
                        .setShapeSolidColor(Color.WHITE))
            }

            typeRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            typeRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(typeRecyclerView.context)
                    .size(SizeUtil.dpToPx(1))
                    .color("#F5F5F5".parseAsColor())
                    .build())
            typeAdapter = CopyTxtTypeAdapter()
            typeRecyclerView.adapter = typeAdapter

            dataRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            if(FeatureFlags.isSimpleMode()){
                dataRecyclerView.setBackgroundColor("#F1F9FF".parseAsColor())
            }
            dataRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(dataRecyclerView.context)
                    .size(SizeUtil.dpToPx(1))
                    .color("#F5F5F5".parseAsColor())
                    .build())
            mListAdapter = CopyTextListDataAdapter(requireActivity())
            dataRecyclerView.adapter = mListAdapter

            // The selection is redrawn and the entry list jumps to the top before the new
            // category's page is requested through the refresh callback.
            typeAdapter?.setOnItemClickListener { _, _, position ->
                typeAdapter?.let { adapter ->
                    adapter.setSelectedPosition(position)
                    adapter.notifyDataSetChanged()

                    dataRecyclerView.scrollToPosition(0)
                    classId = adapter.data[position].id
                    // Inside viewBinding.run this names the binding's layout, not the fragment's
                    // nullable property.
                    refreshLayout.autoRefresh()
                }
            }

            // The copy is passed as runAfterCheck's next block, and the other block shows
            // SettingsTipHolder's tip; the cast requires the host activity to be a BaseActivity.
            mListAdapter.setItemClickListener { item, _ ->
                mListAdapter.getRecords()
                (requireActivity() as BaseActivity<*, *>).runAfterCheck(
                    on_view_click = {
                        SettingsTipHolder.tipShower(requireActivity())
                    },
                    next ={
                        CommonUtil.copyToClipboard(requireContext(), item.content)
                    })
            }

            // Registering the fragment as both listeners routes pull-down and swipe-up gestures to
            // onRefresh and onLoadMore below.
            refreshLayout.apply {
                setEnableLoadMore(true)
                setOnRefreshListener(this@CopyTxtFragment)
                setOnLoadMoreListener(this@CopyTxtFragment)
            }
        }
    }
    override fun lazyLoadData() {
        // Only categories are requested here; entries follow from the auto-refresh that the class
        // list observer triggers.
        viewModel.loadClassList()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // Requests the next page for the current classId; the result comes back through the list
        // observer, which finishes the load-more animation.
        viewModel.loadMore(classId)
        this.refreshLayout = refreshlayout
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        viewModel.onRefresh(classId)
        this.refreshLayout = refreshlayout
    }
}
