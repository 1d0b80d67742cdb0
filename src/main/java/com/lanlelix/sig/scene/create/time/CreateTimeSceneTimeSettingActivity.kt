/*
 * Edits one packed scheduled time received in the "time" extra and returns it in the same extra
 * with RESULT_OK. initCreate splits the value into timer, before and type. Each selector or picker
 * callback updates one of these fields, makes the save button visible and calls refreshUiFromTime,
 * which redraws from all three. Save packs the fields back using the same bit layout that
 * CreateTimeSceneAdapter decodes.
 */
package com.lanlelix.sig.scene.create.time

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bigkoo.pickerview.view.TimePickerView
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityCreateTimeSceneTimeSettingBinding
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil

import java.util.Calendar

class CreateTimeSceneTimeSettingActivity :
    BaseActivity<ActivityCreateTimeSceneTimeSettingBinding>() {

    /**
     * Minute of the day, computed as hour*60+minute, so it ranges over 0..1439 and fits the 11-bit
     * field.
     */
    var timer = 0
    /**
     * Index into the type options: 0 is a fixed time, 1 is sunrise and 2 is sunset, matching the
     * array order set in initCreate.
     */
    var type: Int = 0
    /**
     * Index into the direction options: 0 picks the "before" label and 1 the "after" label.
     */
    var before = 0

    var timePickerView: TimePickerView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_create_time_scene_time_setting
    }
    override fun createViewBinding(): ActivityCreateTimeSceneTimeSettingBinding {
        return ActivityCreateTimeSceneTimeSettingBinding.inflate(layoutInflater)
    }
    override fun onTitleText(): String {
        return getString(R.string.HY_TimeSetting)
    }

    override fun initCreate() {
        // A missing extra reads as 0, which means a fixed time at 0 minutes.
        val time = intent.getIntExtra("time", 0)
        timer = time and 0x7ff
        before = (time shr 11) and 0x1
        type = (time shr 12) and 0x3
        viewBinding.includeTimeSetting.btsllTimeSettingTime.setArrStr(
            arrayOf(
                getString(R.string.HY_DetailTime),
                getString(R.string.HY_Sunrise),
                getString(R.string.HY_Sunset)
            )
        )
        // Runs after setArrStr so the type selector already has items when refreshUiFromTime
        // selects position type.
        refreshUiFromTime()
    }

    override fun setListener() {
        viewBinding.includeTimeSetting.btsllTimeSettingTime.setOnItemSelectedListener { position, s ->
            viewBinding.tvTimeSceneTimeSettingSave.visibility = View.VISIBLE
            type = position
            refreshUiFromTime()
        }

        viewBinding.includeTimeSetting.btsllTimeSettingDirection.setOnItemSelectedListener { position, s ->
            viewBinding.tvTimeSceneTimeSettingSave.visibility = View.VISIBLE
            before = position
            refreshUiFromTime()
        }

        viewBinding.includeTimeSetting.tctllTimeSceneTime.setOnClickListener {
            // The picker is built once, seeded with timer. Later clicks only move its date to the
            // current timer before showing it.
            if (timePickerView == null) {
                timePickerView = TimePickerUtil.getMinSelectPicker(this, timer) { date, view ->
                    viewBinding.tvTimeSceneTimeSettingSave.visibility = View.VISIBLE
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Only the hour and minute are kept, so 07:30 gives 450.
                    timer = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
                    refreshUiFromTime()
                }
            } else {
                val calendar = Calendar.getInstance()
                // Only the hour and minute fields carry meaning here; the date part is fixed.
                calendar.set(2019, 9, 24, timer / 60, timer % 60)
                timePickerView!!.setDate(calendar)
            }
            timePickerView!!.show()
        }


        viewBinding.tvTimeSceneTimeSettingSave.setOnClickListener {
            // With timer 450, before 1 and type 2, this packs to 450 + 2048 + 8192 = 10690.
            val time = timer or (before shl 11) or (type shl 12)
            val intent = Intent().apply {
                putExtra("time", time)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun refreshUiFromTime() {

        // This local shadows the field and holds the formatted string.
        val timer = TimeStringUtil.minuteToTimeStr(timer, "h ", "min")

        viewBinding.includeTimeSetting.tctllTimeSceneTime.setContentText(timer)
        viewBinding.includeTimeSetting.btsllTimeSettingTime.setSelectPosition(type)

        // A fixed time has no sunrise or sunset offset, so the direction row is hidden for type 0.
        when (type) {
            0 ->
                viewBinding.includeTimeSetting.llTimeSceneSetting.visibility = View.GONE
            1, 2 -> {
                viewBinding.includeTimeSetting.llTimeSceneSetting.visibility = View.VISIBLE
                when (type) {
                    1 ->
                        viewBinding.includeTimeSetting.btsllTimeSettingDirection.setArrStr(
                            arrayOf(
                                getString(R.string.HY_BeforeSunrise),
                                getString(R.string.HY_AfterSunrise)
                            )
                        )
                    2 ->
                        viewBinding.includeTimeSetting.btsllTimeSettingDirection.setArrStr(
                            arrayOf(
                                getString(R.string.HY_BeforeSunset),
                                getString(R.string.HY_AfterSunset)
                            )
                        )
                }
                // Reselects before after setArrStr replaces the labels, so switching between
                // sunrise and sunset keeps the same before/after choice.
                viewBinding.includeTimeSetting.btsllTimeSettingDirection.setSelectPosition(before)
            }
        }

    }

}
