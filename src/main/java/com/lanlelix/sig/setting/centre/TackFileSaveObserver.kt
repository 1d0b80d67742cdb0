package com.lanlelix.sig.setting.centre

import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.bean.http.UploadFileBean
import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

/**
 * Hands the uploaded image's URL to the screen as its background (selectImgType 0) or screen
 * saver (1). The saving dialog stays open until that second request succeeds; a failed upload
 * closes it here.
 */
class TackFileSaveObserver(
    private val activity: CentreScreenListActivity,
    private val gatewayDeviceB: GatewayDeviceB
) : HttpObserver<UploadFileBean>() {

    override fun success(result: UploadFileBean) {
        if (activity.selectImgType == 0) {
            activity.uploadBgImg(result.fileUrl, gatewayDeviceB)
        } else {
            activity.uploadSaverImg(result.fileUrl, gatewayDeviceB)
        }
    }

    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        super.failure(code, msg, baseResponse)
        activity.sendDialog?.dismiss()
    }
}
