/*
 * Shows a help screen whose title and tip text, telling the user where to find the QR code, both
 * come from string resources.
 */
package com.lanlelix.sig.setting.enocean.nfc

import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityWhereIsQrCodeByHbksactivityBinding

class WhereIsQrCodeByHBKSActivity : BaseActivity<ActivityWhereIsQrCodeByHbksactivityBinding>() {

    override fun onTitleText(): String {
        return getString(R.string.HY_NotFindQRCodeTip)
    }

    override fun createViewBinding(): ActivityWhereIsQrCodeByHbksactivityBinding {
        return ActivityWhereIsQrCodeByHbksactivityBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_where_is_qr_code_by_hbksactivity
    }

    override fun initCreate() {
        // The tip label's text is set here at runtime and does not rely on the text in the layout.
        viewBinding.tvWhereIsQrcodeTip1.text = getString(R.string.HY_NotFindQRCodeTipAdd)
    }
}
