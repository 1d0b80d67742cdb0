/*
 * Receives the outcome of sending patch messages. A success or an ignored save both set the device
 * time, post an UPDATE_DEVICE_FRAGMENT event on RxBus and finish the activity. An error closes the
 * provision dialog and shows a failure tip whose OK button calls autoRefresh on srlScan.
 * Per-message callbacks do nothing.
 */
package com.lanlelix.sig.device.scan

import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.RxBus
import java.util.ArrayList
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class SendPatchCallback(private val activity: ScanActivity) :
    SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
    override fun onSuccess() {
        SendMessageUtil.setDeviceTime()
        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
        activity.finish()
    }

    override fun onError() {
        activity.runOnUiThread {
            activity.provisionDialog?.dismiss()
            SimpleTipDialog(
                activity,
                activity.getString(R.string.HY_DataRecoveryFail)
            ).setOkOnClickListener {
                activity.viewBinding.srlScan.autoRefresh()
            }.show()
        }
    }

    /**
     * The message list passed in is not used, and this path ends exactly like onSuccess.
     */
    override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
        SendMessageUtil.setDeviceTime()
        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
        activity.finish()
    }

    override fun onNextMessage(
        meshMessage: MeshMessage,
        elementObject: SyncElementObject
    ) {
    }
}
