/*
 * Covers the user area: the user page, the favourites, history and group lists, sign-in, settings,
 * feedback, nickname editing and the loan tool. All of them go through LoginManager and ApiClient
 * to the shared server. touristWithLists() builds state by logging in a tourist, favouriting two
 * items on the server and writing local history and download records. wechatSignIn() drives the
 * sign-in entry screen until the login type becomes 2. Some taps go through click(), which first
 * lets 600 ms of main-looper time pass. Dialogs are confirmed with confirmDialog(), and started
 * intents are read back from the shadow of the activity that started them.
 */
package com.jallenia.wallpaper

import android.content.Intent
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.dialog.fragment.MyItemGroupFragment
import com.jallenia.wallpaper.dialog.fragment.MyItemHistoryFragment
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.MineContainerActivity
import com.jallenia.wallpaper.ui.activity.MyTypeActivity
import com.jallenia.wallpaper.ui.fragment.UserFragment
import kotlinx.coroutines.runBlocking
import unnamed.DownloadLogUtils
import unnamed.HistoryUtils
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cscc.livewallpaper.R
import com.cscc.livewallpaper.wxapi.WXEntryActivity
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.tools.activity.LoanResultLibActivity
import com.jallenia.wallpaper.ui.activity.AboutUsActivity
import com.jallenia.wallpaper.ui.activity.FeedBackActivity
import com.jallenia.wallpaper.ui.activity.LoginActivity
import com.jallenia.wallpaper.ui.activity.NewLoanActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.jallenia.wallpaper.ui.activity.UserEditThreeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ApiClient
import unnamed.AppUrls
import unnamed.LoginManager
import unnamed.SpUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserAreaTest {
    init {
        // Set for each test instance, so every test talks to the shared server.
        ApiClient.baseUrl = TestServer.server.url
    }

    /**
     * These getters read LoginManager and the latest toast fresh on every use, rather than
     * capturing them once.
     */
    private val login get() = LoginManager.getInstance()
    private val toast get() = ShadowToast.getTextOfLatestToast()

    /** WeChat answers a sign-in: its entry screen binds the code to this device's user. */
    private fun wechatSignIn() {
        // The entry screen is only built; the wait for login type 2 is what shows that the binding
        // finished.
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtra("code", "wx-code")).setup()
        TestServer.waitFor { login.getLoginType() == 2 }
    }

    private fun click(view: View) {
        // The 600 ms of idling runs pending work and spaces this click from any earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    private fun confirmDialog() {
        // Idling first lets the dialog show before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Each call pops the next recorded intent, so consecutive checks see consecutive starts.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** A tourist who favourited wallpaper 1001 and group 5001, viewed wallpaper 1002 and downloaded 1003. */
    private fun touristWithLists() {
        // The callback is empty; the wait for login type 1 marks the tourist session as ready.
        login.requestLogin {}
        TestServer.waitFor { login.getLoginType() == 1 }
        runBlocking {
            // Collect type "2" favourites a wallpaper and type "3" a group. The same call is used
            // later to undo a favourite.
            for ((type, id) in listOf("2" to "1001", "3" to "5001"))
                ApiClient.wallpaperApi().collect(hashMapOf("collectType" to type, "collectId" to id))
        }
        // Both local records use type 2 and the server's media URL, with the id as the last field.
        HistoryUtils.insert(HistoryBean(2, TestServer.media(1002), "", 0L, "1002")) {}
        DownloadLogUtils.insert(DownloadLogBean(2, TestServer.media(1003), "", 0L, "1003")) {}
    }

    /**
     * Pages of the same class are told apart by their className_key argument, which is the tab
     * title.
     */
    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity, title: String) =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().first { it.arguments?.getString("className_key") == title }

    private fun clickRow(list: RecyclerView, view: Int = 0) {
        // The click waits until position 0 is laid out. A view of 0 clicks the whole row; any
        // other id clicks that child view.
        TestServer.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.let { if (view == 0) it else it.findViewById(view) }.performClick()
    }

    @Test
    fun userPageShowsLoginStateCountsAndOpensItsEntries() {
        val host = Robolectric.buildActivity(PageHost::class.java).setup().get()
        val page = UserFragment.newInstance(3)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val b = page.binding
        // Before any login, the status text shows the login prompt, and the header opens
        // LoginActivity.
        assertEquals("点击登录", b.statusText.text.toString())
        b.headerLayout.performClick()
        assertEquals(LoginActivity::class.java.name, started(host).component!!.className)
        touristWithLists()
        wechatSignIn()
        // After the sign-in, the page shows the signed-in status with name "2". The wait covers
        // the page catching up with LoginManager asynchronously.
        TestServer.waitFor { b.statusText.text.startsWith("微信用户") && b.nameText.text == "2" }
        assertEquals("1", b.idText.text)
        assertEquals("1", b.levelText.text)
        // There are four tabs; tab 1 holds the wallpaper favourites, whose first row previews
        // 1001.
        assertEquals(4, b.tabLayout.tabCount)
        b.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        clickRow(fragment<MyItemHistoryFragment>(host, "壁纸").binding.recyclerView)
        assertEquals(1001, started(host).getParcelableArrayListExtra<PreviewImageModel>("list")!!.single().id)
        // The first menu entry opens MyTypeActivity with key 2, the favourites list that the next
        // test checks.
        b.firstMenuLayout.performClick()
        assertEquals(2, started(host).getIntExtra("GOTO_MY_TYPE_KEY", 0))
        b.secondIcon.performClick()
        assertEquals(SettingsActivity::class.java.name, started(host).component!!.className)
        // Changing field 2 through LoginManager updates the status text, and logging out restores
        // the login prompt.
        login.updateUserField(2, "新昵称")
        TestServer.waitFor { b.statusText.text == "新昵称" }
        login.logout {}
        TestServer.waitFor { b.statusText.text == "点击登录" }
    }

    @Test
    fun myListsShowFavouritesHistoryAndGroupsAndOpenPreviews() {
        touristWithLists()
        // Key 2 opens the favourites screen, whose wallpaper tab lists favourite 1001.
        val favourites = Robolectric.buildActivity(MyTypeActivity::class.java, Intent().putExtra("GOTO_MY_TYPE_KEY", 2)).setup().get()
        assertEquals("我的收藏", favourites.mDataBinding.tvTitleBody.text)
        favourites.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        clickRow(fragment<MyItemHistoryFragment>(favourites, "壁纸").binding.recyclerView)
        val preview = started(favourites)
        assertEquals("1001", preview.getParcelableArrayListExtra<PreviewImageModel>("list")!!.single().id.toString())

        // Key 4 opens the history screen, whose wallpaper tab lists local record 1002.
        val history = Robolectric.buildActivity(MyTypeActivity::class.java, Intent().putExtra("GOTO_MY_TYPE_KEY", 4)).setup().get()
        history.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val viewed = fragment<MyItemHistoryFragment>(history, "壁纸")
        clickRow(viewed.binding.recyclerView)
        assertEquals(1002, started(history).getParcelableArrayListExtra<PreviewImageModel>("list")!!.single().id)
        // its last entry gone, a reload leaves no row
        SpUtils.putString("history_log", "[]")
        // onRefresh is called directly, without a pull gesture. The count is checked with no wait,
        // so this reload finishes within the call.
        viewed.onRefresh(viewed.binding.smartRefreshLayout)
        assertEquals(0, viewed.binding.recyclerView.adapter!!.itemCount)

        // Type 7 opens the container holding the group favourites page.
        val groups = Robolectric.buildActivity(MineContainerActivity::class.java, Intent().putExtra("type", 7)).setup().get()
        val page = groups.supportFragmentManager.fragments.filterIsInstance<MyItemGroupFragment>().single()
        val list = page.binding.recyclerView
        // Row 0's but_group button starts the group screen with groupsId 5001.
        clickRow(list, R.id.but_group)
        assertEquals(5001, started(groups).getIntExtra("groupsId", 0))
        // the group no longer a favourite, a refresh leaves no row
        runBlocking { ApiClient.wallpaperApi().collect(hashMapOf("collectType" to "3", "collectId" to "5001")) }
        page.onRefresh(page.binding.smartRefreshLayout)
        // Unlike the history reload, this refresh goes to the server, so the test waits for the
        // empty view.
        TestServer.waitFor { page.binding.nullDataView.visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun loginAsksForTheAgreementReachesWechatAndClosesOnceBound() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = screen.mDataBinding
        // A login tap before the agreement is accepted only raises a toast.
        click(b.tvLogin)
        assertEquals("请同意隐私政策以及用户使用协议~", toast)
        // After actionText is tapped, the login tap gets past the agreement and reaches the
        // sign-in client. The client is absent, so nobody is logged in.
        b.actionText.performClick()
        click(b.tvLogin)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("未安装微信", toast)
        assertEquals(0, login.getLoginType())

        // The sign-in arriving later closes the login screen, and the new user's nickname carries
        // the default prefix.
        wechatSignIn()
        TestServer.waitFor { screen.isFinishing }
        assertTrue(login.getUserInfo()!!.nickname.startsWith("微信用户"))
    }

    @Test
    fun settingsStoreTheSwitchOpenPagesAndLogOut() {
        wechatSignIn()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val b = screen.mDataBinding
        // The switch's state is stored under MMKV_NOTIFICATION.
        b.notificationSwitch.performClick()
        assertTrue(SpUtils["MMKV_NOTIFICATION", false] as Boolean)
        b.aboutLayout.performClick()
        // The started intent is replayed into AboutUsActivity, whose privacy entry sends the
        // policy URL as the url extra.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        about.mBinding.userPrivateLayout.performClick()
        val web = shadowOf(about).nextStartedActivity
        assertEquals(AppUrls.privacyPolicyUrl(), web.getStringExtra("url"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        // The WebView is the first child of the content view, and its shadow records the last URL
        // loaded.
        val webView = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(AppUrls.privacyPolicyUrl(), shadowOf(webView).lastLoadedUrl)
        b.feedbackLayout.performClick()
        assertEquals(FeedBackActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Logout shows only while signed in. After the confirm, it hides along with
        // cancel-account, and the login type drops to 0.
        assertEquals(View.VISIBLE, b.logoutText.visibility)
        b.logoutText.performClick()
        confirmDialog()
        TestServer.waitFor { b.logoutText.visibility == View.GONE }
        assertEquals("退出登录成功", toast)
        assertEquals(View.GONE, b.loginCancelText.visibility)
        assertEquals(0, login.getLoginType())

        // The cancel-account path needs a new sign-in and a fresh SettingsActivity, because
        // logging out hid that control.
        wechatSignIn()
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().mDataBinding
        again.loginCancelText.performClick()
        confirmDialog()
        TestServer.waitFor { again.loginCancelText.visibility == View.GONE }
        assertEquals("注销帐号成功", toast)
    }

    @Test
    fun feedbackRefusesEmptyTextAndSubmitsToTheServer() {
        // Feedback is submitted under a tourist session.
        login.requestLogin {}
        TestServer.waitFor { login.getLoginType() == 1 }
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // An empty text is refused with a toast and the screen stays open. With text, the server
        // accepts it and the screen finishes.
        click(screen.mDataBinding.submitText)
        assertEquals("请填写反馈内容", toast)
        screen.mDataBinding.feedbackEdit.setText("壁纸很好看")
        click(screen.mDataBinding.submitText)
        TestServer.waitFor { screen.isFinishing }
        assertEquals("提交成功，感谢您的反馈", toast)
    }

    @Test
    fun nicknameIsSavedThroughTheServer() {
        wechatSignIn()
        // Key 1 opens the nickname editor; the idle lets it fill in the current nickname.
        val screen = Robolectric.buildActivity(UserEditThreeActivity::class.java,
            Intent().putExtra("GOTO_USER_EDIT_TYPE_KEY", 1)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = screen.findViewById<EditText>(R.id.user_name_edit)
        assertEquals(login.getUserInfo()!!.nickname, edit.text.toString())
        // An empty name is refused. A new one is saved through the server before the screen
        // finishes, and LoginManager then reports it.
        edit.setText("")
        click(screen.findViewById(R.id.rl_user_submit))
        assertEquals("请输入内容!", toast)
        edit.setText("新昵称")
        click(screen.findViewById(R.id.rl_user_submit))
        TestServer.waitFor { screen.isFinishing }
        assertEquals("新昵称", login.getUserInfo()!!.nickname)
    }

    @Test
    fun loanFormOpensTheScheduleOfTheChosenType() {
        val screen = Robolectric.buildActivity(NewLoanActivity::class.java).setup().get()
        val start = screen.findViewById<TextView>(R.id.tv_start_loan)
        // Starting without an amount is refused with a toast.
        click(start)
        assertEquals("请填写贷款金额", toast)
        // Position 1 of the type dialog is chosen. The expected first payment, 19375.00, is the
        // one the decreasing schedule below gives for 1,000,000 over 60 months at 3.25%.
        screen.findViewById<TextView>(R.id.tv_tool_loan_type).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        screen.findViewById<EditText>(R.id.et_loan_num).setText("100")
        click(start)
        val result = Robolectric.buildActivity(LoanResultLibActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val summary = result.findViewById<TextView>(R.id.tv_loan_summary).text.toString()
        assertTrue(summary, summary.startsWith("等额本金") && "首月月供：19375.00元" in summary)
    }

    @Test
    fun schedulesRepayTheLoan() {
        // Going by the asserts, true gives equal payments and false gives payments that fall every
        // month.
        val instalments = LoanResultLibActivity.schedule(true, 1_000_000.0, 60, 3.25f)
        val principal = LoanResultLibActivity.schedule(false, 1_000_000.0, 60, 3.25f)
        // With r = 3.25% / 12 ≈ 0.0027083 and (1 + r)^60 ≈ 1.1762, the payment is 1,000,000 × r ×
        // 1.1762 / 0.1762, which is about 18,080.
        assertEquals(18080.00, instalments.first().payment, 0.005)
        assertTrue(instalments.all { Math.abs(it.payment - 18080.0) < 0.01 })
        // Total interest is all payments minus the principal: 60 × 18,080 − 1,000,000 = 84,800,
        // and rounding of each payment adds the .14.
        assertEquals(84800.14, instalments.sumOf { it.interest }, 0.01)
        // The first payment is 1,000,000 / 60 = 16,666.67 of principal plus the first month's
        // interest, 1,000,000 × 3.25% / 12 = 2,708.33, giving 19,375.00. Interest falls as the
        // balance drops, so each later payment is smaller.
        assertEquals(19375.00, principal.first().payment, 0.005)
        assertTrue(principal.zipWithNext().all { (a, b) -> b.payment < a.payment })
        // Both plans repay exactly the principal and end with nothing remaining.
        for (plan in listOf(instalments, principal)) {
            assertEquals(1_000_000.0, plan.sumOf { it.principal }, 0.01)
            assertEquals(0.0, plan.last().remaining, 0.01)
        }
    }
}
