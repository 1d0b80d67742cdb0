package com.lanlelix.sig.rx

import io.reactivex.Observer

/**
 * Observer that passes a fixed source id along with each emitted value.
 */
abstract class ParameterObserver(val src: Int) : Observer<Any> {

    /**
     * Each value must be a Number, or the cast throws. The value is passed on as a Long with src.
     */
    override fun onNext(t: Any) {
        onNext((t as Number).toLong())
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}

    abstract fun onNext(src: Int, t: Long)

    fun onNext(t: Long) {
        onNext(src, t)
    }
}
