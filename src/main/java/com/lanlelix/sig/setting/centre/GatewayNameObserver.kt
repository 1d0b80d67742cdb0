package com.lanlelix.sig.setting.centre

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

/**
 * The list is reloaded after a rename, so the new name comes from the server.
 */
class GatewayNameObserver(private val activity: CentreScreenListActivity) : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        ToastUtils.showShort(activity.getString(R.string.HY_Success))
        activity.refreshUi()
    }
}
