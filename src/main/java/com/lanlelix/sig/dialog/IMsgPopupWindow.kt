/*
 * Click listener that, on each click, builds a new info popup with the stored text and shows it
 * anchored to the given view in the top activity, without a shadow background.
 */
package com.lanlelix.sig.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup

class IMsgPopupWindow private constructor(
    private val context: Context,
    private val infoStr: String,
    atView: View,
    private val builder: XPopup.Builder
) : View.OnClickListener {

    constructor(context: Context, infoStr: String, atView: View) : this(
        context,
        infoStr, atView,
        XPopup.Builder(ActivityUtils.getTopActivity()).atView(atView).hasShadowBg(false)
    )

    constructor(context: Context, infoStr: String, atView: View, isCenterHorizontal: Boolean) : this(
        context,
        infoStr, atView,
        XPopup.Builder(ActivityUtils.getTopActivity()).atView(atView).hasShadowBg(false)
    ) {
        // Adds horizontal centring to the builder that every later click reuses.
        builder.isCenterHorizontal(isCenterHorizontal)
    }

    override fun onClick(v: View) {
        builder.asCustom(InfoCustomAttachPopup(context, infoStr)).show()
    }
}
