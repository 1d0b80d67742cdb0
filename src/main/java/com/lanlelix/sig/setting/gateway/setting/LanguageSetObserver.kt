/*
 * Once the server accepts the language change, shows a success toast and writes s into the
 * activity's centre language row.
 */
package com.lanlelix.sig.setting.gateway.setting

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

class LanguageSetObserver(
    private val activity: GatewayMoreSettingActivity,
    private val s: String
) : HttpObserver<BaseResponse>() {

    override fun success(result: BaseResponse) {
        ToastUtils.showShort(activity.getString(R.string.HY_Success))
        // The row changes only here, after success.
        activity.viewBinding.itllGatewayMoreSettingCentreLanguage.contentText = s
    }

}
