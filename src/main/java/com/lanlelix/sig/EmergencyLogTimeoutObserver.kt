/*
 * Runs when an emergency log collection has not finished before its timeout. Holding the lock on
 * the shared fault list, it moves entries from sendStatus 1 to 3. If any entry is still at status
 * 0, it resends. If none is left and the data function settings are active, it restarts data
 * collection instead.
 */
package com.lanlelix.sig

import com.lanlelix.sig.util.LogUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class EmergencyLogTimeoutObserver(private val activity: MainActivity): Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        MainActivity.getEmergencyLogDisposable = d

    }

    override fun onNext(t: Long) {
        LogUtil.i("3三分钟还没收集完这个主动上报的  肯定有问题这时候检查列表 再作下一步处理")
        // gatewayEmergencyFaultList must be non-null. Locking it keeps code that synchronizes on
        // the same list from changing it during both passes.
        synchronized(MainActivity.gatewayEmergencyFaultList!!){
            // entries still in progress after the timeout are marked with status 3
            MainActivity.gatewayEmergencyFaultList!!.forEach {
                if (it.sendStatus == 1){
                    it.sendStatus = 3
                }
            }
            for (bean in MainActivity.gatewayEmergencyFaultList!!){
                if (bean.sendStatus == 0) {
                    LogUtil.i("存在还有没发送的再继续发送")
                    activity.sendIsNoSuccessEmergencyLog()
                    // Returning at the first unsent entry makes one resend call per timeout, not
                    // one per entry, and skips the data collection restart.
                    return
                }
            }
            // If dataFunSettings is null or isActivate is not 1, nothing further happens.
            activity.dataFunSettings?.apply {
                if (isActivate == 1){
                    LogUtil.i("主动上报没有需要再发送的 继续开启日志收集")
                    activity.startDataCollection()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {

    }

}
