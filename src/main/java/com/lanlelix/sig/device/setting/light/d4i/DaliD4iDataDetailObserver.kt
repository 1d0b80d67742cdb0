/*
 * RxJava observer that, on each tick, marks the current bank index with status 2, restarts the
 * activity's timeout and requests one detail bank. The request uses the selected bank's d4iAddress
 * plus the bankIndex and bankBuffIndex of the message given at construction. Its Disposable is
 * kept in the static MainActivity.dali17Disposable.
 */
package com.lanlelix.sig.device.setting.light.d4i

import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.DaliDetailBankReceive
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DaliD4iDataDetailObserver(
    private val activity: DaliD4iDataActivity,
    private val message: BaseReceiveMessage
) :
    Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        MainActivity.dali17Disposable = d
    }

    override fun onNext(t: Long) {
        // The status is set before the selection check, so it changes even when no request goes
        // out.
        activity.currentDaliBankIndex?.bankIndexStatus = 2
        activity.startOrAnewTimeOut()
        if (activity.lightDaliTitleAdapter?.getSelectDaliBank() == null) {
            LogUtil.e("代码错误2 currentLightDali?.daliBank == null")
            activity.successReceive()
            return
        }
        // message must be a DaliDetailBankReceive, or this cast throws ClassCastException. After
        // the cast, the smart cast lets message.bankBuffIndex be read directly.
        SendMessageUtil.getLightDaliDetailBank(
            activity.lightElement!!.mainUnicast,
            activity.lightElement!!.unicast - activity.lightElement!!.mainUnicast,
            activity.lightDaliTitleAdapter!!.getSelectDaliBank()!!.d4iAddress,
            (message as DaliDetailBankReceive).bankIndex,
            message.bankBuffIndex,
            false
        )
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
