/*
 * Waits for a timer, then starts light information collection with the given gateway function
 * settings. The Disposable is kept in waitLightInfoCDisposable so the wait can be cancelled.
 */
package com.lanlelix.sig

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings

/**
 * 等待时间到后开始灯信息收集
 */
class StartLightCollectionObserver(private val activity: MainActivity, private val funSettings: GatewayFunSettings) :
    Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        activity.waitLightInfoCDisposable = d
    }

    override fun onNext(t: Long) {
        activity.startLightCollection(funSettings)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
