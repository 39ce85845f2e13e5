/*
 * Shows a tab bar of video wallpaper categories above a ViewPager2, with one
 * WallpaperVideoFragment page per category. Categories are fetched on an IO coroutine from
 * onResume, through one of two API calls chosen by FeatureFlags.isUseBeautifulList(), and the
 * response is handled on the main thread. A 200 response fills typeList, and
 * initViewPager2AndTabLayout then builds tabs and pages in the same order, so a tab's index, its
 * page and its typeList entry line up. Any other outcome shows the empty-data view. Two listeners
 * keep the selected tab and the current page in step.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.bean.VideoTypeItemBean
import com.jallenia.wallpaper.databinding.FragmentBaseToolbarViewPagerBinding
import com.jallenia.wallpaper.model.WallpaperBeautifulListModel
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FeatureFlags
import unnamed.NetworkUtils
import unnamed.getApiService
import kotlinx.coroutines.Dispatchers
import unnamed.setOnThrottleClickListener

class VideoWallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentBaseToolbarViewPagerBinding>() {

    /**
     * Stays null until a 200 response arrives; onResume uses it, together with typeLoad, to decide
     * whether to fetch.
     */
    private var typeList: ArrayList<VideoTypeItemBean>? = null
    /**
     * Created when the first category is added, so it stays null when the category list is empty.
     */
    private var fragmentList: ArrayList<Fragment>? = null
    /**
     * Stays -1 when the fragment has no arguments or the argument is missing.
     */
    private var typeIndex = -1
    /**
     * Handle of the running category request, checked so that overlapping resumes start only one
     * request.
     */
    private var typeLoad: Job? = null
    companion object{
        /**
         * Stores the index under "TYPE_KEY", the key initView reads it back from.
         */
        fun newInstance(typeIndex:Int):VideoWallpaperFragment{
            val fragment = VideoWallpaperFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY",typeIndex)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun initView() {
        arguments?.let {
            typeIndex = requireArguments().getInt("TYPE_KEY",-1)
        }
        if (FeatureFlags.isShowTabDivider()) {
            (mDataBinding.toolbar.getChildAt(0) as LinearLayout).apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ContextCompat.getDrawable(requireContext(), com.jallenia.tools.R.drawable.divider_tab)
            }
        }
        //判断是否需要过度指示器
        if (FeatureFlags.isUseDividerIndicator()) {
            mDataBinding.toolbar.setSelectedTabIndicator(com.jallenia.tools.R.mipmap.icon_wallpager_divider)
        }
        // Passes 200L as the throttle interval, which guards against repeated taps starting the
        // activity twice.
        mDataBinding.ivClassify.setOnThrottleClickListener(200L) {
            val intent = Intent(requireContext(), ClassifyActivity::class.java)
            intent.putExtra("position", 1)
            startActivity(intent)
        }
        if (FeatureFlags.isHideClassify()) {
            mDataBinding.ivClassify.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the line's space in the layout while the classify
            // button is removed.
            mDataBinding.root.findViewById<View>(R.id.view_line).visibility = View.INVISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_toolbar_view_pager
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Fetch only while no types are loaded and none are on the way, so resuming after a
        // successful load, or again before it answers, keeps the tabs once. A failed or non-200
        // response leaves typeList unset, so the next onResume retries.
        if ((typeList == null || typeList?.size == 0) && typeLoad?.isActive != true) {
            //获取视频类型
            typeLoad = launch(Dispatchers.IO) {
                // runCatching turns a thrown request error into the onFailure branch, so a network
                // error shows a toast instead of crashing the coroutine.
                val result = runCatching {
                    if (FeatureFlags.isUseBeautifulList()){
                        val map = HashMap<String, String>()
                        map["appClient"] = "100013"
                        map["classId"] = "13"
                        getApiService().getWallpaperClassesByParentId(map)
                    }else {
                        getApiService().getVideoClassList(HashMap())
                    }
                }
                result.onSuccess {
                    withContext(Dispatchers.Main) {
                        // The code is compared as a string, so only the exact text "200" counts as
                        // success.
                        if (it.code == "200") {
                            nullDataView(false)
                            if (FeatureFlags.isUseBeautifulList()){
                                val tempTypeList = ArrayList<VideoTypeItemBean>()
                                val wallpaperBeautifulListModel = it.data as WallpaperBeautifulListModel
                                wallpaperBeautifulListModel.records.forEach {record->
                                    tempTypeList.add(VideoTypeItemBean("",record.id,record.name,""))
                                }
                                typeList = tempTypeList
                            }else{
                                val videoTypeBean = it.data as VideoTypeBean
                                typeList = videoTypeBean.records
                            }
                            initViewPager2AndTabLayout()
                        }else {
                            // Prefers the server's message; without one, the toast shows a fixed
                            // text with the response code appended.
                            if (!TextUtils.isEmpty(it.msg)) {
                                ToastUtils.showShort(it.msg)
                                nullDataView(true)
                            } else {
                                ToastUtils.showShort("请求服务失败！" + it.code)
                                nullDataView(true)
                            }
                        }
                    }
                }
                result.onFailure {
                    withContext(Dispatchers.Main){
                        ToastUtils.showShort("网络请求失败！")
                        nullDataView(true)
                    }
                }
            }
        }
    }

    /**
     * 初始化  viewPager2 和tabLayout
     */
    private fun initViewPager2AndTabLayout() {
        // Each tab carries its VideoTypeItemBean as its tag, which onTabSelected uses to find the
        // matching page.
        typeList?.forEach {
            mDataBinding.toolbar.newTab()
                .setText(it.name)
                .apply {
                    this.tag = it
                    mDataBinding.toolbar.addTab(this)
                }
            fragmentList?:let {
                fragmentList = ArrayList()
            }
            fragmentList?.add(WallpaperVideoFragment.newInstance(it.id))
        }
        mDataBinding.viewPager.adapter = ViewPager2Adapter()
        // The limit equals the page count, so every page stays alive while switching tabs. For
        // example, 5 types give a limit of 5. No types leave no list, and no limit is set.
        fragmentList?.let { mDataBinding.viewPager.offscreenPageLimit = it.size }
        // Moving the pager selects the matching tab, so swiping and tapping both end with the same
        // tab and page.
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mDataBinding.toolbar.selectTab(mDataBinding.toolbar.getTabAt(position), true)
            }
        })
        mDataBinding.toolbar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // indexOf finds the tag in typeList, whose order matches the pages. For example,
                // tapping the third tab sets page 2.
                mDataBinding.viewPager.currentItem = if (typeList != null) typeList!!.indexOf(tab?.tag) else 0
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    inner class ViewPager2Adapter : FragmentStateAdapter(this@VideoWallpaperFragment) {
        override fun createFragment(position: Int): Fragment {
            // Returns the instance already built for that position rather than creating a new one.
            return fragmentList!![position]
        }
        override fun getItemCount(): Int {
            // Reports 0 pages while no categories are loaded, so the pager shows nothing until
            // initViewPager2AndTabLayout fills the list.
            return if (fragmentList == null || fragmentList!!.isEmpty()) {
                0
            } else {
                fragmentList!!.size
            }
        }
    }

    /**
     * 空布局处理
     */
    private fun nullDataView(show: Boolean) {
        if (show) {
            // Visibility is set only when it differs, so repeated failures make no extra
            // visibility changes.
            if (mDataBinding.nullDataView.visibility != View.VISIBLE) mDataBinding.nullDataView.visibility =
                View.VISIBLE
            // Chooses the empty-data picture and text when the network is available, and the
            // network-error ones when it is not.
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                mDataBinding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.ic_null_data)
                mDataBinding.nullDataView.findViewById<TextView>(R.id.tv_null_data).text =
                    mDataBinding.nullDataView.context.getText(R.string.null_data_txt)
            } else {
                mDataBinding.nullDataView.findViewById<TextView>(R.id.tv_null_data).text =
                    mDataBinding.nullDataView.context.getText(R.string.null_data_network)
                mDataBinding.nullDataView.findViewById<ImageView>(R.id.null_data_image)
                    .setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            if (mDataBinding.nullDataView.visibility != View.GONE) mDataBinding.nullDataView.visibility =
                View.GONE
        }
    }

    /**
     * Loading is started from onResume, so this hook does nothing.
     */
    override fun lazyLoadData() {
    }

    override fun regEvent(): Boolean {
        return false
    }

}
