/*
 * Builds the settings screen. initView sizes the title bar, loads the saved notification switch
 * state, wires each row to its handler and calls updateAccountViews to show or hide the logout and
 * account-cancel buttons by login type. Logout and account cancellation follow the same steps: a
 * confirm dialog, then a loading dialog, then a LoginManager callback that toasts the outcome and
 * runs updateAccountViews again. A successful cancellation also posts message 55 to the activity's
 * handler, where handleMessage refreshes login state and user config. The three dialog fields are
 * created in initView, so the click handlers that use them only act after it has run.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton

import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.databinding.FragmentSettingsUserBinding
import com.jallenia.wallpaper.dialog.LoginCancelDialog
import com.jallenia.wallpaper.dialog.LoginOutDialog
import com.jallenia.wallpaper.view.weight.LoadingDialog
import com.gyf.immersionbar.ImmersionBar

import unnamed.AppUrls
import unnamed.FeatureFlags
import unnamed.LoginManager
import unnamed.LoginStateRefresher
import unnamed.ScreenUtils
import unnamed.SpUtils
import unnamed.UserConfigRefresher

/**
 * 设置页：通知开关、用户协议、隐私政策、意见反馈、关于我们及账户操作。
 */
class SettingsActivity : BaseActivity<BaseViewModel<*>, FragmentSettingsUserBinding>() {

    private var loadingDialog: LoadingDialog? = null
    private var loginCancelDialog: LoginCancelDialog? = null
    private var loginOutDialog: LoginOutDialog? = null
    /**
     * Storage key shared by the switch's initial read in initView and every write in
     * onNotificationToggled; changing it loses the saved setting.
     */
    private val notificationKey = "MMKV_NOTIFICATION"

    /**
     * 更新账户相关视图显示
     */
    private fun updateAccountViews() {
        // 如果用户已登录，根据用户类型显示相应的退出登录/注销按钮
        if (LoginManager.getInstance().getLoginInfo() != null) {
            // Type 2 shows both buttons with their handlers; type 1 and any other type hide both,
            // though type 1 still binds the cancel button to onCancelAccountAltClick. Each call
            // replaces the click listeners, so running this again after a state change does not
            // stack handlers.
            when (LoginManager.getInstance().getLoginType()) {
                1 -> {
                    mDataBinding.logoutText.visibility = View.GONE
                    mDataBinding.loginCancelText.visibility = View.GONE
                    mDataBinding.loginCancelText.setOnClickListener {
                        onCancelAccountAltClick(it)
                    }
                }
                2 -> {
                    mDataBinding.logoutText.visibility = View.VISIBLE
                    mDataBinding.loginCancelText.visibility = View.VISIBLE
                    mDataBinding.loginCancelText.setOnClickListener {
                        onCancelAccountClick(it)
                    }
                    mDataBinding.logoutText.setOnClickListener {
                        onLogoutClick(it)
                    }
                }
                else -> {
                    mDataBinding.logoutText.visibility = View.GONE
                    mDataBinding.loginCancelText.visibility = View.GONE

                }
            }
        } else {
            // 用户未登录时隐藏这些按钮
            mDataBinding.logoutText.visibility = View.GONE
            mDataBinding.loginCancelText.visibility = View.GONE
        }
    }

    /**
     * 处理注销帐号点击事件（用户类型为2）
     */
    private fun onCancelAccountClick(view: View?) {
        // The confirm listener is set before show, so confirming starts the cancel request; if
        // initView has not run, the dialog is null and nothing happens.
        loginCancelDialog?.setOnConfirmListener {
            loadingDialog?.show()
            LoginManager.getInstance().cancelAccount { isOk ->
                loadingDialog?.dismiss()
                // On success the views are updated and message 55 is posted with an empty string,
                // so handleMessage shows no second toast but still refreshes login state and user
                // config.
                if (isOk) {
                    showToast("注销帐号成功")
                    updateAccountViews()
                    // 发送更新消息
                    mHandler.sendMessage(
                        mHandler.obtainMessage(
                            55, ""
                        )
                    )
                } else {
                    showToast("注销帐号失败，请检查网络")
                }
            }
        }
        loginCancelDialog?.show(supportFragmentManager, "cancel")
    }

    /**
     * 处理注销帐号点击事件（用户类型为1）
     */
    private fun onCancelAccountAltClick(view: View?) {
        // Same flow as onCancelAccountClick, reached from the type 1 branch of updateAccountViews.
        loginCancelDialog?.setOnConfirmListener {
            loadingDialog?.show()
            LoginManager.getInstance().cancelAccount { isOk ->
                loadingDialog?.dismiss()
                if (isOk) {
                    showToast("注销帐号成功")
                    updateAccountViews()
                    // 发送更新消息
                    mHandler.sendMessage(
                        mHandler.obtainMessage(
                            55, ""
                        )
                    )
                } else {
                    showToast("注销帐号失败，请检查网络")
                }
            }
        }
        loginCancelDialog?.show(supportFragmentManager, "cancel")
    }

