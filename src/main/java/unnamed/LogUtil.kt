/*
 * Writes debug and info lines to Android's log. Every alias here ends in d(), so only i() logs at
 * info level, and the one-argument forms use the fixed tag.
 */
package unnamed

import android.util.Log

/** The app's log, under the default tag or a given one. */
object LogUtil {
    private const val TAG = "wallpaper"

    fun d(msg: String) = d(TAG, msg)
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun log(msg: String) = d(msg)
    fun log(tag: String, msg: String) = d(tag, msg)
    fun print(msg: String) = d(msg)
    fun printWithTag(tag: String, msg: String) = d(tag, msg)
    fun info(tag: String, msg: String) = d(tag, msg)
}

typealias LogUtils = LogUtil
typealias LogHelper = LogUtil
typealias Logger = LogUtil
