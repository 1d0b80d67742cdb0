package com.lanlelix.sig.device.setting.light

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityLightSettingBinding
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import java.util.ArrayList
import java.util.Calendar
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Screen for a light element's settings. The save button stays visible while either the power-up
 * or the out-of-manual change flag is set.
 */
class LightSettingActivity : BaseActivity<ActivityLightSettingBinding>() {

    private var selectNode: SigNode? = null
    private var lightElement: LightElement? = null

    private var timePickerView: TimePickerView? = null

    private var sendMessageType = 0

    private var isPowerUpChange = false
    private var isOutAutoChange = false


    private var sendOrderBeanList: ArrayList<MeshMessage>? = null

    /**
     * Handles one step of the queued send. Each call sends at most one message, so the next call
     * moves the queue on. successSendNum -1 marks a message still pending and 2 marks one just
     * sent. When sendMessageType is 1, the queue only ends once every message reaches 1.
     */
    private fun sendNoSuccessOrComplete() {
        // A null or empty queue counts as finished, and the save button is hidden.
        if (sendOrderBeanList.isNullOrEmpty()) {
            successReceive()
            viewBinding.tvLightSettingSave.visibility = View.GONE

            if (sendMessageType == 1) {
                ToastUtils.showShort(R.string.HY_SyncSuccess)
            }
        } else {
            //如果全部失败/成功
            val isAllError = if (sendMessageType == 1) {
                sendOrderBeanList!!.all {
                    it.successSendNum == 1
                }
            } else {
                // For other types, any state except -1 counts as handled.
                sendOrderBeanList!!.all {
                    it.successSendNum != -1
                }
            }
            if (isAllError) {
                successReceive()
                viewBinding.tvLightSettingSave.visibility = View.GONE
                if (sendMessageType == 1) {
                    ToastUtils.showShort(R.string.HY_SyncSuccess)
                }
                // The queue is dropped so a later call takes the empty branch.
                sendOrderBeanList = null
            } else {
                // Send the first message that is still pending
                run breaking@{
                    sendOrderBeanList!!.forEach {
                        if (it.successSendNum == -1) {
                            // The message is marked before it is sent, so the next pass skips it.
                            it.successSendNum = 2
                            if (sendMessageType == 1) {
                                // Each send restarts the timeout, and the timeout calls
                                // sendOrderListTimeOut.
                                startOrAnewTimeOut(
                                    isShow = true,
                                    refreshLayout = viewBinding.srlLightSetting,
                                    loadingText = getString(R.string.HY_Setting)
                                ) {
                                    sendOrderListTimeOut()
                                }
                            } else {
                                startOrAnewTimeOut(
                                    isShow = true,
                                    refreshLayout = viewBinding.srlLightSetting,
                                    loadingText = getString(R.string.HY_Syncing)
                                ) {
                                    sendOrderListTimeOut()
                                }
                            }
                            SendMessageUtil.sendMeshMessage(it)
                            return@breaking
                        }
                    }
                }
            }
        }
    }

    private var sendLoadType = -1
    private var sendDaliType = -1
    /**
     * The spinner indices are kept in fields so they outlast this call.
     */
    private fun sendLoadTypeAndDaliType() {
        startSendTimeOut(null, true, true, getString(R.string.HY_Setting))
        sendLoadType = viewBinding.tsllLightSettingLoadType.spinner.selectedIndex
        sendDaliType = viewBinding.tsllLightSettingDaliFunction.spinner.selectedIndex

        val mainUnicast = lightElement!!.mainUnicast
        // Nodes below the minimum DALI version get that version value as the flag. Other nodes get
        // one more than it.
        val flag =
            if (KMinVersion.checkProductVersion(
                    selectNode!!.productVersion,
                    "<",
                    KMinVersion.getKMinVersionForSendDaliData(),
                    selectNode!!
                )
            ) {
                KMinVersion.getKMinVersionForSendDaliData()
            } else {
                KMinVersion.getKMinVersionForSendDaliData() + 1
            }
        val productType = lightElement!!.productType
        val relayType = lightElement!!.relayType
        // The element's position under its node. For example, mainUnicast 0x0010 and unicast
        // 0x0012 give 2.
        val offset = lightElement!!.unicast - lightElement!!.mainUnicast

        SendMessageUtil.setLoadType(mainUnicast, flag, productType, sendLoadType, sendDaliType, relayType, offset)
    }

    private fun setIsPowerUpChange(change: Boolean) {
        isPowerUpChange = change
        viewBinding.tvLightSettingSave.visibility =
            if (isPowerUpChange || isOutAutoChange) View.VISIBLE else View.GONE
    }

    private fun setIsOutAutoChange(change: Boolean) {
        isOutAutoChange = change
        viewBinding.tvLightSettingSave.visibility =
            if (isPowerUpChange || isOutAutoChange) View.VISIBLE else View.GONE
    }

