package com.lanlelix.sig.setting.configfile.newfile

import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityNewConfigFileBinding
import com.lanlelix.sig.device.setting.emergency.EmergencyMonthSettingAdapter
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import no.nordicsemi.android.meshprovisioner.table.ConfigFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

class NewConfigFileActivity : BaseActivity<ActivityNewConfigFileBinding>() {
   /**
    * Every method dereferences this with !!, so it must be set before any of them runs.
    */
   private var configFile: ConfigFile? = null
   private var timeSelectDialog: OptionsPickerView<String>? = null
   private var timeSelfSelectDialog: OptionsPickerView<String>? = null

   // 获取延长时间选择器
   private fun getTimeSelectPicker(): OptionsPickerView<String> {
      // The picker is built once and reused. Its selection is reset from configFile on every call,
      // so 5415 reopens as 1, 30, 15.
      if (timeSelectDialog == null) {
         val hourList = TimeStringUtil.getHourListOriginal(23)
         val minuteList = TimeStringUtil.getMinuteListOriginal()
         val secondList = TimeStringUtil.getSecondListOriginal()

         timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
            this, hourList!!, minuteList!!, secondList!!, getString(R.string.HY_EmergencyExtendTime)
         ) { options1: Int, options2: Int, options3: Int, _: View? ->
            val totalSeconds = options1 * 3600 + options2 * 60 + options3
            // Stored in seconds. Picking 1 h, 30 min, 15 s gives 3600 + 1800 + 15 = 5415.
            configFile!!.extendEmergencyTime = totalSeconds.toLong()

            // 确保延长时间不为0
            if (configFile!!.extendEmergencyTime == 0L) {
               // A zero extend time is stored as 1 second, so the stored value is never 0.
               configFile!!.extendEmergencyTime = 1L
            }

            refreshEmergencyUi()
         }
      }

      // 设置当前选中的时间
      timeSelectDialog!!.setSelectOptions(
         (configFile!!.extendEmergencyTime / 3600).toInt(), // 小时
         (configFile!!.extendEmergencyTime % 3600 / 60.0f).toInt(), // 分钟
         (configFile!!.extendEmergencyTime % 60.0f).toInt() // 秒
      )

