/*
 * Once the interval between DALI lights elapses, resumes collection with startDaliC(true,
 * lightElementList). The Disposable is kept in cancelDali4Disposable so the wait can be cancelled.
 */
package com.lanlelix.sig

import com.lanlelix.sig.util.LogUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import no.nordicsemi.android.meshprovisioner.table.LightElement

/**
 * 识别dali 灯之间 间隔
 */
class DaliIntervalObserver(private val activity: MainActivity, private val lightElementList: List<LightElement>) :
    Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        activity.cancelDali4Disposable = d
    }

    override fun onNext(t: Long) {
        LogUtil.i("间隔时间到了  startDaliC(true,lightElementList)")
        activity.startDaliC(true, lightElementList)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
