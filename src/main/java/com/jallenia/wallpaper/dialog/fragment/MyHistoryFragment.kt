/*
 * Builds a tabbed pager of saved items, and the tabs depend on an integer type passed in the
 * arguments. onCreate reads the type, and lazyLoadData turns it into a list of titles.
 * initViewPager2AndTabLayout then creates one child fragment per title and fills the adapter. When
 * the tab bar stays visible, it keeps the selected tab and the pager position in step in both
 * directions.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.databinding.FragmentMyHistoryBinding
import com.google.android.material.tabs.TabLayout

class MyHistoryFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMyHistoryBinding>() {

    /*加载数据类型，决定显示的标签页*/
    private var myType: Int = 0 //默认

    /**
     * Stays null until lazyLoadData sets it. Its order fixes both the tab order and the page index
     * of each child.
     */
    private var tabTitles: ArrayList<String>? = null //默认

    override fun getLayoutId(): Int = R.layout.fragment_my_history

    private var adapter: FragmentAdapter? = null

    override fun regEvent() =false

    override fun initView() {

        binding.placeholderView.visibility = View.GONE

    }

    override fun lazyLoadData() {

        // Types 2 and 4 to 7 pick fixed lists; for example, 5 gives the single tab 壁纸. Any other
        // value, including the default 0, gives all five titles.
        tabTitles = when (myType) {
            2 -> arrayListOf("视频", "壁纸", "组图", "头像")
            4 -> arrayListOf("视频")
            5 -> arrayListOf("壁纸")
            6 -> arrayListOf("头像")
            7 -> arrayListOf("组图")
            else -> {
                arrayListOf("视频", "壁纸", "组图", "头像", "表情包")
            }
        }
        initViewPager2AndTabLayout()

    }

    private fun initViewPager2AndTabLayout() {
        // Needs tabTitles to be set already, which lazyLoadData does just before calling here.
        adapter = FragmentAdapter(requireActivity())

        tabTitles?.forEachIndexed { index, title ->

            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title).setTag(title))

            // Type 7 shows grouped data, so its pages use MyItemGroupFragment. Each page is added
            // at its index with an item id of 100 times the index, so the third tab gets 200.
            when (myType) {
                7 -> {
                    //组图需要展示组数据
                    adapter?.addFragment(MyItemGroupFragment.newInstance(title,  myType), index, 100L * index)
                }
                else ->
                adapter?.addFragment(
                    MyItemHistoryFragment.newInstance(title,  myType), index, 100L * index
                )
            }
        }

        binding.viewPager.adapter = adapter
        // Keeps every page alive offscreen, so swiping back to a page does not recreate its child
        // and reload it.
        binding.viewPager.offscreenPageLimit = adapter!!.itemCount

        //类型大于3时只有一个标签，隐藏tab
        if (myType> 3){
            // View.GONE 隐藏了，占用的土地面积就取消了
            binding.tabLayout.visibility = View.GONE
        }else{
            // Pager swipes select the matching tab. The tab listener below maps a tab back to a
            // page by finding its tag, which is the title, in tabTitles.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    //viewpager2 滑动 tab 也滑动
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
                }
            })

            binding.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    binding.viewPager.currentItem = tabTitles?.indexOf(tab?.tag) ?: 0
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        }

    }

    override fun initDataObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read before initView and lazyLoadData run. A missing key gives 0, which falls to the
            // five-tab case.
            myType = it.getInt("MY_TYPE_KEY")
        }
    }

    companion object {
        fun newInstance(myType: Int) = MyHistoryFragment().apply {
            arguments = Bundle().apply {
                putInt("MY_TYPE_KEY", myType)
            }
        }
    }

}
