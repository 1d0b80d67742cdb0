/*
 * Edits the emergency test settings of a group, held in an EmergencyCheckDetailBean, and returns
 * the edited bean to the screen that opened this one. initCreate takes the bean from the launch
 * intent, or makes a new one, fills the two spinners and calls refreshUi, which writes every
 * stored value into the views. Each click opens a picker that is built on first use; the picker
 * turns its wheel positions into the bean's units (seconds, minutes, half minutes, a day index, or
 * two-bit month codes) and updates the matching label. The Next button puts the bean into the
 * result with RESULT_OK and finishes.
 */
package com.lanlelix.sig.group.createemergency

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.EmergencyCheckDetailBean
import com.lanlelix.sig.databinding.ActivityCreateGroupEmergencySettingBinding
import com.lanlelix.sig.device.setting.emergency.EmergencyMonthSettingAdapter
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SubTextAddLinearLayout
import java.nio.ByteBuffer
import java.nio.ByteOrder

class CreateEmergencyGroupSettingActivity : BaseActivity<ActivityCreateGroupEmergencySettingBinding>() {
    /**
     * Each picker field stays null until its getter or click handler first builds it. Later opens
     * reuse the same picker and only reset its selected wheels from the bean.
     */
    private var timeSelectDialog: OptionsPickerView<String>? = null
    private var timeSelfSelectDialog: OptionsPickerView<String>? = null
    /**
     * Built once by refreshUi. Later refreshes only pass the new packed month bits to it.
     */
    private var emergencyMonthSettingAdapter: EmergencyMonthSettingAdapter? = null
    private var extendsTimeSelectDialog: OptionsPickerView<String>? = null
    private var maxTimeSelectDialog: OptionsPickerView<String>? = null

