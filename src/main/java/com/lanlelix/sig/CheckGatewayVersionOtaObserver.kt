/*
 * On each emission of a Long stream, runs a centre-screen OTA update from the local file for the
 * version's fileUrl and shows a failure toast when the update returns false. The subscription goes
 * into the activity's centreOtaDialogDisposable so the activity can cancel it; errors and
 * completion are ignored.
 */
package com.lanlelix.sig

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.bean.http.GatewayCheckVersionBean
import com.lanlelix.sig.util.CentreScreenOtaUtils

import io.reactivex.disposables.Disposable

import zlc.season.rxdownload4.file

class CheckGatewayVersionOtaObserver(val activity:SplashActivity,val result: GatewayCheckVersionBean):io.reactivex.Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        activity. centreOtaDialogDisposable=d
    }

    override fun onNext(t: Long) {
        if (!CentreScreenOtaUtils.centreScreenOta(result.version.fileUrl.file().absolutePath)) {
            ToastUtils.showLong(R.string.HY_UpdateOTAFail)
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
