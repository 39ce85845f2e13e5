/*
 * Main screen that picks one of several four-page layouts from feature flags and hosts them in a
 * ViewPager2 that cannot be swiped, kept in step with a bottom navigation bar. Page changes come
 * from the navigation bar or from EventBus events and go into the pager. The pager's page callback
 * then updates the navigation selection, the red-packet icon, the search and top bars, and the
 * page ad shown once per visit. Most AdHost calls are forwarded to an AdDelegate, and the
 * red-packet entry is gated the same way everywhere. Accepting the privacy agreement in the
 * start-up task chain sets the preference that later allows page ads.
 */
package com.jallenia.wallpaper.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.cscc.livewallpaper.R
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.startover_lib.taskchain.TaskType
import com.jallenia.wallpaper.adapter.FragmentAdapter
import com.jallenia.wallpaper.bean.RefreshAdInfoEvent
import com.jallenia.wallpaper.databinding.ActivityMainBinding
import com.jallenia.wallpaper.dialog.AgreementDialog
import com.jallenia.wallpaper.dialog.fragment.VideoWallpaperFragment
import com.jallenia.wallpaper.dialog.fragment.WallpaperFragment
import com.jallenia.wallpaper.event.DesktopClassEvent
import com.jallenia.wallpaper.event.FreewallpaperClassifyEvent
import com.jallenia.wallpaper.event.FreewallpaperMainEvent
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.fragment.ClassifyLiveWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.DesktopWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.FreewallpaperClassifyTabFragment
import com.jallenia.wallpaper.ui.fragment.FreewallpaperDiscoverTabFragment
import com.jallenia.wallpaper.ui.fragment.InterestWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.LiveWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.MainFragment
import com.jallenia.wallpaper.ui.fragment.RingWallpaperFragment
import com.jallenia.wallpaper.ui.fragment.UserFragment
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.ClassifyUtils
import com.gyf.immersionbar.ImmersionBar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdDelegate
import unnamed.AdHost
import unnamed.AppInitializer
import unnamed.AppVersionInfo
import unnamed.ClickUtils
import unnamed.EventBusHelper
import unnamed.FeatureFlags
import unnamed.PrivacyConfig
import unnamed.PrivacyState
import unnamed.RedPacketManager
import unnamed.SizeUtil
import unnamed.SpUtils
import unnamed.TaskChainRunner
import unnamed.TaskHandler
import unnamed.ToastUtils

/**
 * Main screen hosting the bottom-navigation pager.
 */
class MainActivity : BaseActivity<BaseViewModel<*>, ActivityMainBinding>(), AdHost, TaskHandler {

    /** Live layout */
    private var classifyLiveFragment: ClassifyLiveWallpaperFragment? = null

    /** Free-wallpaper layout */
    private var classifyTabFragment: FreewallpaperClassifyTabFragment? = null

    /** Free-wallpaper layout */
    private var discoverTabFragment: FreewallpaperDiscoverTabFragment? = null

    /**
     * Created in initView; its fragment count (four in every layout) also sets the pager's
     * offscreen limit.
     */
    private var pagerAdapter: FragmentAdapter? = null
    /**
     * Boot-relative time in ms of the last back press that showed the exit toast; 0 until the
     * first press.
     */
    private var lastBackPressTime = 0L
    /**
     * Last page reported by the pager callback; written to the saved-state bundle and read back in
     * onCreate.
     */
    private var bottomPosition = 0
    /**
     * Page whose ad state was last checked; onResume re-checks this page after the app returns
     * from the background.
     */
    private var pageIndex = 0

    private var agreementDialog: AgreementDialog? = null

    /**
     * Each ad id, count and ad action of the AdHost interface is forwarded unchanged to this one
     * instance, so the activity keeps none of these values itself.
     */
    private val adDelegate = AdDelegate()

    // ---------------- AdHost delegation ----------------
    override fun getSplashAdId(): Int? = adDelegate.getSplashAdId()
    override fun getNativeAdId(): Int? = adDelegate.getNativeAdId()
    override fun getRewardCount(): Int? = adDelegate.getRewardCount()
    override fun getBannerCount(): Int? = adDelegate.getBannerCount()
    override fun getAdLimit(): Int? = adDelegate.getAdLimit()
    override fun getAdPosition(): Int? = adDelegate.getAdPosition()
    override fun getTabCount(): Int = adDelegate.getTabCount()
    override fun getInterstitialCount(): Int? = adDelegate.getInterstitialCount()

