/*
 * Attached popup whose layout shows the caller's text and image resource, both bound once in
 * onCreate.
 */
package com.lanlelix.sig.dialog

import android.content.Context
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.PopupWindowLayoutImgBinding
import com.lxj.xpopup.core.AttachPopupView

class ImageCustomAttachPopup(
    context: Context,
    val infoText: String,
    val imgId: Int)
    : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_window_layout_img
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the layout already inflated from getImplLayoutId, so it is bound rather
        // than inflated again.
        val binding = PopupWindowLayoutImgBinding.bind(popupImplView)
        binding.tvPopupInfoText.text = infoText
        binding.ivPopupInfoImg.setImageResource(imgId)
    }

}
