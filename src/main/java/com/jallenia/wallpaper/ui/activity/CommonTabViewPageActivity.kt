/*
 * Shows a tab strip linked to a ViewPager2, with one wallpaper list fragment per category model
 * that the view model delivers. Callers set the shared class id and clear the title through
 * startActivity before launch. initView then reads the enum type from the intent, sets the title
 * text from feature flags, wires the tabs to the pager and asks the view model to load categories
 * for that type and class id. When the list arrives, initDataObserver gives it to the adapter and
 * adds one tab per model, so tab index and page index match.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.databinding.ActivityCommonTabViewPageBinding
import com.jallenia.wallpaper.model.BaseWallpaperListModel
import com.jallenia.wallpaper.ui.fragment.CommonTabViewPageFragment
import com.jallenia.wallpaper.ui.fragment.ThemeWallpaperFragment
import com.jallenia.wallpaper.ui.viewmodel.CommonTabViewPageActivityViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import unnamed.DensityUtils
import unnamed.FeatureFlags

class CommonTabViewPageActivity : BaseActivity<CommonTabViewPageActivityViewModel, ActivityCommonTabViewPageBinding>() {

    /**
     * Read from the intent in initView, falling back to BIAOQINGBAO when the extra is absent, and
     * passed to every fragment the adapter creates.
     */
    var type = CommonTabVPEnum.BIAOQINGBAO
        private set
    /**
     * Makes sure handleFirstResume runs only on this instance's first resume, not when the user
     * returns to the screen later.
     */
    private var hasLoaded = false

    /**
     * Created in setupTabs; it stays null until initView has run, which is why the observer
     * reaches it with a safe call.
     */
    var pagerAdapter: ViewPager2Adapter? = null
        private set

    override fun getLayoutId(): Int = R.layout.activity_common_tab_view_page

    /**
     * Turns the title bar to dark text on white with the black back icon. It hides the tab strip
     * when wallpaperTitle is "聊天壁纸" or "情侣壁纸", and it always rewrites the title to wallpaperTitle,
     * or "壁纸" when that is empty, so a title set before this call is lost.
     */
    private fun updateTitleBar() {
        mDataBinding.topView.let { titleBar ->
            val tvTitle = titleBar.findViewById<TextView>(R.id.tv_title)
            tvTitle.setTextColor(titleBar.resources.getColor(R.color.c333333))
            titleBar.setBackgroundResource(R.color.white)
            titleBar.findViewById<ImageView>(R.id.iv_back)
                .setImageResource(R.mipmap.ic_back_black)
            mDataBinding.tabLayout.visibility = if (wallpaperTitle == "聊天壁纸" || wallpaperTitle == "情侣壁纸") View.GONE else View.VISIBLE
            mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = wallpaperTitle.ifEmpty { "壁纸" }
        }
    }

    override fun initView() {
        // Each enabled flag sets up the status bar with its own ImmersionBar call; dark status-bar
        // font is applied under either of two flags.
        if (FeatureFlags.isImmersiveTopBar()) {
            ImmersionBar.with(this)
                .titleBar(R.id.top)
                .titleBarMarginTop(R.id.top)
                .init()
        }

        if (FeatureFlags.isDarkStatusBarFont()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }

        if (FeatureFlags.isLightTitleBar()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }

        // The key must match the one written in startActivity.
        type = intent.getParcelableExtra<CommonTabVPEnum>("CommonTabVPEnum") ?: CommonTabVPEnum.BIAOQINGBAO

        mDataBinding.topView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Only BIAOQINGBAO and TOUXIANG change the title here; other types leave it untouched.
        when (type) {
            CommonTabVPEnum.BIAOQINGBAO -> {
                // updateTitleBar runs first here, so the fixed "趣味表情" text that follows replaces
                // whatever title it wrote.
                if (FeatureFlags.isLightTitleBar()) {
                    updateTitleBar()
                    mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = "趣味表情"
                } else {
                    if (wallpaperTitle.isNotEmpty()) {
                        mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = wallpaperTitle
                    } else {
                        mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = "表情包"
                    }

                }
            }

            CommonTabVPEnum.TOUXIANG -> {
                // Either avatar flag takes priority over the light-title-bar branch, so the
                // recolouring in updateTitleBar is skipped when one is on.
                if (FeatureFlags.showsAvatarCollection() || FeatureFlags.showsAvatarCollectionTitle()) {
                    mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = "头像大全"
                } else {
                    if (FeatureFlags.isLightTitleBar()) {
                        mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = "头像大全"
                        // Runs after the fixed text, so updateTitleBar replaces "头像大全" with
                        // wallpaperTitle, or "壁纸" while none is set.
                        updateTitleBar()
                    }else if (FeatureFlags.isCustomAvatarTitle() && wallpaperTitle.isNotEmpty()) {
                        mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = wallpaperTitle
                    }else if (FeatureFlags.isDarkStatusBarFont()) {
                        if (wallpaperTitle.isNotEmpty()) {
                            mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = wallpaperTitle
                        } else {
                            mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = "头像大全"
                        }
                    } else {
                        mDataBinding.topView.findViewById<TextView>(R.id.tv_title).text = "趣味头像"
                    }
                }
            }

            else -> {}
        }

        // The adapter is created before loading starts, so the observer has a target for the
        // results.
        setupTabs()
        mViewModel.loadData(type, classId)
    }

    private fun setupTabs() {
        mDataBinding.also {
            pagerAdapter = ViewPager2Adapter()
            it.viewPager.adapter = pagerAdapter

            // Keeps tab and page in step in both directions; selecting the tab that is already
            // selected fires onTabReselected, which does nothing, so the two callbacks don't loop.
            it.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mDataBinding.tabLayout.selectTab(mDataBinding.tabLayout.getTabAt(position), true)
                }
            })

            it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    mDataBinding.viewPager.currentItem = mDataBinding.tabLayout.selectedTabPosition
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            if (FeatureFlags.usesTabDivider()) {
                // Treats the TabLayout's first child as the LinearLayout that holds the tab views;
                // SHOW_DIVIDER_MIDDLE draws dividers only between tabs.
                val linearLayout = it.tabLayout.getChildAt(0) as LinearLayout
                linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                linearLayout.dividerDrawable = ContextCompat.getDrawable(
                    this@CommonTabViewPageActivity,
                    R.drawable.divider_tab
                )
            }else if (FeatureFlags.usesSearchTabDivider()) {
                val linearLayout = mDataBinding.tabLayout.getChildAt(0) as LinearLayout
                linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                linearLayout.dividerDrawable = ContextCompat.getDrawable(
                    this@CommonTabViewPageActivity,
                    R.drawable.divider_search_tab
                )
                // Insets the divider by 15dp at each end; the next branch applies exactly the same
                // styling under a different flag.
                linearLayout.dividerPadding = DensityUtils.dpToPx(15f)
            }else if (FeatureFlags.usesSearchStyleTabs()) {
                val linearLayout = mDataBinding.tabLayout.getChildAt(0) as LinearLayout
                linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                linearLayout.dividerDrawable = ContextCompat.getDrawable(
                    this@CommonTabViewPageActivity,
                    R.drawable.divider_search_tab
                )
                linearLayout.dividerPadding = DensityUtils.dpToPx(15f)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            handleFirstResume()
        }
    }

    override fun initDataObserver() {
        mViewModel.listLiveData.observe(this) {
            // Without categories, show a single tab for the current class
            if (it.isEmpty()) {
                it.add(BaseWallpaperListModel(
                    getClassId().toString(),
                    ""))
            }
            // The adapter gets the list before the tabs are added, so each tab index points to an
            // existing page.
            pagerAdapter?.setData(it)
            it.forEachIndexed { index, model ->
                mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(model.title))

                // In light title bar mode, the tab whose title equals wallpaperTitle is selected
                // after a post, and the tab listener then moves the pager to that index.
                if (FeatureFlags.isLightTitleBar() && getWallpaperTitle() == model.title) {
                    mDataBinding.tabLayout.post {
                        mDataBinding.tabLayout.getTabAt(index)?.select()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Companion state is shared by every instance and is set by callers before launch, not
         * carried in the intent.
         */
        private var classId = 0
        private var wallpaperTitle = ""

        fun getClassId(): Int {
            return classId
        }

        fun getWallpaperTitle(): String {
            return wallpaperTitle
        }

        fun setWallpaperTitle(title: String) {
            wallpaperTitle = title
        }

        /**
         * Clears wallpaperTitle so a title from an earlier launch does not carry over; a caller
         * that wants a title calls setWallpaperTitle after this, before the new activity's
         * initView reads it.
         */
        fun startActivity(context: Context, type: CommonTabVPEnum, classId: Int = 0) {
            wallpaperTitle = ""
            this.classId = classId
            val intent = Intent(context, CommonTabViewPageActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, which initView reads back with
            // getParcelableExtra.
            intent.putExtra("CommonTabVPEnum", type as Parcelable)
            context.startActivity(intent)
        }
    }

    inner class ViewPager2Adapter : FragmentStateAdapter(this@CommonTabViewPageActivity) {
        private var tabs: MutableList<BaseWallpaperListModel> = arrayListOf()

        override fun createFragment(position: Int): Fragment {
            // The fragment class depends on the shared title at the time each page is created. For
            // example, "情侣壁纸" gives ThemeWallpaperFragment, while "表情包" or an empty title gives
            // CommonTabViewPageFragment.
            return if (getWallpaperTitle().contains("壁纸")) {
                // classId is stored as a string, and toInt throws NumberFormatException if it is
                // not numeric.
                ThemeWallpaperFragment.newInstance(type, tabs[position].classId.toInt())
            } else {
                CommonTabViewPageFragment.newInstance(type, tabs[position].classId.toInt())
            }
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Keeps a reference to the caller's list instead of copying it, then rebuilds all pages
         * through notifyDataSetChanged.
         */
        fun setData(tabList: MutableList<BaseWallpaperListModel>) {
            tabs.clear()
            tabs = tabList
            notifyDataSetChanged()
        }
    }
}
