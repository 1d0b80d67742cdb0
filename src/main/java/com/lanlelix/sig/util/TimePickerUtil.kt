/*
 * Builds pickers from the pickerview library that share Cancel/Done labels from string resources
 * and put the theme color on both buttons. The two time pickers bound their wheels by a Calendar
 * start/end range and choose columns with six year-to-second flags. The option pickers are filled
 * after build() with one to three independent string columns, and some get preselected indices.
 * None of the methods shows the view: each returns it, and the chosen values reach the caller only
 * through the listener passed in.
 */
package com.lanlelix.sig.util

import android.app.Activity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.lanlelix.sig.R
import java.util.Calendar
import java.util.Date

object TimePickerUtil {

    /**
     * @param minute 定时按钮 滑动选择
     */
    fun getMinSelectPicker(activity: Activity, minute: Int, l: OnTimeSelectListener): TimePickerView {
        // Only hour and minute are shown, so the date is a fixed day; Calendar months count from
        // 0, so 9 is October.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.set(2019, 9, 24, 0, 0)
        // minute counts from midnight: 90 gives 01:30, and 1440 or more rolls past the 23:59 end
        // set below.
        selectedDate.set(2019, 9, 24, minute / 60, minute % 60)
        endDate.set(2019, 9, 24, 23, 59)
        // The flags map to year, month, day, hour, minute and second; only the hour and minute
        // wheels appear, labelled " h" and " min".
        return TimePickerBuilder(activity, l)
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setCancelText(activity.getString(R.string.HY_Cancel))
                .setSubmitText(activity.getString(R.string.HY_Done))
                .setSubmitColor(activity.resources.getColor(R.color.theme_color))
                .setCancelColor(activity.resources.getColor(R.color.theme_color))
                .setLabel("Y", "M", "D", " h", " min", "s")
                .build()
    }

    /**
     * 初始化时间日期 选择器
     * @param yearNum 滑动 距离 今年的 第几年
     */
    fun getNowYMDHMPicker(activity: Activity, initTime: Long, yearNum: Int, l: OnTimeSelectListener): TimePickerView {
        val selectedDate = Calendar.getInstance()
        // initTime is the epoch-millisecond moment selected at first.
        selectedDate.time = Date(initTime)
        // The range starts at the current moment, not at initTime.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // The end is now plus yearNum years on the same date and time; a yearNum of zero or less
        // leaves no room after now.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + yearNum);

        // Year through minute are shown, without seconds; the date wheels get empty labels.
        return TimePickerBuilder(activity, l)
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setCancelText(activity.getString(R.string.HY_Cancel))
                .setSubmitText(activity.getString(R.string.HY_Done))
                .setSubmitColor(activity.resources.getColor(R.color.theme_color))
                .setCancelColor(activity.resources.getColor(R.color.theme_color))
                .setLabel("", "", "", "h", "min", "s")
                .build()
    }

    /**
     * 选择年或天
     */
    fun getYearOrDaySelectPicker(activity: Activity, yearList: List<String>, title: String, l: OnOptionsSelectListener): OptionsPickerView<String> {
        // A single non-cyclic column titled with title, its label drawn only on the centre row.
        val pickerView = OptionsPickerBuilder(activity, l)
            .setCancelText(activity.getString(R.string.HY_Cancel))
            .setSubmitText(activity.getString(R.string.HY_Done))
            .setSubmitColor(activity.resources.getColor(R.color.theme_color))
            .setCancelColor(activity.resources.getColor(R.color.theme_color))
            .setTitleText(title)
            .setCyclic(false, false, false)
            .isCenterLabel(true)
            .build<String>()
        // The list is attached after build(); setPicker here gives a single column.
        pickerView.setPicker(yearList)
        return pickerView
    }



    /**
     * 选择时 分 秒
     */
    fun getScheduleTimeSelectPicker(activity: Activity, hourList: List<String>, minuteList: List<String>, secondList: List<String>?, title: String, l: OnOptionsSelectListener, isDialog: Boolean = false, changeList: OnOptionsSelectChangeListener? = null): OptionsPickerView<String> {
        // changeList may be null and isDialog defaults to false; when given, changeList reports
        // wheel movement before submit.
        val pickerView = OptionsPickerBuilder(activity, l)
            .setOptionsSelectChangeListener(changeList)
            .setCancelText(activity.getString(R.string.HY_Cancel))
            .setSubmitText(activity.getString(R.string.HY_Done))
            .setSubmitColor(activity.resources.getColor(R.color.theme_color))
            .setCancelColor(activity.resources.getColor(R.color.theme_color))
            .setTitleText(title)
            .setCyclic(false, false, false)
            .isCenterLabel(true)
            .isDialog(isDialog)
            .build<String>()
        // setNPicker keeps the columns independent, so minuteList does not depend on the chosen
        // hour; a null secondList leaves only two wheels.
        pickerView.setNPicker(hourList, minuteList, secondList)
        return pickerView
    }

