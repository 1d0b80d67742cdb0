/*
 * Provides threading shortcuts. The two transformers run upstream work on the io scheduler and
 * deliver results on the Android main thread. runIoThread starts a one-item Observable on io, for
 * chaining background work.
 */
package com.galrabex.novel.rx

import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object SchedulerTransformer {
    /**
     * Use it with compose. subscribeOn puts the subscription, and so the request, on io, and
     * observeOn moves every later callback to the main thread.
     */
    fun <T> transformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun <T> transformerMayBe(): MaybeTransformer<T, T> = MaybeTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun runIoThread(): Observable<Boolean> {
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits number on io and then completes; operators chained after it also run there until an
     * observeOn switches threads.
     */
    @JvmStatic
    fun runIoThread(number:Int): Observable<Int> {
        return Observable.just(number)
                .subscribeOn(Schedulers.io())
    }
}
