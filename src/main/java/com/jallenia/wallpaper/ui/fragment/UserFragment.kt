/*
 * Shows the "mine" tab: a profile header whose text, avatar and click target depend on the login
 * state, three counters (collected, downloaded, history), and a tab strip paged through four
 * MyHistoryFragment pages. refreshUserInfo fills the header and wires the menu clicks; it runs
 * from lazyLoadData and again on every LoginEvent. The counters come from a main-thread Handler
 * built in initView, whose callback queries CollectUtils, DownloadUtils and HistoryUtils and
 * writes the results into the views. onResume rebuilds the tabs and pager, then posts a delayed
 * message to that Handler; onLoginEvent posts the same message.
 */
package com.jallenia.wallpaper.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectSize
import com.jallenia.wallpaper.databinding.FragmentUserBinding
import com.jallenia.wallpaper.dialog.fragment.MyHistoryFragment
import com.jallenia.wallpaper.event.DesktopClassEvent
import com.jallenia.wallpaper.event.LoginEvent
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.CommonTabViewPageActivity
import com.jallenia.wallpaper.ui.activity.LoginActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CollectUtils
import unnamed.DateUtils
import unnamed.DownloadUtils
import unnamed.EventBusUtils
import unnamed.HistoryUtils
import unnamed.ListUtils
import unnamed.ScreenUtils
import unnamed.SpUtils
import unnamed.TextFilter
import unnamed.UserHolder

class UserFragment  : BaseLazyFragment<BaseViewModel<*>, FragmentUserBinding>(){

    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    private var type = -1

