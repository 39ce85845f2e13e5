package com.jallenia.wallpaper.util

import unnamed.ClickUtils
import unnamed.SpUtils
import kotlin.random.Random

object CommonUtil {
    /** Gives this install its own random number, once. */
    fun saveRandomNumbersToLocal() {
        if (SpUtils.get(RANDOM_KEY, -1) as Int == -1) SpUtils.put(RANDOM_KEY, Random.nextInt(0, Int.MAX_VALUE))
    }

    fun isFastClick() = ClickUtils.isFastClick()

    private const val RANDOM_KEY = "local_random_number"
}
