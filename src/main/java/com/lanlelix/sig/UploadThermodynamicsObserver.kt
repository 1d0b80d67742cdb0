/*
 * After a successful batch upload of sensor trigger counts, empties the local thermodynamics
 * table.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class UploadThermodynamicsObserver : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        LogUtil.i("批量上传感应次数成功 删除本地数据库")
        MeshNetworkDb.getDatabase().updateThermodynamicsDao().deleteAll()
    }

    /**
     * Runs the base failure handling and logs the error. The local rows are left in place.
     */
    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        super.failure(code, msg, baseResponse)
        LogUtil.i("批量上传感应次数长失败")
    }
}
