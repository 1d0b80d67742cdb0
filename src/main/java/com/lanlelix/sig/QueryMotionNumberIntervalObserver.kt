/*
 * Observes the pause timer between rounds of motion sensor polling. When the timer fires, it logs
 * and asks the activity to start another query round with the same command. The subscription is
 * kept in MainActivity.motionSensorQueryIntervalTimeDisposable so that a pause still waiting can
 * be cancelled.
 */
package com.lanlelix.sig

import com.lanlelix.sig.gateway.model.GatewayMotionSensorQueryNumCmd
import com.lanlelix.sig.util.LogUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class QueryMotionNumberIntervalObserver(private val activity: MainActivity, private val cmd : GatewayMotionSensorQueryNumCmd) : Observer<Long> {


    override fun onSubscribe(d: Disposable) {
        MainActivity.motionSensorQueryIntervalTimeDisposable = d
    }

    override fun onNext(t: Long) {
        LogUtil.i("间隔时间到了 继续轮循")
        activity.queryMotionNumber(cmd)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
    }
}
