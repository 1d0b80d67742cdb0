/*
 * Lets the user pick how an emergency self-check starts and ends and how long it lasts, then hands
 * the three values to a caller-supplied callback. Spinner positions are written straight into
 * dischargeType and beginYearCheckType. The duration lives in temporaryEndTime, counted in
 * 10-second units and edited through a lazily built three-wheel picker. Every change to the
 * duration redraws its text, its colour and the info popup tied to the title.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogEmergencyStartYearCheckBinding
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lxj.xpopup.XPopup

/**
 * Both type arguments are spinner indexes, copied into the spinners on each show only when they
 * are 1 or less.
 */
class EmergencyStartYearCheckDialog(
    private val activity: Context,
    var dischargeType: Int,
    var beginYearCheckType: Int
) :
    Dialog(activity, R.style.HttpRequestStyle), View.OnClickListener {

    private lateinit var viewBinding: DialogEmergencyStartYearCheckBinding

    /**
     * Receives discharge type, start type and duration in 10-second units when OK is pressed; set
     * it directly or through setOkOnClickListener.
     */
    var okOnClickListener: ((dischargeType: Int, beginYearCheckType: Int, emergencyDuration: Int) -> Unit)? = null

    /**
     * Built once on first use and reused, so the clamping callback always adjusts this same
     * instance.
     */
    private var timeSelectDialog: OptionsPickerView<String>? = null

    /**
     * Duration in 10-second steps: the default 180 is 1800 s, shown as 30 minutes.
     */
    var temporaryEndTime = 60 * 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DialogEmergencyStartYearCheckBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)


        viewBinding.tsllEmergencyStartYearCheckStart.getSpinner().setItems(
            *arrayOf(
                activity.getString(R.string.HY_EmergencyCheckSelfChargeAtOnce),
                activity.getString(R.string.HY_EmergencyCheckSelfChargeFull)
            )
        )
        viewBinding.tsllEmergencyStartYearCheckEnd.getSpinner().setItems(
            *arrayOf(
                activity.getString(R.string.HY_EmergencyDischargeAccordingSetTime),
                activity.getString(R.string.HY_EmergencyCheckSelfDischargeOver)
            )
        )


        // Positions are stored as they are, so item 0 or 1 of the lists above becomes the value
        // passed to the OK callback.
        viewBinding.tsllEmergencyStartYearCheckStart.getSpinner().setOnItemSelectedListener { _, position, _, _ ->
            beginYearCheckType = position
        }
        viewBinding.tsllEmergencyStartYearCheckEnd.getSpinner().setOnItemSelectedListener { _, position, _, _ ->
            dischargeType = position
        }
        viewBinding.btnEmergencyStartYearCheckOk.setOnClickListener(this)
        viewBinding.btnEmergencyStartYearCheckCancel.setOnClickListener(this)
        viewBinding.tctllStartYearHoldTimeSetting.setOnClickListener(this)
    }

    /**
     * Values above 1 leave the spinner selection unchanged, since each spinner holds two items.
     */
    private fun refreshUi() {
        // Emergency charge Type
        if (beginYearCheckType <= 1) {
            viewBinding.tsllEmergencyStartYearCheckStart.getSpinner().selectedIndex = beginYearCheckType
        }
        if (dischargeType <= 1) {
            viewBinding.tsllEmergencyStartYearCheckEnd.getSpinner().selectedIndex = dischargeType
        }
        // Test Time
        viewBinding.tctllStartYearHoldTimeContext.text = TimeStringUtil.getTimeStringFormSecond(temporaryEndTime.times(10))
        // CheckTime Tip
        refreshEmergencyUi(temporaryEndTime)
    }

    /**
     * Integer division to whole minutes: the default 180 gives 1800 / 60 = 30 and takes the themed
     * branch, while 179 gives 1790 / 60 = 29 and takes the red branch. The title's click listener
     * is replaced on each call, so only the latest popup text applies.
     */
    private fun refreshEmergencyUi(durationTestTime: Int) {
        val minuteTime = durationTestTime.times(10) / 60
        if (minuteTime >= 30) {
            viewBinding.tctllStartYearHoldTimeTitle.setOnClickListener {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .atView(viewBinding.tctllStartYearHoldTimeSetting)
                    .hasShadowBg(false)
                    .offsetY(ConvertUtils.dp2px(110f))
                    .asCustom(InfoCustomAttachPopup(context,context.getString(R.string.HY_EmergencyCheckSelfDischargeSetInfo)))
                    .show()
            }
            viewBinding.tctllStartYearHoldTimeContext.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            viewBinding.tctllStartYearHoldTimeTitle.setOnClickListener {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .atView(viewBinding.tctllStartYearHoldTimeSetting)
                    .hasShadowBg(false)
                    .offsetY(ConvertUtils.dp2px(130f))
                    .asCustom(InfoCustomAttachPopup(context,context.getString(R.string.HY_EmergencyTestTimeInfo)))
                    .show()
            }
            viewBinding.tctllStartYearHoldTimeContext.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
        }
    }

    fun setOkOnClickListener(listener: (dischargeType: Int, beginYearCheckType: Int, emergencyDuration: Int) -> Unit): EmergencyStartYearCheckDialog {
        okOnClickListener = listener
        return this
    }

    /**
     * super.show() runs onCreate first, which initialises viewBinding; calling refreshUi() earlier
     * would fail on the lateinit binding.
     */
    override fun show() {
        super.show()
        refreshUi()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_emergency_start_year_check_ok -> {
                okOnClickListener?.invoke(dischargeType, beginYearCheckType, temporaryEndTime)
                dismiss()
            }
            R.id.btn_emergency_start_year_check_cancel -> dismiss()

            R.id.tctll_start_year_hold_time_setting -> getTimeSelectPicker().show()
        }
    }

    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelectDialog == null) {
            // Wheel indexes combine as hours*360 + minutes*6 + tens of seconds, because 360 units
            // of 10 s make an hour and 6 make a minute.
            val hourList = TimeStringUtil.getHourListOriginal(45)
            val minuteList = TimeStringUtil.getMinuteListOriginal()
            val secondList = TimeStringUtil.getSecondList10s()
            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                activity as Activity, hourList!!, minuteList!!, secondList, activity.getString(R.string.HY_EmergencyCheckSelfDischargeCustomTime),
                { options1, options2, options3, _ ->
                    val tempSelection = ((options1.times(360)) + (options2.times(6))) + options3
                    temporaryEndTime = tempSelection
                    refreshUi()
                },
                true,
                { options1, options2, options3 ->
                    val tempSelection = ((options1.times(360)) + (options2.times(6))) + options3
                    temporaryEndTime = tempSelection
                    // A zero duration is raised to one unit (10 s) and the last wheel moved to 1.
                    if (temporaryEndTime == 0) {
                        temporaryEndTime = 1
                        timeSelectDialog!!.setSelectOptions(
                            0, 0, 1
                        )
                    }
                    // 16380 units = 45*360 + 30*6, that is 45 h 30 min, so the wheels snap to 45,
                    // 30, 0.
                    if (temporaryEndTime > 16380) {
                        temporaryEndTime = 16380
                        timeSelectDialog!!.setSelectOptions(
                            45, 30, 0
                        )
                    }
                }
            )
        }
        // Reopening always starts from the stored value, e.g. 200 units gives 200/360 = 0 h,
        // 200%360/6 = 33 min, 200%6 = 2 tens of seconds.
        timeSelectDialog!!.setSelectOptions(
            temporaryEndTime / 360, temporaryEndTime % 360 / 6, temporaryEndTime % 6
        )

        (timeSelectDialog!!.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams).leftMargin = 0
        (timeSelectDialog!!.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams).rightMargin = 0
        timeSelectDialog!!.dialog?.window?.setGravity(Gravity.BOTTOM)
        return timeSelectDialog!!
    }
}
