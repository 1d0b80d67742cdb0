/*
 * Pairs an RxJava timer disposable that periodically checks sending with the screen class to
 * return to.
 */
package com.lanlelix.sig.bean

import io.reactivex.disposables.Disposable

data class SendTimerDisposable(
    /**
     * 定时检查发送的disposable
     */
    val timerDisposable: Disposable,
    /**
     * 需要返回的指定界面的class
     */
    val backClass: Class<*>
)
