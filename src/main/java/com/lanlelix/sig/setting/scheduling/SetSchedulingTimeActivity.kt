/*
 * Lets the user edit a SigSchedule passed in under the intent extra "sigSchedule" and returns it
 * with RESULT_OK when Save is tapped. initCreate reads the schedule, sets the segment labels and
 * renders everything through refreshContent, which ends in refreshUiFromTime. Each listener or
 * picker callback writes into sigSchedule and then re-renders from it, so the schedule object is
 * the single source of the screen state. Pickers are built on first use and cached in fields, and
 * their option lists are filled at that moment. Any interaction makes the Save button visible.
 */
package com.lanlelix.sig.setting.scheduling

import android.app.Activity
import android.content.Intent
import android.view.View

import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivitySetSchedulingTimeBinding
import com.lanlelix.sig.dialog.MoreSelectDialog
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil

import java.util.Calendar
import java.util.Date

import no.nordicsemi.android.meshprovisioner.table.SigSchedule

class SetSchedulingTimeActivity : BaseActivity<ActivitySetSchedulingTimeBinding>() {

    /**
     * 年、日选择器
     */
    private var yearSelectDialog: OptionsPickerView<String>? = null
    private var daySelectDialog: OptionsPickerView<String>? = null

    /**
     * 年、日列表
     */
    var yearList: List<String>? = null
    /**
     * Stays null until getYearSelectPicker or getDaySelectPicker first builds its picker; the
     * callbacks index into these lists by picker position.
     */
    var dayList: List<String>? = null

    /**
     * 时间选择器
     */
    private var timeSelectDialog: OptionsPickerView<String>? = null
    /**
     * Used when the sun type is 1 or 2, where only hour and minute are edited.
     */
    private var sunriseSunsetPicker: TimePickerView? = null

    /**
     * 时间
     */
    var hourList: List<String>? = null
    var minuteList: List<String>? = null
    /**
     * Filled once by getTimeSelectPicker; picker positions are mapped to schedule values there,
     * not read back from these lists.
     */
    var secondList: List<String>? = null

