/*
 * Turns an RxJava interval into a retry timer that sends each tick to a callback. Every tick
 * before the last calls retry with its index, and the last tick or any error calls failure. The
 * returned Disposable is the observer itself, so disposing it stops later ticks.
 */
package com.lanlelix.sig.rx

import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

import java.util.concurrent.TimeUnit

/**
 * 描述：一个计时器的封装
 */
object RetryTimerObservable {
    @JvmStatic
    @Deprecated("好像有问题这个方法慎重使用")
    fun retryTimer(
        retryNumber: Int,
        intervalTime: Long,
        callBack: RetryTimerCallBack
    ): Disposable {
        // With retryNumber 3 and 500 ms, ticks 0 to 3 arrive at 0, 500, 1000 and 1500 ms. Ticks 0
        // to 2 retry and tick 3 fails.
        val observable = Observable.intervalRange(
            0, (retryNumber + 1).toLong(),
            0,
            intervalTime,
            TimeUnit.MILLISECONDS
        )
            .compose(SchedulerTransformer.transformer())
        val retryObject = object : DisposableObserver<Any>() {
            fun onNext(t: Long) {
                //超时
                if (t.toInt() == retryNumber) {
                    callBack.failure()
                } else {
                    callBack.retry(t.toInt())
                }   //下次重试
            }

            override fun onNext(t: Any) {
                onNext((t as Number).toLong())
            }

            override fun onError(e: Throwable) {
                //出现异常直接回调失败
                callBack.failure()
            }

            override fun onComplete() {}
        }
        observable.subscribe(retryObject)
        return retryObject
    }

    interface RetryTimerCallBack {
        //用户处理失败。
        fun failure()

        //重试
        fun retry(currentRetryNumber: Int)
    }

}
