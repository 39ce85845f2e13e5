package com.jallenia.tools.util

import android.text.InputFilter
import android.text.Spanned

/** Lets an edit through only when the resulting number lies in [min]..[max]. */
class InputFilterMinMax(private val min: Float, private val max: Float) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        return if (result.toFloatOrNull()?.let { it in min..max } == true) null else ""
    }
}
