/*
 * Handles the server reply to a log upload. On success it rebuilds the activity's shared
 * currentDeltas map from the four returned delta values, then sends the upgrade command, so the
 * map is refilled before sendUpgradeCode runs. On error it closes the OTA dialog on the UI thread
 * and disconnects BLE.
 */
package com.lanlelix.sig.dfu

import com.lanlelix.sig.bean.http.ncs.NCSMngAddLogRespBean
import com.lanlelix.sig.util.ble.BleGattManager
import com.galrabex.novel.rx.HttpObserver
import kotlin.math.abs

/**
 * 日志上传结果：保存非零的电流偏差值后发送升级指令，失败时关闭进度框并断开连接
 */
class ConnectedServicesLogObserver(private val activity:NeedDfuDeviceActivity): HttpObserver<NCSMngAddLogRespBean>() {

    override fun success(result: NCSMngAddLogRespBean) {
        if (result.isSuccess()) {
            // Clearing first keeps deltas from an earlier reply from lingering. A delta whose
            // absolute value is 0.001 or less leaves its index absent: 0.0005 is skipped, while
            // -0.002 is stored.
            activity.currentDeltas.clear()
            if (abs(result.data.currentDelta) > 0.001) {
                activity.currentDeltas[0] = result.data.currentDelta
            }
            if (abs(result.data.currentDelta1) > 0.001) {
                activity.currentDeltas[1] = result.data.currentDelta1
            }

            if (abs(result.data.currentDelta2) > 0.001) {
                activity.currentDeltas[2] = result.data.currentDelta2
            }
            if (abs(result.data.currentDelta3) > 0.001) {
                activity.currentDeltas[3] = result.data.currentDelta3
            }

            // This runs only when isSuccess() is true. A reply that is not a success does nothing
            // here, not even dismissing the dialog.
            activity.sendUpgradeCode()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.runOnUiThread {
            activity.otaDialog?.dismiss()
        }
        BleGattManager.disconnect {

        }
    }

}
