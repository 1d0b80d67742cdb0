package com.lanlelix.sig.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup

/**
 * A click listener that opens a bubble with a text and a picture (imgId, a drawable resource)
 * anchored at atView. Each click builds a new popup.
 */
class ImgPopupWindow(
    private val context: Context,
    private val infoStr: String,
    private val imgId: Int,
    private val atView: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        XPopup.Builder(ActivityUtils.getTopActivity()).atView(atView).hasShadowBg(false)
            .asCustom(ImageCustomAttachPopup(context, infoStr, imgId))
            .show()
    }
}
