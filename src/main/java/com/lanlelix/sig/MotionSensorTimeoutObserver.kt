/*
 * Ends motion-sensor polling when the total time limit elapses. It disposes both the interval
 * timer and the query stream, then reports status 9. Its Disposable is stored statically so the
 * limit can be cancelled.
 */
package com.lanlelix.sig

import com.lanlelix.sig.util.LogUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 移动传感器轮询总时间到后取消查询
 */
class MotionSensorTimeoutObserver : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        MainActivity.motionSensorQueryTotalTimeDisposable = d
    }

    override fun onNext(t: Long) {
        LogUtil.i("轮循总时间到取消查询")
        MainActivity.motionSensorQueryIntervalTimeDisposable?.dispose()
        MainActivity.motionSensorQueryDisposable?.dispose()
        MainActivity.uploadQueryMotionStatus(9)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
