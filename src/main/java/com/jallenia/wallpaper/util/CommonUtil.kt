package com.jallenia.wallpaper.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import unnamed.ClickUtils
import unnamed.SpUtils
import unnamed.ToastUtil
import kotlin.random.Random

object CommonUtil {
    /** Gives this install its own random number, once. */
    fun saveRandomNumbersToLocal() {
        if (SpUtils.get(RANDOM_KEY, -1) as Int == -1) SpUtils.put(RANDOM_KEY, Random.nextInt(0, Int.MAX_VALUE))
    }

    fun isFastClick() = ClickUtils.isFastClick()

    fun copyToClipboard(context: Context, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtil.toast("复制成功")
    }

    private const val RANDOM_KEY = "local_random_number"
}
