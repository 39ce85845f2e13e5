/*
 * Shows the images passed in the launching intent as a swipeable pager, with collect, download and
 * set-as-wallpaper actions for the page in view. The intent's "type" value, its flag extras and
 * FeatureFlags decide which buttons show and which type keys go into the collect, history and
 * download records. Picking a page posts a delayed message (what 1, arg1 = page index).
 * onHandleMessage then looks up the collect state, which drives updateLikeIcon and the collect
 * toggle, and may save a browsing-history record. mList is filled only by MyAdapter's init, and
 * the pager, the buttons and the message handler all read it by the pager's current index.
 * Download and wallpaper actions go through runWithTip and use isDownloading and
 * isSettingWallpaper so onNext runs its work once per click.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.CollectGroupBean
import com.jallenia.wallpaper.databinding.ActivityImageViewPreviewBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.FileNameHelper
import com.jallenia.wallpaper.view.weight.LoadingDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CollectUtils
import unnamed.DownloadListener
import unnamed.DownloadLogManager
import unnamed.FeatureFlags
import unnamed.GroupJsonHelper
import unnamed.HistoryManager
import unnamed.LogUtil
import unnamed.SettingsTipHolder
import unnamed.WallpaperSetter
import unnamed.WallpaperTarget
import unnamed.setClickListener

class ImageViewPreviewActivity : BaseActivity<BaseViewModel<*>, ActivityImageViewPreviewBinding>() {

    /**
     * Created in initView; the safe calls elsewhere skip the dialog if it is still null.
     */
    private var loadingDialog: LoadingDialog? = null
    private var fromSearch=false
    /**
     * Stays empty when the intent carries no list or an empty one, so every index read then throws
     * and lands in the surrounding catch blocks.
     */
    val mList: ArrayList<PreviewImageModel> = arrayListOf()
    /**
     * Reset to false at the start of each startDownload call, then set true inside onNext, so a
     * repeated onNext for the same click returns early.
     */
    private var isDownloading = false
    /**
     * Holds the latest result dialog so dismissResultDialog can close it one second after it is
     * built.
     */
    private var resultDialog: Dialog? = null

    /**
     * 收藏状态
     * 0默认状态，没有获取收藏状态
     * 1已收藏
     * 2未收藏
     */
    private var collectState = 0
    private var fromHistory: Boolean = false //是否从历史记录页面跳转来
    private var isSettingWallpaper=false

    /**
     * Read from the "isAd" extra; onResume shows the page ad only while this is false and then
     * sets it true, so an instance shows the ad at most once, and never if launched with isAd
     * true.
     */
    private var fromAd: Boolean = false


    /**
     * Stores the state first so the collect click handler knows whether the next tap removes or
     * adds. State 1 draws the filled icon; 0, 2 and any other value draw the outline icon.
     */
    private fun updateLikeIcon(state: Int) {
        collectState = state
        if (state == 1) {
            val drawable = AppCompatResources.getDrawable(
                this@ImageViewPreviewActivity,
                com.cscc.livewallpaper.R.mipmap.ic_like_2
            )
            // With any of these flags set, the icon sits to the left of the text; otherwise it
            // sits above it.
            if (FeatureFlags.isVip() || FeatureFlags.isSvip() || FeatureFlags.isTrial() || FeatureFlags.isDarkTheme() || FeatureFlags.isLightTheme() || FeatureFlags.isPlus()) {
                mDataBinding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                mDataBinding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }

        } else {
            val drawable2 = AppCompatResources.getDrawable(
                this@ImageViewPreviewActivity,
                com.jallenia.tools.R.mipmap.ic_like
            )
            if (FeatureFlags.isVip() || FeatureFlags.isSvip() || FeatureFlags.isTrial() || FeatureFlags.isDarkTheme() || FeatureFlags.isLightTheme() || FeatureFlags.isPlus()) {
                mDataBinding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                    drawable2,
                    null,
                    null,
                    null
                )
            } else {
                mDataBinding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable2,
                    null,
                    null
                )
            }

        }
    }

    /**
     * Reads the URL of the page in view and hands it with the target to
     * FileNameHelper.downloadWallpaper. The callback's result picks the dialog: empty builds the
     * dialog with true, anything else with false. An exception thrown before the callback, such as
     * an index out of range on an empty mList, is caught here and the loading dialog is closed.
     */
    private fun setWallpaper(target: WallpaperTarget) {
        try {
            loadingDialog?.show("壁纸加载中...")
            val url = mList[mDataBinding.vp2.currentItem].url
            FileNameHelper.downloadWallpaper(this,url,target){
                loadingDialog?.dismiss()
                if (it.isEmpty()){
                    // No dialog is built once the activity is finishing, so nothing is shown on a
                    // closing window.
                    if (!isFinishing) {
                        resultDialog= WallpaperSetter.buildResultDialog(this,true)
                        dismissResultDialog()
                    }
                }else{
                    if (!isFinishing) {
                        resultDialog=WallpaperSetter.buildResultDialog(this,false)
                        dismissResultDialog()
                    }
                }
            }



        } catch (e: Exception) {
            e.printStackTrace()
            showToast("URL下载异常")
            loadingDialog?.dismiss()

        }
    }
    /**
     * Waits 1000 ms off the main thread, then dismisses on Main; lifecycleScope cancels the wait
     * if the activity is destroyed first.
     */
    private fun dismissResultDialog(){
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main){
                resultDialog?.dismiss()
            }
        }
    }

    /**
     * Saves the current page's image under a name derived from its URL plus ".jpg", then records a
     * download log entry whether or not the download succeeded.
     */
    private fun startDownload() {
        isDownloading=false
        runWithTip(onTip = { SettingsTipHolder.tipShower(this) }, onNext = {
           if (isDownloading) return@runWithTip
            isDownloading=true

            try {
                val currentItem = mDataBinding.vp2.currentItem
                val previewImageModel = mList[currentItem]
                val name = FileNameHelper.fileNameOf(previewImageModel.url)+".jpg"
                AriaDownloadManagement.instance().startOneDownloadFile(
                    this@ImageViewPreviewActivity,
                    previewImageModel.url,
                    name,
                    object : DownloadListener {
                        override fun onDownloadProgress(progress: Int) {

                        }

                        // The toast is switched onto the main thread; the log entry below is built
                        // and inserted on whatever thread calls this method.
                        override fun onDownloadComplete(successOfDownload:Boolean) {
                            this@ImageViewPreviewActivity.launch (Dispatchers.Main){
                                showToast(if (successOfDownload) "下载成功 SDcard/Download目录" else "下载失败，存储权限未获取")
                            }

                            // Holds every page of the list, not just the current one, for the
                            // grouped-content case below.
                            val content =
                                arrayListOf<CollectGroupBean>()
                            mList.forEach {
                                content.add(
                                    CollectGroupBean(
                                        it.id.toString(),
                                        "",
                                        it.url
                                    )
                                )
                            }
                            // Online mode saves type 4 as 3; for example type 4 online gives 3,
                            // type 4 offline stays 4.
                            val insertType = if (FeatureFlags.isOnlineMode() && this@ImageViewPreviewActivity.type == 4) {
                                3
                            } else {
                                this@ImageViewPreviewActivity.type
                            }
                            // Chooses between the current page's URL alone and a JSON array of all
                            // pages. Example: online type 4 gives the URL, offline type 4 gives
                            // the JSON array, type 2 gives the URL in both modes.
                            val insertContent = if (FeatureFlags.isOnlineMode()) {
                                if (this@ImageViewPreviewActivity.type== 2 || this@ImageViewPreviewActivity.type== 4) {
                                    previewImageModel.url
                                } else {
                                    GroupJsonHelper.toJson(content)
                                }
                            } else {
                                if (this@ImageViewPreviewActivity.type == 2) {
                                    previewImageModel.url
                                } else {
                                    GroupJsonHelper.toJson(content)
                                }
                            }
                            // The url field is left empty; the image reference travels in content
                            // instead.
                            val downloadLog = DownloadLogBean(
                                type = insertType, url = "", content = insertContent,
                                time = System.currentTimeMillis(), wallpaperId = previewImageModel.id.toString()
                            )

                            DownloadLogManager.insert(downloadLog) { success ->
                                LogUtil.log("xyz--type: ${this@ImageViewPreviewActivity.type}")
                                LogUtil.log(if (success) "保存下载记录成功" else "保存下载记录失败")
                            }
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("URL下载异常")
            }
        })
    }

    override fun getLayoutId(): Int = com.cscc.livewallpaper.R.layout.activity_image_view_preview

    override fun initView() {
        // Both ad markers are shown on every launch before any flag checks.
        mDataBinding.ivDownloadAd.visibility = View.VISIBLE
        mDataBinding.ivSettingsAd.visibility = View.VISIBLE
        // New users get the ad icon on the download label; the status bar font colour is set only
        // for the light and dark themes, and only when not a new user.
        if (FeatureFlags.isNewUser()) {
            val drawable = AppCompatResources.getDrawable(
                this@ImageViewPreviewActivity,
                com.cscc.livewallpaper.R.mipmap.ic_need_ad
            )

            mDataBinding.tvDownloadContent.setCompoundDrawablesWithIntrinsicBounds(
                null,
                drawable,
                null,
                null
            )
        } else {
            if (FeatureFlags.isLightTheme()) {
                ImmersionBar.with(this)
                    .statusBarDarkFont(true, 1.0f)
                    .init()
            } else if (FeatureFlags.isDarkTheme()) {
                ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init()
            }
        }
        loadingDialog = LoadingDialog(this)


        // Defaults to 2 when the extra is missing, matching the field's initial value.
        type = intent.getIntExtra("type", 2)
        fromSearch = intent.getBooleanExtra("isFromSearch",false)

        fromHistory = intent.getBooleanExtra("isFromHistory",false)



        // The adapter, and with it mList, is set only for a non-empty list. offscreenPageLimit
        // equal to the list size keeps every page and its Glide load alive at once.
        val list: ArrayList<PreviewImageModel>? = intent.getParcelableArrayListExtra("list")
        fromAd = intent.getBooleanExtra("isAd",false)
        if (list != null && list.size > 0) {
            val adapter = MyAdapter(list)
            mDataBinding.vp2.adapter = adapter
            mDataBinding.vp2.offscreenPageLimit = list!!.size
        }

        // For type 2 the wrapper llCollect or only the tvCollect label is shown depending on the
        // plan flags; for type 3 the theme and limited flags hide the collect area, otherwise
        // online mode shows the label.
        if (type == 2 || type == 3) {
            mDataBinding.llSettings.visibility = View.VISIBLE
            if (type == 2) {
                if (FeatureFlags.isVip() || FeatureFlags.isSvip() || FeatureFlags.isPlus() || FeatureFlags.isLiteMode()) {
                    mDataBinding.llCollect.visibility = View.VISIBLE
                } else {
                    mDataBinding.tvCollect.visibility = View.VISIBLE
                }

            }
            if (type == 3) {
                if (FeatureFlags.isLightTheme() ||FeatureFlags.isLimited() || FeatureFlags.isDarkTheme()) {
                    findViewById<View>(com.cscc.livewallpaper.R.id.ll_collect)?.visibility = View.GONE
                } else if (FeatureFlags.isOnlineMode()) {
                    mDataBinding.tvCollect.visibility = View.VISIBLE
                }
            }
           }
        if (type == 4 && FeatureFlags.isOnlineMode()) {
            mDataBinding.tvCollect.visibility = View.VISIBLE
            mDataBinding.llSettings.visibility = View.VISIBLE
        }
        // When the caller turns likes off, online types 3 and 5 lose the label, and llCollect
        // stays visible only on the plus plan.
        if (!intent.getBooleanExtra("isShowLike", true)) {
            if (FeatureFlags.isOnlineMode()) {
                if (this.type == 3 || this.type == 5) {
                    mDataBinding.tvCollect.visibility = View.GONE
                }
            }
            if (FeatureFlags.isPlus()){
                mDataBinding.llCollect.visibility = View.VISIBLE
            }else{
                mDataBinding.llCollect.visibility = View.GONE

            }
        }
        // Pages opened from history in online mode never show the collect label, overriding every
        // rule above.
        if (FeatureFlags.isOnlineMode() && fromHistory) {
            mDataBinding.tvCollect.visibility = View.GONE
        }

        mDataBinding.tvCollect.setClickListener {
            // State 0 means the lookup in onHandleMessage has not answered yet, so the tap is
            // refused rather than guessing whether to add or remove.
            if (collectState == 0) {
                showToast("请求服务异常!")
                return@setClickListener
            }
            try {
                val currentItem = mDataBinding.vp2.currentItem
                val previewImageModel = mList[currentItem]



                LogUtil.log(
                    "abc",
                    "收藏：" + Gson().toJson(previewImageModel)
                )
                // The key comes from the page's own type, except that online screen type 4 is
                // saved under "3", the same key onHandleMessage queries.
                var type = (previewImageModel.type).toString()
                if (FeatureFlags.isOnlineMode() && this@ImageViewPreviewActivity.type == 4) {
                    type = "3"
                }
                CollectUtils.saveCollectDb(
                    type,
                    previewImageModel.id.toString(), fromSearch
                ) { success ->
                    if (success == 0) {
                        if (collectState == 1) {
                            showToast("取消收藏成功")
                            updateLikeIcon(2)
                        } else {
                            showToast("收藏成功")
                            updateLikeIcon(1)
                        }
                        setResult(Activity.RESULT_OK)
                    } else {
                        showToast("请求失败!")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("收藏异常！")
            }
        }

        // INVISIBLE keeps the button's space in the layout so the remaining buttons do not shift.
        if (CommonUtil.hideDownload()) {
            mDataBinding.llDownload.visibility = View.INVISIBLE
        }

        mDataBinding.llDownload.setOnClickListener {
            startDownload()
        }

        mDataBinding.llSettings.setOnClickListener {
            // Reset per click so onNext runs its body once; the three callbacks each call
            // setWallpaper with a lock, desktop or both target.
            isSettingWallpaper =false
            runWithTip(onTip = { SettingsTipHolder.tipShower(this) }, onNext = {
                if (isSettingWallpaper) return@runWithTip
                isSettingWallpaper = true

                WallpaperSetter.setWallpaperWithPermission(this,
                    { setWallpaper(WallpaperTarget.LockWallpaper) },
                    { setWallpaper(WallpaperTarget.DesktopWallpaper) },
                    { setWallpaper(WallpaperTarget.DesktopAndLockWallpaper) })

            })

        }

        // mList is already filled by the adapter here, so position 2 of five images reads "3/5".
        mDataBinding.tvCurrentPage.text = (intent.getIntExtra("position", 0) + 1).toString()+ "/" + mList.size
        val position = intent.getIntExtra("position", 0)
        mDataBinding.vp2.currentItem = position
        // The page listener is added only below, so this posted message is what runs the collect
        // lookup and history save for the first page shown; the 50 ms delay lets the pager settle
        // first.
        mHandler.sendMessageDelayed(
            mHandler.obtainMessage(1, position, 0), 50
        )
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
        mDataBinding.vp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The label uses the pager's current item; the lookup for the new page runs 50 ms
            // later through the handler.
            override fun onPageSelected(position: Int) {
                mDataBinding.tvCurrentPage.text =
                    (mDataBinding.vp2.currentItem + 1).toString() + "/" + mList.size
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)
            }
        })
    }

    /**
     * Screen type from the intent; it selects visible buttons and the type keys used for collect,
     * history and download records.
     */
    private var type: Int = 2

    // 查询当前页收藏状态并保存浏览记录
    override fun onHandleMessage(msg: Message): Boolean {
        // arg1 carries the page index; a stale or out-of-range index throws and is swallowed by
        // the catch below.
        if (msg.what == 1) {
            try {
                val bgUrl =
                    mList[msg.arg1].url
                val previewImageModel = mList[msg.arg1]

                // The collect type key depends on the mode. In online mode, screen types 3 and 4 use
                // "3", the key they are saved with. Every other case uses "2".
                var type = "2"
                if (FeatureFlags.isOnlineMode() && (this.type == 2 || this.type == 4 || this.type == 3)) {
                    if (this.type == 4) {
                        type = "3"
                    } else if (this.type == 3) {
                        type = "3"
                    }
                }
                // The status handed back goes straight to updateLikeIcon, so 1 shows as collected
                // and any other value as not collected.
                CollectUtils.isCollectDb(
                    type,
                    previewImageModel.id.toString()
                    , fromSearch
                ) { status ->
                    updateLikeIcon(status)
                }
                // Online mode saves only types 2, 3 and 4, with 4 stored as 3; offline plus skips
                // types 1 and 3; every other offline case saves. For example, online type 5 is not
                // saved, and offline non-plus type 1 is.
                var historyType = this.type
                val isSave: Boolean = if (FeatureFlags.isOnlineMode()) {
                    if (this.type == 2 || this.type == 4 || this.type == 3) {
                        if (this.type == 4) {
                            historyType = 3
                        }
                        true
                    } else {
                        false
                    }
                } else {
                    if (FeatureFlags.isPlus()) {
                        if (this.type == 1 || this.type == 3) {
                            false
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                }
                if (isSave) {
                    // The wallpaperId and the url both come from the message's arg1 index.
                    val history = HistoryBean(
                        type = historyType, url = bgUrl, content = "", time = System.currentTimeMillis(),
                        wallpaperId = previewImageModel.id.toString()
                    )
                    HistoryManager.insert(history) { success ->
                        LogUtil.log(if (success) "保存浏览记录成功" else "保存浏览记录失败")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Message 1 is handled above but still passed to the base class, which decides the
        // returned value.
        return super.onHandleMessage(msg)
    }

    /**
     * init appends the given list to the activity's mList, so mList holds the list only once as
     * long as a single adapter is created.
     */
    inner class MyAdapter(list: ArrayList<PreviewImageModel>) :
        PagerAdapter() {
        init {
            mList.addAll(list)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return mList.size
        }

        /**
         * Each page inflates its own view, applies a size rule and loads the image at that
         * position with Glide.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate = LayoutInflater.from(this@ImageViewPreviewActivity)
                .inflate(com.cscc.livewallpaper.R.layout.item_image_preview, null)
            val imageView: ImageView = inflate.findViewById<ImageView>(com.cscc.livewallpaper.R.id.imageView)
            // Re-reads the type from the intent with the same default as the field, so the result
            // matches the field's value.
            val type = intent.getIntExtra("type", 2)
            // Types 4 and 5 fill the page and crop to it; other types in the dark theme, unless
            // "isFull" is set, span the width with wrapped height and fit the whole image.
            if (type == 4 || type == 5) {
                val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                imageView.layoutParams = layoutParams
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                if (!intent.getBooleanExtra("isFull", false) && FeatureFlags.isDarkTheme()) {
                    val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    imageView.layoutParams = layoutParams
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }
            Glide.with(imageView).load(mList[position].url).into(imageView)
            container.addView(inflate)
            return inflate
        }

        /**
         * Pages are matched by identity because instantiateItem returns the inflated view itself
         * as the key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1102 with RESULT_OK shows the live wallpaper success toast; every
        // other result is ignored.
        if (1102 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                showToast("设置动态壁纸成功")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, but the flag flips after the first ad so later resumes skip it.
        if (!fromAd) {
            fromAd = true
            showPageAd()
        }

    }
    override fun initDataObserver() {
    }

}