    /**
     * 选择 两组 string 列表的 dialog
     */
    fun getTwoStringListSelectPicker(activity: Activity, oneList: List<String>, twoList: List<String>, title: String, l: OnOptionsSelectListener, isDialog: Boolean = false, changeList: OnOptionsSelectChangeListener? = null): OptionsPickerView<String> {
        // Same setup as the hour-minute-second picker, but always with two columns.
        val pickerView = OptionsPickerBuilder(activity, l)
            .setOptionsSelectChangeListener(changeList)
            .setCancelText(activity.getString(R.string.HY_Cancel))
            .setSubmitText(activity.getString(R.string.HY_Done))
            .setSubmitColor(activity.resources.getColor(R.color.theme_color))
            .setCancelColor(activity.resources.getColor(R.color.theme_color))
            .setTitleText(title)
            .setCyclic(false, false, false)
            .isCenterLabel(true)
            .isDialog(isDialog)
            .build<String>()
        // A null third list means two wheels; the listener's first two indices refer to oneList
        // and twoList.
        pickerView.setNPicker(oneList, twoList, null)
        return pickerView
    }

    /**
     * 选择 一组 string 列表的 dialog
     */
    fun getOneStringListSelectPicker(activity: Activity, oneList: List<String>, title: String, l: OnOptionsSelectListener, changeList: OnOptionsSelectChangeListener? = null): OptionsPickerView<String> {
        // Has no isDialog option, unlike the two- and three-column variants.
        val pickerView = OptionsPickerBuilder(activity, l)
            .setOptionsSelectChangeListener(changeList)
            .setCancelText(activity.getString(R.string.HY_Cancel))
            .setSubmitText(activity.getString(R.string.HY_Done))
            .setSubmitColor(activity.resources.getColor(R.color.theme_color))
            .setCancelColor(activity.resources.getColor(R.color.theme_color))
            .setTitleText(title)
            .setCyclic(false, false, false)
            .isCenterLabel(true)
            .build<String>()
        // A single column through setNPicker, rather than setPicker as in
        // getYearOrDaySelectPicker.
        pickerView.setNPicker(oneList, null, null)
        return pickerView
    }

    /**
     *时间表选择picker
     */
    fun getSceneLineSelectPicker(activity: Activity, hourList: List<String>, minList: List<String>, lightOrLuxList: List<String>, title: String, selectHour: Int, selectMin: Int, selectLightOrLux: Int, l: OnOptionsSelectListener): OptionsPickerView<String> {
        // setSelectOptions is set on the builder before the lists exist; its three indices point
        // into hourList, minList and lightOrLuxList in that order.
        val pvNoLink = OptionsPickerBuilder(activity, l)
            .setCancelText(activity.getString(R.string.HY_Cancel))
            .setSubmitText(activity.getString(R.string.HY_Done))
            .setSubmitColor(activity.resources.getColor(R.color.theme_color))
            .setCancelColor(activity.resources.getColor(R.color.theme_color))
            .setTitleText(title)
            .setCyclic(false, false, false)
            .isCenterLabel(true)
            .setSelectOptions(selectHour, selectMin, selectLightOrLux)
            .build<String>()
        // Three independent wheels; the indices reported to the listener follow the same column
        // order.
        pvNoLink.setNPicker(hourList, minList, lightOrLuxList)
        return pvNoLink
    }

    /**
     *时间表选择picker
     */
    fun getSceneLineSelectLightOrLuxPicker(activity: Activity, lightOrLuxList: List<String>, title: String, selectLightOrLux: Int, l: OnOptionsSelectListener): OptionsPickerView<String> {
        // Same as the three-column scene picker, with only the light-or-lux column preselected at
        // selectLightOrLux.
        val pvNoLink = OptionsPickerBuilder(activity, l)
            .setCancelText(activity.getString(R.string.HY_Cancel))
            .setSubmitText(activity.getString(R.string.HY_Done))
            .setSubmitColor(activity.resources.getColor(R.color.theme_color))
            .setCancelColor(activity.resources.getColor(R.color.theme_color))
            .setTitleText(title)
            .setCyclic(false, false, false)
            .isCenterLabel(true)
            .setSelectOptions(selectLightOrLux)
            .build<String>()
        // A single wheel; the second and third are left out by passing null.
        pvNoLink.setNPicker(lightOrLuxList, null, null)
        return pvNoLink
    }


    /**
     *日出日落时间表选择picker
     */
    fun getSceneLineSunSelectPicker(activity: Activity, timeList: List<String>, lightOrLuxList: List<String>, title: String, selectTime: Int, selectLightOrLux: Int, l: OnOptionsSelectListener): OptionsPickerView<String> {
        // Two columns: selectTime indexes timeList and selectLightOrLux indexes lightOrLuxList.
        val pvNoLink = OptionsPickerBuilder(activity, l)
            .setCancelText(activity.getString(R.string.HY_Cancel))
            .setSubmitText(activity.getString(R.string.HY_Done))
            .setSubmitColor(activity.resources.getColor(R.color.theme_color))
            .setCancelColor(activity.resources.getColor(R.color.theme_color))
            .setTitleText(title)
            .setCyclic(false, false, false)
            .isCenterLabel(true)
            .setSelectOptions(selectTime, selectLightOrLux)
            .build<String>()
        // timeList fills the first wheel and lightOrLuxList the second, matching the preselect
        // order.
        pvNoLink.setNPicker(timeList, lightOrLuxList, null)
        return pvNoLink
    }


}
