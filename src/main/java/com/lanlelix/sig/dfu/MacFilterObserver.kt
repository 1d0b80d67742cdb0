/*
 * Observes a timer: each emission removes this node's MAC address from the activity's macFilters,
 * and the subscription is added to macFilterDisposables so the activity can dispose of it.
 */
package com.lanlelix.sig.dfu

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import no.nordicsemi.android.meshprovisioner.table.SigNode

class MacFilterObserver(private val activity: NeedDfuDeviceActivity, private val sigNode: SigNode) : Observer<Long> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        activity.macFilterDisposables.add(d)
    }

    override fun onNext(t: Long) {
        activity.macFilters.remove(sigNode.macAddress)
    }

    override fun onError(e: Throwable) {
    }
}
