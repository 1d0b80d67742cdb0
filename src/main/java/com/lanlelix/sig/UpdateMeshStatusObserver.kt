/*
 * Logs a successful mesh status upload. failure is not overridden, so the HttpObserver base
 * handles errors.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver

class UpdateMeshStatusObserver : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        LogUtil.i("上传 updateMeshStatus 成功")
    }
}
