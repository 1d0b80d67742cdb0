/*
 * A bottom popup for picking a rhythm chart point, either as a single value (lux, light percent or
 * CCT, chosen by point type) or as a time of day plus a value. One of the two initData overloads
 * must run after onCreate has bound the view fields, because both dereference them with !!. The
 * chosen overload sets isSingleValue, which decides which listener callback the confirm button
 * fires. Times are minutes of day: getTimeRangeMap splits a start–end span into hours with their
 * allowed minutes, the hour wheel listener rebuilds the minute wheel from that map, and confirm
 * recombines them as hour*60+minute.
 */
package com.lanlelix.sig.dialog

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.contrarywind.view.WheelView
import com.lanlelix.sig.R
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout
import com.lxj.xpopup.core.BottomPopupView

/*Capability
1 → 支持 Lux
2 → 支持 LightLevel
3 → 支持 CCT
* */
class SceneRhythmPointEditorPopupView(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_scene_rhythm_chart_point_edit
    }

    var btsllTimeOrLight: BlueTabSelectLinearLayout? = null
    var tvOnlyTitle: TextView? = null
    var llTimeView: LinearLayout? = null
    var wvTimeHour: WheelView? = null
    var wvTimeMinute: WheelView? = null
    var llLightOrLuxView: LinearLayout? = null
    var wvLightOrLux: WheelView? = null
    var tvConfirm: TextView? = null

    var mListener: OnSceneRhythmPointSelected? = null
    var isSingleValue = false
    /**
     * Keyed by hour, each list holds the minutes selectable in that hour; only the time-and-value
     * initData fills it, and the hour wheel listener reads it.
     */
    var mTimeRanges: Map<Int, ArrayList<Int>> = mutableMapOf()
    /**
     * Positions match the value wheel items because its adapter is built from this list, so
     * confirm reads the value at the wheel's currentItem.
     */
    var mValueRanges = arrayListOf<Int>()
    var mSelectedTime = -1
    var mSelectedValue = -1
    var mPointType = 1 //1代表Lux，2代表Light，3代表CCT

    override fun onCreate() {
        super.onCreate()
        btsllTimeOrLight = findViewById(R.id.btsll_time_or_light)
        tvOnlyTitle = findViewById(R.id.tv_only_title)
        llTimeView = findViewById(R.id.ll_time_view)
        wvTimeHour = findViewById(R.id.wheel_time_hour)
        wvTimeMinute = findViewById(R.id.wheel_time_minute)
        llLightOrLuxView = findViewById(R.id.ll_light_or_lux_view)
        wvLightOrLux = findViewById(R.id.wheel_light_or_lux)
        tvConfirm = findViewById(R.id.tv_confirm)

        wvTimeHour!!.setCyclic(false)
        wvTimeMinute!!.setCyclic(false)
        wvLightOrLux!!.setCyclic(false)
        wvTimeHour!!.setTextSize(24f)
        wvTimeMinute!!.setTextSize(24f)

        wvTimeHour!!.setOnItemSelectedListener { index ->
            //小时变化后，分钟数也会变化
            val selectedHour = wvTimeHour!!.adapter.getItem(index) as Int
            val minuteList = mTimeRanges[selectedHour]
            // An inner hour whose minute count already matches the wheel keeps the current
            // minutes; the first and last hours can hold partial ranges, so they always rebuild.
            // Example: for 8:30–10:15, moving from hour 8 to 9 finds 30 items against 60 minutes
            // and rebuilds.
            if (index != 0 && index != wvTimeHour!!.itemsCount - 1 && wvTimeMinute!!.itemsCount == minuteList!!.size) return@setOnItemSelectedListener
            val oldSelected = wvTimeMinute!!.adapter.getItem(wvTimeMinute!!.currentItem) as Int
            // NumericWheelAdapter takes only a min and max, which works because getMinuteList
            // always yields consecutive minutes.
            wvTimeMinute!!.adapter = NumericWheelAdapter(minuteList!![0], minuteList[minuteList.size - 1])
            // The adapter starts at minuteList[0], so a list index equals a wheel position; a
            // minute outside the new range falls back to the first item.
            val newSelected = minuteList.indexOf(oldSelected)
            if (newSelected >= 0) {
                wvTimeMinute!!.currentItem = newSelected
            } else {
                wvTimeMinute!!.currentItem = 0
            }
        }

        // Tab 0 shows the time wheels and any other tab shows the value wheel; the tab bar is
        // visible only in time-and-value mode.
        btsllTimeOrLight!!.setOnItemSelectedListener { selectedIndex, selectedItem ->
            if (selectedIndex == 0) {
                llTimeView!!.visibility = LinearLayout.VISIBLE
                llLightOrLuxView!!.visibility = LinearLayout.GONE
            } else {
                llTimeView!!.visibility = LinearLayout.GONE
                llLightOrLuxView!!.visibility = LinearLayout.VISIBLE
            }
        }

        // Tapping the dialog body dismisses without notifying the listener.
        findViewById<FrameLayout>(R.id.fl_dialog_body)!!.setOnClickListener {
            dismiss()
        }

        tvConfirm?.setOnClickListener {
            if (isSingleValue) {
                // Single-value mode ignores the time wheels entirely.
                val value = mValueRanges[wvLightOrLux!!.currentItem]
                mListener?.onSingleValueSelected(value)
            } else {
                // The cast binds before the multiplication, so this is the hour in minutes; hour 9
                // and minute 15 give a time of 555.
                val hour = wvTimeHour!!.adapter.getItem(wvTimeHour!!.currentItem) as Int * 60
                val minute = wvTimeMinute!!.adapter.getItem(wvTimeMinute!!.currentItem) as Int
                val time = hour + minute
                val value = mValueRanges[wvLightOrLux!!.currentItem]
                mListener?.onSelected(time, value)
            }
            dismiss()
        }

    }

    /**
     * 单值选择
     * @param pointType 1代表lux，2代表Light,3代表CCT
     */
    fun initData(pointType: Int, selectedValue: Int? = -1, xMax: Int = 1000) {
        isSingleValue = true

        btsllTimeOrLight!!.visibility = LinearLayout.GONE
        llTimeView!!.visibility = LinearLayout.GONE

        tvOnlyTitle!!.visibility = TextView.VISIBLE
        llLightOrLuxView!!.visibility = LinearLayout.VISIBLE

        // A null selectedValue becomes -1, which means no preselection.
        mSelectedValue = selectedValue ?: -1
        val indexValue: String
        val indexUnit: String
        mPointType = pointType
        when (pointType) {
            1 -> {
                mValueRanges = TimeStringUtil.getLuxIntList(xMax)
                indexValue = "Lux"
                indexUnit = "Lux"
            }

            2 -> {
                mValueRanges = TimeStringUtil.getLightIntList()
                indexValue = context.getString(R.string.HY_PointLight)
                indexUnit = "%"
            }

            3 -> {
                mValueRanges = TimeStringUtil.getCctIntList()
                indexValue = context.getString(R.string.HY_PointCCT)
                indexUnit = "K"
            }

            else -> {
                // An unknown point type leaves mValueRanges holding whatever list it had before.
                indexValue = "Lux"
                indexUnit = "%"
            }
        }

        tvOnlyTitle!!.text = indexValue

        wvLightOrLux!!.adapter = RhythmPointValuesAdapter(mValueRanges, indexUnit)
        //定位当前值对应的wheelView的Item
        if (mSelectedValue >= 0) {
            var valueTargetIndex = 0
            for ((index, value) in mValueRanges.withIndex()) {
                // The first item is picked when the selected value is at or below it, and the last
                // when it is at or above it; otherwise the largest item not above the value wins.
                // Example: for [0,10,20], 15 gives index 1. The last index is always caught by the
                // first branch or fails value<=mSelectedValue first, so index+1 stays in range.
                if (index == 0 && value >= mSelectedValue || index == mValueRanges.size - 1 && value <= mSelectedValue) {
                    valueTargetIndex = index
                    break
                } else if (value <= mSelectedValue && mValueRanges[index + 1] > mSelectedValue) {
                    //介于两个值之间
                    valueTargetIndex = index
                    break
                }
            }

            wvLightOrLux!!.currentItem = valueTargetIndex
        } else {
            wvLightOrLux!!.currentItem = 0
        }
    }

    /**
     * startTime, endTime and selectedTime are minutes of day; selectedTime decides the preselected
     * hour and minute.
     */
    fun initData(
        startTime: Int, endTime: Int, pointType: Int,
        xMax: Int = 1000,
        selectedTime: Int? = -1, selectedValue: Int? = -1
    ) {
        isSingleValue = false

        btsllTimeOrLight!!.visibility = LinearLayout.VISIBLE
        llTimeView!!.visibility = LinearLayout.VISIBLE

        tvOnlyTitle!!.visibility = TextView.GONE
        llLightOrLuxView!!.visibility = LinearLayout.GONE

        //计算出时分所有的值
        mTimeRanges = getTimeRangeMap(startTime, endTime)

        mSelectedTime = selectedTime ?: -1
        mSelectedValue = selectedValue ?: -1
        //计算小时对应的分钟范围
        wvTimeHour!!.adapter = NumericWheelAdapter(startTime / 60, endTime / 60)
        var targetIndexHour = 0
        var targetIndexMinute = 0
        // With no selected time, the minute wheel shows the start hour's range at position 0.
        var minuteRangeMatching = mTimeRanges.get(startTime / 60)

        //定位当前时间对应的wheelView的Item
        if (mSelectedTime >= 0) {
            (mTimeRanges.keys).forEachIndexed { index, hour ->
                if (hour == mSelectedTime / 60) {
                    targetIndexHour = index
                    // return@forEachIndexed only moves on to the next key and does not stop the
                    // loop; hours are unique, so only one key matches. The keys are sorted, so the
                    // index equals the hour wheel position.
                    return@forEachIndexed
                }
            }
            // A selected time outside the span has no entry here, and the !! below then throws.
            minuteRangeMatching = mTimeRanges.get(mSelectedTime / 60)

            minuteRangeMatching!!.forEachIndexed { index, minute ->
                if (minute == mSelectedTime % 60) {
                    targetIndexMinute = index
                    return@forEachIndexed
                }
            }
        }

        wvTimeHour!!.currentItem = targetIndexHour
        // The minute adapter is rebuilt from the chosen hour's range so that targetIndexMinute
        // lines up with its positions.
        wvTimeMinute!!.adapter = NumericWheelAdapter(
            minuteRangeMatching!![0],
            minuteRangeMatching!![minuteRangeMatching!!.size - 1]
        )
        wvTimeMinute!!.currentItem = targetIndexMinute

        //判断取值范围
        mPointType = pointType
        // The tabs always start with the time label; the value label is appended per point type,
        // and setArrStr receives only the time tab when the type is unknown.
        var mIndexTabList = arrayListOf<String>(context.getString(R.string.HY_Time))
        val indexUnit: String
        //根据不同的取值范围显示不同的值
        when (pointType) {
            1 -> {
                mValueRanges = TimeStringUtil.getLuxIntList(xMax)
                indexUnit = "Lux"
                mIndexTabList!!.add("Lux")
            }

            2 -> {
                mValueRanges = TimeStringUtil.getLightIntList()
                indexUnit = "%"
                mIndexTabList!!.add(context.getString(R.string.HY_PointLight))
            }

            3 -> {
                mValueRanges = TimeStringUtil.getCctIntList()
                indexUnit = "K"
                mIndexTabList!!.add(context.getString(R.string.HY_PointCCT))
            }

            else -> {
                indexUnit = "%"
            }
        }

        btsllTimeOrLight!!.setArrStr(mIndexTabList)
        wvLightOrLux!!.adapter = RhythmPointValuesAdapter(mValueRanges, indexUnit)

        //定位当前值对应的wheelView的Item
        if (mSelectedValue >= 0) {
            var valueTargetIndex = 0
            for ((index, value) in mValueRanges.withIndex()) {
                if (index == 0 && value >= mSelectedValue || index == mValueRanges.size - 1 && value <= mSelectedValue) {
                    valueTargetIndex = index
                    break
                } else if (value <= mSelectedValue && mValueRanges[index + 1] > mSelectedValue) {
                    //介于两个值之间
                    valueTargetIndex = index
                    break
                }
            }

            wvLightOrLux!!.currentItem = valueTargetIndex
        } else {
            wvLightOrLux!!.currentItem = 0
        }
    }

    /**
     * Example: start 510 (8:30) and end 615 (10:15) give {8:[30..59], 9:[0..59], 10:[0..15]}. A
     * start hour after the end hour yields an empty map.
     */
    fun getTimeRangeMap(start: Int, end: Int): MutableMap<Int, ArrayList<Int>> {
        val startHour = start / 60
        val startMinute = start % 60
        val endHour = end / 60
        val endMinute = end % 60
        val map = mutableMapOf<Int, ArrayList<Int>>()
        if (startHour == endHour) {
            return mutableMapOf<Int, ArrayList<Int>>(startHour to getMinuteList(startMinute, endMinute))
        } else if (startHour <= endHour) {
            (startHour..endHour).forEach { hour ->
                when (hour) {
                    startHour -> map.put(startHour, getMinuteList(startMinute, 59))
                    endHour -> map.put(endHour, getMinuteList(0, endMinute))
                    else -> map.put(hour, getMinuteList(0, 59))
                }
            }
        }

        // Sorting keeps the keys in ascending hour order, which the index lookup in initData
        // relies on.
        return map.toSortedMap().toMutableMap()
    }

    /**
     * Both bounds are inclusive, and a start after the end gives an empty list.
     */
    fun getMinuteList(start: Int, end: Int): ArrayList<Int> {
        val list = arrayListOf<Int>()
        (start..end).forEach { minute -> list.add(minute) }
        return list
    }

    /**
     * onSelected receives the time in minutes of day with the value; onSingleValueSelected
     * receives only the value.
     */
    interface OnSceneRhythmPointSelected {
        fun onSelected(time: Int, value: Int)
        fun onSingleValueSelected(value: Int)
    }
}
