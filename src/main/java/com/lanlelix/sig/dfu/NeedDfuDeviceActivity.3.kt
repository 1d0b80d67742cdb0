package com.lanlelix.sig.dfu

import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class NeedDfuDeviceActivity : BaseActivity<ActivityNeedDfuDeviceBinding?>() {
    private var tipDialog: LoadingDialog? = null

    private var selectDevice: ExpandOtaDeviceChildN? = null
    private var isAutoRetryAdd = false   //是否已经自动重试过了

    private var dfuAdapter: DfuNodeAdapter? = null

    companion object {
        /**
         * Companion fields are shared by every instance, so these flags outlive this screen.
         */
        var otaProvisioning = false
        var otaSuccessResetDataUnicast = 0
    }

    /**
     * Expects selectDevice with a sigNode, and dfuAdapter, to be set before any provisioning
     * callback arrives; otherwise the !! accesses throw.
     */
    private fun setProCallBack() {
        MyApplication.getInstance().nrfMeshRepository.setProvisioningCallBack { node ->
            // Provision steps: 1 = added to the network, 2 = data recovery, 4 = initialization complete.
            // States: 2 = success, 3 = failure.
            when (node.provisionStepRecord.provisionStep) {
                1 -> if (node.provisionStepRecord.state == 2) {
                    // Only panel nodes, or nodes that are both gateway2 and BMS gateway2, have
                    // their stored node refreshed here.
                    if (selectDevice!!.sigNode!!.deviceInfo.panelInfo != null ||
                        (DeviceManager.isGateway2Node(selectDevice!!.sigNode!!.deviceInfo) &&
                                DeviceManager.isBMSGateway2Node(selectDevice!!.sigNode!!.deviceInfo))
                    ) {
                        // If the unicast equals otaSuccessResetDataUnicast, the lookup is skipped
                        // and selectDevice keeps its current node.
                        if (otaSuccessResetDataUnicast != node.unicastAddress) {
                            val newNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                                selectDevice!!.sigNode!!.nid,
                                node.unicastAddress
                            )
                            // If no stored node matches the nid and new unicast, selectDevice and
                            // the list are left unchanged.
                            if (newNode != null) {
                                selectDevice!!.sigNode = newNode
                                // Swaps only the first list entry with the same MAC, so the list
                                // holds the node that later steps read.
                                for (item in dfuAdapter!!.data) {
                                    if (item is ExpandOtaDeviceChildN) {
                                        if (item.sigNode != null) {
                                            if (item.sigNode!!.macAddress.equals(newNode.macAddress)) {
                                                item.sigNode = newNode
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // One-shot flag: it is cleared before sending, so the next step-1 success goes
                    // to configAppKey instead.
                    if (otaProvisioning) {
                        otaProvisioning = false
                        sendEnterOrder()
                    } else {
                        MyApplication.getInstance().nrfMeshRepository.configAppKey()
                    }
                } else if (node.provisionStepRecord.state == 3) {
                    // Retries once; the flag is cleared again on step-2 success, so the next
                    // device gets its own retry.
                    if (!isAutoRetryAdd) {
                        LogUtil.e("OTA后入网失败 正在重试")
                        startProvisionDevice(MyApplication.getInstance().nrfMeshRepository.unprovisionedMeshNode)
                        isAutoRetryAdd = true
                    } else {
                        LogUtil.i("Ota 入网失败")
                        runOnUiThread {
                            SimpleTipDialog(this, getString(R.string.HY_UpdateOTAFail))
                                .setOkOnClickListener {
                                    tipDialog?.dismiss()
                                }.show()
                        }
                    }
                }

                2 -> if (node.provisionStepRecord.state == 2) {
                    isAutoRetryAdd = false
                    LogUtil.i("入网成功 准备数据恢复")

                    if (selectDevice!!.sigNode!!.deviceInfo.emergencyInfo != null || selectDevice!!.sigNode!!.deviceInfo.daliEmergencyInfo != null) {
                        val emergencyElementC =
                            MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(
                                selectDevice!!.sigNode!!.nid,
                                selectDevice!!.sigNode!!.unicast
                            )
                        if (emergencyElementC != null) {
                            // Restarts the emergency log index at 1, and only that field is
                            // written back.
                            emergencyElementC.nextLogIndex = 1
                            LogUtil.i("修改 nextLogIndex = 1")
                            MeshNetworkDb.getEmergencyElementDbTransfer()
                                .paramsUpdate(
                                    emergencyElementC,
                                    hashMapOf("nextLogIndex" to emergencyElementC.nextLogIndex)
                                )
                        }
                    }

                    // The loading dialog closes before data recovery runs; this screen finishes
                    // only once every patch message is sent.
                    tipDialog?.dismiss()
                    SendPatchMessageActivity.sendMessagesForCallBack(
                        this@NeedDfuDeviceActivity,
                        getString(R.string.HY_OTAUpdate),
                        DbDataUtil.getDataRecoverMessage(
                            selectDevice!!.sigNode!!.nid,
                            selectDevice!!.sigNode!!.unicast
                        ),
                        object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                            override fun onSendFinish() {
                                finish()
                            }
                        },
                        SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Default.type,
                        SendPatchMessageActivity.Companion.SyncTypeEnum.Replace.type
                    )
                } else if (node.provisionStepRecord.state == 3) {
                    runOnUiThread {
                        // OK retries from app key configuration; Cancel only closes the loading
                        // dialog and leaves the screen open.
                        OkCancelDialog(this, getString(R.string.HY_DataRecoveryFailInfo))
                            .setOkOnClickListener {
                                MyApplication.getInstance().nrfMeshRepository.configAppKey()
                            }.setCancelOnClickListener {
                                tipDialog?.dismiss()
                            }.show()
                    }
                }

                // Step 4 only logs; the work is done in steps 1 and 2.
                4 -> LogUtil.i("设备配网成功 并且初始化完成")

                else -> {}
            }
        }
    }

}
