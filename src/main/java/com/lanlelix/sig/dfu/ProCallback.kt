/*
 * Finishes the data restore that follows an OTA, as reported by the patch-message sender. The
 * success and ignored-save outcomes run the same steps. When the node's product version is at
 * least 21, the sequence number is set. After a 1.5 s wait the GATT link is disconnected, and
 * then, on the UI thread, UpdateMainFragmentEvent is posted and the device list is refreshed. An
 * error shows a data-recovery failure dialog, and per-message progress is ignored.
 */
package com.lanlelix.sig.dfu

import android.annotation.SuppressLint

import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Lint's CheckResult warning is suppressed because the timer subscriptions below are not kept;
 * Observable.timer emits once and completes.
 */
@SuppressLint("CheckResult")
class ProCallback(private val activity: NeedDfuDeviceActivity) : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
    override fun onSuccess() {
        LogUtil.i("Ota后数据恢复成功")

        //固件版本 >= 21 时需要设置seq
        if (KMinVersion.checkProductVersion(
                activity.selectDevice!!.sigNode!!.productVersion,
                ">=",
                21,
                activity.selectDevice!!.sigNode!!
            )
        ) {
            SendMessageUtil.setSeqNum()
        }

        // The refresh runs only inside the disconnect callback, so the main screen and the list
        // update after the link has closed.
        Observable.timer(1500, TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer.transformer())
            .subscribe {
                BleGattManager.disconnect {
                    activity.runOnUiThread {
                        RxBus.send(UpdateMainFragmentEvent())
                        activity.updateDeviceList()
                    }
                }
            }
    }

    /**
     * messageList is not read; this path ends exactly like onSuccess.
     */
    override fun onIgnoredSave(messageList: java.util.ArrayList<SyncMessageBean>) {
        LogUtil.i("Ota后数据恢复成功")
        //固件版本 >= 21 时需要设置seq
        if (KMinVersion.checkProductVersion(
                activity.selectDevice!!.sigNode!!.productVersion,
                ">=",
                21,
                activity.selectDevice!!.sigNode!!
            )
        ) {
            SendMessageUtil.setSeqNum()
        }

        Observable.timer(1500, TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer.transformer())
            .subscribe {
                BleGattManager.disconnect {
                    activity.runOnUiThread {
                        RxBus.send(UpdateMainFragmentEvent())
                        activity.updateDeviceList()
                    }
                }
            }
    }

    override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {

    }

    /**
     * Only a dialog is shown here; the link is not disconnected and the list is not refreshed.
     */
    override fun onError() {
        activity.runOnUiThread {
            var errorDialog =
                SimpleTipDialog(activity, activity.getString(R.string.HY_DataRecoveryFail))
            errorDialog.show()
        }
    }
}
