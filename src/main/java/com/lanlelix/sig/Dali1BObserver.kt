/*
 * On each timer tick, sets the current DALI light's general status to 2 and requests its DALI
 * content list. The light is addressed by main unicast, element offset and d4i address. The
 * subscription is kept in MainActivity.dali1BDisposable so the timer can be cancelled elsewhere.
 */
package com.lanlelix.sig

import com.lanlelix.sig.util.SendMessageUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class Dali1BObserver(private val activity: MainActivity): Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        MainActivity.dali1BDisposable = d
    }

    override fun onNext(t: Long) {
        activity.currentLightDali!!.daliGeneralStatus = 2
        // currentLightDali, currentDaliCollection and daliBank must all be non-null when the tick
        // fires, or the !! operators throw.
        SendMessageUtil.getDaliContentList(activity.currentDaliCollection!!.lightElement.mainUnicast, activity.currentDaliCollection!!.lightElement.unicast - activity.currentDaliCollection!!.lightElement.mainUnicast,activity.currentLightDali!!.daliBank!!.d4iAddress,false)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
