/*
 * When its timer ticks, requests the next DALI bank using bankIndex and bankBuffIndex from the
 * received message. Its Disposable goes into a static MainActivity field so the request can be
 * cancelled.
 */
package com.lanlelix.sig

import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.DaliDetailBankReceive
import com.lanlelix.sig.util.SendMessageUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 按返回的bank索引 请求当前dali灯的下一条bank数据
 */
class DaliDetailBankObserver(private val activity: MainActivity, private val message: BaseReceiveMessage) :
    Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        MainActivity.dali17Disposable = d
    }

    override fun onNext(t: Long) {
        activity.currentDaliBankIndex?.bankIndexStatus = 2
        activity.let {
            // Throws unless currentDaliCollection, currentLightDali and its daliBank are set and
            // message is a DaliDetailBankReceive. The second argument is the element's offset,
            // e.g. unicast 0x0105 minus main 0x0100 gives 5.
            SendMessageUtil.getLightDaliDetailBank(
                it.currentDaliCollection!!.lightElement.mainUnicast,
                it.currentDaliCollection!!.lightElement.unicast - it.currentDaliCollection!!.lightElement.mainUnicast,
                it.currentLightDali!!.daliBank!!.d4iAddress,
                (message as DaliDetailBankReceive).bankIndex,
                message.bankBuffIndex, false
            )
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
