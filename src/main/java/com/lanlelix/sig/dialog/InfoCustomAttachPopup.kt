package com.lanlelix.sig.dialog

import android.content.Context
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.PopupWindowLayoutTxStdBinding
import com.lxj.xpopup.core.AttachPopupView

/**
 * A text bubble attached to a view, used for the info hints.
 */
class InfoCustomAttachPopup(context: Context, val infoText: String) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_window_layout_tx_std
    }

    override fun onCreate() {
        super.onCreate()
        PopupWindowLayoutTxStdBinding.bind(popupImplView).tvPopupInfoText.text = infoText
    }
}
