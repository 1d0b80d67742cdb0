/*
 * A Maybe observer that ignores success, completion and subscription, and only prints the stack
 * trace of an error.
 */
package com.lanlelix.sig.rx

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable

class SimpleErrorMaybeObserver:MaybeObserver<Void> {

    override fun onSuccess(t: Void) {

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

}