    /**
     * 处理用户协议点击事件
     */
    private fun openUserAgreement(view: View?) {
        // WebViewActivity is given the page address under the "url" extra; the privacy policy
        // handler uses the same key.
        val protocol = Intent(this@SettingsActivity, WebViewActivity::class.java)
        protocol.putExtra("url", AppUrls.userAgreementUrl())
        startActivity(protocol)
    }

    /**
     * 处理隐私协议点击事件
     */
    private fun openPrivacyPolicy(view: View?) {
        val protocol = Intent(this@SettingsActivity, WebViewActivity::class.java)
        protocol.putExtra("url", AppUrls.privacyPolicyUrl())
        startActivity(protocol)
    }

    /**
     * 处理退出登录点击事件
     */
    private fun onLogoutClick(view: View?) {
        loginOutDialog?.setOnConfirmListener {
            loadingDialog?.show()
            // Unlike cancellation, a successful logout posts no handler message, so login state
            // and user config are not refreshed from here.
            LoginManager.getInstance().logout { isOk ->
                loadingDialog?.dismiss()
                if (isOk) {
                    showToast("退出登录成功")
                    updateAccountViews()
                } else {
                    showToast("退出登录失败，请检查网络")
                }
            }
        }
        loginOutDialog?.show(supportFragmentManager, "loginOut")
    }

    /**
     * 处理返回按钮点击事件
     */
    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * 处理通知开关切换事件
     */
    private fun onNotificationToggled(switchButton: CompoundButton?, checked: Boolean) {
        // Each toggle is saved at once; this is the only setting this screen writes.
        SpUtils.put(notificationKey, checked)
    }

    /**
     * 处理意见反馈点击事件
     */
    private fun openFeedback(view: View?) {
        val intent = Intent(this@SettingsActivity, FeedBackActivity::class.java)
        startActivity(intent)
    }

    /**
     * 处理关于我们点击事件
     */
    private fun onAboutClick(view: View?) {
        val intent = Intent(this@SettingsActivity, AboutUsActivity::class.java)
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings_user
    }

    override fun initView() {
        // The transparent status bar with dark icons applies only when this flag is on; a second
        // flag at the end of initView can set dark icons again.
        if (FeatureFlags.isStatusBarStyleEnabled()) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        }
        loadingDialog = LoadingDialog(this)

        loginCancelDialog = LoginCancelDialog(this)
        loginOutDialog = LoginOutDialog(this)
// 获取 actionBar 的高度
        var actionBarHeight = 0
        val tv = TypedValue()
        // actionBarSize resolves to a dimension, and complexToDimensionPixelSize turns it into
        // pixels, e.g. 56dp at density 3 gives 168px. If the theme lacks the attribute, the height
        // stays 0 and the title only covers the status bar.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }

        // With a 72px status bar, 168 + 72 = 240px, so the title content sits below the
        // transparent status bar.
        val titleHeight = actionBarHeight + ScreenUtils.getStatusBarHeight()

// 设置 titleLayout 的高度为 ActionBar 高度加状态栏高度
        val layoutParams = mDataBinding.titleLayout.layoutParams
        layoutParams.height = titleHeight
        mDataBinding.titleLayout.layoutParams = layoutParams

        mDataBinding.backButton.setOnClickListener {
            onBackClick(it)
        }
        mDataBinding.titleText.text = "设置"


        // The state is set before the listener is attached, so this initial value is not written
        // back to storage; SpUtils is asked for false when nothing is saved.
        mDataBinding.notificationSwitch.isChecked = SpUtils.get(notificationKey, false) as Boolean
        mDataBinding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onNotificationToggled(
                buttonView, isChecked
            )
        }

        mDataBinding.aboutLayout.setOnClickListener {
            onAboutClick(it)
        }
        mDataBinding.userLicenseLayout.setOnClickListener {
            openUserAgreement(it)
        }
        mDataBinding.userPrivateLayout.setOnClickListener {
            openPrivacyPolicy(it)
        }
        mDataBinding.feedbackLayout.setOnClickListener {
            openFeedback(it)
        }
        // 初始化用户类型动态显示
        updateAccountViews()
        // Runs after all views are set up; with darkness 1f the status bar icons are dark.
        if (FeatureFlags.isExtraBarStyleEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(true, 1f).init()
        }
    }

    override fun initDataObserver() {
    }

    override fun handleMessage(msg: Message): Boolean {
        // Every message sent to this handler must carry a String in obj; message 55 sends an empty
        // one.
        val data = msg.obj as String
        loadingDialog?.dismiss()
        // Any open loading dialog is closed and non-empty text is shown as a toast before msg.what
        // is checked.
        if (!TextUtils.isEmpty(data)) showToast(data)
        when (msg.what) {
            55 -> {
                // Both refresh callbacks are empty, so the screen does not react to their results;
                // updateAccountViews has already run in the cancel callback.
                LoginStateRefresher.refresh {
                }
                UserConfigRefresher.refresh {
                }
            }
        }
        // The message is still passed on to the base class.
        return super.handleMessage(msg)
    }

    override fun initData() {
        super.initData()
        loadData()
    }
}
