package com.lanlelix.sig.setting.gateway.setting

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

/**
 * Answer to saving the gateway's function settings; a failure keeps HttpObserver's toast.
 */
class SaveFunctionsObserver(private val activity: GatewayMoreSettingActivity) : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        ToastUtils.showShort(activity.getString(R.string.HY_Success))
    }
}
