package com.cscc.livewallpaper.wxapi

import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityWxBinding
import unnamed.LoginManager
import unnamed.ToastUtil
import unnamed.WechatApi

/** The screen WeChat opens with its sign-in answer: the code it grants is bound to this device's user. */
class WXEntryActivity : BaseActivity<BaseViewModel<*>, ActivityWxBinding>() {
    override fun getLayoutId() = R.layout.activity_wx

    override fun initView() {
        WechatApi().handleIntent(intent) { code ->
            LoginManager.getInstance().bindWechat(code) { ok -> if (!ok) ToastUtil.showToast("登录失败，请重试") }
        }
        finish()
    }

    override fun initDataObserver() {
    }
}
