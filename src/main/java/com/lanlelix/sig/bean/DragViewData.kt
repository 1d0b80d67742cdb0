/*
 * Holds a dragged view with its source page and item positions, plus a drop target that defaults
 * to position -1 and an empty view.
 */
package com.lanlelix.sig.bean

import android.view.View

class DragViewData(
    var dragView:View,
    var fromPagePosition:Int,
    var fromItemPosition:Int,
    var toPagePosition:Int? = -1,
    var toItemPosition:Int? = -1,
    var toEmptyView:Boolean? = true
) {
    override fun toString(): String {
        return "DragViewData(dragView=$dragView, fromPagePosition=$fromPagePosition, fromItemPosition=$fromItemPosition, toPagePosition=$toPagePosition, toItemPosition=$toItemPosition, toEmptyView=$toEmptyView)"
    }
}
