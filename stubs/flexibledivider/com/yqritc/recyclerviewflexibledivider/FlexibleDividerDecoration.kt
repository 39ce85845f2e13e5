// Stand-in for RecyclerView-FlexibleDivider (not served): a solid divider of a given size, colour
// and margin between items, with the builder calls the code makes.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class FlexibleDividerDecoration(private val vertical: Boolean, b: Builder<*>) : RecyclerView.ItemDecoration() {
    private val size = b.size
    private val margin = b.margin
    private val paint = Paint().apply { color = b.color }

    override fun getItemOffsets(out: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        if (last) return
        if (vertical) out.set(0, 0, size, 0) else out.set(0, 0, 0, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val v = parent.getChildAt(i)
            if (vertical) c.drawRect(v.right.toFloat(), (v.top + margin).toFloat(), (v.right + size).toFloat(), (v.bottom - margin).toFloat(), paint)
            else c.drawRect((v.left + margin).toFloat(), v.bottom.toFloat(), (v.right - margin).toFloat(), (v.bottom + size).toFloat(), paint)
        }
    }

    @Suppress("UNCHECKED_CAST")
    abstract class Builder<B : Builder<B>>(val context: Context) {
        var size = 2
        /**
         * Light grey by default, while the library's builder draws the theme's list divider
         * drawable when no colour, paint or drawable is set.
         */
        var color = Color.LTGRAY
        var margin = 0
        fun size(px: Int) = apply { size = px } as B
        fun color(c: Int) = apply { color = c } as B
        fun margin(px: Int) = apply { margin = px } as B
        abstract fun build(): FlexibleDividerDecoration
    }
}

class HorizontalDividerItemDecoration(b: Builder) : FlexibleDividerDecoration(false, b) {
    class Builder(context: Context) : FlexibleDividerDecoration.Builder<Builder>(context) {
        override fun build() = HorizontalDividerItemDecoration(this)
    }
}

class VerticalDividerItemDecoration(b: Builder) : FlexibleDividerDecoration(true, b) {
    class Builder(context: Context) : FlexibleDividerDecoration.Builder<Builder>(context) {
        override fun build() = VerticalDividerItemDecoration(this)
    }
}