    /**
     * select 0 to 3 shows one of four indicators. isInit skips marking a change, so loading stored
     * values does not show the save button. The value is stored even when it matches no case.
     */
    private fun refreshOutManualSelect(select: Int, isInit: Boolean = false) {
        if (!isInit) {
            setIsOutAutoChange(true)
        }
        when (select) {
            0 -> {
                viewBinding.ivLightSettingOutManualClose.visibility = View.VISIBLE
                viewBinding.ivLightSettingOutManualOpen.visibility = View.GONE
                viewBinding.tvLightSettingSelectScene.visibility = View.GONE
                viewBinding.ivLightSettingOutManualKeep.visibility = View.GONE
            }
            1 -> {
                viewBinding.ivLightSettingOutManualClose.visibility = View.GONE
                viewBinding.ivLightSettingOutManualOpen.visibility = View.VISIBLE
                viewBinding.tvLightSettingSelectScene.visibility = View.GONE
                viewBinding.ivLightSettingOutManualKeep.visibility = View.GONE
            }
            2 -> {
                viewBinding.ivLightSettingOutManualClose.visibility = View.GONE
                viewBinding.ivLightSettingOutManualOpen.visibility = View.GONE
                viewBinding.tvLightSettingSelectScene.visibility = View.VISIBLE
                viewBinding.ivLightSettingOutManualKeep.visibility = View.GONE
                // The scene label is filled only on init. An empty name keeps the old text, and
                // "N/A" is shown without the recall prefix.
                if (isInit) {
                    val sceneName = DbDataUtil.getSceneName(lightElement!!.clearManualEndSceneId)
                    if (!TextUtils.isEmpty(sceneName)) {
                        viewBinding.tvLightSettingSelectScene.text =
                            if ("N/A" != sceneName) getString(R.string.HY_RecallScene) + ":" + sceneName else sceneName
                    }
                }
            }
            3 -> {
                viewBinding.ivLightSettingOutManualClose.visibility = View.GONE
                viewBinding.ivLightSettingOutManualOpen.visibility = View.GONE
                viewBinding.tvLightSettingSelectScene.visibility = View.GONE
                viewBinding.ivLightSettingOutManualKeep.visibility = View.VISIBLE
            }
        }
        lightElement!!.setClearManualEndAction(select)
    }

    private fun selectTime() {
        // The change is marked when the picker opens, even if no time is picked.
        setIsOutAutoChange(true)
        if (timePickerView == null) {
            // The picker is built once. Its start value is clearManualEndTime at first opening,
            // and later openings reuse it.
            timePickerView = TimePickerUtil.getMinSelectPicker(
                this, lightElement!!.clearManualEndTime
            ) { date, _ ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Minutes since midnight, 0 to 1439. For example, 01:30 gives 90.
                val minutes = (calendar[Calendar.HOUR_OF_DAY] * 60
                        + calendar[Calendar.MINUTE])
                lightElement!!.clearManualEndTime = minutes
                viewBinding.tctllLightSettingCountDown.contentText =
                    TimeStringUtil.minuteToTimeStr(minutes, "h", "min")
                viewBinding.tctllLightSettingCustomTime.contentText =
                    TimeStringUtil.minuteToTimeStr(minutes)
            }
        }
        timePickerView!!.show()
    }

    private fun refreshMaxMinLight() {
        viewBinding.tctllLightSettingLight.contentText =
            "${lightElement!!.minLightness}% - ${lightElement!!.maxLightness}%"
    }

    private fun refreshMaxMinCct() {
        viewBinding.tctllLightSettingCct.contentText =
            "${lightElement!!.minCCT}k - ${lightElement!!.maxCCT}k"
        viewBinding.isbLightSettingNodeCct.max = lightElement!!.maxCCT.toFloat()
        viewBinding.isbLightSettingNodeCct.min = lightElement!!.minCCT.toFloat()
    }

    private fun visibilityPowerOn() {
        // The lightness/CCT row shows only for powerOnStatus 1.
        viewBinding.llLightSettingLightCct.visibility =
            if (lightElement!!.powerOnStatus == 1) View.VISIBLE else View.GONE

        // The recall-scene row needs both a new enough version and powerOnStatus 3.
        if (KMinVersion.checkProductVersion(
                selectNode!!.productVersion,
                ">=",
                KMinVersion.getKMinVersionForPowerOnAndSensorOn(),
                selectNode!!
            )
        ) {
            if (lightElement!!.powerOnStatus == 3) {
                viewBinding.tctllLightSettingReScene.visibility =
                    View.VISIBLE
                val sceneName = DbDataUtil.getSceneName(lightElement!!.powerOnSceneId)
                // A missing scene shows "N/A" in red without the recall prefix.
                if ("N/A" == sceneName) {
                    viewBinding.tctllLightSettingReScene.contentColor =
                        ContextCompat.getColor(this, R.color.pale_red)
                    viewBinding.tctllLightSettingReScene.contentText = sceneName
                } else {
                    viewBinding.tctllLightSettingReScene.contentColor =
                        ContextCompat.getColor(this, R.color.theme_color)
                    viewBinding.tctllLightSettingReScene.contentText =
                        getString(R.string.HY_RecallScene) + ":" + sceneName
                }
            } else {
                viewBinding.tctllLightSettingReScene.visibility = View.GONE
            }
        } else {
            viewBinding.tctllLightSettingReScene.visibility = View.GONE
        }
    }

    private fun visibilityClearManual() {
        viewBinding.tctllLightSettingCountDown.visibility =
            if (lightElement!!.clearManualType == 1) View.VISIBLE else View.GONE
        viewBinding.tctllLightSettingCustomTime.visibility =
            if (lightElement!!.clearManualType == 4) View.VISIBLE else View.GONE

        // Clear-manual types 1 (countdown) and 4 (custom time) both show the out-of-manual
        // settings.
        viewBinding.llLightSettingOutSetting.visibility =
            if (lightElement!!.clearManualType == 1 || lightElement!!.clearManualType == 4) View.VISIBLE else View.GONE
    }
}