    /**
     * Dereferenced with !! everywhere, so every listener relies on initCreate having set it first.
     */
    var sigSchedule: SigSchedule? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_set_scheduling_time
    }

    override fun createViewBinding(): ActivitySetSchedulingTimeBinding {
        return ActivitySetSchedulingTimeBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_ScheduleTimeSetting)
    }

    override fun initCreate() {
        // The caller must supply this extra, because the non-null cast fails when it is absent.
        sigSchedule = intent.getSerializableExtra("sigSchedule") as SigSchedule
        viewBinding.includeTimeSetting.btsllTimeSettingTime.setArrStr(
            arrayOf(
                getString(R.string.HY_DetailTime),
                getString(R.string.HY_Sunrise),
                getString(R.string.HY_Sunset)
            )
        )
        viewBinding.btsllTimeSettingDateSelect.setArrStr(
            arrayOf(
                getString(R.string.HY_Day),
                getString(R.string.HY_Week)
            )
        )
        // Syncs the segment selections and texts with the incoming schedule before any listener
        // runs.
        refreshContent()
    }

    override fun setListener() {
        //选择年
        viewBinding.tctllSetSchedulingTimeYear.setOnClickListener {
            viewBinding.tvSetSchedulingTimeSave.visibility = View.VISIBLE
            if (yearSelectDialog == null) {
                yearSelectDialog = getYearSelectPicker()
            }
            // Years below 100 are stored as an offset from 2000, so year 24 selects the "2024"
            // entry; any other value selects position 0, which the picker callback writes back as
            // 100. indexOf gives -1 when the string is not in the list.
            val index = if (sigSchedule!!.year < 100) {
                yearList!!.indexOf((sigSchedule!!.year + 2000).toString())
            } else {
                0
            }
            yearSelectDialog!!.setSelectOptions(index)
            yearSelectDialog!!.show()
        }
        //选择掩码方式日期或星期
        viewBinding.btsllTimeSettingDateSelect.setOnItemSelectedListener { pos, _ ->
            viewBinding.tvSetSchedulingTimeSave.visibility = View.VISIBLE
            // Switching mode clears the day. Position 0 sets dayOfWeek to 0, and position 1 sets
            // it to 0x7F, all seven low bits. refreshContent picks week mode from a non-zero
            // dayOfWeek, so the segment stays where the user put it.
            sigSchedule!!.day = 0x00
            if (pos == 0) {
                sigSchedule!!.setDayOfWeek(0x00)
            } else {
                sigSchedule!!.setDayOfWeek(0x7F)
            }
            refreshContent()
        }
        //选择时间方式
        viewBinding.includeTimeSetting.btsllTimeSettingTime.setOnItemSelectedListener { pos, _ ->
            viewBinding.tvSetSchedulingTimeSave.visibility = View.VISIBLE
            // Segment positions are stored as-is: 0 exact time, 1 sunrise, 2 sunset, matching the
            // labels set in initCreate.
            sigSchedule!!.sunType = pos
            refreshUiFromTime()
        }
        //选择月
        viewBinding.tctllSetSchedulingTimeMonth.setOnClickListener {
            // Preselects months decoded from the current month mask; the callback encodes the
            // chosen set back into the mask and re-renders.
            MoreSelectDialog(
                this,
                mutableListOf(1,2,3,4,5,6,7,8,9,10,11,12),
                6,
                TimeStringUtil.getSchedulingMonthSet(sigSchedule!!.getMonth()),
                {
                    sigSchedule!!.month = TimeStringUtil.getSigSchedulingMonth(it)
                    viewBinding.tvSetSchedulingTimeSave.visibility = View.VISIBLE
                    refreshContent()
                },
                getString(R.string.HY_SelectMonth)
            )
        }
        //选择日或周
        viewBinding.tctllDateSelectText.setOnClickListener {
            // Position 0 edits a single day of the month with a wheel picker; otherwise the
            // weekdays are multi-selected.
            if(viewBinding.btsllTimeSettingDateSelect.getSelectPosition() == 0){
                viewBinding.tvSetSchedulingTimeSave.visibility = View.VISIBLE
                getDaySelectPicker().show()
            }else {
                MoreSelectDialog(
                    this,
                    mutableListOf(1,2,3,4,5,6,7),
                    7,
                    TimeStringUtil.getSchedulingWeekSet(sigSchedule!!.getDayOfWeek()),
                    {
                        viewBinding.tvSetSchedulingTimeSave.visibility = View.VISIBLE
                        // The weekday set is encoded with the same helper used for the month mask,
                        // then stored as dayOfWeek.
                        sigSchedule!!.setDayOfWeek(TimeStringUtil.getSigSchedulingMonth(it))
                        refreshContent()
                    },
                    getString(R.string.HY_RepeatWeek)
                )
            }
        }
        //选择场景时间下方式
        viewBinding.includeTimeSetting.btsllTimeSettingDirection.setOnItemSelectedListener { pos, _ ->
            viewBinding.tvSetSchedulingTimeSave.visibility = View.VISIBLE
            // Position 0 is the "before" label and 1 the "after" label, as set in
            // refreshUiFromTime.
            sigSchedule!!.sunDirection = pos
            refreshUiFromTime()
        }
        //设定时间
        viewBinding.includeTimeSetting.tctllTimeSceneTime.setOnClickListener {
            viewBinding.tvSetSchedulingTimeSave.visibility = View.VISIBLE
            // The picker follows the current time-type segment; positions 1 and 2 share the
            // hour/minute picker.
            when (viewBinding.includeTimeSetting.btsllTimeSettingTime.getSelectPosition()) {
                0 -> {
                    getTimeSelectPicker().show()
                }
                1, 2 -> {
                    getSunriseSunsetPicker().show()
                }
            }
        }
        //保存
        viewBinding.tvSetSchedulingTimeSave.setOnClickListener {
            // Returned under the same key it was received with, so the caller reads it back the
            // same way.
            val intent = Intent()
            intent.putExtra("sigSchedule", sigSchedule)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Recomputes every field's text from sigSchedule, then delegates the time section to
     * refreshUiFromTime.
     */
    private fun refreshContent() {
        viewBinding.tctllSetSchedulingTimeYear.setContentText(TimeStringUtil.getSchedulingYearString(sigSchedule!!.getYear())!!)
        //月
        viewBinding.tctllSetSchedulingTimeMonth.setContentText(TimeStringUtil.getSchedulingMonthString(sigSchedule!!.getMonth())!!)
        //日或周
        if(sigSchedule!!.getDayOfWeek() != 0){
            viewBinding.btsllTimeSettingDateSelect.setSelectPosition(1)
            viewBinding.tctllDateSelectText.setTitleText(getString(R.string.HY_RepeatWeek))
            viewBinding.tctllDateSelectText.setContentText(TimeStringUtil.getSchedulingDayString(sigSchedule!!.getDayOfWeek(),sigSchedule!!.getDay())!!)
        }else{
            viewBinding.btsllTimeSettingDateSelect.setSelectPosition(0)
            viewBinding.tctllDateSelectText.setTitleText(getString(R.string.HY_SelectData))
            viewBinding.tctllDateSelectText.setContentText(TimeStringUtil.getSchedulingDayString(sigSchedule!!.getDayOfWeek(),sigSchedule!!.getDay())!!)
        }

        refreshUiFromTime()
    }

    /**
     * Renders the time text and the sunrise/sunset section from sunType, sunDirection and the time
     * fields; type 0 hides the direction row.
     */
    private fun refreshUiFromTime(){
        val timeStr = TimeStringUtil.getSchedulingTimeString(sigSchedule!!.getSunType(),sigSchedule!!.getSunDirection(),sigSchedule!!.getHour(),sigSchedule!!.getMinute(),sigSchedule!!.getSecond())
        viewBinding.includeTimeSetting.tctllTimeSceneTime.setContentText(timeStr)
        viewBinding.includeTimeSetting.btsllTimeSettingTime.setSelectPosition(sigSchedule!!.getSunType())
        when (sigSchedule!!.getSunType()) {
            0 -> {
                viewBinding.includeTimeSetting.llTimeSceneSetting.visibility = View.GONE
            }
            1, 2 -> {
                viewBinding.includeTimeSetting.llTimeSceneSetting.visibility = View.VISIBLE

                when (sigSchedule!!.getSunType()) {
                    1 -> {
                        // The labels are replaced before the selection is restored so that the
                        // direction position refers to the sunrise or sunset wording.
                        viewBinding.includeTimeSetting.btsllTimeSettingDirection.setArrStr(
                            arrayOf(
                                getString(R.string.HY_BeforeSunrise),
                                getString(R.string.HY_AfterSunrise)
                            )
                        )
                    }
                    2 -> {
                        viewBinding.includeTimeSetting.btsllTimeSettingDirection.setArrStr(
                            arrayOf(
                                getString(R.string.HY_BeforeSunset),
                                getString(R.string.HY_AfterSunset)
                            )
                        )
                    }
                }
                viewBinding.includeTimeSetting.btsllTimeSettingDirection.setSelectPosition((sigSchedule!!.getSunDirection()))
            }
        }
    }

    /**
     * Position 0 stores 100; other positions store the listed year minus 2000, so "2025" becomes
     * 25.
     */
    private fun getYearSelectPicker(): OptionsPickerView<String> {
        if (yearSelectDialog == null) {
            yearList = TimeStringUtil.getYearListEveryYear()
            yearSelectDialog = TimePickerUtil.getYearOrDaySelectPicker(
                this,
                yearList!!,
                getString(R.string.HY_SelectYear)
            ) { option1: Int, _: Int, _: Int, _: View ->
                if(option1 == 0){
                    sigSchedule!!.year = 100
                }else{
                    sigSchedule!!.year = yearList!![option1].toInt() - 2000
                }
                refreshContent()
            }
        }
        return yearSelectDialog!!
    }

    /**
     * Position 0 clears both day and dayOfWeek, which leaves the screen in day mode; other
     * positions store the listed number as the day.
     */
    private fun getDaySelectPicker(): OptionsPickerView<String> {
        if (daySelectDialog == null) {
            dayList = TimeStringUtil.getDayListEveryDay()
            daySelectDialog = TimePickerUtil.getYearOrDaySelectPicker(
                this,
                dayList!!,
                getString(R.string.HY_SelectData)
            ) { option1: Int, _: Int, _: Int, _: View ->
                if(option1 == 0){
                    sigSchedule!!.day = 0
                    sigSchedule!!.dayOfWeek = 0
                }else{
                    sigSchedule!!.day = dayList!![option1].toInt()
                }
                refreshContent()
            }
        }
        return daySelectDialog!!
    }

    /**
     * Hour position 0 stores 25, 1 stores 24 and others store position minus 2, so position 2 is
     * hour 0. Minute and second positions 0 to 3 store 63, 60, 61 and 62, and others store
     * position minus 4, so position 34 is 30. The callback re-renders with refreshContent.
     */
    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelectDialog == null) {
            hourList = TimeStringUtil.getHourList()
            minuteList = TimeStringUtil.getMinuteList()
            secondList = TimeStringUtil.getSecondList()
            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this,
                hourList!!,
                minuteList!!,
                secondList!!,
                getString(R.string.HY_SetTime),
                { option1: Int, option2: Int, option3: Int, _: View ->
                when(option1){
                    0 -> sigSchedule!!.hour = 25
                    1 -> sigSchedule!!.hour = 24
                    else-> sigSchedule!!.hour = option1 - 2
                }
                when(option2){
                    0 -> sigSchedule!!.minute = 63
                    1 -> sigSchedule!!.minute = 60
                    2 -> sigSchedule!!.minute = 61
                    3 -> sigSchedule!!.minute = 62
                    else -> sigSchedule!!.minute = option2 - 4
                }
                when(option3){
                    0 -> sigSchedule!!.second = 63
                    1 -> sigSchedule!!.second = 60
                    2 -> sigSchedule!!.second = 61
                    3 -> sigSchedule!!.second = 62
                    else -> sigSchedule!!.second = option3 - 4
                }
                refreshContent()
            })
        }

        // Runs on every call, not only at creation, so reopening the picker shows the schedule's
        // current hour, minute and second.
        timeSelectDialog!!.setSelectOptions(
            TimeStringUtil.getTimeHourPosition(sigSchedule!!.getHour()),
            TimeStringUtil.getTimeMinutePosition(sigSchedule!!.getMinute()),
            TimeStringUtil.getTimeSecondPosition(sigSchedule!!.getSecond())
        )
        return timeSelectDialog!!
    }

    /**
     * The first build seeds the picker with the total minutes, e.g. hour 1 and minute 30 give 90.
     * The callback writes only hour and minute, leaving the second unchanged.
     */
    private fun getSunriseSunsetPicker(): TimePickerView {
        if (sunriseSunsetPicker == null) {
            sunriseSunsetPicker = TimePickerUtil.getMinSelectPicker(
                this,
                sigSchedule!!.getHour() * 60 + sigSchedule!!.getMinute()
            ) { date: Date, _: View ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                sigSchedule!!.hour = calendar.get(Calendar.HOUR_OF_DAY)
                sigSchedule!!.minute = calendar.get(Calendar.MINUTE)
                refreshUiFromTime()
            }
        } else {
            val nowTime: Calendar = Calendar.getInstance()
            // This is the Kotlin indexed form of Calendar.set(year, month, day, hourOfDay,
            // minute); only the hour and minute matter, because the callback reads just those.
            nowTime[2019, 9, 24, sigSchedule!!.getHour()] = sigSchedule!!.getMinute()
            sunriseSunsetPicker!!.setDate(nowTime)
        }
        return sunriseSunsetPicker!!
    }
}