    /**
     * Set in initCreate before refreshUi runs. Every listener and picker reads and writes it
     * through !!, so it must be set before any of them fires.
     */
    var emergencyCheckDetailBean: EmergencyCheckDetailBean? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_EmergencyCheckSelf)
    }

    override fun createViewBinding(): ActivityCreateGroupEmergencySettingBinding {
        return ActivityCreateGroupEmergencySettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_group_emergency_setting
    }

    override fun initCreate() {
        // If the intent has no bean, a default bean is edited instead, so the screen still opens.
        emergencyCheckDetailBean = intent.getParcelableExtra<EmergencyCheckDetailBean>("emergencyCheckDetailBean") ?: EmergencyCheckDetailBean()
        val gatewayStartTimeItemStr = arrayOf(getString(R.string.HY_EmergencyCheckSelfChargeFull))
        // The start spinner has a single entry, and its selection listener does nothing, so no
        // start setting is stored.
        viewBinding.tspllCreateGroupEmergencyYearCheckStartTime.getSpinner().setItems(*gatewayStartTimeItemStr)
        viewBinding.tspllCreateGroupEmergencyYearCheckStartTime.initShowInfo(getString(R.string.HY_EmergencyCheckSelfChargeInfo))
        val gatewayEndTimeItemStr = arrayOf(
            getString(R.string.HY_EmergencyDischargeAccordingSetTime),
            getString(R.string.HY_EmergencyCheckSelfDischargeOver)
        )
        // The end spinner has two positions. Its listener stores the chosen position directly as
        // dischargeType.
        viewBinding.tspllCreateGroupEmergencyYearCheckEndTime.getSpinner().setItems(*gatewayEndTimeItemStr)
        viewBinding.tspllCreateGroupEmergencyYearCheckEndTime.initShowInfo(getString(R.string.HY_EmergencyCheckSelfDischargeInfo))
        refreshUi()
    }

    override fun setListener() {
        viewBinding.itllCreateGroupEmergencyExtendTime.setOnClickListener {
            getTimeSelectPicker().show()
        }

        viewBinding.tspllCreateGroupEmergencyYearCheckStartTime.getSpinner().setOnItemSelectedListener { view, position, id, item -> }
        // This listener can only store 0 or 1. refreshUi shows any stored value of 2 or more as
        // position 1.
        viewBinding.tspllCreateGroupEmergencyYearCheckEndTime.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            emergencyCheckDetailBean!!.dischargeType = position
        }
        viewBinding.stallCreateGroupEmergencyHoldTimeSetting.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChange(stall: SubTextAddLinearLayout?, value: Float) {
                // The slider value is read as hours and stored in half-hour steps. For example,
                // 1.5 is stored as 3, and refreshUi turns it back with × 30 / 60.
                emergencyCheckDetailBean!!.endYearCheckType = (value * 2).toInt()
            }

            override fun valueChangeScale(scale: Float) {
            }

            override fun valueChangeStop(stall: SubTextAddLinearLayout?, value: Float) {
            }
        })

        viewBinding.itllCreateGroupEmergencySelfCheckTime.setOnClickListener {
            getSelfTimeSelectPicker().show()
        }

        viewBinding.itllCreateGroupDaliEmergencyExtendTime.setOnClickListener {
            getExtendsTimeSelectPicker().show()
        }

        viewBinding.tctllCreateGroupDaliEmergencyDataTimeMaxTime.setOnClickListener {
            val timeList = arrayListOf<String>()
            // The list has 256 entries, and the picked index is the stored value. Index 0 is
            // labelled "15min", and every other index is labelled with its own number.
            for (i in 0..255) {
                if (i == 0) {
                    timeList.add("15min")
                } else {
                    timeList.add(i.toString())
                }
            }
            // The picker is built on the first click and reused after that. The callback stores
            // the index and shows, for example, index 7 as "7" followed by the day unit.
            if (null == maxTimeSelectDialog) {
                maxTimeSelectDialog =
                    TimePickerUtil.getOneStringListSelectPicker(this, timeList, getString(R.string.HY_EmergencyMaxTestDelay), { t1, t2, t3, view ->
                        emergencyCheckDetailBean!!.maxTestDelay = t1
                        viewBinding.tctllCreateGroupDaliEmergencyDataTimeMaxTime.setContentText(if (emergencyCheckDetailBean!!.maxTestDelay == 0) "15min" else emergencyCheckDetailBean!!.maxTestDelay.toString() + getString(R.string.HY_PowerDayUnit))
                    })
            }
            // The wheel is moved to the stored delay, so the stored value must stay within 0..255.
            maxTimeSelectDialog!!.setSelectOptions(emergencyCheckDetailBean!!.maxTestDelay)
            maxTimeSelectDialog!!.show()
        }


        // The edited bean is returned only through this button, as the "emergencyCheckDetailBean"
        // extra with RESULT_OK.
        viewBinding.tvCreateGroupEmergencyNext.setOnClickListener {
            val intent = Intent()
            intent.putExtra("emergencyCheckDetailBean", emergencyCheckDetailBean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelectDialog == null) {
            // The callback combines the three wheels into seconds. For example, hour 1, minute 2,
            // second 5 gives 1 × 3600 + 2 × 60 + 5 = 3725.
            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this,
                TimeStringUtil.getHourListOriginal(23),
                TimeStringUtil.getMinuteListOriginal(),
                TimeStringUtil.getSecondListOriginal(),
                getString(R.string.HY_EmergencyExtendTime),
                { t1, t2, t3, view ->
                emergencyCheckDetailBean!!.extendEmergencyTime = (t1 * 3600 + t2 * 60 + t3.toLong())
                // A pick of all zeros is raised to 1 second, so a confirmed pick never stores 0.
                if (emergencyCheckDetailBean!!.extendEmergencyTime == 0L) {
                    emergencyCheckDetailBean!!.extendEmergencyTime = 1
                }
                refreshUi()
            }, changeList = { hour, minute, second ->
                // the time goes out in 16 bits, so 0xFFFF s (18 h 12 min 15 s) is the longest
                if (hour * 3600 + minute * 60 + second > 0xFFFF) {
                    timeSelectDialog!!.setSelectOptions(18, 12, 15)
                }
            })
        }
        // The stored seconds are split back into the three wheel positions. For example, 3725
        // becomes 3725 / 3600 = 1, 125 / 60 = 2 and 3725 % 60 = 5.
        timeSelectDialog!!.setSelectOptions(
            (emergencyCheckDetailBean!!.extendEmergencyTime / 3600).toInt(),
            (emergencyCheckDetailBean!!.extendEmergencyTime % 3600 / 60).toInt(),
            (emergencyCheckDetailBean!!.extendEmergencyTime % 60).toInt()
        )
        return timeSelectDialog!!
    }

    private fun getSelfTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelfSelectDialog == null) {
            // The wheels are day, hour and minute, combined into minutes. For example, 1 day, 2
            // hours and 30 minutes gives 1440 + 120 + 30 = 1590.
            timeSelfSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this,
                TimeStringUtil.getDayListOriginal(),
                TimeStringUtil.getHourListOriginal(),
                TimeStringUtil.getMinuteListOriginal(),
                getString(R.string.HY_EmergencyCheckDayAndTimeSet),
                { t1, t2, t3, view ->
                emergencyCheckDetailBean!!.selfCheckMinute = (t1 * 1440 + t2 * 60 + t3.toLong())
                refreshUi()
            })
        }
        // The reverse split for 1590 is 1590 / 1440 = 1, 150 / 60 = 2 and 1590 % 60 = 30.
        timeSelfSelectDialog!!.setSelectOptions(
            (emergencyCheckDetailBean!!.selfCheckMinute / 1440).toInt(),
            (emergencyCheckDetailBean!!.selfCheckMinute % 1440 / 60).toInt(),
            (emergencyCheckDetailBean!!.selfCheckMinute % 60).toInt()
        )
        return timeSelfSelectDialog!!
    }

    private fun getExtendsTimeSelectPicker(): OptionsPickerView<String> {
        // Each open turns the stored half-minute count into seconds and splits it into the two
        // wheels. For example, 255 becomes 7650 s, which gives first wheel 7650 / 3600 = 2 and
        // second wheel 450 / 60 × 2 = 15. That matches 2 × 120 + 15 in the callback.
        if (extendsTimeSelectDialog == null) {
            // Each step of the first wheel adds 120 half minutes, and the second wheel index adds
            // single half minutes. For example, (1, 30) stores 150, which is 75 minutes.
            extendsTimeSelectDialog = TimePickerUtil.getTwoStringListSelectPicker(
                this,
                TimeStringUtil.getHourListOriginal(2),
                TimeStringUtil.getZoneFiveMinuteListOriginal(),
                getString(R.string.HY_DaliEmergencyExtendTime),
                { t1, t2, t3, view ->
                    emergencyCheckDetailBean!!.extendDaliEmergencyTime = t1 * 120 + t2
                    viewBinding.itllCreateGroupDaliEmergencyExtendTime.contentText = TimeStringUtil.get05TimeStr(emergencyCheckDetailBean!!.extendDaliEmergencyTime)
                },
                false,
                { t1, t2, t3 ->
                    // The stored value cannot exceed 255
                    if (t1 * 120 + t2 > 255) {
                        // Position (2, 15) is 2 × 120 + 15 = 255, the highest value the picker
                        // allows.
                        extendsTimeSelectDialog!!.setSelectOptions(2,15)
                    }
                }
            )
        }
        // extendDaliEmergencyTime is counted in half minutes
        extendsTimeSelectDialog!!.setSelectOptions(
            (emergencyCheckDetailBean!!.extendDaliEmergencyTime * 0.5f * 60 / 3600).toInt(),
            ((emergencyCheckDetailBean!!.extendDaliEmergencyTime * 0.5f * 60) % 3600 / 60 * 2).toInt(),
            (emergencyCheckDetailBean!!.extendDaliEmergencyTime * 0.5f * 60 % 60).toInt()
        )
        return extendsTimeSelectDialog!!
    }

    private fun refreshUi() {
        // The seconds are converted to Int before formatting.
        viewBinding.itllCreateGroupEmergencyExtendTime.contentText = TimeStringUtil.getTimeStringFormSecond(emergencyCheckDetailBean!!.extendEmergencyTime.toInt())
        // The spinner has only positions 0 and 1, so any larger dischargeType is shown as 1.
        val spinnerEndPosition = if (emergencyCheckDetailBean!!.dischargeType >= 2) 1 else emergencyCheckDetailBean!!.dischargeType
        viewBinding.tspllCreateGroupEmergencyYearCheckEndTime.getSpinner().setSelectedIndex(spinnerEndPosition)

        // Half-hour steps are turned back into hours. For example, 3 × 30 / 60 = 1.5.
        viewBinding.stallCreateGroupEmergencyHoldTimeSetting.setProgress(StringUtil.saveOnePoint(emergencyCheckDetailBean!!.endYearCheckType * 30 / 60F))

        if (emergencyMonthSettingAdapter == null) {
            // The adapter receives the month numbers 1 to 12 together with the packed two-bit
            // codes.
            emergencyMonthSettingAdapter = EmergencyMonthSettingAdapter(
                mutableListOf(
                    1,
                    2,
                    3,
                    4,
                    5,
                    6,
                    7,
                    8,
                    9,
                    10,
                    11,
                    12
                ), emergencyCheckDetailBean!!.selfCheckMonth
            )
            // A click reads the two-bit code at bits position × 2; for example, position 3 uses
            // bits 6–7. Code 2 becomes 1, and any other code (0, 1 or 3) becomes 2.
            emergencyMonthSettingAdapter!!.setOnItemClickListener { _, view, position ->
                if ((emergencyCheckDetailBean!!.selfCheckMonth shr (position * 2) and 3).toInt() == 2) {
                    setSelfCheckMonth(position, 1)
                } else {
                    setSelfCheckMonth(position, 2)
                }
            }
            // With six columns, the twelve months appear as two rows of six.
            viewBinding.rvCreateGroupEmergencyMonthSetting.layoutManager = GridLayoutManager(this, 6)
            viewBinding.rvCreateGroupEmergencyMonthSetting.adapter = emergencyMonthSettingAdapter
        } else {
            // The adapter already exists, so only the new packed month value is passed to it.
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyCheckDetailBean!!.selfCheckMonth)
        }

        viewBinding.itllCreateGroupEmergencySelfCheckTime.contentText = TimeStringUtil.getTimeStringFormMinute(emergencyCheckDetailBean!!.selfCheckMinute.toInt())

        viewBinding.itllCreateGroupDaliEmergencyExtendTime.contentText = TimeStringUtil.get05TimeStr(emergencyCheckDetailBean!!.extendDaliEmergencyTime)
        // This label uses the same rule as the max-delay picker: 0 shows "15min", and other values
        // show the number followed by the day unit.
        viewBinding.tctllCreateGroupDaliEmergencyDataTimeMaxTime.setContentText(if (emergencyCheckDetailBean!!.maxTestDelay == 0) "15min" else emergencyCheckDetailBean!!.maxTestDelay.toString() + getString(R.string.HY_PowerDayUnit))
    }

    // Each month takes two bits of selfCheckMonth
    private fun setSelfCheckMonth(selectPosition: Int, result: Byte) {
        // This method is called only from the adapter's click listener, so the adapter is already
        // set whenever it runs.
        if (emergencyMonthSettingAdapter != null) {
            // Each month's two-bit code is unpacked into its own byte, at index 0 for the first
            // month through index 11.
            val monthArray = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0 until 12) {
                monthArray.put(i, (emergencyCheckDetailBean!!.selfCheckMonth shr (i * 2) and 0x03L).toByte())
            }
            // Only the clicked month's code is replaced; the other eleven months keep their codes.
            monthArray.put(selectPosition, result)
            // The codes are repacked starting from zero, so only the low 24 bits survive. For
            // example, an all-zero value with position 1 set to 2 becomes 2 shl 2 = 8.
            var newMonth = 0L
            for (i in 0 until 12) {
                newMonth = newMonth or (monthArray[i].toInt() shl i * 2).toLong()
            }
            emergencyCheckDetailBean!!.selfCheckMonth = newMonth
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyCheckDetailBean!!.selfCheckMonth)
        }
    }

    companion object {
        val CREATE_EMERGENCY_GROUP_SETTING_REQUEST_CODE = 4025
    }
}
