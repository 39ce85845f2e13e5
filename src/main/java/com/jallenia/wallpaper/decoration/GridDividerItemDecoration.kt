package com.jallenia.wallpaper.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps in a grid of [spanCount] columns: [topMargin] px between columns and above the first row, [verticalSpacing] px below each row. */
class GridDividerItemDecoration(private val spanCount: Int, private val topMargin: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        outRect.left = column * topMargin / spanCount
        outRect.right = topMargin - (column + 1) * topMargin / spanCount
        outRect.top = if (position < spanCount) topMargin else 0
        outRect.bottom = verticalSpacing
    }
}
