/*
 * Drives one round of motion sensor polling from a counter: tick t sends a sensor query to the
 * t-th element of the list. After the last element, it reports status 8 and schedules
 * QueryMotionNumberIntervalObserver to start the next round after cmd.intervalTime seconds. The
 * round's subscription is stored in MainActivity.motionSensorQueryDisposable. A tick past the last
 * index throws IndexOutOfBoundsException, so the source must emit no more values than the list has
 * elements.
 */
package com.lanlelix.sig

import com.lanlelix.sig.gateway.model.GatewayMotionSensorQueryNumCmd
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement

class QueryMotionNumberObserver(
    private val motionSensorList: MutableList<MotionSensorElement>,
    private val cmd: GatewayMotionSensorQueryNumCmd,
    private val activity: MainActivity
) : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        LogUtil.i("开启每6秒发送一条指令")
        // status 7: polling of the motion sensors started
        MainActivity.uploadQueryMotionStatus(7)
        MainActivity.motionSensorQueryDisposable = d
    }

    override fun onNext(t: Long) {
        // The tick value is used directly as the list index, so ticks must start at 0. The
        // is-check always matches, because the list holds only non-null MotionSensorElement
        // values.
        when (val motionElement = motionSensorList[t.toInt()]) {
            is MotionSensorElement -> {
                LogUtil.i("循环 发送感应器热力图收集 unicast:" + motionElement.unicast)
                SendMessageUtil.getSensor(motionElement.unicast)
                // With 4 sensors, tick 3 is the last one and schedules the pause; an intervalTime
                // of 30 then gives a 30-second wait before queryMotionNumber runs again.
                if (t.toInt() == (motionSensorList.size - 1)) {
                    LogUtil.i("查询到最后一个 休息:" + cmd.intervalTime + " s后再查询")
                    // status 8: last sensor of the round queried
                    MainActivity.uploadQueryMotionStatus(8)
                    // Disposing any earlier pause timer leaves only one next round pending.
                    MainActivity.motionSensorQueryIntervalTimeDisposable?.dispose()
                    Observable.timer(cmd.intervalTime.toLong(), TimeUnit.SECONDS)
                        .subscribe(QueryMotionNumberIntervalObserver(activity, cmd))
                }
            }
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
