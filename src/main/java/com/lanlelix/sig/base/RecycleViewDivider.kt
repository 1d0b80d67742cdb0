/*
 * Draws a thin line between neighbouring items of a RecyclerView laid out by a
 * LinearLayoutManager. getItemOffsets reserves dividerHeight pixels below or to the right of each
 * item but the last, and onDraw paints window_gray into that gap, so both must agree on the side
 * and the size. isLast feeds both methods, so an item without an adapter position gets neither a
 * gap nor a line.
 */
package com.lanlelix.sig.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlelix.sig.R

/**
 * A 1 px divider between the rows of a list. orientation is a LinearLayoutManager constant naming
 * the line: HORIZONTAL (0) draws a line under each row of a vertical list, VERTICAL (1) a line right
 * of each column of a horizontal list. No line follows the last item.
 */
class RecycleViewDivider(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    /**
     * Raw pixels, not dp, so the line is one physical pixel thick at every screen density.
     */
    private val dividerHeight = 1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.window_gray)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    /**
     * Only attached children are walked, so lines are drawn for the visible rows alone; each line
     * starts just past the child's margin, at the gap that getItemOffsets left.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                val top = child.bottom + params.bottomMargin
                c.drawRect(
                    parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + dividerHeight).toFloat(), paint
                )
            } else {
                val left = child.right + params.rightMargin
                c.drawRect(
                    left.toFloat(), parent.paddingTop.toFloat(),
                    (left + dividerHeight).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }

    /**
     * With 5 items, position 4 is last; a view with no adapter position, such as one being
     * removed, counts as last too.
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position == RecyclerView.NO_POSITION || position == count - 1
    }
}
