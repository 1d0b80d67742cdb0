/*
 * Works as a process-wide event bus. send pushes any non-null object into one shared
 * PublishProcessor, and each to… method returns a view filtered by class with ofType, so
 * subclasses match too. The views differ only in how they treat a slow subscriber or which thread
 * they deliver on. Subscribers receive only events sent after they subscribe.
 */
package com.galrabex.novel.rx

import com.lanlelix.sig.util.LogUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * 消息总线
 *
 */
object RxBus {

    /**
     * toSerialized makes calls to onNext from several threads arrive one at a time, so subscribers
     * never get two events at once.
     */
    private val bus: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()

    /**
     * 发送消息
     */
    fun send(obj: Any?) {
        // A null is logged and dropped because RxJava 2 does not allow null items.
        if (obj == null) {
            LogUtil.e("发送RxBus == null")
            return
        }
        bus.onNext(obj)
    }

    /**
     * 获取Flowable
     * 背压处理模式
     * @param tClass 接收消息的类
     */
    fun <T> toFlowableByBufferMode(tClass: Class<T>): Flowable<T> {
        // Events a subscriber has not yet requested are held in an unbounded buffer, so a
        // subscriber that stays slow keeps holding more memory.
        return bus.onBackpressureBuffer().ofType(tClass)
    }

    /**
     * 获取Flowable
     * 背压处理模式
     * @param tClass 接收消息的类
     */
    fun <T> toFlowableByDropMode(tClass: Class<T>): Flowable<T> {
        // Events that arrive while this subscriber has no outstanding request are lost.
        return bus.onBackpressureDrop().ofType(tClass)
    }

    /**
     * 获取Flowable
     * 背压处理模式
     * @param tClass 接收消息的类
     */
    fun <T> toFlowableByLatestMode(tClass: Class<T>): Flowable<T> {
        // Only the newest event not yet requested is kept, and it is delivered once demand
        // returns.
        return bus.onBackpressureLatest().ofType(tClass)
    }

    /**
     * 获取Flowable
     * @param tClass 接收消息的类
     */
    fun <T> toObservable(tClass: Class<T>): Flowable<T> {
        // With no backpressure operator, a subscriber that falls behind gets a
        // MissingBackpressureException from the PublishProcessor.
        return bus.ofType(tClass)
    }

    /**
     * 获取Flowable并在androidMain上处理
     * @param tClass 接收消息的类
     */
    fun <T> toObservableMain(tClass: Class<T>): Flowable<T> {
        return bus.ofType(tClass).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * This is true while any subscriber is attached, whatever class it filters on.
     */
    fun hasSubscribers():Boolean{
        return bus.hasSubscribers()
    }
}
