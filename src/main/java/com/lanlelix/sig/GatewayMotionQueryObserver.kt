/*
 * On each tick, schedules the shared SplashActivity.gatewayMotionSensorQueryNumCmd to be sent on
 * RxBus at its beginTime, which is in epoch seconds. Ticks do nothing while no current mesh
 * network exists.
 */
package com.lanlelix.sig

import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class GatewayMotionQueryObserver(val activity:SplashActivity):Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        activity. pullNetWorkDisposable=d
    }

    override fun onNext(t: Long) {
        if(AppGlobalData.getCurrentSigNetwork()==null){//如果不存在网络，其他不需要实际操作
            return
        }
        // The !! throws if the command has not been set while a network exists.
        val beginTime= SplashActivity.gatewayMotionSensorQueryNumCmd!!.beginTime
        // Seconds until the start; for example, beginTime 1000 and a current time of 990 s give
        // 10, so the timer waits 10000 ms.
        val interval=(beginTime-(System.currentTimeMillis()/1000))
        // The previous pending timer is cancelled, so repeated ticks leave at most one scheduled
        // send.
        activity. gatewayMotionSensorDisposable?.dispose()
       if(interval>0){
           Observable.timer(interval*1000, TimeUnit.MILLISECONDS)
               .compose(SchedulerTransformer.transformer())
               .subscribe(SendGatewayMotionQueryObserver(activity))
       }else{
           RxBus.send(SplashActivity.gatewayMotionSensorQueryNumCmd)
       }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() { }
}
