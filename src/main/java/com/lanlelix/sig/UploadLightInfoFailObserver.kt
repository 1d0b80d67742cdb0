/*
 * Logs the outcome of uploading an offline-device update. Failure still runs HttpObserver's
 * default handling before logging, and nothing is retried.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver

class UploadLightInfoFailObserver : HttpObserver<BaseResponse>() {
    /**
     * 这里是请求接口成功的处理
     */
    override fun success(t: BaseResponse) {
        LogUtil.i("设备掉线 上传更新成功")
    }

    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        super.failure(code, msg, baseResponse)
        LogUtil.i("设备掉线 上传更新失败")
    }
}