    override fun bindAdItem(
        adContainer: View,
        position: Int,
        isDefaultNativeAdSwitch: Boolean,
        isInsert: Boolean
    ) = adDelegate.bindAdItem(adContainer, position, isDefaultNativeAdSwitch, isInsert)

    override fun getCoinCount(): Int? = adDelegate.getCoinCount()
    override fun isRewardEnabled(): Boolean? = adDelegate.isRewardEnabled()
    override fun getAppName(): String = adDelegate.getAppName()
    override fun getRedPacketCount(): Int? = adDelegate.getRedPacketCount()

    override fun showRewardAd(adContainer: View, rewardDate: Date, coinNum: Double) =
        adDelegate.showRewardAd(adContainer, rewardDate, coinNum)

    /**
     * Anchors the red packet to a view inside the given dialog, using ivRed. Free-wallpaper builds
     * on channel "002" skip it, the same gate used in showRedPacketEntry, initView and
     * initTaskChain.
     */
    override fun showRedPacketOnDialog(viewLayout: View, dialog: DialogFragment) {
        when {
            // A one-branch when plus else: only a free-wallpaper build on channel "002" falls
            // through with no call.
            FeatureFlags.isFreeWallpaper() ->
                if (AppVersionInfo.channel() != "002")
                    RedPacketManager.showAt(viewLayout, dialog, mDataBinding.ivRed)
            else -> RedPacketManager.showAt(viewLayout, dialog, mDataBinding.ivRed)
        }
    }

    override fun showRedPacketEntry() {
        when {
            FeatureFlags.isFreeWallpaper() ->
                if (AppVersionInfo.channel() != "002")
                    RedPacketManager.showEntry(mDataBinding.ivRed, false, this)
            else -> RedPacketManager.showEntry(mDataBinding.ivRed, false, this)
        }
    }

    // ---------------- Layout ----------------
    override fun getLayoutId(): Int = com.jallenia.sign_utils.R.layout.activity_main

    // ---------------- Observers ----------------
    override fun initDataObserver() {}

