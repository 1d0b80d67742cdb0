/*
 * Sends the upgrade command again once a delayed Long stream completes. The subscription is stored
 * on the activity as delayMillisDisposable, so disposing it there stops the resend. Errors are
 * only printed.
 */
package com.lanlelix.sig.dfu

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 延时结束后重新发送升级指令
 */
class ReceiveDataObserver(private val activity: NeedDfuDeviceActivity): Observer<Long> {

    override fun onSubscribe(d: Disposable) {
        activity.delayMillisDisposable = d
    }

    override fun onNext(t: Long) {

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
       activity.sendUpgradeCode();
    }


}
