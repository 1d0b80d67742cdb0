/*
 * Acts as a timer observer that, on each tick, asks again for one DALI detail bank of the element
 * held in the shared reference, using the bank and buffer indices from the received message. The
 * subscription is stored on MainActivity so the timer can be cancelled from there.
 */
package com.lanlelix.sig

import com.lanlelix.sig.bean.CollectionMainBean
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.DaliDetailBankReceive
import com.lanlelix.sig.util.SendMessageUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class Dali17CollectionObserver(
    private val useSendConnectionMainBean: Ref.ObjectRef<CollectionMainBean>,
    private val message: BaseReceiveMessage
) : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        MainActivity.dali17CollectionDisposable = d
    }

    override fun onNext(t: Long) {
        // The element is read through the Ref on every tick, so a later reassignment of the
        // reference is picked up. The second argument is the element's offset from its main
        // unicast: for example, unicast 0x0105 with main 0x0100 gives 5. The cast throws
        // ClassCastException unless the message is a DaliDetailBankReceive, and daliBank must be
        // non-null.
        SendMessageUtil.getLightDaliDetailBank(useSendConnectionMainBean.element.sigElement.mainUnicast, useSendConnectionMainBean.element.sigElement.unicast - useSendConnectionMainBean.element.sigElement.mainUnicast,
            useSendConnectionMainBean.element.daliBank!!.d4iAddress, (message as DaliDetailBankReceive).bankIndex, message.bankBuffIndex,false)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