    // ---------------- onCreate hook ----------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the page index saved by onSaveInstanceState. With the live-wallpaper flag,
        // pages 1 and 2 bring the search bar back at once; other pages leave its visibility alone.
        if (savedInstanceState != null && savedInstanceState.containsKey("bottom_position")) {
            bottomPosition = savedInstanceState.getInt("bottom_position")
            if (FeatureFlags.isLiveWallpaperFlag()
                && (bottomPosition == 2 || bottomPosition == 1)
            ) {
                mDataBinding.rlSearch.visibility = View.VISIBLE
            }
        }
    }

    // ---------------- Download ----------------
    override fun initDownloadManager() {
        AriaDownloadManagement.instance().initDownload(this)
    }

    // ---------------- initView ----------------
    @Suppress("DEPRECATION")
    override fun initView() {
        when {
            FeatureFlags.isFullImmersion() ->
                ImmersionBar.with(this)
                    .statusBarDarkFont(true, 1.0f).init()

            FeatureFlags.isInterestLayout() ->
                ImmersionBar.with(this)
                    .statusBarView(findViewById(R.id.stateBar)).init()
        }

        // Asks for the policy text only when none is held yet. The callback is empty, so nothing
        // here waits for the result.
        if (PrivacyConfig.get().policyText().isNullOrEmpty()) {
            PrivacyConfig.get().requestPolicy { }
        }

        AppInitializer.init(this)

        // Builds and starts the start-up task queue before any page fragment is created.
        initTaskChain()

        when {
            FeatureFlags.isFreeWallpaper() ->
                if (AppVersionInfo.channel() != "002")
                    RedPacketManager.showEntry(mDataBinding.ivRed, false, this)
            else -> RedPacketManager.showEntry(mDataBinding.ivRed, false, this)
        }

        ClassifyUtils.initData()

        // Flags are tested in order and the first true one wins: desktop, interest,
        // free-wallpaper, live, then the default. Each branch adds four fragments at positions 0
        // to 3, with MainFragment first, UserFragment last and a fixed long per slot.
        pagerAdapter = FragmentAdapter(this)
        when {
            FeatureFlags.isDesktopLayout() -> {
                pagerAdapter?.addFragment(MainFragment.newInstance(0), 0, 111L)
                pagerAdapter?.addFragment(DesktopWallpaperFragment.newInstance(1), 1, 222L)
                pagerAdapter?.addFragment(RingWallpaperFragment.newInstance(2), 2, 333L)
                pagerAdapter?.addFragment(UserFragment.newInstance(3), 3, 444L)
            }

            FeatureFlags.isInterestLayout() -> {
                pagerAdapter?.addFragment(MainFragment.newInstance(0), 0, 111L)
                pagerAdapter?.addFragment(LiveWallpaperFragment.newInstance(), 1, 222L)
                pagerAdapter?.addFragment(InterestWallpaperFragment.createInstance(), 2, 333L)
                pagerAdapter?.addFragment(UserFragment.newInstance(3), 3, 444L)
            }

            FeatureFlags.isFreeWallpaper() -> {
                // These two are kept in fields so the EventBus handlers can reach them; they stay
                // null in every other layout.
                classifyTabFragment = FreewallpaperClassifyTabFragment.newInstance()
                discoverTabFragment = FreewallpaperDiscoverTabFragment.newInstance()
                pagerAdapter?.addFragment(MainFragment.newInstance(0), 0, 111L)
                pagerAdapter?.addFragment(classifyTabFragment!!, 1, 222L)
                pagerAdapter?.addFragment(discoverTabFragment!!, 2, 333L)
                pagerAdapter?.addFragment(UserFragment.newInstance(3), 3, 444L)
            }

            FeatureFlags.isLiveLayout() -> {
                // Kept so onDesktopWallpaperClassifyEvent can scroll it; set only in the live
                // layout.
                classifyLiveFragment = ClassifyLiveWallpaperFragment.create()
                pagerAdapter?.addFragment(MainFragment.newInstance(0), 0, 111L)
                pagerAdapter?.addFragment(classifyLiveFragment!!, 1, 222L)
                pagerAdapter?.addFragment(VideoWallpaperFragment.newInstance(2), 2, 333L)
                pagerAdapter?.addFragment(UserFragment.newInstance(3), 3, 444L)
            }

            else -> {
                pagerAdapter?.addFragment(MainFragment.newInstance(0), 0, 111L)
                pagerAdapter?.addFragment(WallpaperFragment.newInstance(1), 1, 222L)
                pagerAdapter?.addFragment(VideoWallpaperFragment.newInstance(2), 2, 333L)
                pagerAdapter?.addFragment(UserFragment.newInstance(3), 3, 444L)
            }
        }

        // Swiping is off, so the page changes only through the navigation bar, the events below or
        // setCurrentItem.
        mDataBinding.mainPager.isUserInputEnabled = false
        // Limit equals the page count (4), so every page stays created while another is shown.
        mDataBinding.mainPager.offscreenPageLimit = pagerAdapter!!.itemCount
        mDataBinding.mainPager.adapter = pagerAdapter

        mDataBinding.mainPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs for every page change, whatever started it. It posts a RefreshAdInfoEvent,
            // checks the page ad, syncs the navigation selection and bars, then records the
            // position.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                EventBusHelper.getInstance().post(RefreshAdInfoEvent(position))
                // Also records the position in pageIndex, so onResume re-checks the right page.
                showPageAdIfNeeded(position)

                when (position) {
                    0 -> {
                        // The red-packet icon is visible only on page 0, and only if the same
                        // channel gate passes; pages 1 to 3 hide it and cancel any running
                        // animation.
                        if (FeatureFlags.isFreeWallpaper()) {
                            if (AppVersionInfo.channel() != "002")
                                mDataBinding.ivRed.visibility = View.VISIBLE
                        } else {
                            mDataBinding.ivRed.visibility = View.VISIBLE
                        }
                        // Setting the selected item fires the navigation listener. That listener
                        // finds the pager already on this page and does not move it again, so
                        // there is no loop.
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_1
                        when {
                            FeatureFlags.isInterestLayout() ->
                                mDataBinding.rlSearch.visibility = View.VISIBLE

                            FeatureFlags.isDesktopLayout() ->
                                findViewById<View>(com.jallenia.tools.R.id.but_goto_search2).visibility = View.GONE

                            FeatureFlags.isLiveLayout() ->
                                mDataBinding.mainTop.visibility = View.VISIBLE

                            // Reached only when the interest, desktop and live layouts are all
                            // off; the search bar is then hidden on the home page.
                            FeatureFlags.isFullImmersion() || FeatureFlags.isFullImmersion() || FeatureFlags.isLiveWallpaperFlag() ->
                                mDataBinding.rlSearch.visibility = View.GONE
                        }
                    }

                    1 -> {
                        mDataBinding.ivRed.visibility = View.GONE
                        mDataBinding.ivRed.animation?.cancel()
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_2
                        when {
                            FeatureFlags.isInterestLayout() ->
                                mDataBinding.rlSearch.visibility = View.VISIBLE

                            FeatureFlags.isLiveLayout() ->
                                mDataBinding.mainTop.visibility = View.VISIBLE

                            FeatureFlags.isDesktopLayout() ->
                                findViewById<View>(com.jallenia.tools.R.id.but_goto_search2).visibility = View.GONE

                            // In full-immersion builds the search bar appears with this tab's hint
                            // text; the tv_search_tips view is looked up nullably, so a layout
                            // without it is skipped.
                            FeatureFlags.isFullImmersion() -> {
                                mDataBinding.rlSearch.visibility = View.VISIBLE
                                findViewById<TextView?>(com.jallenia.tools.R.id.tv_search_tips)?.text = "壁纸"
                            }
                        }
                    }

                    2 -> {
                        mDataBinding.ivRed.visibility = View.GONE
                        mDataBinding.ivRed.animation?.cancel()
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_3
                        when {
                            FeatureFlags.isInterestLayout() ->
                                mDataBinding.rlSearch.visibility = View.VISIBLE

                            FeatureFlags.isDesktopLayout() ->
                                findViewById<View>(com.jallenia.tools.R.id.but_goto_search2).visibility = View.GONE

                            FeatureFlags.isLiveLayout() ->
                                mDataBinding.mainTop.visibility = View.VISIBLE

                            FeatureFlags.isFullImmersion() -> {
                                mDataBinding.rlSearch.visibility = View.VISIBLE
                                findViewById<TextView?>(com.jallenia.tools.R.id.tv_search_tips)?.text = "动态壁纸"
                            }
                        }
                    }

                    3 -> {
                        mDataBinding.ivRed.visibility = View.GONE
                        mDataBinding.ivRed.animation?.cancel()
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_4
                        // The profile page hides the search or top bar in each layout that shows
                        // it on other pages.
                        when {
                            FeatureFlags.isInterestLayout() ->
                                mDataBinding.rlSearch.visibility = View.GONE

                            FeatureFlags.isLiveLayout() -> mDataBinding.mainTop.visibility = View.GONE
                            FeatureFlags.isFullImmersion() ->
                                mDataBinding.rlSearch.visibility = View.GONE
                        }
                    }
                }
                // Stored last, after all view updates, so onSaveInstanceState saves the page the
                // user actually sees.
                bottomPosition = position
            }
        })

        mDataBinding.bottomNavigation.inflateMenu(R.menu.main_bottom_menu)
        mDataBinding.bottomNavigation.itemIconTintList = null
        mDataBinding.bottomNavigation.labelVisibilityMode =
            com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_LABELED

        // Maps a menu item to a page index and adjusts the search and top bars. Unknown ids give
        // -1 and return false, so the Material navigation bar leaves the selection unchanged.
        mDataBinding.bottomNavigation.setOnItemSelectedListener { item ->
            val positionIndex = when (item.itemId) {
                R.id.test_1 -> {
                    mDataBinding.rlSearch.visibility = View.VISIBLE
                    when {
                        FeatureFlags.isLiveLayout() -> {
                            // The width only applies once the params are assigned back. In the
                            // live layout the bar is 131 dp on the home tab and full width on tabs
                            // 1 and 2.
                            val lp = mDataBinding.rlSearch.layoutParams
                            lp.width = SizeUtil.dp(131)
                            mDataBinding.rlSearch.layoutParams = lp
                        }

                        // In top-icon builds the iv_main_top image shows on tabs 0 and 3 and the
                        // mainTop bar on tabs 1 and 2; full-immersion builds show the image on
                        // tabs 2 and 3.
                        FeatureFlags.isTopIconLayout() -> {
                            findViewById<ImageView>(com.jallenia.tools.R.id.iv_main_top).visibility = View.VISIBLE
                            mDataBinding.mainTop.visibility = View.GONE
                        }
                    }
                    0
                }

                R.id.test_2 -> {
                    mDataBinding.rlSearch.visibility = View.VISIBLE
                    when {
                        FeatureFlags.isLiveLayout() -> {
                            val lp = mDataBinding.rlSearch.layoutParams
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            mDataBinding.rlSearch.layoutParams = lp
                        }

                        FeatureFlags.isTopIconLayout() -> {
                            findViewById<ImageView>(com.jallenia.tools.R.id.iv_main_top).visibility = View.GONE
                            mDataBinding.mainTop.visibility = View.VISIBLE
                        }
                    }
                    1
                }

                R.id.test_3 -> {
                    mDataBinding.rlSearch.visibility = View.VISIBLE
                    when {
                        FeatureFlags.isLiveLayout() -> {
                            val lp = mDataBinding.rlSearch.layoutParams
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            mDataBinding.rlSearch.layoutParams = lp
                        }

                        FeatureFlags.isTopIconLayout() -> {
                            findViewById<ImageView>(com.jallenia.tools.R.id.iv_main_top).visibility = View.GONE
                            mDataBinding.mainTop.visibility = View.VISIBLE
                        }

                        FeatureFlags.isFullImmersion() -> {
                            findViewById<ImageView>(com.jallenia.tools.R.id.iv_main_top).visibility = View.VISIBLE
                            mDataBinding.mainTop.visibility = View.GONE
                        }
                    }
                    2
                }

                R.id.test_4 -> {
                    mDataBinding.rlSearch.visibility = View.GONE
                    when {
                        FeatureFlags.isTopIconLayout() -> {
                            findViewById<ImageView>(com.jallenia.tools.R.id.iv_main_top).visibility = View.VISIBLE
                            mDataBinding.mainTop.visibility = View.GONE
                        }
                        FeatureFlags.isFullImmersion() -> {
                            findViewById<ImageView>(com.jallenia.tools.R.id.iv_main_top).visibility = View.VISIBLE
                            mDataBinding.mainTop.visibility = View.GONE
                        }
                    }
                    3
                }

                else -> -1
            }
            // Skips setCurrentItem when the pager is already on that page. This is the case when
            // onPageSelected itself changed the selection.
            if (positionIndex != -1 && mDataBinding.mainPager.currentItem != positionIndex) {
                mDataBinding.mainPager.setCurrentItem(positionIndex, false)
            }
            positionIndex != -1
        }

        // Opens the search screen, with 2000 ms passed as the click-throttle interval.
        ClickUtils.throttleClick(mDataBinding.search, 2000L) {
            startActivity(Intent(this, SearchActivity::class.java))
        }

        // pageIndex is still 0 here unless a page change has already set it, so the pager starts
        // on the home page.
        mDataBinding.mainPager.setCurrentItem(pageIndex)
    }

    // ---------------- Page ad ----------------
    /** Per page: 0 means the page ad may be shown on the next visit. */
    private val pageAdStates = arrayListOf(1, 0, 0, 0)
    override fun getPageCount(): Int = adDelegate.getPageCount()

    /**
     * Needs the agreement flag saved by handleTask. Example: after agreeing, opening tab 2 finds
     * 0, sets it to 1 and calls dialog(); later visits find 1 and do nothing until onResume resets
     * the list.
     */
    private fun showPageAdIfNeeded(position: Int) {
        pageIndex = position
        if (SpUtils.get("is_accept_agreement", false) as Boolean) {
            if (pageAdStates[position] == 0) {
                pageAdStates[position] = 1
                dialog()
            }
        }
    }

    // ---------------- TaskHandler ----------------
    override fun handleTask(taskType: TaskType) {
        // Only the PRIVACY task is handled here; every other task type is ignored by this handler.
        when (taskType) {
            TaskType.PRIVACY -> {
                agreementDialog = AgreementDialog(this).also {
                    // On consent the flag is saved first, so showPageAdIfNeeded allows ads. The
                    // task is then marked done so the chain can go on, and the dialog is
                    // dismissed.
                    it.setOnGranted {
                        SpUtils.put("is_accept_agreement", true)
                        TaskChainRunner.markDone(this, taskType)
                        agreementDialog?.dismiss()
                    }
                    it.show(supportFragmentManager, "agreement")
                }
            }

            else -> {}
        }
    }

    /**
     * Builds an ordered task list. Example, non-free build, red packet on, not accepted:
     * INTERSTITIAL_1, RED_PACKET, INTERSTITIAL_2, PRIVACY. With red packet off: INTERSTITIAL_1,
     * PRIVACY, INTERSTITIAL_3.
     */
    private fun initTaskChain() {
        val hasRedPacket = RedPacketManager.isRedPacketEnabled()
        val accepted = PrivacyState.get().isAccepted()
        val tasks = arrayListOf<TaskType>()
        tasks.add(TaskType.INTERSTITIAL_1)

        if (hasRedPacket) {
            when {
                FeatureFlags.isFreeWallpaper() -> {
                    if (AppVersionInfo.channel() != "002") {
                        tasks.add(TaskType.RED_PACKET)
                        tasks.add(TaskType.INTERSTITIAL_2)
                    }
                }

                else -> {
                    tasks.add(TaskType.RED_PACKET)
                    tasks.add(TaskType.INTERSTITIAL_2)
                }
            }
        }

        if (!accepted) {
            tasks.add(TaskType.PRIVACY)
            // On free-wallpaper channel "002" the red-packet tasks are never added, so
            // INTERSTITIAL_3 follows PRIVACY whatever hasRedPacket says.
            when {
                FeatureFlags.isFreeWallpaper() -> {
                    if (AppVersionInfo.channel() != "002") {
                        if (!hasRedPacket) tasks.add(TaskType.INTERSTITIAL_3)
                    } else {
                        tasks.add(TaskType.INTERSTITIAL_3)
                    }
                }

                else -> {
                    if (!hasRedPacket) tasks.add(TaskType.INTERSTITIAL_3)
                }
            }
        }

        // The activity is passed as the TaskHandler, so the chain's PRIVACY step reaches
        // handleTask above.
        TaskChainRunner.start(this, tasks, this)
        TaskChainRunner.release(this)
    }

    // ---------------- Back ----------------
    override fun onBackPressed() {
        // elapsedRealtime counts from boot and ignores clock changes. Example: a press at 10,000
        // ms shows the toast; a press at 11,500 ms is 1,500 ms later and finishes; one at 12,500
        // ms would show the toast again.
        val now = SystemClock.elapsedRealtime()
        if (now - lastBackPressTime > 2000) {
            // Shows the exit-confirmation toast.
            ToastUtils.showToast("再按一次退出应用")
            lastBackPressTime = now
        } else {
            finish()
        }
    }

    // ---------------- Resume ----------------
    override fun onResume() {
        super.onResume()
        // After a return from the background every page is ad-eligible again, and the current page
        // is checked at once, not on its next selection.
        if (SQAdManager.isFromBack()) {
            pageAdStates[0] = 0
            pageAdStates[1] = 0
            pageAdStates[2] = 0
            pageAdStates[3] = 0
            showPageAdIfNeeded(pageIndex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to restore the search bar for pages 1 and 2.
        outState.putInt("bottom_position", bottomPosition)
    }

    // ---------------- EventBus ----------------
    override fun regEvent(): Boolean = true

    /**
     * Delivered on the main thread because it touches views; event.type is used directly as the
     * pager index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDesktopWallpaperClassifyEvent(event: DesktopClassEvent) {
        mDataBinding.mainPager.setCurrentItem(event.type)
        // In the live layout, page 1 is the classify fragment, which also scrolls to its group
        // section.
        if (FeatureFlags.isLiveLayout() && event.type == 1) {
            classifyLiveFragment!!.scrollToGroupSection()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreewallpaperClassifyEvent(event: FreewallpaperClassifyEvent) {
        // Always switches to page 1; the forward to the classify tab is null-safe, so other
        // layouts only switch pages.
        mDataBinding.mainPager.setCurrentItem(1)
        classifyTabFragment?.showClassify(event.type, event.tabPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreewallpaperMainEvent(event: FreewallpaperMainEvent) {
        // Acts only when toGuessLike is set; outside the free-wallpaper layout the fragment is
        // null and nothing happens.
        if (event.toGuessLike) discoverTabFragment?.toGuessLike()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignBackEvent(event: RefreshAdInfoEvent) {
    }
}
