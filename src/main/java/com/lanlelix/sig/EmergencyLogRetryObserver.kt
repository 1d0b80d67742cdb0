/*
 * Handles one tick of a retry timer that collects emergency logs for a gateway fault report. Each
 * tick cancels any pending 180-second timeout and starts a new one with
 * EmergencyLogTimeoutObserver. It then looks up the emergency element in the current network by
 * the report's dst unicast, falling back to src. Finally it asks the activity to send a log
 * request starting at that element's next log index. Both disposables are stored in static
 * MainActivity fields.
 */
package com.lanlelix.sig

import com.lanlelix.sig.bean.NeedGetEmergencyLogBean
import com.lanlelix.sig.util.LogUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class EmergencyLogRetryObserver(private val gatewayEmergencyFault: NeedGetEmergencyLogBean,private val activity: MainActivity) :
    Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        MainActivity.startFirstEmergencyLogDisposable = d
    }

    override fun onNext(t: Long) {
        // Disposing the earlier timeout first keeps two timeouts from firing for one collection;
        // the new timer's onSubscribe overwrites the same field.
        MainActivity.getEmergencyLogDisposable?.dispose()

        Observable.timer(180, TimeUnit.SECONDS)
            .subscribe(
                EmergencyLogTimeoutObserver(
                    activity
                )
            )

        // getCurrentSigNetwork must return non-null here, or the !! throws.
        val element =
            MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.getNid(), gatewayEmergencyFault.dst)

        // If dst has no emergency element, src is tried instead. If neither matches, only an error
        // is logged and no request is sent, though the timeout started above still runs.
        if (element == null) {
            val srcElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.getNid(), gatewayEmergencyFault.src)
            if (srcElement != null){
                LogUtil.i("发送日志收集one " + gatewayEmergencyFault.src + " " + srcElement.nextLogIndex)
                activity.sendEmergencyLog(gatewayEmergencyFault.src,srcElement.nextLogIndex)
            } else {
                LogUtil.e("主动上报没这个元素")
            }
        } else {
            LogUtil.e("发送日志收集")
            activity.sendEmergencyLog(gatewayEmergencyFault.dst,element.nextLogIndex)
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
