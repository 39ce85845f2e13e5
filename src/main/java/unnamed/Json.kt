/*
 * Wraps one shared Gson instance to turn objects into JSON text and back, and builds the
 * reflective Type that Gson needs for arrays of a class.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {
    private val gson = Gson()
    fun toJson(value: Any?): String = gson.toJson(value)
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
    fun arrayTypeOf(element: Class<*>): Type = TypeToken.getArray(element).type
}

typealias JsonUtil = JsonUtils
typealias JsonHelper = JsonUtils
typealias GroupJsonHelper = JsonUtils
