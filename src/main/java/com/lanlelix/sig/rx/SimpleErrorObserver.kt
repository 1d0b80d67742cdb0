/*
 * An observer that discards every value and event, and only prints the stack trace of any error it
 * receives.
 */
package com.lanlelix.sig.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SimpleErrorObserver : Observer<Any> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: Any) {

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {

    }


}
