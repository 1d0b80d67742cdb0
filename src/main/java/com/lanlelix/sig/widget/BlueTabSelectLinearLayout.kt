/*
 * Builds a horizontal row of TextView tabs from a string array and keeps one index highlighted.
 * setArrStr rebuilds every child and colours each one by comparing its index with checkedPosition.
 * A tap goes through onClick to selectRefreshUi, which recolours all children and may report the
 * new index to the listener. setSelectPosition clamps an index and runs the same recolouring
 * without invoking the listener. getSelectStr and getTitleList read the stored array, so they
 * return empty values until setArrStr has received a non-empty list.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlelix.sig.R

/**
 * Row of equal-width text tabs with exactly one highlighted; checkedPosition holds the highlighted
 * index and survives list replacement.
 */
class BlueTabSelectLinearLayout : LinearLayout, View.OnClickListener {
    /**
     * Null until setArrStr gets a non-empty array; getSelectStr, getTitleList and
     * setSelectPosition fall back to an empty value or return early while it is null.
     */
    private var arrStr: Array<String>? = null
    private var checkedPosition = 0
    /**
     * Called only for user taps that change the index, with the tapped tab's text as the string.
     */
    private var onSelectedItem: ((position: Int, string: String) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    fun setArrStr(strings: Array<String>) {
        // An empty array leaves both the existing tabs and arrStr untouched.
        if (strings.isEmpty()) {
            return
        }
        this.arrStr = strings
        removeAllViews()
        // One shared params object with width 0 and weight 1 splits the row evenly, so three tabs
        // each get a third of the width.
        val layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        for (i in strings.indices) {
            val str = strings[i]
            val tv = TextView(context)
            tv.textSize = 14f
            tv.text = str
            tv.gravity = Gravity.CENTER
            // checkedPosition is not reset here, so the old index stays highlighted; if it is past
            // the new list's end, no tab is highlighted.
            if (checkedPosition == i) {
                tv.setTextColor(context.resources.getColor(R.color.white))
                tv.setBackgroundResource(R.color.theme_color)
            } else {
                tv.setTextColor(context.resources.getColor(R.color.gray_dark))
                tv.setBackgroundResource(R.drawable.shape_theme_color_border)
            }
            // The layout itself is every tab's click listener, so all taps arrive at onClick.
            tv.setOnClickListener(this)
            addView(tv, layoutParams)
        }
    }

    fun setArrStr(titleList: ArrayList<String>) {
        setArrStr(titleList.toTypedArray())
    }

    /**
     * Children are matched by identity. On a user tap with a listener set, the index and callback
     * change only when the index differs, so tapping the highlighted tab again stays silent.
     * Otherwise the index is stored without a callback.
     */
    private fun selectRefreshUi(tv: TextView, isFromUser: Boolean = true) {
        for (i in 0 until childCount) {
            val textView = getChildAt(i)
            if (textView == tv) {
                tv.setTextColor(context.resources.getColor(R.color.white))
                tv.setBackgroundResource(R.color.theme_color)
                if (null != onSelectedItem && isFromUser) {
                    if (checkedPosition != i) {
                        checkedPosition = i
                        onSelectedItem?.invoke(i, tv.text.toString())
                    }
                } else {
                    checkedPosition = i
                }

            } else {
                // This cast holds because setArrStr adds only TextViews.
                textView as TextView
                textView.setTextColor(context.resources.getColor(R.color.gray_dark))
                textView.setBackgroundResource(R.drawable.shape_theme_color_border)
            }
        }

    }

    override fun onClick(v: View) {
        selectRefreshUi(v as TextView)
    }

    /**
     * 返回选中的字符串
     */
    fun getSelectStr(): String {
        return arrStr?.let {
            // Covers a checkedPosition left over from a longer earlier list.
            if (it.size - 1 >= checkedPosition) {
                arrStr!![checkedPosition]
            } else {
                ""
            }
        } ?: ""
    }

    /**
     * 返回选中的索引  0 1 2 3 4 5
     */
    fun getSelectPosition(): Int {
        // After a shorter list replaces a longer one, this can exceed the last valid index.
        return checkedPosition
    }

    /**
     * Returns the stored array itself rather than a copy.
     */
    fun getTitleList() = arrStr ?: emptyArray<String>()

    /**
     * 选中的条目
     */
    fun setOnItemSelectedListener(l: ((position: Int, string: String) -> Unit)) {
        this.onSelectedItem = l
    }

    /**
     * 选中某条目
     */
    fun setSelectPosition(index: Int) {
        arrStr ?: return
        // Out-of-range input is clamped: with four tabs, -2 becomes 0 and 9 becomes 3.
        if (index < 0) {
            checkedPosition = 0
        } else if (index > arrStr!!.size - 1) {
            checkedPosition = arrStr!!.size - 1
        } else {
            checkedPosition = index
        }
        // Child index equals array index because setArrStr adds one TextView per entry, in order.
        val childAt = getChildAt(checkedPosition) as TextView
        selectRefreshUi(childAt, false)
    }
}
