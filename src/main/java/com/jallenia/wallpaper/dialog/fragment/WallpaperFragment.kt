/*
 * Shows a tab strip of wallpaper categories fetched from a server, with each tab paired to a
 * ViewPager2 page that hosts a WallpaperVideoFragment for that category's id. On each resume,
 * loadTabText requests the category list on an IO coroutine unless categories are already loaded
 * or a request is still running. Once the response arrives, on the main thread it fills records
 * and adds one tab per record, then wires the pager adapter and the two-way tab/page sync. Tabs,
 * pages and records line up by index because all three are built from the same list. A failed or
 * non-200 response shows the empty-data view instead, with its text and image chosen by network
 * state.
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
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.R.mipmap
import com.jallenia.wallpaper.databinding.FragmentBaseToolbarViewPagerBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.Records
import com.jallenia.wallpaper.model.WallpaperBeautifulListModel
import com.jallenia.wallpaper.model.WallpaperListModel
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiProvider
import unnamed.FeatureFlags
import unnamed.ListUtils
import unnamed.NetworkUtils

class WallpaperFragment: BaseLazyFragment<BaseViewModel<*>, FragmentBaseToolbarViewPagerBinding>() {

    companion object{
        /**
         * Stores typeKey under "TYPE_KEY" in the arguments bundle. initView reads it back with -1
         * as the default, so an instance made with the plain constructor keeps -1.
         */
        fun newInstance(typeKey: Int): WallpaperFragment {
            val fragment = WallpaperFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", typeKey)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Category records in tab order: index i backs both tab i and pager page i. A non-empty list
     * counts as loaded, which loadTabText uses as its stop check.
     */
    private val records: MutableList<Records> = ArrayList()

    /**
     * Built-in category entries, each with its own mipmap icon, appended once in initView. The
     * second boolean argument is false here and true for every entry in videoTypes.
     */
    private val staticTypes: MutableList<BaseWallpaperModel> = ArrayList()

    private val videoTypes: MutableList<BaseWallpaperModel> = ArrayList()

    private var typeKey = -1
    /**
     * Handle of the running category request. loadTabText checks isActive so that a resume while a
     * request is in flight does not start a second one.
     */
    private var tabLoad: Job? = null

    override fun getLayoutId(): Int {
        return com.cscc.livewallpaper.R.layout.fragment_base_toolbar_view_pager
    }

    override fun regEvent(): Boolean {
        return false
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        if (arguments != null) {
            typeKey = requireArguments().getInt("TYPE_KEY", -1)
        }
        // Child 0 of the TabLayout is the strip that holds the tab views. SHOW_DIVIDER_MIDDLE
        // draws the drawable only between adjacent tabs, not before the first tab or after the
        // last.
        if (FeatureFlags.isTabDividerEnabled()) {
            val linearLayout: LinearLayout = viewBinding.toolbar.getChildAt(0) as LinearLayout
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable = ContextCompat.getDrawable(requireContext(), com.jallenia.tools.R.drawable.divider_tab)
        }

        // The category lists are built off the main thread, and launch returns at once, so
        // initView finishes before they are necessarily filled.
        launch(Dispatchers.IO) {
            //静态
            staticTypes.addAll(
                ListUtils.toList(BaseWallpaperModel("",null,"动漫",null,null, mipmap.wallpaper_static_comic, false,false, null,"0"), BaseWallpaperModel("",null,"可爱",null,null, mipmap.wallpaper_static_lovely, false,false,null,"0"),
                        BaseWallpaperModel("",null,"美女",null,null, mipmap.wallpaper_static_beauty, false, false,null,"0"), BaseWallpaperModel("",null,"游戏",null,null, mipmap.wallpaper_static_game, false, false,null,"0"),
                        BaseWallpaperModel("",null,"风景",null,null, mipmap.wallpaper_static_scenery, false, false,null,"0"), BaseWallpaperModel("",null,"明星",null,null, mipmap.wallpaper_static_star, false, false,null,"0"),
                        BaseWallpaperModel("",null,"电影",null,null, mipmap.wallpaper_static_movies, false, false,null,"0"), BaseWallpaperModel("",null,"情侣",null,null, mipmap.wallpaper_static_lovers, false, false,null,"0"),
                        BaseWallpaperModel("",null,"潮图",null,null, mipmap.wallpaper_static_tidachart, false, false,null,"0"), BaseWallpaperModel("",null,"古风",null,null, mipmap.wallpaper_static_gufeng, false, false,null,"0"),
                        BaseWallpaperModel("",null,"汽车体育",null,null, mipmap.wallpaper_static_automobile, false,false, null,"0"), BaseWallpaperModel("",null,"宠物",null,null, mipmap.wallpaper_static_pet, false,false, null,"0"),
                        BaseWallpaperModel("",null,"其他",null,null, mipmap.wallpaper_static_other, false, false,null,"0"),
                        BaseWallpaperModel("",null,"logo",null,null, mipmap.wallpaper_static_logo, false,false, null,"0")
                ,BaseWallpaperModel("",null,"非主流",null,null, mipmap.wallpaper_static_fashionstyle, false,false,null,"0")
                        ,BaseWallpaperModel("",null,"搞笑",null,null, mipmap.wallpaper_static_funny, false,false,null,"0")
                        ,BaseWallpaperModel("",null,"节日",null,null, mipmap.wallpaper_static_festivel, false,false,null,"0")
                        ,BaseWallpaperModel("",null,"生活",null,null, mipmap.wallpaper_static_life, false,false,null,"0")
                        ,BaseWallpaperModel("",null,"植物",null,null, mipmap.wallpaper_static_plants, false,false,null,"0")
                ))
            //动态
            videoTypes.addAll(
                ListUtils.toList(
                    BaseWallpaperModel("",null,"动漫",null,null, mipmap.wallpaper_comic, false, true, null,"0"), BaseWallpaperModel("",null,"风景",null,null, mipmap.wallpaper_scenery, false, true, null,"0"),
                    BaseWallpaperModel("",null,"明星",null,null, mipmap.wallpaper_star, false, true, null,"0"), BaseWallpaperModel("",null,"影视",null,null, mipmap.wallpaper_movies, false, true, null,"0"),
                    BaseWallpaperModel("",null,"宠物",null,null, mipmap.wallpaper_pet, false, true,null,"0"), BaseWallpaperModel("",null,"汽车",null,null, mipmap.wallpaper_automobile, false, true, null,"0"),
                    BaseWallpaperModel("",null,"其他",null,null, mipmap.wallpaper_other, false,true,null,"0")
                ))
        }
        initClickEvent()
    }
    private fun initClickEvent() {

    }

    override fun lazyLoadData() {
    }

    override fun onResume() {
        super.onResume()
        // loadTabText's own guard makes this call a no-op once categories exist, so reloading
        // happens only after an empty or failed result.
        loadTabText()

        if (FeatureFlags.isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }
    }

    private fun onClassifyClick(view: View?) {
        val intent = Intent(requireContext(), ClassifyActivity::class.java)
        startActivity(intent)
    }

    /**
     * Runs only after records and tabs are filled, because the adapter takes its item count from
     * records.size. Tapping tab t calls setCurrentItem(t), whose onPageSelected(t) selects tab t
     * again. Selecting a tab that is already selected goes to onTabReselected, which does nothing,
     * so the loop ends there.
     */
    private fun initViewPager2AndTabLayout() {
        viewBinding.viewPager.adapter = ViewPager2Adapter()
        if (FeatureFlags.isTabIndicatorEnabled()) {
            viewBinding.toolbar.setSelectedTabIndicator(mipmap.icon_wallpager_divider)
        }

        //Kotlin左右滑动切换TabLayout页面
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The position indexes both pages and tabs, since both were created from
                    // records in the same order.
                    viewBinding.toolbar.selectTab(viewBinding.toolbar.getTabAt(position), true)
                }
            })

        //Kotlin使用ViewPager2实现滑动
        viewBinding.toolbar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The single-argument setCurrentItem scrolls smoothly to the page.
                viewBinding.viewPager.setCurrentItem(viewBinding.toolbar.getSelectedTabPosition())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewBinding.classifyText.setOnClickListener(View.OnClickListener { view -> onClassifyClick(view) })
        // The line view is made INVISIBLE rather than GONE, so it keeps its layout space while the
        // classify text collapses.
        if (FeatureFlags.isClassifyHidden()) {
            viewBinding.classifyText.setVisibility(View.GONE)
            viewBinding.getRoot().findViewById<View>(com.cscc.livewallpaper.R.id.view_line)
                .setVisibility(View.INVISIBLE)
        }
    }
    /***重写父类并通过内部类实现继承RecyclerView.Adapter，实现过程类似重写ListView的Adpter*/
    inner class ViewPager2Adapter : FragmentStateAdapter(this@WallpaperFragment) {
        override fun createFragment(position: Int): Fragment {
            // FragmentStateAdapter calls this when a page is needed and may call it again after a
            // page was destroyed, so records must still hold this index. The page receives the
            // category id at the same position.
            return WallpaperVideoFragment.newInstance(records[position].id,false, 2)
        }

        override fun getItemCount(): Int {
            return records.size
        }
    }
    private fun loadTabText() {
        // onResume calls this every time the page comes back, so it exits once tabs exist or are
        // on the way. Without this check, each resume would append the same records and tabs again.
        if (records.size != 0 || tabLoad?.isActive == true) {
            return
        }
        // runCatching turns any exception thrown by the request into onFailure. Results are
        // handled on Main because they touch views and records, which the adapter reads on the
        // main thread.
        tabLoad = launch(Dispatchers.IO) {
            runCatching {
                // The flag picks both the endpoint and the response type. It is read again in
                // onSuccess, so the casts there rely on the flag returning the same value both
                // times.
                if (FeatureFlags.isBeautifulListEnabled()) {
                    val params = HashMap<String, String>()
                    params["appClient"] = "100013"
                    params["classId"] = "12"
                    ApiProvider.getWallpaperApi().getWallpaperClassesByParentId(params)
                } else {
                    ApiProvider.getWallpaperApi().getWallpaperClassList(HashMap())
                }
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // The status code is compared as the string "200", not as a number.
                    if (it.code == "200") {
                        if (FeatureFlags.isBeautifulListEnabled()) {
                            val listModel: WallpaperBeautifulListModel = it.data as WallpaperBeautifulListModel
                            for (record in listModel.records) {
                                // Only id, name and url are copied from the response entry; the
                                // other two fields are filled with 0 and "". The tab is added in
                                // the same loop, so tab i and records[i] stay paired.
                                records.add(Records(record.id, record.name, record.url, 0, ""))
                                viewBinding.toolbar.addTab(viewBinding.toolbar.newTab().setText(record.name))
                            }
                        } else {
                            val listModel: WallpaperListModel = it.data as WallpaperListModel
                            for (record in listModel.records) {
                                records.add(record)
                                viewBinding.toolbar.addTab(viewBinding.toolbar.newTab().setText(record.name))
                            }
                        }
                        // For example, 5 returned records give 5 tabs and an adapter itemCount of
                        // 5. An empty successful list still hides the empty view and yields zero
                        // pages, and it leaves records empty, so the next resume requests again.
                        initViewPager2AndTabLayout()
                        nullDataView(false)
                    } else if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showShort(it.msg)
                        nullDataView(true)
                    } else {
                        ToastUtils.showShort("请求服务失败！" + it.code)
                        nullDataView(true)
                    }
                }
            }.onFailure {
                //请求失败
                withContext(Dispatchers.Main) {
                    // Nothing is added to records on failure, so the guard in loadTabText lets the
                    // next resume send the request again.
                    nullDataView(true)
                }
            }
        }
    }
    /**
     * description:显示无数据
     * @param show Boolean
     */
    private fun nullDataView(show: Boolean) {
        // When showing, the image and text are chosen by connectivity at the moment of the call:
        // the no-data pair when connected, the network-error pair otherwise. The visibility checks
        // skip setting a value the view already has, and hiding uses GONE so the view gives up its
        // space.
        if (show) {
            if (viewBinding.nullDataView.visibility != View.VISIBLE) {
                viewBinding.nullDataView.visibility = View.VISIBLE
            }
            if (NetworkUtils.isNetworkConnected(requireContext())) {
                viewBinding.nullDataView.findViewById<ImageView>(com.cscc.livewallpaper.R.id.null_data_image)
                    .setImageResource(com.cscc.livewallpaper.R.mipmap.ic_null_data)
                viewBinding.nullDataView.findViewById<TextView>(com.cscc.livewallpaper.R.id.tv_null_data).text =
                    viewBinding.nullDataView.context.getText(com.cscc.livewallpaper.R.string.null_data_txt)
            } else {
                viewBinding.nullDataView.findViewById<TextView>(com.cscc.livewallpaper.R.id.tv_null_data).text =
                    viewBinding.nullDataView.context.getText(com.cscc.livewallpaper.R.string.null_data_network)
                viewBinding.nullDataView.findViewById<ImageView>(com.cscc.livewallpaper.R.id.null_data_image)
                    .setImageResource(com.cscc.livewallpaper.R.mipmap.icon_error_network)
            }

        } else if (viewBinding.nullDataView.visibility != View.GONE) {
            viewBinding.nullDataView.visibility = View.GONE
        }
    }
}
