package com.lanlelix.sig.device.setting.light

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.view.TimePickerView
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.databinding.ActivityLightSettingBinding
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.warkiz.widget.SeekParams
import java.util.ArrayList
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightElementExt
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class LightSettingActivity : BaseActivity<ActivityLightSettingBinding>() {
    var selectNode: SigNode? = null
    var lightElement: LightElement? = null
    var lightElementExt: LightElementExt? = null

    companion object {
        /**
         * These codes must stay distinct so each returned result maps to one request.
         */
        private val REQUEST_MAX_MIN_LIGHT_CODE = 1101
        private val REQUEST_MAX_MIN_CCT_CODE = 1102
        private val REQUEST_SELECT_SCENE = 1103
        private val REQUEST_SELECT_RE_SCENE = 1104
        private val REQUEST_D4I_DATA = 1105
        private val REQUEST_RGBW_CODE = 1106
    }

    private var sendMessageType: Int = 0
    private var sendOrderBeanList: ArrayList<MeshMessage>? = null
    var timePickerView: TimePickerView? = null

    var sendLoadType = -1

    var sendIsLine = -1

    var sendDaliType = -1

    var sendMaxLightness = -1
    var sendMinLightness = -1
    var sendMaxCct = -1
    var sendMinCct = -1
    var isPowerUpChange = false
    var isOutAutoChange = false
    var isMotionSensorParamChange = false

    var motionSensorParamBean: LightMotionSensorParamBean? = null
    var initLe: LightElement? = null

    private val timeSeekBarListener = object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        // Any finished drag marks the params changed and shows Save, even if the value ends where
        // it started. motionSensorParamBean must be non-null by then.
        override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
            //传感器时间
            viewBinding.tvLightSettingSave.visibility = View.VISIBLE
            isMotionSensorParamChange = true
            // The unit and step are always stored together, since the step is counted in that
            // unit.
            when (timeTextSeekBarLL.id) {
                (R.id.ttsbll_light_setting_motion_sensor_t1_time) -> {
                    motionSensorParamBean!!.t1TimeUnit = timeTextSeekBarLL.timeUnit
                    motionSensorParamBean!!.t1TimeSteps = timeTextSeekBarLL.timeStep
                }
                (R.id.ttsbll_light_setting_motion_sensor_t2_time) -> {
                    motionSensorParamBean!!.t2TimeUnit = timeTextSeekBarLL.timeUnit
                    motionSensorParamBean!!.t2TimeSteps = timeTextSeekBarLL.timeStep
                }
            }
        }

        override fun onSeekingInterval(seekParams: SeekParams) {

        }
    }

    //sensor t1 fade on / fade off times
    private val sitTimeSeekBarListener = object : SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
        // Same rule as the T1/T2 listener: a finished drag flags a change and needs
        // motionSensorParamBean set.
        override fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL) {
            viewBinding.tvLightSettingSave.visibility = View.VISIBLE
            isMotionSensorParamChange = true
            when (textSeekBarLL.id) {
                (R.id.ttsbll_light_setting_motion_sensor_t1_fade_on_time) -> {
                    motionSensorParamBean!!.t1FadeOnTimeUnit = textSeekBarLL.sigTimeUnit
                    motionSensorParamBean!!.t1FadeOnTimeSteps = textSeekBarLL.sigTimeStep
                }
                (R.id.ttsbll_light_setting_motion_sensor_t1_fade_off_time) -> {
                    motionSensorParamBean!!.t1FadeOffTimeUnit = textSeekBarLL.sigTimeUnit
                    motionSensorParamBean!!.t1FadeOffTimeSteps = textSeekBarLL.sigTimeStep
                }
            }
        }

        override fun onSeeking(seekParams: SeekParams) {
        }
    }

    override fun createViewBinding(): ActivityLightSettingBinding {
        return ActivityLightSettingBinding.inflate(layoutInflater)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_light_setting
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_LightsSetting)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the D4i row's visibility and title colour follow the current
        // fault state. selectNode and lightElement must already be set, or the !! throws.
        if (DeviceManager.isHasD4i(selectNode!!, lightElement!!)) {
            viewBinding.tctllLightSettingDailData.visibility = View.VISIBLE
            if (DeviceManager.hasD4iFaultData(lightElement!!.unicast, 1)) {
                viewBinding.tctllLightSettingDailData.setTitleTextColor(ContextCompat.getColor(this, R.color.pale_red))
            } else {
                viewBinding.tctllLightSettingDailData.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
            }
        } else {
            viewBinding.tctllLightSettingDailData.visibility = View.GONE
        }
        // The second argument is the element's offset inside its node: unicast 0x0012 with
        // mainUnicast 0x0010 gives 2.
        SendMessageUtil.getLightCct(
            lightElement!!.mainUnicast,
            lightElement!!.unicast - lightElement!!.mainUnicast
        )

    }


    /**
     * 刷新RGB显示
     */
    private fun refreshRGBTag(isRefreshDb: Boolean = false) {
        // Only NCS nodes with RGB get updated; otherwise the RGB views are left as they are.
        if (selectNode!!.isNCS == 1 && lightElement!!.hasRGB > 0) {
            if (isRefreshDb) {
                lightElement =
                    MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                        lightElement!!.nid,
                        lightElement!!.unicast
                    )
            }
            // Reloads the row by nid and unicast, so the views below show the stored values, not
            // the copy held here.
            lightElement =
                MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                    lightElement!!.nid,
                    lightElement!!.unicast
                )
            // rgbType is used directly as the spinner index, so its values must match the order of
            // the spinner items.
            viewBinding.tsllLightSettingRgbwType.spinner.selectedIndex = lightElement!!.rgbType
            // Only hasSetRGB == 1 shows the stored colour. Any other value clears the overlay so
            // an old colour is not left showing. Color.rgb expects each component in 0..255.
            if (lightElement!!.hasSetRGB == 1) {
                viewBinding.ivHomeLightRgb.setOverlayColor(
                    Color.rgb(
                        lightElement!!.red,
                        lightElement!!.green,
                        lightElement!!.blue
                    )
                )
            } else {
                viewBinding.ivHomeLightRgb.clearOverlayColor()
            }
        }
    }



}
