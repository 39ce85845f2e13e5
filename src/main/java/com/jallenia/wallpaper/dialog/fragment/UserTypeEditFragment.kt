/*
 * Shows a screen that edits one user profile field, either the nickname or the description, as
 * chosen by the `type` argument from `newInstance`. `lazyLoadData` shows the matching input and
 * pre-fills it from `UserStore`. The submit click passes that text to `postSubmit`, which sends it
 * on an IO coroutine. The result comes back to the main thread through `handler`, which closes the
 * loading dialog, shows a toast and leaves the screen on success.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.databinding.FragmentUserTypeEditBinding
import com.jallenia.wallpaper.view.weight.LoadingDialog
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.UserStore
import unnamed.clickTrigger
import java.util.HashMap

class UserTypeEditFragment : BaseLazyFragment<BaseViewModel<*>, FragmentUserTypeEditBinding>() {

    /**
     * 1 selects the nickname and 2 the description. Any other value leaves both inputs as the
     * layout defines them, and submitting then only shows an error toast.
     */
    private var type: Int = 0

    private var loadingDialog: LoadingDialog? = null
    private var handler: Handler? = null

    companion object {
        private const val MY_TYPE_KEY = "MY_TYPE_KEY"

        fun newInstance(type: Int): UserTypeEditFragment {
            return UserTypeEditFragment().apply {
                arguments = Bundle().apply {
                    putInt(MY_TYPE_KEY, type)
                }
            }
        }
    }

    override fun initView() {
        loadingDialog = LoadingDialog(requireContext())
        // Runs on the main looper, so the IO coroutine can report back safely. `msg.obj` is the
        // toast text, what 1 means success and goes back, and what 2 only dismisses the dialog and
        // shows the toast.
        handler =  Handler(requireContext().mainLooper) { msg ->
            val extra = msg.obj as String
            loadingDialog?.dismiss()

            if (!TextUtils.isEmpty(extra)) {
                ToastUtils.showShort(extra)
            }

            when (msg.what) {
                1 -> {
                    requireActivity().onBackPressed()
                }
            }
            return@Handler false
        }
    }

    override fun initDataObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // `getInt` returns 0 when the key is absent, so `type` then stays 0 and takes the
            // error path.
            type = getInt(MY_TYPE_KEY)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_user_type_edit
    }

    override fun regEvent(): Boolean {
        return false
    }

    override fun lazyLoadData() {
        // If no user info is stored, the visible input simply starts empty.
        val userInfo = UserStore.get().getUserInfo()

        if (type == 1) {
            mDataBinding.userSignEdit.visibility = View.GONE
            mDataBinding.userNameEdit.visibility = View.VISIBLE
            userInfo?.apply {
                if (!TextUtils.isEmpty(nickname)) {
                    // Appending to the input's existing text pre-fills it with the current value.
                    mDataBinding.userNameEdit.text.append(nickname)
                }
            }
        } else if (type == 2) {
            mDataBinding.userSignEdit.visibility = View.VISIBLE
            mDataBinding.userNameEdit.visibility = View.GONE
            userInfo?.apply {
                if (!TextUtils.isEmpty(descr)) {
                    mDataBinding.userSignEdit.text.append(descr)
                }
            }
        }

        // Submits whichever input the current `type` shows.
        mDataBinding.rlUserSubmit.clickTrigger(200L) {
            if (type == 1) {
                postSubmit(mDataBinding.userNameEdit.text.toString())
            } else if (type == 2) {
                postSubmit(mDataBinding.userSignEdit.text.toString())
            } else {
                ToastUtils.showShort("传值异常")
            }
        }
    }


    /**
     * 提交请求
     */
    private fun postSubmit(str: String) {
        // Blank input shows a toast and returns before the dialog opens or any request is sent.
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort("请输入内容!")
            return
        }
        loadingDialog?.show()

        launch(Dispatchers.IO) {
            runCatching {
                // The map carries a single key, `nickname` or `descr`, matching `type`.
                val hashMap: HashMap<String, String> = HashMap()
                if (type == 1) {
                    hashMap["nickname"] = str
                } else if (type == 2) {
                    hashMap["descr"] = str
                }
                ApiClient.getWallpaperApi().updateCenterInfo(hashMap)
            }.onSuccess { response: BaseResponse<Any?> ->

                if (response.code == "200") {

                    if (type == 1) {
                        UserStore.get().updateUserField(2, str)
                    } else if (type == 2) {
                        UserStore.get().updateUserField(3, str)
                    }

                    handler?.sendMessage(handler!!.obtainMessage(1, "提交成功！"))
                } else if (!TextUtils.isEmpty(response.msg)) {
                    handler?.sendMessage(handler!!.obtainMessage(2, response.msg))
                } else {
                    handler?.sendMessage(handler!!.obtainMessage(2, "网络请求失败！"))
                }
            }.onFailure {
                // Any exception thrown by the request ends in the same what 2 failure message, so
                // the dialog is always dismissed.
                handler?.sendMessage(handler!!.obtainMessage(2, "网络请求失败！"))
            }
        }
    }


}
