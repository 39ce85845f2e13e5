/*
 * Shows one edit screen whose title and content depend on an integer type sent by the caller, and
 * places the matching fragment in the fragment_type_content container. Callers use start(), which
 * puts the type under the same extra key that initView reads. initView sizes the header and wires
 * the back area before it reads the type, so those steps run even when the type is missing. It
 * then calls bindTitleText and showTypeFragment, which both switch on fragmentType. Types 1 and 2
 * get UserTypeEditFragment with that type, and any other value except -1 gets BookFragment with an
 * empty title.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityUserEditTypeBinding
import com.jallenia.wallpaper.dialog.fragment.BookFragment
import com.jallenia.wallpaper.dialog.fragment.UserTypeEditFragment
import com.gyf.immersionbar.ImmersionBar
import unnamed.FeatureFlags
import unnamed.SystemBarHelper

/**
 * 编辑用户信息
 * 根据类型显示不同Fragment：昵称/个性签名
 */
class UserEditThreeActivity : BaseActivity<BaseViewModel<*>, ActivityUserEditTypeBinding>() {

    /**
     * -1 means no type has been read yet, and it is also the default getIntExtra returns when the
     * extra is absent, so a missing extra stops setup.
     */
    private var fragmentType: Int = -1

    override fun getLayoutId(): Int = R.layout.activity_user_edit_type

    override fun initView() {
        if (FeatureFlags.isImmersiveEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(true, 1f).init()
        }

        // 动态设置contentLayout的高度为状态栏高度和actionbar高度之和
        val tv = TypedValue()
        // If the theme does not resolve actionBarSize, the action bar part is 0 and the header
        // covers only the status bar height.
        val actionBarHeight = if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else {
            0
        }
        val statusBarHeight = SystemBarHelper.getStatusBarHeight()
        val totalHeight = statusBarHeight + actionBarHeight
        
        val layoutParams = binding.contentLayout.layoutParams
        layoutParams.height = totalHeight
        // Assigning layoutParams back to the view makes the new height take effect, because
        // changing the object alone does not request a new layout.
        binding.contentLayout.layoutParams = layoutParams

        binding.firstFrameLayout.setOnClickListener {
            handleBackClick(it)
        }

        // 获取传入的类型参数
        if (fragmentType == -1) {
            // This key must match the one written in start().
            fragmentType = intent.getIntExtra("GOTO_USER_EDIT_TYPE_KEY", -1)
            if (fragmentType == -1) {
                showToast("传递数据异常")
                // Returning here skips both the title and the fragment, so the container stays
                // empty.
                return
            }
        }

        // 设置标题
        bindTitleText()

        // 显示对应的Fragment
        showTypeFragment()
    }

    override fun initDataObserver() {
    }

    /**
     * 根据类型显示对应的Fragment
     */
    private fun showTypeFragment() {
        val fragment: BaseLazyFragment<*, *> = when (fragmentType) {
            1 -> {
                UserTypeEditFragment.newInstance(fragmentType)
            }
            2 -> {
                UserTypeEditFragment.newInstance(fragmentType)
            }
            else -> {
                // For example, type 3 shows BookFragment.newInstance(0) under an empty title.
                BookFragment.newInstance(0)
            }
        }

        // 使用事务替换Fragment
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in the container, so running this again does not
        // stack fragments under the tag "myType".
        transaction.replace(R.id.fragment_type_content, fragment, "myType")
        // commitAllowingStateLoss does not throw after the state has been saved, but this
        // transaction can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 根据类型绑定标题
     */
    private fun bindTitleText() {
        val title = when (fragmentType) {
            1 -> "昵称"
            2 -> "个性签名"
            else -> ""
        }
        binding.editTypeTextView.text = title
    }

    /**
     * 处理返回键点击事件
     */
    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    companion object {
        /**
         * The type should be 1 or 2 to get an edit fragment.
         */
        fun start(activity: AppCompatActivity, type: Int) {
            val intent = Intent(activity, UserEditThreeActivity::class.java)
            intent.putExtra("GOTO_USER_EDIT_TYPE_KEY", type)
            activity.startActivity(intent)
        }
    }
}
