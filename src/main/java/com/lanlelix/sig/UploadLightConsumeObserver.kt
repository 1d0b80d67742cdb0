/*
 * After a successful batch upload of light usage time, empties the local light consumption table.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class UploadLightConsumeObserver : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        LogUtil.i("批量上传灯使用时长成功 删除本地数据库")
        MeshNetworkDb.getDatabase().updateLightConsumeDao().deleteAll()
    }

    /**
     * Runs the base failure handling and logs the error. The local rows are left in place.
     */
    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        super.failure(code, msg, baseResponse)
        LogUtil.i("批量上传灯使用时长失败")
    }
}
