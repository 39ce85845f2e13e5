package com.jallenia.base.base

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.LogUtil
import unnamed.ToastUtil

/**
 * Base of every screen: binds [getLayoutId] through data binding, makes the view model named by
 * [VM], registers with EventBus when [regEvent] says so, runs [loadData] once on the first resume,
 * and hosts the ad slots and the ad gate that pages reach through `activity as BaseActivity<*, *>`.
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope(), Handler.Callback {

    lateinit var mDataBinding: DB
    val mBinding: DB get() = mDataBinding
    val binding: DB get() = mDataBinding
    lateinit var mViewModel: VM
    val mHandler = Handler(Looper.getMainLooper(), this)
    private var preCreate = false
    private var loaded = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()

    open fun regEvent() = false
    open fun onPrepare() {}
    open fun initData() {}
    open fun loadData() {}
    open fun onActivityReady() {}
    open fun initDownloadManager() {}
    open fun onHandleMessage(msg: Message) = false
    override fun handleMessage(msg: Message) = onHandleMessage(msg)

    override fun onCreate(savedInstanceState: Bundle?) {
        onPrepare()
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = createViewModel()
        if (regEvent()) EventBus.getDefault().register(this)
        initDownloadManager()
        initView()
        initDataObserver()
        initData()
        if (preCreate) loadSingleTemplate()
        onActivityReady()
    }

    override fun onResume() {
        super.onResume()
        loadOnFirstResume()
    }

    override fun onDestroy() {
        if (regEvent()) EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
        cancel()
        super.onDestroy()
    }

    /** Runs [loadData] the first time it is called in this instance, later calls do nothing. */
    fun loadOnFirstResume() {
        if (loaded) return
        loaded = true
        loadData()
    }

    fun handleFirstResume() = loadOnFirstResume()

    /** Set before `super.onCreate`: the screen preloads a template ad as it is created. */
    fun setPreCreateFlag(flag: Boolean) {
        preCreate = flag
    }

    /** Lays the screen out under a transparent status bar. */
    fun applyBaseSetup() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun getLogTag(): String = javaClass.simpleName

    fun showToast(msg: String) = ToastUtil.showToast(msg)

    /** Pads [titleBar] below the status bar. */
    fun initTitleBar(titleBar: View, tag: String) {
        ImmersionBar.setTitleBar(this, titleBar)
        LogUtil.d(getLogTag(), "title bar of $tag")
    }

    fun setupToolbar(titleBar: View, tag: String) = initTitleBar(titleBar, tag)

    // Feed ads: one slot call; the listener is named feedAdListener, adListener or listener by callers.
    fun showFeedAd(container: ViewGroup, tag: String, preload: Boolean = true, listener: FeedAdListener? = null) =
        SQAdManager.loadFeedAd(container, tag, listener)

    fun loadFeedAd(container: ViewGroup, tag: String, feedAdListener: FeedAdListener? = null) =
        showFeedAd(container, tag, listener = feedAdListener)

    @JvmName("loadFeedAdWithAdListener")
    fun loadFeedAd(container: ViewGroup, tag: String, adListener: FeedAdListener) =
        showFeedAd(container, tag, listener = adListener)

    @JvmName("loadFeedAdWithListener")
    fun <L : FeedAdListener> loadFeedAd(container: ViewGroup, tag: String, listener: L) =
        showFeedAd(container, tag, listener = listener)

    fun loadIntoContainer(container: ViewGroup, tag: String) = showFeedAd(container, tag)

    fun loadSingleTemplate() = SQAdManager.loadAd(this, "template") {}

    fun showPageAd() = SQAdManager.loadAd(this, "interstitial") {}
    fun dialog() = showPageAd()

    /**
     * The reward-ad gate: [onTip] shows its waiting tip, the reward ad plays, then the tip goes and
     * [onNext] runs. With no ad filled the action follows at once.
     */
    fun runWithTip(onTip: () -> Unit = {}, onNext: () -> Unit) {
        onTip()
        SQAdManager.loadAd(this, "reward") {
            (window.decorView as? ViewGroup)?.let { decor ->
                (decor.childCount - 1 downTo 0).map(decor::getChildAt)
                    .filter { it.findViewById<View>(R.id.tv_tip) != null }.forEach(decor::removeView)
            }
            onNext()
        }
    }

    fun runAfterCheck(on_view_click: () -> Unit, next: () -> Unit) = runWithTip(on_view_click, next)
    fun checkAndRun(block: () -> Unit, action: () -> Unit) = runWithTip(block, action)
    fun requestPermission(onDenied: () -> Unit, onGranted: () -> Unit) = runWithTip(onDenied, onGranted)
    fun doBeforeNext(onNext: () -> Unit) = runWithTip(onNext = onNext)
    fun performAction(action: () -> Unit) = runWithTip(onNext = action)
    fun runAction(action: () -> Unit) = runWithTip(onNext = action)
    fun runAfterAd(action: () -> Unit) = runWithTip(onNext = action)
}
