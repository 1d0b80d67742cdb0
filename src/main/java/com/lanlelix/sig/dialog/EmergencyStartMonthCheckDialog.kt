/*
 * Shows a dialog where the user picks a month-check start mode from a two-item spinner and a hold
 * duration from an hour/minute/second wheel picker, then reports both to a callback when OK is
 * tapped. The spinner listener, the picker callbacks, refreshUi and the OK handler all read or
 * write the shared fields beginMonthCheckType and temporaryEndTime. The picker is built only on
 * the first tap of the hold-time row and is reused after that. show() calls refreshUi after
 * super.show(), so the binding inflated in onCreate already exists when the UI is refreshed.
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
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogEmergencyStartMonthCheckBinding
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil

//是否需要完整充电一次
class EmergencyStartMonthCheckDialog(
    private val activity: Context,
    var beginMonthCheckType: Int
) :
    Dialog(activity, R.style.HttpRequestStyle), View.OnClickListener {

    /**
     * Inflated in onCreate, so refreshUi cannot run before the dialog has been shown once.
     */
    private lateinit var viewBinding: DialogEmergencyStartMonthCheckBinding

    /**
     * Stays null until the hold-time row is first tapped.
     */
    private var timeSelectDialog: OptionsPickerView<String>? = null

    /**
     * Receives the spinner index and the duration counted in 10-second units.
     */
    var okOnClickListener: ((beginMonthCheckEnable: Int, endTime: Long) -> Unit)? = null

    //临时保存 结束时间
    var temporaryEndTime = 12.toLong()//具体到时分秒，单位时，每10s为一个单位计数
    /**
     * These lists are filled only when the picker is first built.
     */
    var hourList: List<String>? = null
    var minuteList: List<String>? = null
    var secondList: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogEmergencyStartMonthCheckBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)

        viewBinding.tsllEmergencyStartMonthCheckStart.getSpinner().apply {
            this.setItems(
                activity.getString(R.string.HY_EmergencyCheckSelfMonthChargeAtOnce),
                activity.getString(R.string.HY_EmergencyCheckSelfMonthChargeFull)
            )
            setOnItemSelectedListener { view, position, id, item ->
                beginMonthCheckType = position
            }
        }

        viewBinding.btnEmergencyStartMonthCheckOk.setOnClickListener(this)
        viewBinding.btnEmergencyStartMonthCheckCancel.setOnClickListener(this)

        viewBinding.tctllStartMonthHoldTimeSetting.setOnClickListener(this)
    }

    private fun refreshUi() {
        // The spinner has only indices 0 and 1, so larger values leave its selection unchanged,
        // but OK still reports them.
        if(beginMonthCheckType<=1){
            viewBinding.tsllEmergencyStartMonthCheckStart.getSpinner().setSelectedIndex(beginMonthCheckType)
        }
        // Converts 10-second units to seconds, so the default 12 is shown as 120 seconds.
        viewBinding.tctllStartMonthHoldTimeSetting.setContentText(
            TimeStringUtil.getTimeStringFormSecond(
                (temporaryEndTime * 10).toInt()
            )
        )
    }

    /**
     * Returns the dialog itself so calls can be chained.
     */
    fun setOkOnClickListener(okOnClickListener: (beginMonthCheckType: Int, endTime: Long) -> Unit): EmergencyStartMonthCheckDialog {
        this.okOnClickListener = okOnClickListener
        return this
    }

    override fun show() {
        super.show()
        refreshUi()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_emergency_start_month_check_ok -> {
                // Sends the current values even if the picker was never opened, so the default of
                // 12 units goes out unchanged.
                okOnClickListener?.invoke(
                    beginMonthCheckType, temporaryEndTime
                )
                dismiss()
            }

            R.id.btn_emergency_start_month_check_cancel -> {
                dismiss()
            }

            R.id.tctll_start_month_hold_time_setting -> {
                getTimeSelectPicker().show()
            }
        }
    }

    /**
     * Builds the picker once, then on every call sets its wheels from temporaryEndTime.
     */
    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelectDialog == null) {
            hourList = TimeStringUtil.getHourListOriginal(1)
            minuteList =
                TimeStringUtil.getMinuteListOriginal()
            secondList = TimeStringUtil.getSecondList10s()

            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                activity as Activity,
                hourList!!,
                minuteList!!,
                secondList,
                activity.getString(R.string.HY_EmergencyCheckSelfDischargeCustomTime),
                { options1, options2, options3, view ->
                    temporaryEndTime =
                        (options1 * 360 + options2 * 6 + options3).toLong()
                    //提交后刷新ui
                    refreshUi()
                },
                isDialog = true,
                changeList = { options1, options2, options3 ->
                    //需要进行范围值修正
                    temporaryEndTime = (options1 * 360 + options2 * 6 + options3).toLong()
                    if (temporaryEndTime == 0L) {
                        // The units are hour*360 + minute*6 + second index, so selecting 0,0,0
                        // gives 0, which is raised to 1 and snaps the wheels to 0,0,1.
                        temporaryEndTime = 1
                        timeSelectDialog!!.setSelectOptions(0, 0, 1)
                    }
                    if (temporaryEndTime > 360) {
                        // Selecting 1,0,1 gives 361, which is capped at 360 and snaps the wheels
                        // to one hour exactly.
                        temporaryEndTime = 360
                        timeSelectDialog!!.setSelectOptions(1, 0, 0)
                    }
                })
        }
        //在显示前，加载原设置值
        val totalValue =
            (temporaryEndTime / 360).toInt()
        // This reverses the encoding. For 12 units: hour 0, remainder 12, minute 2, second 0.
        val hour = totalValue

        val remainder = temporaryEndTime % 360
        val minute = (remainder / 6).toInt()

        // Since 360 is a multiple of 6, taking % 6 of the whole value gives the same result as
        // taking it of the remainder.
        val second = (temporaryEndTime % 6).toInt()

        timeSelectDialog!!.setSelectOptions(hour, minute, second)
        //去除padding，宽度适应
        val flView: FrameLayout.LayoutParams =
            timeSelectDialog!!.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams
        // Both casts read the container's layout params, and zeroing the side margins lets the
        // picker fill the width.
        flView.leftMargin = 0
        val flView2: FrameLayout.LayoutParams =
            timeSelectDialog!!.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams
        flView2.rightMargin = 0

        //上下边距适应
        timeSelectDialog?.dialog?.window?.setGravity(Gravity.BOTTOM)
        // Returns the cached picker, already loaded with the current value.
        return timeSelectDialog!!
    }
}
