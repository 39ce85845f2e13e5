/*
 * Runs a search screen. The query, typed or taken from the hint, is stored in a de-duplicated
 * history and opens one result page in a ViewPager2. History lives in the in-memory historySet and
 * is mirrored as views in flexboxLayout, newest at index 0. After each addition or clear, the
 * whole set is saved as JSON under historyKey through SpUtils. initView takes one of two paths:
 * with a non-empty "query" extra it hides the search controls and shows results at once; otherwise
 * it wires the search box, delete buttons and tabs, restores saved history and starts watching the
 * keyboard. Search submission and tab selection both end in showSearchResult, which rebuilds
 * tabFragments and installs a fresh adapter.
 */
package com.jallenia.wallpaper.ui.activity

import android.graphics.Color
import android.graphics.Rect
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivitySearchBinding
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.model.TabItemModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import unnamed.DensityUtils
import unnamed.FeatureFlags
import com.google.gson.reflect.TypeToken
import unnamed.JsonUtils
import unnamed.KeyboardHelper
import unnamed.LogHelper
import unnamed.SizeUtil
import unnamed.SpUtils
import unnamed.StatusBarHelper

/**
 * initDataObserver is empty, so all state is held in the fields below and changed only from view
 * listeners.
 */
class SearchActivity : BaseAdActivity<BaseViewModel<*>, com.jallenia.wallpaper.databinding.ActivitySearchBinding>() {

    private val historyKey: String = "MMKY_KEY_HISTORY" // 历史记录 key
    /**
     * Created by the first showSearchResult call. ViewPager2Adapter reads it on every query, so no
     * adapter is attached before that first call.
     */
    private lateinit var tabFragments: MutableList<Fragment>
    /**
     * Lazy, so the status bar height is looked up once, on first use in the status-bar offset
     * branch of initView.
     */
    private val statusBarHeight by lazy { StatusBarHelper.getStatusBarHeight() }
    /**
     * A set, so add returns false for a query already stored. Every caller uses that result to
     * decide whether to add a view and save. mutableSetOf keeps insertion order, so the saved JSON
     * lists the oldest query first.
     */
    private val historySet = mutableSetOf<String>()
    private lateinit var pagerAdapter: ViewPager2Adapter

    /**
     * Tabs are added in this order in setupTabs, so selectedTabPosition indexes this list
     * directly. The number in each entry is what reaches SearchResultFragment as its type.
     */
    private val tabItems = listOf(
        TabItemModel("视频", 2),
        TabItemModel("壁纸", 1),
        TabItemModel("组图", 3),
        TabItemModel("头像", 4),
        TabItemModel("表情包", 5)
    )

    private fun statusBarHeightValue(): Int = statusBarHeight

