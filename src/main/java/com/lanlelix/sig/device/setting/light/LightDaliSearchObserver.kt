/*
 * Each Long tick restarts the activity's timeout with its dialog shown, then requests the DALI
 * search status from the selected node's unicast address; subscription, errors and completion are
 * ignored.
 */
package com.lanlelix.sig.device.setting.light

import com.lanlelix.sig.util.SendMessageUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LightDaliSearchObserver(private val activity: DeviceSettingActivity) :
    Observer<Long> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Long) {
        activity.startOrAnewTimeOut(isShowDialog = true)
        val selectNode = activity.selectNode!!
        SendMessageUtil.getLightDaliSearchStatus(selectNode.unicast)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

}
