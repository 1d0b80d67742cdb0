/*
 * Removes one MAC from activity.macFilters on each tick of a Long stream. Its subscription is
 * added to activity.macFilterDisposables, and errors or completion change nothing.
 */
package com.lanlelix.sig.device.scan

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MacFilterRemoveObserver(private val activity: ScanActivity, private val macFilter: String) :
    Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        activity.macFilterDisposables.add(d)
    }

    override fun onNext(t: Long) {
        activity.macFilters.remove(macFilter)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