    /**
     * 保存历史记录到本地
     */
    private fun saveHistory(historySet: MutableSet<String>) {
        // Writes the whole set each time and replaces the previous stored value, so clearing the
        // set and saving it also wipes the stored history.
        SpUtils.putString(
            historyKey,
            JsonUtils.toJson(historySet)
        )
        getLogTag()
        //测试 load
        val historySet = loadHistory()
        "saveHistory: $historySet"
    }
    /**
     * 加载本地存储的历史记录
     */
    private fun loadHistory(): Set<String> {
        // "null" is the default when nothing is stored under historyKey. Only a stored value
        // different from it is parsed.
        val historyRecordsJson = SpUtils.getString(historyKey, "null").toString()
        return if (historyRecordsJson != "null") {
            // The anonymous TypeToken subclass keeps the generic Set<String> type at runtime,
            // which a plain class literal would lose to erasure.
            val historyType = object : TypeToken<Set<String>>() {}.type
            JsonUtils.fromJson(historyRecordsJson, historyType)
        } else {
            mutableSetOf()
        }
    }
    /**
     * 恢复 View 中显示的搜索历史记录
     */
    private fun restoreHistoryViews() {
        // The in-memory set is replaced only when something is stored. Each view goes first, so the
        // newest entry (stored last) shows first, as after a search.
        val historySet = loadHistory()
        if (historySet.isNotEmpty()) {
            // Clearing before addAll makes the field an exact copy of what is stored rather than a
            // merge with earlier entries.
            this@SearchActivity.historySet.clear()
            this@SearchActivity.historySet.addAll(historySet)
            //布局填充数据
            historySet.forEach {
                //存进View
                mDataBinding.flexboxLayout.addView(createHistoryView(it), 0)
            }
        }
    }
    /**
     * 创建网格布局View
     */
    private fun createHistoryView(text: String): TextView {
        // Inflated with a null parent, so the root's XML layout params are not applied. The params
        // built below are set explicitly instead.
        val history =
            LayoutInflater.from(this).inflate(com.jallenia.tools.R.layout.textview_history, null) as TextView
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //设置两个TextView之间的间隔
        if (FeatureFlags.isSearchTabDividerStyle()) {
            // The divider style uses dp-scaled margins on all four sides, for example 7dp left and
            // right.
            layoutParams.topMargin = DensityUtils.dp2px(6.5f)
            layoutParams.bottomMargin = DensityUtils.dp2px(6.5f)
            layoutParams.leftMargin = DensityUtils.dp2px(7.0f)
            layoutParams.rightMargin = DensityUtils.dp2px(7.0f)
        } else {
            // These are raw pixels, not dp, and only the top and left are set. The gap is
            // therefore six pixels on any screen density.
            layoutParams.topMargin = 6
            layoutParams.leftMargin = 6
        }

        history.layoutParams = layoutParams
        history.text = text
        // setQuery with submit set to true fires onQueryTextSubmit. That records the text in
        // history, where a duplicate is ignored, and shows results for the current tab.
        history.setOnClickListener {
            showSearchBackground()
            //搜索框内容变成已点击的text
            mDataBinding.searchView.setQuery(text, true)
            mDataBinding.historyGroup.visibility = View.GONE
            mDataBinding.searchResultGroup.visibility = View.VISIBLE
        }
        return history
    }

