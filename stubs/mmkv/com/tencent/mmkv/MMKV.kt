// Stand-in for MMKV (its native library can't run here): the same key-value calls on
// SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {
    fun encode(key: String, value: Boolean) = put { putBoolean(key, value) }
    fun encode(key: String, value: Int) = put { putInt(key, value) }
    fun encode(key: String, value: Long) = put { putLong(key, value) }
    fun encode(key: String, value: Float) = put { putFloat(key, value) }
    fun encode(key: String, value: String?) = put { putString(key, value) }
    fun decodeBool(key: String, def: Boolean) = prefs.getBoolean(key, def)
    fun decodeInt(key: String, def: Int) = prefs.getInt(key, def)
    fun decodeLong(key: String, def: Long) = prefs.getLong(key, def)
    fun decodeFloat(key: String, def: Float) = prefs.getFloat(key, def)
    fun decodeString(key: String, def: String?): String? = prefs.getString(key, def)
    fun removeValueForKey(key: String) = put { remove(key) }

    private fun put(edit: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs.edit().apply(edit).apply()
        // Always true here, even though SharedPreferences.apply only queues the write and reports
        // no failure; MMKV's own encode returns whether its write succeeded.
        return true
    }

    companion object {
        private var context: Context? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(ctx: Context): String {
            context = ctx.applicationContext
            default = null
            return ctx.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = default ?: MMKV(
            checkNotNull(context) { "MMKV.initialize first" }.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)
        ).also { default = it }
    }
}
