/*
 * Waits for CompleteRefreshNetworkEvent after a project refresh, then broadcasts
 * UploadCentreScreenPage with the pages response it was built with. Its subscription is stored on
 * the activity, so a newer wait can cancel this one.
 */
package com.lanlelix.sig

import com.lanlelix.sig.bean.event.CompleteRefreshNetworkEvent
import com.lanlelix.sig.bean.event.UploadCentreScreenPage
import com.lanlelix.sig.bean.http.CentreScreenPagesBean
import com.galrabex.novel.rx.RxBus

import io.reactivex.disposables.Disposable

class CompleteRefreshObserver(val activity:SplashActivity,val result:CentreScreenPagesBean):io.reactivex.Observer<CompleteRefreshNetworkEvent> {
    override fun onSubscribe(d: Disposable) {
        activity.centreRefreshPagesDisposable=d
    }

    override fun onNext(t: CompleteRefreshNetworkEvent) {
        // The observer disposes its own subscription first, so one refresh sends the upload only
        // once.
        activity.centreRefreshPagesDisposable?.dispose()
        RxBus.send(UploadCentreScreenPage(result))
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

}