    private fun setupTabs(){
        //创建 Tab
        tabItems.forEach { tab ->
            mDataBinding.classifyTabLayout.addTab(mDataBinding.classifyTabLayout.newTab().setText(tab.title))
        }

        //点击搜索框显示键盘
        mDataBinding.searchView.setOnClickListener {
            // Setting isIconified to false expands the SearchView and focuses its text field, so a
            // click anywhere on it starts editing.
            mDataBinding.searchView.isIconified = false
        }
        // 设置 TabLayout 监听器
        mDataBinding.classifyTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Switching tabs re-runs the search for the new tab with the current text, or with the
            // hint when the box is empty, and records that text. For example, with "cat" typed and
            // the third tab chosen, SearchResultFragment.newInstance(3, "cat") is built.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (mDataBinding.searchView.query?.isNotEmpty() == true) {
                    if (historySet.add(mDataBinding.searchView.query.toString()) ) {
                        mDataBinding.flexboxLayout.addView(createHistoryView(mDataBinding.searchView.query.toString()),0)
                        saveHistory(historySet)
                    }
                    // Inside onTabSelected, selectedTabPosition already points at the newly chosen
                    // tab.
                    showSearchResult(tabItems[mDataBinding.classifyTabLayout.selectedTabPosition].type.toString(),mDataBinding.searchView.query.toString())
                }else{
                    if (historySet.add(mDataBinding.searchView.queryHint.toString()) ) {
                        mDataBinding.flexboxLayout.addView(createHistoryView(mDataBinding.searchView.queryHint.toString()),0)
                        saveHistory(historySet)
                    }
                    showSearchResult(tabItems[mDataBinding.classifyTabLayout.selectedTabPosition].type.toString(),mDataBinding.searchView.queryHint.toString())
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 不需要处理
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 不需要处理
            }
        })
    }
    /**
     * Each search holds exactly one fragment. A new adapter is installed every time, so ViewPager2
     * builds the page again instead of reusing the previous fragment. classify must be a numeric
     * string, or toInt throws NumberFormatException.
     */
    private fun showSearchResult(classify:String,query:String) {
        // An initialised but empty list falls to the else branch and is replaced with a new list.
        if (::tabFragments.isInitialized && tabFragments.size > 0) {
            tabFragments.clear()
        } else {
            tabFragments = mutableListOf()
        }
        tabFragments.add(SearchResultFragment.newInstance(classify.toInt(),query))
        pagerAdapter = ViewPager2Adapter()
        // 配置 ViewPager2
        mDataBinding.viewPager.adapter = pagerAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {
        // Both ImmersionBar setups can run when several flags are on. Each chain ends in init, so
        // the second call is applied after the first.
        if (FeatureFlags.isTextDeleteStyle() || FeatureFlags.isBackButtonStyle()) {
            ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .titleBarMarginTop(R.id.ll_top)
                .init()
        }
        if (FeatureFlags.isSearchBackgroundStyle()) {
            ImmersionBar.with(this)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init()
        }
        // The lookup can return null if the id is absent. Setting filters then throws, which lands
        // in the catch, and the screen continues without the limit.
        try {
            //取出文本输入框
            val searchSrcText = mDataBinding.searchView.findViewById<TextView>(com.jallenia.ad.R.id.search_src_text)
            //设置文本字符个数限制,多余字符不予输入
            searchSrcText.filters = arrayOf(InputFilter.LengthFilter(25))
        }catch (e:Exception){
            LogHelper.log( "设置字符max失败")
            e.printStackTrace()
        }
        //去除自带SearchView输入框下划线
        mDataBinding.searchView.findViewById<View>(com.jallenia.ad.R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, com.jallenia.sign_utils.R.color.transparent))
        //去除自带提交区域的边框
        mDataBinding.searchView.findViewById<View>(com.jallenia.ad.R.id.submit_area).setBackgroundColor(ContextCompat.getColor(this, com.jallenia.sign_utils.R.color.transparent))
        // Child 0 of the TabLayout is the strip that holds the tab views. SHOW_DIVIDER_MIDDLE
        // draws the drawable only between tabs, never before the first or after the last.
        if (FeatureFlags.isSearchTabDividerStyle()) {
            //布局Tab项之间的分割线
            val linearLayout = mDataBinding.classifyTabLayout.getChildAt(0) as LinearLayout
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable = ContextCompat.getDrawable(this, com.jallenia.tools.R.drawable.divider_search_tab)
            // dividerPadding insets the divider by 15dp at both ends along its length.
            linearLayout.dividerPadding = DensityUtils.dp2px(15f)
            val searchSrcText = mDataBinding.searchView.findViewById<TextView>(com.jallenia.ad.R.id.search_src_text)
            searchSrcText.textSize = 14f
            searchSrcText.setTextColor(Color.parseColor("#000000"))
            searchSrcText.setHintTextColor(Color.parseColor("#969696"))

        }else if (FeatureFlags.isTabDividerStyle()) {
            val searchSrcText = mDataBinding.searchView.findViewById<TextView>(com.jallenia.ad.R.id.search_src_text)
            searchSrcText.textSize = 16f
            searchSrcText.setTextColor(Color.parseColor("#000000"))
            searchSrcText.setHintTextColor(Color.parseColor("#BEC4D1"))
            //布局Tab项之间的分割线
            val linearLayout = mDataBinding.classifyTabLayout.getChildAt(0) as LinearLayout
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable = ContextCompat.getDrawable(this, com.jallenia.tools.R.drawable.divider_tab)
        }
        mDataBinding.topLayout.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The top margin becomes status bar height plus 10dp. For example, a 72px status bar at
        // density 3 gives 72 + 30 = 102px.
        if (FeatureFlags.isStatusBarOffsetStyle()) {
            val view = mDataBinding.topLayout
            //调整实际布局位置
            if (view.layoutParams is ConstraintLayout.LayoutParams) {
                val topLayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                //动态设置间隔
                topLayoutParams.topMargin = statusBarHeightValue() + SizeUtil.dpToPx(10)
                view.layoutParams = topLayoutParams
                //调整背景位置
                val mainTopBg = mDataBinding.root.findViewById<View>(R.id.main_top)
                if (mainTopBg.layoutParams is ConstraintLayout.LayoutParams) {
                    val mainTopBgParams = mainTopBg.layoutParams as ConstraintLayout.LayoutParams
                    // For example, a 72px status bar gives 24px plus dpToPx(100) for the
                    // background height.
                    mainTopBgParams.height = statusBarHeightValue() / 3 + SizeUtil.dpToPx(100)
                }
            }
        }
        // A non-empty "query" extra opens the screen straight on results, with the search controls
        // hidden.
        val query = intent.getStringExtra("query")
        if (query != null && query.length > 0) {
            showSearchBackground()
            mDataBinding.historyGroup.visibility = View.GONE
            mDataBinding.searchResultGroup.visibility = View.VISIBLE
            // On this path no query listener has been set, so this submit records no history. The
            // results come from the explicit showSearchResult calls below.
            mDataBinding.searchView.setQuery(query, true)
            //顶部搜索栏，返回按钮
            mDataBinding.searchBackImage.visibility = View.VISIBLE
            mDataBinding.searchBackImage.setOnClickListener {
                finish()
            }
            //顶部标题
            mDataBinding.titleTextView.visibility = View.VISIBLE
            mDataBinding.titleTextView.text = query
            mDataBinding.searchTextView.visibility = View.GONE
            mDataBinding.searchLayout.visibility = View.GONE
            mDataBinding.searchView.visibility = View.GONE
            mDataBinding.classifyTabLayout.visibility = View.GONE
            //修改 layoutParams
            val layoutParams = mDataBinding.classifyTabLayout.layoutParams
            // Besides being GONE, the tab strip's height is set to one pixel.
            layoutParams.height = 1
            mDataBinding.classifyTabLayout.layoutParams = layoutParams

            // isVideo picks type 2, otherwise type 1. These are the same numbers as the first two
            // entries of tabItems.
            if (intent.getBooleanExtra("isVideo", false)) {
                showSearchResult("2",query)
            } else {
                showSearchResult("1",query)
            }
        } else {
            //搜索历史删除功能
            mDataBinding.deleteImage.setOnClickListener{
                //移除所有网格布局
                mDataBinding.flexboxLayout.removeAllViews()
                //清空历史记录
                saveHistory(historySet.apply { clear() })
            }
            if (FeatureFlags.isTextDeleteStyle()) {
                // The safe call matters because findViewById returns null when the layout has no
                // view with this id.
                val delete = findViewById<TextView>(com.jallenia.tools.R.id.delete)
                delete?.setOnClickListener { view: View? ->
                    //移除所有网格布局
                    mDataBinding.flexboxLayout.removeAllViews()
                    //清空历史记录
                    saveHistory(historySet.apply { clear() })
                }
            }
            //点击搜索
            mDataBinding.searchTextView.setOnClickListener {
                // An empty box submits the hint as the query. Otherwise the current text is
                // submitted again. Both paths go through onQueryTextSubmit.
                showSearchBackground()
                //获取搜索框的文本内容
                val query = mDataBinding.searchView.query
                if (query.isEmpty()) {
                    //设置搜索框内容
                    mDataBinding.searchView.setQuery(mDataBinding.searchView.getQueryHint(),true)
                } else {
                    //点击事件
                    mDataBinding.searchView.setQuery(mDataBinding.searchView.getQuery(),true)
                }
            }

            //输入框事件
            mDataBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                override fun onQueryTextChange(newText: String?): Boolean {
                    // 当查询文本改变时的回调
                    return true // 返回true表示已处理事件，不需要传递给系统默认处理
                }

                // A null or empty query falls back to queryHint, so a search always runs with some
                // text. The history entry is read from the SearchView itself, which holds the
                // submitted text.
                override fun onQueryTextSubmit(query: String?): Boolean  {
                    // 当搜索提交时的回调，提交方式包括回车键、点击按钮
                    showSearchBackground()
                    mDataBinding.historyGroup.visibility = View.GONE
                    mDataBinding.searchResultGroup.visibility = View.VISIBLE
                    //关闭键盘
                    KeyboardHelper.hideKeyboard(this@SearchActivity)
                    if (query.isNullOrEmpty()) {
                        if (historySet.add(mDataBinding.searchView.queryHint.toString())) {
                            mDataBinding.flexboxLayout.addView(createHistoryView(mDataBinding.searchView.queryHint.toString()),0)
                            saveHistory(historySet)
                        }
                        showSearchResult(tabItems[mDataBinding.classifyTabLayout.selectedTabPosition].type.toString(),mDataBinding.searchView.queryHint.toString())
                    }else{
                        if (historySet.add(mDataBinding.searchView.query.toString()) ) {
                            mDataBinding.flexboxLayout.addView(createHistoryView(mDataBinding.searchView.query.toString()),0)
                            saveHistory(historySet)
                        }
                        showSearchResult(tabItems[mDataBinding.classifyTabLayout.selectedTabPosition].type.toString(),query)
                    }
                    // Returning true marks the query as handled, so the SearchView skips its
                    // default submit action.
                    return true

                }
            })
            //手动设置返回键监听并关闭落地页
            if (FeatureFlags.isBackButtonStyle()) {
                mDataBinding.searchBackImage.visibility = View.VISIBLE
                mDataBinding.searchBackImage.setOnClickListener {
                    finish()
                }
            }
            restoreHistoryViews()
            // setupTabs adds the tabs before registering its listener. The automatic selection of
            // the first added tab therefore does not start a search.
            setupTabs()
            // 监听键盘的变化
            registerKeyboardListener(mDataBinding.root)
        }
    }
    /**
     * isKeyUp is captured by the listener lambda and persists across layout passes. It turns true
     * only while the keyboard is up over the SearchView's text field.
     */
    fun registerKeyboardListener(v: View) {
        var isKeyUp = false
        v.viewTreeObserver.addOnGlobalLayoutListener {
            val focusedView = currentFocus
            // This class name is compared against SearchView's nested SearchAutoComplete class,
            // which is the text field inside the SearchView.
            val className = focusedView?.javaClass?.name
            val rect = Rect()
            // 获取当前可见区域
            v.getWindowVisibleDisplayFrame(rect)
            // 计算可视区域高度与屏幕高度的比例
            val visibleRatio = rect.bottom * 1.0 / v.measuredHeight
            // 检查键盘是否弹出，并且焦点在 SearchView 上
            if (visibleRatio < 0.8 && className == "androidx.appcompat.widget.SearchView" + "\$" + "SearchAutoComplete") {
                if (!isKeyUp) {
                    // 键盘弹出，并且焦点在 SearchView 上
                    isKeyUp = true
                }
            } else if (isKeyUp) {
                // Runs once when the keyboard goes away or focus leaves the field after being up.
                // Focus is dropped so the field does not stay active.
                focusedView?.clearFocus() // 清除焦点
                mDataBinding.searchView.clearFocus() // 清除 searchView 焦点

                isKeyUp = false
            }
        }
    }
    /**
     * Reads tabFragments live and returns the stored instance for each position. showSearchResult
     * replaces the adapter on every search.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@SearchActivity) {
        override fun getItemCount(): Int {
            return tabFragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return tabFragments[position]
        }
    }
    override fun initDataObserver() {
    }

    /**
     * Does nothing unless the background flag is on. Every path that shows results calls it first.
     */
    private fun showSearchBackground() {
        if (FeatureFlags.isSearchBackgroundStyle()) {
            //搜索页面显示背景图
            val bg = mDataBinding.root.findViewById<View>(R.id.iv_search_bg)
            bg.visibility = View.VISIBLE
        }
    }

}
