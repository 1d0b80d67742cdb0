/*
 * Handles the reply to an upgrade log request. On success it rebuilds activity.currentDeltas from
 * the four returned deltas and then calls sendUpgradeCode. A failed result or an error instead
 * closes the upgrade loading dialog and disconnects.
 */
package com.lanlelix.sig.device.scan

import com.lanlelix.sig.bean.http.ncs.NCSMngAddLogRespBean
import com.lanlelix.sig.util.ble.BleGattManager
import com.galrabex.novel.rx.HttpObserver
import kotlin.math.absoluteValue

class NcsUpgradeLogObserver(private val activity: ScanActivity) :
    HttpObserver<NCSMngAddLogRespBean>() {
    override fun success(result: NCSMngAddLogRespBean) {
        if (result.isSuccess()) {
            activity.currentDeltas.clear()
            // A delta is written only when its magnitude exceeds 0.001. For example, 0.0005 leaves
            // slot 0 unwritten after the clear, while -0.002 is stored under 0. The same rule
            // applies to slots 1 to 3.
            if (result.data.currentDelta.absoluteValue > 1.0E-3)
                activity.currentDeltas[0] = result.data.currentDelta
            if (result.data.currentDelta1.absoluteValue > 1.0E-3)
                activity.currentDeltas[1] = result.data.currentDelta1
            if (result.data.currentDelta2.absoluteValue > 1.0E-3)
                activity.currentDeltas[2] = result.data.currentDelta2
            if (result.data.currentDelta3.absoluteValue > 1.0E-3)
                activity.currentDeltas[3] = result.data.currentDelta3
            activity.sendUpgradeCode()
        } else {
            activity.runOnUiThread {
                activity.upgradeNCSLoading?.dismiss()
            }
            BleGattManager.disconnect { }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.runOnUiThread {
            activity.upgradeNCSLoading?.dismiss()
        }
        BleGattManager.disconnect { }
    }
}
