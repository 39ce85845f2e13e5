/*
 * Shows a vertical list of text records for one list type, read from the fragment's arguments, and
 * copies a tapped row's text to the clipboard. On every onResume the fragment asks the view model
 * to load that type after a short delay. The observer set up in initDataObserver then replaces the
 * adapter's rows with the returned records. Loading starts from onResume, not from lazyLoadData,
 * which is empty.
 */
package com.jallenia.wallpaper.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentCopyTxtListBinding
import com.jallenia.wallpaper.model.CopyWritingList
import com.jallenia.wallpaper.ui.adapter.CopyTxtListAdapter
import com.jallenia.wallpaper.ui.viewmodel.CopyTxtListViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ColorUtil
import unnamed.SettingsTipHolder
import unnamed.SizeUtil

class CopyTxtListFragment :
    BaseLazyFragment<CopyTxtListViewModel, FragmentCopyTxtListBinding>() {
    companion object

    /**
     * The list type passed to loadList. initView sets it from the "COPY_TXT_LIST" argument and
     * uses 0 when the bundle or the key is missing.
     */
    private var listType = 0
    /**
     * Created in initView and null before that. Until then, updateList and the copy action do
     * nothing.
     */
    private var adapter: CopyTxtListAdapter? = null

    private fun onCopyClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ) {
        // Only taps on the cl_copy_txt child view react. Other child ids fall through to the empty
        // branch.
        when (v.id) {
            // The activity's checkAndRun gets two lambdas: one shows the settings tip and the
            // other copies. The copy action reads the row from the fragment's own adapter through
            // the qualified name, because the parameter has the same name. It returns without
            // copying if that adapter or its data is null.
            R.id.cl_copy_txt -> {
                (requireActivity() as BaseActivity<*,*>).checkAndRun(
                    block = {
                        SettingsTipHolder.tipShower(requireActivity())
                    },
                    action = {
                        val mData =
                            this@CopyTxtListFragment.adapter?.data?.get(position) ?: return@checkAndRun
                        CommonUtil.copyToClipboard(requireContext(),mData.content)
                    }
                )
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_copy_txt_list
    }

    override fun initDataObserver() {
        viewModel.listLiveData.observe(this) {
            updateList(it)
        }
    }

    /**
     * The records replace every row, so each load shows only its own result and never appends.
     */
    private fun updateList(list:CopyWritingList){
        adapter?.setList(list.records)
    }

    override fun initView() {
        listType = arguments?.getInt("COPY_TXT_LIST") ?: 0
        binding.listRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Draws a 1dp line in #F5F5F5 between rows.
        val divider = HorizontalDividerItemDecoration.Builder(binding.listRecyclerView.context)
            .size(SizeUtil.dp2px(1))
            .color(ColorUtil.parseColor("#F5F5F5"))
            .build()
        binding.listRecyclerView.addItemDecoration(divider)

        adapter = CopyTxtListAdapter()
        binding.listRecyclerView.adapter = adapter

        // The child click listener below fires only for ids registered here.
        adapter?.addChildClickViewIds(R.id.cl_copy_txt)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onCopyClick(adapter,view,position)
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * The reload runs on every resume, so coming back to the page fetches the list again.
     */
    override fun onResume() {
        super.onResume()
        // Waits 200 ms on the main thread before asking the view model to load; the page's own
        // scope ends the wait when the page is destroyed.
        launch {
            delay(200)
            viewModel.loadList(listType)
        }
    }

}
