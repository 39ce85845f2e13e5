/*
 * Parses color strings through Color.parseColor; the String extensions are other names for the
 * same call and throw on unknown colors as it does.
 */
package unnamed

import android.graphics.Color

object ColorUtil {
    fun parseColor(color: String) = Color.parseColor(color)
}

fun String.parseColor() = ColorUtil.parseColor(this)
fun String.parseColorInt() = parseColor()
fun String.parseAsColor() = parseColor()
fun String.toColorInt() = parseColor()
