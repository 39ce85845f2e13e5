/*
 * androidx.startup initializer that, when run, initializes MMKV, CoreManager and LoginManager,
 * logs in automatically when the login status is 0, and registers MyBroadReceiver.
 */
package com.jallenia.wallpaper

import android.content.Context
import androidx.startup.Initializer
import com.jallenia.wallpaper.receiver.MyBroadReceiver
import com.tencent.mmkv.MMKV
import unnamed.CoreManager
import unnamed.LogUtil
import unnamed.LoginManager

class AppInitializer : Initializer<Any> {
    override fun create(context: Context) {
        initializeApp(context)
    }

    /**
     * Declares no dependencies, so the startup library orders this initializer against no others.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

    /**
     * Repeats the MMKV, CoreManager and preload calls that App.onCreate also makes.
     */
    fun initializeApp(context: Context) {
        MMKV.initialize(context)
        CoreManager.getInstance().init(context)
        LoginManager.getInstance().preload()
        //首次自动登录
        LogUtil.i("1111111->进行初始化登录")
        // Only a status of 0 triggers the automatic login, which is passed null; any other status
        // skips it.
        if (LoginManager.getInstance().getLoginStatus() == 0) {
            LoginManager.getInstance().login(null)
        }
        //动态注册广播
        MyBroadReceiver.register(context)
    }
}
