/*
 * Shows one of the user's personal lists on a full page, chosen by an integer index passed in the
 * launching intent. start puts the index into the extras. initView sizes the title bar, reads the
 * index, sets the title text and swaps the matching fragment into the content area. Indexes 1 to 8
 * each map to MyHistoryFragment with its own argument, and any other value other than -1 falls
 * back to BookFragment. Activity results are passed on to the hosted fragments.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityMyTypeBinding
import com.jallenia.wallpaper.dialog.fragment.BookFragment
import com.jallenia.wallpaper.dialog.fragment.MyHistoryFragment
import com.gyf.immersionbar.ImmersionBar
import unnamed.BarSizes
import unnamed.FeatureFlags

class MyTypeActivity : BaseActivity<BaseViewModel<*>, ActivityMyTypeBinding>() {

    companion object{
        fun start(activity:AppCompatActivity, index: Int){
            val intent = Intent(activity, MyTypeActivity::class.java)
            // The key must match the one read in initView; otherwise the activity sees -1 and
            // shows the error toast.
            intent.putExtra("GOTO_MY_TYPE_KEY", index)
            activity.startActivity(intent)
        }
    }

    /**
     * -1 means no index has been read yet, so initView reads the intent extra only while it is
     * still -1.
     */
    private var typeIndex = -1

    override fun getLayoutId(): Int = R.layout.activity_my_type

    override fun onPrepare() {
        super.onPrepare()
        applyBaseSetup()
    }

    override fun initView() {
        if (FeatureFlags.isFullScreen()) {
            ImmersionBar.with(this).titleBar(mDataBinding.viewMyType).init()
        } else {
            // 标题栏高度 = ActionBar 高度 + 状态栏高度
            var actionBarSize: Int = 0
            val tv = TypedValue()
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // The theme attribute is a dimension converted to pixels for this display, e.g.
                // 56dp at density 3 gives 168px, plus a 72px status bar gives 240.
                actionBarSize = TypedValue.complexToDimensionPixelSize(
                    tv.data,
                    resources.displayMetrics
                )
            }
            actionBarSize += BarSizes.statusBarHeight()
            // With custom height only the status-bar spacer is sized and the computed total is not
            // used; otherwise the whole title layout gets the action bar height plus the status
            // bar height.
            if (FeatureFlags.isCustomHeight()) {
                val layoutParams = mDataBinding.viewMyType.layoutParams
                layoutParams.height = BarSizes.statusBarHeight()
                mDataBinding.viewMyType.layoutParams = layoutParams
            } else {
                val layoutParams = mDataBinding.titleLayout.layoutParams
                layoutParams.height = actionBarSize
                mDataBinding.titleLayout.layoutParams = layoutParams
            }

        }

        mDataBinding.butTitleBack.setOnClickListener {
            onBackPressed()
        }

        if(typeIndex == -1){
            typeIndex = intent.getIntExtra("GOTO_MY_TYPE_KEY", -1)
            // With no valid extra it returns before the title and fragment are set, leaving the
            // page empty.
            if(typeIndex == -1){
                showToast("传递数据异常")
                return
            }
        }
        setTitleText()
        showTypeFragment()
    }

    private fun setTitleText() {
        // Any index outside 1 to 8 leaves the title blank.
        val title = when(typeIndex){
            1 ->{
                "我的喜欢"
            }
            2 ->{
                "我的收藏"
            }
            3 ->{
                "我的下载"
            }
            4 ->{
                "我的历史"
            }
            5 ->{
                "我的视频"
            }
            6 ->{
                "我的壁纸"
            }
            7 ->{
                "我的头像"
            }
            8 ->{
                "我的组图"
            }
            else -> ""
        }
        mDataBinding.tvTitleBody.text = title
    }

    private fun showTypeFragment() {
        // The index and the fragment argument differ: 1 gives newInstance(3), 4 gives
        // newInstance(0), and 5 to 8 give 4 to 7.
        val targetFragment = when(typeIndex){
            1 ->{
                MyHistoryFragment.newInstance(3)
            }
            2 ->{
                MyHistoryFragment.newInstance(2)
            }
            3 ->{
                MyHistoryFragment.newInstance(1)
            }
            4 ->{
                MyHistoryFragment.newInstance(0)
            }
            5 ->{
                MyHistoryFragment.newInstance(4)
            }
            6 ->{
                MyHistoryFragment.newInstance(5)
            }
            7 ->{
                MyHistoryFragment.newInstance(6)
            }
            8 ->{
                MyHistoryFragment.newInstance(7)
            }
            else -> BookFragment.newInstance(0)
        }
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_type_content, targetFragment, "myType")
        // Replacing under the tag "myType" keeps a single list fragment in the container;
        // commitAllowingStateLoss does not throw after state is saved, but the change can then be
        // lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }


    override fun initDataObserver() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each fragment attached directly to supportFragmentManager gets the result, so a list
        // that started another activity can react to it.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