      return timeSelectDialog!!
   }

   // 月份图片布局
   private var emergencyMonthSettingAdapter: EmergencyMonthSettingAdapter? = null
   // 设置月份数据
   private fun setSelfCheckMonth(selectPosition: Int, data: Byte) {
      // Without an adapter the change is dropped, and selfCheckMonth stays untouched.
      if (emergencyMonthSettingAdapter != null) {
         // Unpacks selfCheckMonth into 12 two-bit fields, one per index 0..11, replaces one, and
         // repacks. For example, selfCheckMonth 0b0110 gives index 0 = 2 and index 1 = 1. data
         // must be 0..3, or its higher bits overlap the next index's field. selectPosition outside
         // 0..11 throws IndexOutOfBoundsException.
         val buffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
         for (i in 0..11) {
            buffer.put(
               i, ((configFile!!.selfCheckMonth shr (i * 2) and 3).toInt().toByte())
            )
         }
         buffer.put(selectPosition, data)
         var newData: Long = 0
         for (i in 0..11) {
            newData = newData or ((buffer[i].toLong()) shl (i * 2))
         }
         configFile!!.selfCheckMonth = newData
         emergencyMonthSettingAdapter!!.refreshNewMonth(configFile!!.selfCheckMonth)
      }
   }

   private fun getSelfTimeSelectPicker(): OptionsPickerView<String> {
      if (timeSelfSelectDialog == null) {
         val dayList = TimeStringUtil.getDayListOriginal()
         val hourList = TimeStringUtil.getHourListOriginal()
         val minuteList = TimeStringUtil.getMinuteListOriginal()
         timeSelfSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
            this,
            dayList!!,
            hourList!!,
            minuteList!!,
            getString(R.string.HY_EmergencyCheckDayAndTimeSet)
         ) { options1: Int, options2: Int, options3: Int, _: View? ->
            val totalMinute = (options1 * 24 * 60 + options2 * 60 + options3 * 1).toLong()
            // Stored in minutes. Picking 2 days, 3 h, 15 min gives 2880 + 180 + 15 = 3075. Unlike
            // the extend time, 0 is kept.
            configFile!!.selfCheckMinute = totalMinute
            refreshEmergencyUi()
         }
      }
      // Splits selfCheckMinute back into day, hour and minute, so 3075 selects 2, 3, 15.
      timeSelfSelectDialog!!.setSelectOptions(
         (configFile!!.selfCheckMinute / (24 * 60)).toInt(),
         (configFile!!.selfCheckMinute % (24 * 60) / 60).toInt(),
         (configFile!!.selfCheckMinute % 60 / 1).toInt()
      )
      return timeSelfSelectDialog!!
   }

   private fun refreshMotionLuxOnOffUi() {
      if (configFile!!.sceneType == 4) {
         // Scene type 4 shows fixed thresholds 15 Lux either side of lux. For example, lux 100
         // shows 85 and 115.
         viewBinding.tsbllOnOffConfigFileOnDelay.setLuxString("${configFile!!.lux - 15}Lux")
         viewBinding.tsbllOnOffConfigFileOffDelay.setLuxString("${configFile!!.lux + 15}Lux")
      } else {
         if (configFile!!.isRhythmSceneType()) {
            viewBinding.tsbllOnOffConfigFileOnDelay.setLuxString(getString(R.string.HY_TargetLuxLevel))
            viewBinding.tsbllOnOffConfigFileOffDelay.setLuxString(getString(R.string.HY_TargetLuxLevel))
         } else {
            // The max row shows its gap above min, for example min 50 and max 80 gives "(Lux ON +
            // 30)".
            var text =
               "(Lux ON + " + (viewBinding.tsbllOnOffConfigFileLuxMax.getProgress() - viewBinding.tsbllOnOffConfigFileLuxMin.getProgress()).toInt() + ")"
            viewBinding.tsbllOnOffConfigFileLuxMax.setContentUnitText(text)
            viewBinding.tsbllOnOffConfigFileOnDelay.setLuxString(viewBinding.tsbllOnOffConfigFileLuxMin.getContentStr())
            // That suffix is stripped again so the off label carries only the max value.
            viewBinding.tsbllOnOffConfigFileOffDelay.setLuxString(viewBinding.tsbllOnOffConfigFileLuxMax.getContentStr().replace(text, ""))
         }
      }
   }

   //刷新线型灯、0~10v、负载类型、DALI功能、重新通电
   private fun refreshGeneralSettingsUi() {
      // Stored configFile values are used directly as spinner indices.
      viewBinding.tsllGeneralSettingsLine.getSpinner().setSelectedIndex(configFile!!.isLinear)
      viewBinding.tsllGeneralSettingsOneTen.getSpinner().setSelectedIndex(configFile!!.loadType10V)
      viewBinding.tsllGeneralSettingsLoadType.getSpinner().setSelectedIndex(configFile!!.loadTypeDali)
      viewBinding.tsllGeneralSettingsDaliFunction.getSpinner().setSelectedIndex(configFile!!.standardDaliDim)
      //刷新最大最小
      refreshMaxMinLightCctUi()
      viewBinding.tsllGeneralSettingsReElectrify.getSpinner().setSelectedIndex(configFile!!.powerOnStatus)
      refreshPowerLightCct()
      viewBinding.tsllGeneralSettingsOutAutoWay.getSpinner().setSelectedIndex(configFile!!.clearManualType)
      //倒计时时长
      viewBinding.tctllGeneralSettingsCountDown.setContentText(
         TimeStringUtil.minuteToTimeStr(configFile!!.clearManualEndTime, "h", "min")
      )
      //晚上到次日固定时间
      viewBinding.tctllGeneralSettingsCustomTime.setContentText(
         TimeStringUtil.minuteToTimeStr(
            configFile!!.clearManualEndTime
         )
      )
      //退出手动结束后动作
      refreshOutManualSelect(configFile!!.clearManualEndAction, true)
      //色温
      visibilityCct()
      //重新通电控件显示
      visibilityPowerOn()
      //退出手动控件显示
      visibilityClearManual()
   }

   //最大最小亮度色温
   private fun refreshMaxMinLightCctUi() {
      viewBinding.stallMaxMinGeneralSettingsMin.setProgress(configFile!!.minLightness)
      viewBinding.stallMaxMinGeneralSettingsMax.setProgress(configFile!!.maxLightness)
      setIsLineText()
      viewBinding.stallMaxMinCctNewConfigMin.setProgress(configFile!!.minCCT)
      viewBinding.stallMaxMinCctNewConfigMax.setProgress(configFile!!.maxCCT)
      // The T1/T2 sliders are bounded by the min/max values set just above.
      refreshT1T2MaxMinLight()
      refreshT1T2MaxMinCct()
   }

   //刷新“重新通电”展示模块【亮度，色温】
   private fun refreshPowerLightCct() {
      // Corridor types hide the exit-manual settings block as well.
      if (configFile!!.isCorridorType()) { //走廊类型 不支持
         viewBinding.lltsllGeneralSettingsReElectrify.visibility = View.GONE
         viewBinding.llGeneralSettingsOutSetting.visibility = View.GONE
      } else { //其他支持
         viewBinding.lltsllGeneralSettingsReElectrify.visibility = View.VISIBLE
         refreshPowerLight()
         refreshPowerCct()
      }
   }


   private fun refreshT1T2MaxMinLight() {
      viewBinding.ttsbllNewConfigMotionT1Light.setMin(configFile!!.minLightness)
      viewBinding.ttsbllNewConfigMotionT2Light.setMin(configFile!!.minLightness)
      viewBinding.ttsbllNewConfigMotionT1Light.setMax(configFile!!.maxLightness)
      viewBinding.ttsbllNewConfigMotionT2Light.setMax(configFile!!.maxLightness)
   }

   private fun refreshT1T2MaxMinCct() {
      viewBinding.ttsbllNewConfigMotionT1Cct.setMin(configFile!!.minCCT)
      viewBinding.ttsbllNewConfigMotionT2Cct.setMin(configFile!!.minCCT)
      viewBinding.ttsbllNewConfigMotionT1Cct.setMax(configFile!!.maxCCT)
      viewBinding.ttsbllNewConfigMotionT2Cct.setMax(configFile!!.maxCCT)
   }
}
