/*
 * Reports a batch light-status upload. On success it empties the shared static pending list while
 * locking on that list. On failure the list is left untouched.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver

class UploadLightStatusObserver : HttpObserver<BaseResponse>() {
    /**
     * 这里是请求接口成功的处理
     */
    override fun success(t: BaseResponse) {
        LogUtil.i("批量灯状态更新成功")
        synchronized(MainActivity.updateGatewayLightStatusBeanList) {
            MainActivity.updateGatewayLightStatusBeanList.clear()
        }
    }

    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        super.failure(code, msg, baseResponse)
        LogUtil.e("批量灯状态更新失败了")
    }
}
