/*
 * Stores values in MMKV's default instance according to their runtime type. Anything that is not a
 * Boolean, Int, Long or Float is stored as its string, and null deletes the key.
 */
package unnamed

import com.tencent.mmkv.MMKV

/** The app's key-value store, on MMKV; a value is read back as the type of its default. */
object SpUtils {
    private val kv get() = MMKV.defaultMMKV()

    fun put(key: String, value: Any?) {
        when (value) {
            null -> kv.removeValueForKey(key)
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }

    /**
     * The default's type picks the decoder, so callers must pass a default of the same type the
     * value was put with. String reads fall back to the default.
     */
    operator fun get(key: String, default: Any): Any = when (default) {
        is Boolean -> kv.decodeBool(key, default)
        is Int -> kv.decodeInt(key, default)
        is Long -> kv.decodeLong(key, default)
        is Float -> kv.decodeFloat(key, default)
        else -> kv.decodeString(key, default.toString()) ?: default
    }

    fun putString(key: String, value: String) = put(key, value)
    fun getString(key: String, default: String?): String? = kv.decodeString(key, default)
}
