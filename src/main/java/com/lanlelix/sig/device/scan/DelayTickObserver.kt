/*
 * Waits on a Long stream whose ticks are ignored. Only completion calls sendUpgradeCode. The
 * subscription is stored in activity.delayMillisDisposable, and an error only prints.
 */
package com.lanlelix.sig.device.scan

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DelayTickObserver(private val activity: ScanActivity) : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        activity.delayMillisDisposable = d
    }

    override fun onNext(t: Long) {
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
        activity.sendUpgradeCode()
    }

}
