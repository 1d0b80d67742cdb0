/*
 * Handles the reply to uploading pending HttpUpload records when the gateway starts. On success
 * the uploaded records are deleted. On failure they are kept unless the code is 1045. In every
 * case the activity then connects to the MQTT server with the start data and user.
 */
package com.lanlelix.sig

import com.lanlelix.sig.bean.http.GatewayStartBean
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.HttpUpload
import no.nordicsemi.android.meshprovisioner.table.SigUser

class GatewayStartUploadObserver(val uploadList:List<HttpUpload>,val activity: SplashActivity,val result:GatewayStartBean,val sigUser: SigUser):HttpObserver<ResponseCodeMsg>() {

    override fun success(r: ResponseCodeMsg) {
        MeshNetworkDb.getDatabase().httpUploadDao().deleteList(uploadList)
        LogUtil.i("网关启动时上传成功,连接MQTT")
        activity.connectMQTTServer(result,sigUser)
    }

    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
       if(code==1045){//错误码1045时同样清理待上传记录
           MeshNetworkDb.getDatabase().httpUploadDao().deleteList(uploadList)
       }
        activity.connectMQTTServer(result,sigUser)
    }
}
