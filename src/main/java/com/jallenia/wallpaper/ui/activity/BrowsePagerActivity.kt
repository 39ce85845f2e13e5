/*
 * Shows a list's items one per page and keeps a page counter, a history entry and a collect toggle
 * in step with the page in view. Subclasses supply the views, the fragment for each item, the
 * collect type and the history record. initView wires the adapter, jumps to the start position and
 * then listens for page changes. Each page change resets the collect state to unknown. Only a
 * lookup answer that arrives while the same page is still shown updates the heart, so a slow
 * lookup cannot mark the wrong page.
 */
package com.jallenia.wallpaper.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.db.HistoryBean
import unnamed.CollectUtils
import unnamed.HistoryManager
import unnamed.setClickListener

/**
 * A pager over the items a list hands on: extras "urls" and "ids" (parallel), starting at
 * "position". Each page shown goes into the history, and the heart collects it as [collectType].
 */
abstract class BrowsePagerActivity<DB : ViewDataBinding> : BaseActivity<BaseViewModel<*>, DB>() {
    /**
     * A missing extra gives an empty array, and null entries become empty strings. So urls and ids
     * are never null, but they can differ in length, which is why ids is always read with
     * getOrElse.
     */
    protected val urls: Array<String> by lazy { intent.getStringArrayExtra("urls").orEmpty().map { it.orEmpty() }.toTypedArray() }
    protected val ids: Array<String> by lazy { intent.getStringArrayExtra("ids").orEmpty().map { it.orEmpty() }.toTypedArray() }

    // as CollectUtils answers: 1 collected, 2 not, 0 not known yet
    private var collectState = 0

    abstract val pager: ViewPager2
    abstract val backView: ImageView
    abstract val pageView: TextView
    abstract val collectView: TextView
    abstract val collectType: String
    abstract fun page(url: String): Fragment
    abstract fun historyOf(position: Int): HistoryBean

    override fun initView() {
        backView.setOnClickListener { finish() }
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = urls.size
            override fun createFragment(position: Int) = page(urls[position])
        }
        // The jump happens before the page callback is registered, so it fires no onPageSelected.
        // The explicit showPage below covers the first page.
        pager.setCurrentItem(intent.getIntExtra("position", 0), false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        // With no urls there is no page to show, and historyOf would index past the end.
        if (urls.isNotEmpty()) showPage(pager.currentItem)
        collectView.setClickListener { toggleCollect() }
    }

    private fun showPage(position: Int) {
        // Example: position 0 of 5 urls reads 1/5.
        pageView.text = "${position + 1}/${urls.size}"
        HistoryManager.insert(historyOf(position)) {}
        // Disables the heart until the lookup answers, so a tap cannot act on the previous page's
        // state.
        updateCollect(0)
        CollectUtils.isCollectDb(collectType, ids.getOrElse(position) { "" }, false) {
            // If the user paged on before the answer came, the answer is dropped.
            if (pager.currentItem == position) updateCollect(it)
        }
    }

    /**
     * 0 disables the heart, 1 enables and selects it, and 2 enables it unselected.
     */
    private fun updateCollect(state: Int) {
        collectState = state
        collectView.isEnabled = state != 0
        collectView.isSelected = state == 1
    }

    private fun toggleCollect() {
        // While the state is unknown, a tap only shows a toast.
        if (collectState == 0) return showToast("请求服务异常!")
        val position = pager.currentItem
        // position is captured before the call, so the result is applied only if that page is
        // still in view.
        CollectUtils.saveCollectDb(collectType, ids.getOrElse(position) { "" }, false) {
            // Any nonzero result counts as failure, and the state stays as it was.
            if (it != 0) return@saveCollectDb showToast("请求失败!")
            showToast(if (collectState == 1) "取消收藏成功" else "收藏成功")
            // 3 - state swaps 1 and 2: collected (1) becomes not collected (2), and the reverse.
            if (pager.currentItem == position) updateCollect(3 - collectState)
        }
    }

    override fun initDataObserver() {}
}
