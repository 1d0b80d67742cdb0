/*
 * Shows a dialog for choosing an emergency ban length and reports that length to a callback when
 * the user confirms. The length is held in forbidTime as a count of 10-second steps with a minimum
 * of 1, and it is turned into seconds only for display. Tapping the time row opens an
 * hour/minute/10-second picker, which is built once and then reused. Each time the picker opens,
 * its wheels first move to the current forbidTime, and each selection writes back into forbidTime.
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
import com.lanlelix.sig.databinding.DialogEmergencyEnterBanBinding
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil

class EmergencyEnterBanDialog(private var activity: Context, forbidTime: Long)
    : Dialog(activity, R.style.HttpRequestStyle), View.OnClickListener {

    private lateinit var viewBinding: DialogEmergencyEnterBanBinding
    private var timeSelectDialog: OptionsPickerView<String>? = null

    var hourList: List<String>? = null
    var minuteList: List<String>? = null
    var secondList: List<String>? = null

    // 以10秒为单位的禁止时长，至少为1
    var forbidTime = if(forbidTime.toInt() < 1) 1 else forbidTime.toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogEmergencyEnterBanBinding.inflate(LayoutInflater.from(this.context))
        this.setContentView(viewBinding.root)

        viewBinding.tctllEmergencyEnterBanTime.setOnClickListener {
            getTimeSelectPicker().show()
        }

        viewBinding.btnEmergencyEnterBanTimeOk.setOnClickListener(this)
        viewBinding.btnEmergencyEnterBanTimeCancel.setOnClickListener(this)
    }

    private fun refreshUi(){
        // forbidTime*10 turns the step count into seconds, so 400 steps is shown as 4000 seconds.
        viewBinding.tctllEmergencyEnterBanTime.setContentText(TimeStringUtil.getTimeStringFormSecond(forbidTime*10))
    }

    var okOnClickListener: ((Long) ->Unit)? = null

    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        // The lists and the picker are built only on the first open. Later opens only reposition
        // the wheels and adjust the layout.
        if (timeSelectDialog == null) {
            hourList = TimeStringUtil.getHourListOriginal(179)

            minuteList = TimeStringUtil.getMinuteListOriginal()
            secondList = TimeStringUtil.getSecondList10s()

            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                activity as Activity,
                hourList!!,
                minuteList!!,
                secondList,
                activity.getString(R.string.HY_EmergencyForbidTime),
                { options1, options2, options3, optionsX -> //返回的分别是三个级别的选中位置
                    forbidTime = options1 * 360 + options2 * 6 + options3
                    // An hour is 360 steps and a minute is 6, so hour 1, minute 6, index 4 gives
                    // 360+36+4=400. A pick of all zeros is raised to the 1-step minimum.
                    forbidTime = if(forbidTime == 0){ 1 }else{ forbidTime }
                    viewBinding.tctllEmergencyEnterBanTime.setContentText(
                        TimeStringUtil.getTimeStringFormSecond(forbidTime*10))
                }, true
            )
        }

        // This reverses the selection formula: 400 maps back to 400/360=1, (400%360)/6=6 and
        // 400%6=4.
        timeSelectDialog!!.setSelectOptions(forbidTime/360,(forbidTime%360)/6,forbidTime%6)

        val containerLayout = timeSelectDialog!!.dialogContainerLayout
        val containerLayoutParams = containerLayout.layoutParams as FrameLayout.LayoutParams
        containerLayoutParams.leftMargin = 0
        val containerLayoutParams2 = timeSelectDialog!!.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams
        containerLayoutParams2.rightMargin = 0
        timeSelectDialog!!.dialog?.window?.setGravity(Gravity.BOTTOM)

        return timeSelectDialog!!
    }

    fun setOkOnClickListener(listener : (Long) ->Unit): EmergencyEnterBanDialog{
        okOnClickListener = listener
        return this
    }

    override fun show() {
        // This must follow super.show(), which runs onCreate on the first call and creates
        // viewBinding.
        super.show()
        refreshUi()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_emergency_enter_ban_time_ok-> {
                // The value passed on is in 10-second steps, not in seconds.
                okOnClickListener?.invoke(forbidTime.toLong())
                dismiss()
            }
            R.id.btn_emergency_enter_ban_time_cancel -> dismiss()
        }
    }


}