    companion object Factory{
        /**
         * Stores the type under "TYPE_KEY"; initView reads it back and falls back to -1 when the
         * key is absent.
         */
        fun newInstance(type: Int): UserFragment{
            val fragment = UserFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        if (arguments!=null){
            type = requireArguments().getInt("TYPE_KEY",-1)
        }
        // Sets mine_top to the status-bar height held in topHeight, so the header content starts
        // below the status bar.
        val views = binding.root.findViewById<View>(R.id.mine_top)
        val layoutParams = views.layoutParams
        layoutParams.height =  topHeight
        views.layoutParams = layoutParams
        // The callback ignores msg and refreshes all three counters for any message, though only
        // what = 1 is ever sent. It returns false, which lets the Handler also run its own
        // handleMessage.
        messageHandler = Handler(
            requireContext().mainLooper,
            Handler.Callback { msg ->
                CollectUtils.getCollectCount { collectSize: CollectSize? ->
                    binding.nameText!!
                        .text = (collectSize?.collectNum ?: 0).toString()
                }
                // Download and history counts are cached in counts as well as shown. The collect
                // count is only written to nameText, and a null CollectSize shows as 0.
                DownloadUtils.getDownloadCount { count ->
                    //下载
                    counts["download"] = count
                    binding.idText!!.text = count.toString()
                }
                HistoryUtils.getHistoryCount { count ->
                    //历史记录
                    counts["history"] = count
                    binding.levelText!!.text = count.toString()
                }
                false
            })
    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {
        // Makes the container visible before the activity loads content into it, then fills the
        // header.
        binding.fragmentContainer.visibility = View.VISIBLE
        (requireActivity() as BaseActivity<*,*>).loadIntoContainer(binding.fragmentContainer,"UserFragment")
       refreshUserInfo()
    }


    private val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Every key starts at 0. Only "download" and "history" are updated, by the Handler callback in
     * initView.
     */
    private val counts = hashMapOf<String, Int>(
        "like" to 0,
        "collect" to 0,
        "download" to 0,
        "history" to 0,
        "myVideo" to 0,
        "myImage" to 0,
        "myHead" to 0,
        "myGroupImage" to 0
    )
    private var messageHandler: Handler? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Evaluated when the fragment is constructed, before initView applies it to mine_top.
     */
    private val topHeight = ScreenUtils.statusBarHeight()

    /**
     * Vp创建设置相关
     */
    private fun setupTabsAndPager() {
        // Clearing the tabs and fragments first keeps repeated onResume calls at exactly four tabs
        // and four pages instead of appending another four each time.
        binding.tabLayout.removeAllTabs()
        fragmentList.clear()
        for (item in ListUtils.asArrayList("我的视频",
            "我的壁纸", "我的头像", "我的组图")) {
            val tab = binding.tabLayout.newTab().setText(item)
            binding.tabLayout.addTab(tab)
        }
        fragmentList.add(MyHistoryFragment.newInstance(4))
        fragmentList.add(MyHistoryFragment.newInstance(5))
        fragmentList.add(MyHistoryFragment.newInstance(6))
        fragmentList.add(MyHistoryFragment.newInstance(7))
        // A new adapter is set on each rebuild, so the pager reads the freshly created fragment
        // list.
        binding.viewPager.setAdapter(ViewPager2Adapter())
        // The last resume's listeners go first, so each change is handled once.
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the tab fires onTabSelected, which writes the same position back to
                // currentItem. The pager is already on that page, so the two listeners settle
                // rather than bounce.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
            }
        }.also { pageCallback = it })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewPager.currentItem = binding.tabLayout.selectedTabPosition
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Hands out the prebuilt fragments by index, so the page order matches the tab order, with
     * types 4 to 7.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@UserFragment) {
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }


    override fun onResume() {
        super.onResume()
        setupTabsAndPager()
        // Dropping any pending message before posting collapses bursts into one refresh. For
        // example, resuming twice within 500 ms queries the counts once, 500 ms after the second
        // resume.
        messageHandler?.removeMessages(1)
        messageHandler?.sendEmptyMessageDelayed(1, 500)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        val session = UserHolder.instance
        // 0 means not logged in, 1 guest, 2 logged in. Any other value leaves the header
        // untouched, but the menu clicks below are still wired.
        when(session.loginStatus){
            0 -> {
                //未登录
                binding.firstIcon.setImageResource(R.mipmap.ic_user_not_login)
                binding.countText.text = "写一个性签名来代表你吧…"
                binding.statusText.text = "点击登录"
                binding.headerLayout.setOnClickListener {
                    startActivity(Intent(requireContext(),LoginActivity::class.java))
                }
            }
            1 -> {
                //游客
                val userBean = session.userBean
                // -1L is the "no stored date" value and makes the day count fall back to 1.
                val installDate = SpUtils["USER_DATE_KEY", -1L] as Long
                binding.headerLayout.setOnClickListener {
                    startActivity(Intent(requireContext(),LoginActivity::class.java))
                }
                // Glide treats a null headimgurl as a failed load, so the error drawable, the
                // not-logged-in icon, is shown. circleCrop makes the avatar round.
                Glide.with(binding.firstIcon)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .error(R.mipmap.ic_user_not_login)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .circleCrop()
                    )
                    .load(userBean?.headimgurl)
                    .into(binding.firstIcon)
                // The + 1 counts the current day. If daysBetween gives 2, the text reads
                // "…已陪伴您3天".
                val days = if (installDate != -1L) DateUtils.daysBetween(
                    System.currentTimeMillis(),
                    installDate
                ) + 1 else 1
                binding.countText.text = getString(com.qq.e.R.string.app_name) + "已陪伴您" + days + "天"
                binding.statusText.text = "游客"
            }
            2 -> {
                //已登录
                val userBean = session.userBean

                if (userBean!=null){
                    // A non-empty description takes priority. Only when it is empty does the
                    // header fall back to the same days-since-install text as the guest case.
                    if (!TextUtils.isEmpty(userBean.descr)) binding.countText.text = TextFilter.filter(userBean.descr).toString()
                    else {
                        val installDate = SpUtils["USER_DATE_KEY", -1L] as Long
                        val days = if (installDate != -1L) DateUtils.daysBetween(
                            System.currentTimeMillis(),
                            installDate
                        ) + 1 else 1
                        binding.countText.text = getString(com.qq.e.R.string.app_name) + "已陪伴您" + days + "天"
                    }

                    // Both descr and nickname pass through TextFilter before display.
                    if (!TextUtils.isEmpty(userBean.nickname)) binding.statusText.text = TextFilter.filter(userBean.nickname).toString()
                    else binding.statusText.text = "微信用户-_-"
                }
                Glide.with(binding.firstIcon)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .error(R.mipmap.ic_user_not_login)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .circleCrop()
                    )
                    .load(userBean?.headimgurl)
                    .into(binding.firstIcon)

                // Replaces a login listener left by a previous guest or logged-out refresh, so
                // tapping the header of a logged-in user opens nothing.
                binding.headerLayout.setOnClickListener {  }

            }
        }
        // The three menus open MyTypeActivity with types 2, 3 and 4.
        binding.firstMenuLayout.setOnClickListener {
            MyTypeActivity.start(requireActivity() as AppCompatActivity, 2)
        }

        binding.secondMenuLayout.setOnClickListener {
            MyTypeActivity.start(requireActivity() as AppCompatActivity, 3)
        }

        binding.thirdMenuLayout.setOnClickListener {
            MyTypeActivity.start(requireActivity() as AppCompatActivity, 4)
        }

        binding.secondIcon.setOnClickListener {
            startActivity(Intent(requireContext(),SettingsActivity::class.java))
        }

        val activity = requireActivity()//布局
        // These layouts are looked up in the activity's view tree, not in binding.root, so they
        // must be present in the activity when this runs.
        val likeLayout = activity.findViewById<LinearLayout>(R.id.user_like_ly)
        val groupLayout = activity.findViewById<LinearLayout>(R.id.user_group_ly)

        // Like and group entries post DesktopClassEvent 0 and 1 through EventBusUtils instead of
        // starting an activity.
        likeLayout.setOnClickListener { EventBusUtils.getInstance().post(DesktopClassEvent(0)) }
        groupLayout.setOnClickListener { EventBusUtils.getInstance().post(DesktopClassEvent(1)) }

        val iconLayout = activity.findViewById<LinearLayout>(R.id.user_icon_ly)
        val emojiLayout = activity.findViewById<LinearLayout>(R.id.user_emoji_ly)
        iconLayout.setOnClickListener {
            // The title is set on CommonTabViewPageActivity right after startActivity. The emoji
            // entry sets an empty title.
            CommonTabViewPageActivity.startActivity(
                    requireContext(), CommonTabVPEnum.TOUXIANG)
            CommonTabViewPageActivity.setWallpaperTitle("头像工具")
        }
        emojiLayout.setOnClickListener {
            CommonTabViewPageActivity.startActivity(
                    requireContext(), CommonTabVPEnum.BIAOQINGBAO)
            CommonTabViewPageActivity.setWallpaperTitle("")
        }

    }
    /**
     * Runs on the main thread, so it can touch views directly. It redraws the header and schedules
     * the same debounced counter refresh used by onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent){
        refreshUserInfo()
        messageHandler?.removeMessages(1)
        messageHandler?.sendEmptyMessageDelayed(1, 500)
    }
    /**
     * Returns true. onLoginEvent is declared as an EventBus subscriber and only receives
     * LoginEvent while this fragment is registered on the bus.
     */
    override fun regEvent(): Boolean {
        return true
    }

}
