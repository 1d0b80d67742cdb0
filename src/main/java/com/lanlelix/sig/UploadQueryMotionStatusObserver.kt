/*
 * Handles the gateway's reply to an uploaded motion sensor query status. On success it only logs,
 * and failure handling is left to HttpObserver.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver

class UploadQueryMotionStatusObserver: HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        LogUtil.i("上传查询感应器次数 网关状态返回成功")
    }
}
