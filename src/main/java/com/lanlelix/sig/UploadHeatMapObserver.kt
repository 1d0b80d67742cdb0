/*
 * Only logs the heat-map upload result. Failure does not call super, so the base HttpObserver
 * failure handling is skipped.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver

class UploadHeatMapObserver : HttpObserver<BaseResponse>() {
    /**
     * 这里是请求接口成功的处理
     */
    override fun success(baseResponse: BaseResponse) {
        LogUtil.i("上传热力图成功")
    }

    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        LogUtil.e("上传热力图失败$msg")
    }
}
