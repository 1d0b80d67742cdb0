/*
 * Fires when the motion-query timer elapses and sends the shared gatewayMotionSensorQueryNumCmd on
 * RxBus; its subscription is stored on the activity so a later tick can cancel a pending send.
 */
package com.lanlelix.sig

import com.galrabex.novel.rx.RxBus

import io.reactivex.disposables.Disposable

class SendGatewayMotionQueryObserver(val activity:SplashActivity):io.reactivex.Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        activity. gatewayMotionSensorDisposable=d
    }

    override fun onNext(t: Long) {
        RxBus.send(SplashActivity.gatewayMotionSensorQueryNumCmd)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() { }
}
