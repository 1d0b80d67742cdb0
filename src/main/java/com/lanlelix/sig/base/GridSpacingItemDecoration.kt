package com.lanlelix.sig.base

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spacing px between the cells of a grid of spanCount columns, between columns and between
 * rows but not at the outer edges, so n columns take n * cell + (n - 1) * spacing. A gapColor other
 * than 0 fills the gaps.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    gapColor: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = gapColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.top = if (position >= spanCount) spacing else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = layoutManager.getDecoratedLeft(child).toFloat()
            val top = layoutManager.getDecoratedTop(child).toFloat()
            val right = layoutManager.getDecoratedRight(child).toFloat()
            val bottom = layoutManager.getDecoratedBottom(child).toFloat()
            c.drawRect(left, top, child.left.toFloat(), bottom, paint)
            c.drawRect(child.right.toFloat(), top, right, bottom, paint)
            c.drawRect(left, top, right, child.top.toFloat(), paint)
        }
    }
}
