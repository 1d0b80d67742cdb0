/*
 * RxJava observer that, on each emitted tick, restarts the activity's timeout and asks for the
 * DALI content list of the bank selected in the title adapter. It sends nothing when no bank is
 * selected. The subscription's Disposable is kept in the static MainActivity.dali1BDisposable.
 */
package com.lanlelix.sig.device.setting.light.d4i

import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DaliD4iDataBankObserver(private val activity: DaliD4iDataActivity) : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        MainActivity.dali1BDisposable = d
    }

    override fun onNext(t: Long) {
        // The timeout restarts before the selection check, so it is reset even on ticks that send
        // nothing.
        activity.startOrAnewTimeOut()
        // getSelectDaliBank returns null for an empty list or an out-of-range position; in that
        // case the observer logs, calls successReceive and sends no request.
        if (activity.lightDaliTitleAdapter?.getSelectDaliBank() == null) {
            LogUtil.e("代码错误 currentLightDali?.daliBank == null")
            activity.successReceive()
            return
        }
        // Second argument is the element offset from the main unicast address
        SendMessageUtil.getDaliContentList(activity.lightElement!!.mainUnicast, activity.lightElement!!.unicast - activity.lightElement!!.mainUnicast, activity.lightDaliTitleAdapter!!.getSelectDaliBank()!!.d4iAddress, false)
    }

    /**
     * Errors and completion are ignored, so a failed stream ends without notifying the activity.
     */
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
