/*
 * Edits an emergency profile for a one-key setting and then saves it or hands it on. The profile
 * comes from the launching intent, or a default is built when none is given. Its JSON `profile`
 * string is parsed into `emergencyProfile`, which every listener changes and `refreshUi` copies
 * back into the views. The Next button writes that object back into `profileInfo` as JSON. It then
 * either opens the selection screen directly (read-only) or sends an add or update request.
 * `initCreate` must fill both `profileInfo` and `emergencyProfile` before `refreshUi` or any
 * listener runs, because they all dereference them with `!!`.
 */
package com.lanlelix.sig.setting.onekey.emergency

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.EmergencyProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivityOneKeyEmergencySettingBinding
import com.lanlelix.sig.device.setting.emergency.EmergencyMonthSettingAdapter
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SubTextAddLinearLayout
import com.galrabex.novel.net.HttpCall
import java.nio.ByteBuffer
import java.nio.ByteOrder

class OneKeyEmergencySettingActivity : BaseActivity<ActivityOneKeyEmergencySettingBinding>() {

    /**
     * Holds the server record sent on save; its `profile` string is only refreshed from
     * `emergencyProfile` when Next is pressed.
     */
    private var profileInfo: ProfileInfo? = null

    /**
     * Defaults to true when the extra is absent; when not copying it picks `addProfile` (true)
     * over `updateProfile` (false).
     */
    private var isAddProfile: Boolean = false

    private var emergencyProfile: EmergencyProfile? = null

    /**
     * The initializer is always overwritten in `initCreate`, where a missing extra yields false.
     */
    private var isCopy: Boolean = true

    /**
     * When false, `refreshUi` makes the settings container intercept input and Next skips every
     * network call.
     */
    private var canEdit: Boolean = false

    override fun initCreate() {
        profileInfo = intent.getSerializableExtra("profileInfo") as ProfileInfo?
        isCopy = intent.getBooleanExtra("isCopy", false)
        canEdit = intent.getBooleanExtra("canEdit", false)
        isAddProfile = intent.getBooleanExtra("isAddProfile", true)
        // With no incoming profile, a blank `EmergencyProfile` is paired with a new `ProfileInfo`
        // bound to the current network and user; both lookups use `!!`, so both must already be
        // set.
        if (profileInfo == null) {
            emergencyProfile = EmergencyProfile()
            profileInfo = ProfileInfo(getString(R.string.HY_CustomOneKeyProfile),
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                "",
                0,
                14,
                AppGlobalData.getSigUser()!!.uid)
        } else {
            // If the stored JSON cannot be parsed, a toast is shown and the screen closes.
            try {
                // A null parse result is turned into an exception so it takes the same
                // toast-and-finish path as malformed JSON.
                emergencyProfile = GsonUtils.fromJson(profileInfo!!.profile, EmergencyProfile::class.java) ?: throw IllegalArgumentException("Empty profile")
                // A copy gets the localized suffix appended, so its name differs from the source
                // profile's name.
                if (isCopy) {
                    profileInfo!!.name = profileInfo!!.name + getString(R.string.HY_Copy)
                }
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1021))
                e.printStackTrace()
                finish()
                return
            }
        }

        //init view
        viewBinding.tspllOneKeyEmergencyYearCheckStartTime.getSpinner().setItems(getString(R.string.HY_EmergencyCheckSelfChargeFull))
        viewBinding.tspllOneKeyEmergencyYearCheckStartTime.initShowInfo(getString(R.string.HY_EmergencyCheckSelfChargeInfo))
        viewBinding.tspllOneKeyEmergencyYearCheckEndTime.getSpinner().setItems(
            getString(R.string.HY_EmergencyDischargeAccordingSetTime),
            getString(R.string.HY_EmergencyCheckSelfDischargeOver))
        viewBinding.tspllOneKeyEmergencyYearCheckEndTime.initShowInfo(getString(R.string.HY_EmergencyCheckSelfDischargeInfo))
        viewBinding.tspllOneKeyEmergencyHoldTimeSetting.getSpinner().setItems(
            getString(R.string.HY_EmergencyCheckSelfDischargeDial),
            getString(R.string.HY_Custom))
        viewBinding.tspllOneKeyEmergencyHoldTimeSetting.initShowInfo(getString(R.string.HY_EmergencyCheckSelfDischargeSetInfo))
        // Runs once the spinners have items, so `setSelectedIndex` calls inside `refreshUi` have
        // entries to select.
        refreshUi()
    }

    override fun setListener() {
        // The name is written straight into `profileInfo`, not into `emergencyProfile`.
        viewBinding.tctllOneKeyEmergencyName.setOkOnClickListener { profileInfo!!.name = it }
        viewBinding.itllOneKeyEmergencyExtendTime.setOnClickListener {
            getTimeSelectPicker().show()
        }
        viewBinding.tspllOneKeyEmergencyYearCheckStartTime.getSpinner().setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener<String> {
            override fun onItemSelected(view: MaterialSpinner?, position: Int, id: Long, item: String?) {
            }

        })
        viewBinding.tspllOneKeyEmergencyYearCheckEndTime.getSpinner().setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener<String> {
            override fun onItemSelected(view: MaterialSpinner?, position: Int, id: Long, item: String?) {
                // Selecting an item overwrites any stored `dischargeType` of 2 or more, which
                // `refreshUi` displays as index 1.
                emergencyProfile!!.dischargeType = position
            }

        })
        viewBinding.tspllOneKeyEmergencyHoldTimeSetting.getSpinner().setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener<String> {
            override fun onItemSelected(view: MaterialSpinner?, position: Int, id: Long, item: String?) {
                // Index 0 stores 0, meaning no custom hold time. Otherwise the slider value is
                // doubled and truncated. A zero slider is treated as 0.5, so the stored value is
                // at least 1 and cannot collide with the 0 meaning.
                if (position == 0) {
                    emergencyProfile!!.endYearCheckType = 0
                } else {
                    var progress = viewBinding.stallOneKeyEmergencyHoldTimeSetting.progress
                    if (progress == 0f) progress = 0.5F
                    emergencyProfile!!.endYearCheckType = (progress * 2).toInt()
                }
                // Redraws so the slider appears or disappears to match the new `endYearCheckType`.
                refreshUi()
            }
        })
        viewBinding.stallOneKeyEmergencyHoldTimeSetting.setOnValueChange(object :
            SubTextAddLinearLayout.OnValueChange {
            override fun valueChange(stall: SubTextAddLinearLayout?, value: Float) {
                // The slider value is stored in half-steps: 2.5 becomes 5, and 1.2 becomes 2 after
                // truncation.
                emergencyProfile!!.endYearCheckType = (value * 2).toInt()
            }

            override fun valueChangeScale(scale: Float) {
            }

            override fun valueChangeStop(stall: SubTextAddLinearLayout?, value: Float) {
            }

        })
        viewBinding.tspllOneKeyEmergencyHoldTimeSetting.getSpinner().setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener<String> {
            override fun onItemSelected(view: MaterialSpinner?, position: Int, id: Long, item: String?) {
                if (position == 0) {
                    emergencyProfile!!.endYearCheckType = 0
                } else {
                    var progress = viewBinding.stallOneKeyEmergencyHoldTimeSetting.progress
                    if (progress == 0f) progress = 0.5F
                    emergencyProfile!!.endYearCheckType = (progress * 2).toInt()
                }
                refreshUi()
            }
        })
        viewBinding.itllOneKeyEmergencySelfCheckTime.setOnClickListener {
            getSelfTimeSelectPicker().show()
        }
        viewBinding.tvOneKeyEmergencyNext.setOnClickListener {
            // Serializing before branching means every path, including the read-only one, passes
            // the latest edits in `profileInfo`.
            val jsonStr = GsonUtils.toJson(emergencyProfile)
            profileInfo!!.profile = jsonStr
            if (!canEdit) {
                successGoSelectEmergencyActivity()
                return@setOnClickListener
            }
            // A copy is always created as a new profile through `addProfile`, even when
            // `isAddProfile` is false; only the observer differs from a plain add.
            if (isCopy) {
                HttpCall.service
                    .addProfile(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf<String, Any?>(
                                "nid" to profileInfo!!.nid,
                                "uid" to profileInfo!!.uid,
                                "name" to profileInfo!!.name,
                                "type" to profileInfo!!.type,
                                "profile" to jsonStr
                            )
                        )
                    )
                    .compose(NetTransformer.transformer())
                    .subscribe(CopyProfileObserver(this))
            } else {
                if (isAddProfile) {
                    HttpCall.service
                        .addProfile(
                            HttpConfig.getBaseParamSign(
                                mutableMapOf<String, Any?>(
                                    "nid" to profileInfo!!.nid,
                                    "uid" to profileInfo!!.uid,
                                    "name" to profileInfo!!.name,
                                    "type" to profileInfo!!.type,
                                    "profile" to jsonStr
                                )
                            )
                        )
                        .compose(NetTransformer.transformer())
                        .subscribe(AddProfileObserver(this))
                } else {
                    // Only an update sends `profileId`, identifying which existing profile to
                    // replace.
                    HttpCall.service
                        .updateProfile(
                            HttpConfig.getBaseParamSign(
                                mutableMapOf<String, Any?>(
                                    "nid" to profileInfo!!.nid,
                                    "uid" to profileInfo!!.uid,
                                    "profileId" to profileInfo!!.profileId,
                                    "name" to profileInfo!!.name,
                                    "type" to profileInfo!!.type,
                                    "profile" to jsonStr
                                )
                            )
                        )
                        .compose(NetTransformer.transformer())
                        .subscribe(UpdateProfileObserver(this))
                }
            }
        }
    }

    private var emergencyMonthSettingAdapter: EmergencyMonthSettingAdapter? = null

    /**
     * `selfCheckMonth` packs twelve 2-bit fields, with month i in bits 2i and 2i+1. The fields are
     * unpacked into one byte each, the selected slot is replaced, and the whole value is repacked.
     * Example: 9 (binary 1001) holds 1 for month 0 and 2 for month 1; setting position 1 to 1
     * gives binary 0101, which is 5. Nothing changes while the adapter is null.
     */
    private fun setSelfCheckMonth(selectPosition: Int, result: Byte) {
        if (emergencyMonthSettingAdapter != null) {
            // Only absolute single-byte `put` and `get` calls are used, so the byte order set here
            // does not affect the result.
            val byteBuffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0..11) {
                byteBuffer.put(i, ((emergencyProfile!!.selfCheckMonth shr i * 2) and 0x03).toByte())
            }
            byteBuffer.put(selectPosition, result)
            var packedMonths = 0L
            for (i in 0..11) {
                // `result` must fit in two bits, or it would spill into the next month's field;
                // the shown callers pass only 1 or 2.
                packedMonths = packedMonths or (byteBuffer.get(i).toLong() shl i * 2)
            }
            emergencyProfile!!.selfCheckMonth = packedMonths
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyProfile!!.selfCheckMonth)
        }
    }

    private var timeSelectDialog: OptionsPickerView<String>? = null

    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        // The picker is built once and reused; its callback converts hours, minutes and seconds to
        // total seconds.
        if (timeSelectDialog == null) {
            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(this,
                TimeStringUtil.getHourListOriginal(23),
                TimeStringUtil.getMinuteListOriginal(),
                TimeStringUtil.getSecondListOriginal(),
                getString(R.string.HY_EmergencyExtendTime), { h: Int, m: Int, s: Int, _ ->
                emergencyProfile!!.extendEmergencyTime = (h * 60L * 60L + m * 60L + s.toLong())
                // A zero duration is raised to 1 second, so `extendEmergencyTime` never stays 0
                // after picking.
                if (emergencyProfile!!.extendEmergencyTime == 0L) {
                    emergencyProfile!!.extendEmergencyTime = 1L
                }
                refreshUi()
            })
        }
        // The wheels are reset from the current value each time the picker opens. Example: 3725 s
        // opens at 1 h, 2 min, 5 s.
        timeSelectDialog!!.setSelectOptions(
            (emergencyProfile!!.extendEmergencyTime / 3600L).toInt(),
            ((emergencyProfile!!.extendEmergencyTime % 3600L) / 60L).toInt(),
            (emergencyProfile!!.extendEmergencyTime % 60L).toInt())
        return timeSelectDialog!!
    }

    /**
     * Copies model state into the views without changing the model itself. It is called after init
     * and after each picker or spinner change.
     */
    private fun refreshUi() {
        viewBinding.itllOneKeyEmergencySetting.setIntercept(!canEdit)
        viewBinding.tctllOneKeyEmergencyName.setContentText(profileInfo!!.name)
        viewBinding.itllOneKeyEmergencyExtendTime.contentText = TimeStringUtil.getTimeStringFormSecond(
            emergencyProfile!!.extendEmergencyTime.toInt())
        // Any `dischargeType` of 2 or more is shown as the second item, because the spinner has
        // only two entries.
        viewBinding.tspllOneKeyEmergencyYearCheckEndTime.getSpinner().setSelectedIndex(if (emergencyProfile!!.dischargeType >= 2) 1 else emergencyProfile!!.dischargeType)
        // A type of 0 selects the first spinner item and hides the slider. Otherwise the slider
        // shows the value halved (`*30/60`), the inverse of the doubling in the listeners: 3 shows
        // as 1.5.
        if (emergencyProfile!!.endYearCheckType == 0) {
            viewBinding.tspllOneKeyEmergencyHoldTimeSetting.getSpinner().setSelectedIndex(0)
            viewBinding.stallOneKeyEmergencyHoldTimeSetting.visibility = View.GONE
        } else {
            viewBinding.tspllOneKeyEmergencyHoldTimeSetting.getSpinner().setSelectedIndex(1)
            viewBinding.stallOneKeyEmergencyHoldTimeSetting.visibility = View.VISIBLE
            viewBinding.stallOneKeyEmergencyHoldTimeSetting.progress =
                StringUtil.saveOnePoint(emergencyProfile!!.endYearCheckType * 30 / 60.0F)
        }

        // The adapter is created only on the first refresh, with months 1 to 12. Later refreshes
        // just push the packed month value into it.
        if (emergencyMonthSettingAdapter == null) {
            emergencyMonthSettingAdapter = EmergencyMonthSettingAdapter(arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12),
                emergencyProfile!!.selfCheckMonth)
            emergencyMonthSettingAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (((emergencyProfile!!.selfCheckMonth shr position * 2) and 0x03).toInt() == 0x02) {
                    setSelfCheckMonth(position, 0x01)
                } else {
                    setSelfCheckMonth(position, 0x02)
                }
            }
            // Six columns lay the twelve months out as two rows.
            viewBinding.rvOneKeyEmergencyMonthSetting.layoutManager = GridLayoutManager(this, 6)
            viewBinding.rvOneKeyEmergencyMonthSetting.adapter = emergencyMonthSettingAdapter
        } else {
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyProfile!!.selfCheckMonth)
        }

        viewBinding.itllOneKeyEmergencySelfCheckTime.contentText = TimeStringUtil.getTimeStringFormMinute(emergencyProfile!!.selfCheckMinute.toInt())
    }

    private var timeSelfSelectDialog: OptionsPickerView<String>? = null

    private fun getSelfTimeSelectPicker(): OptionsPickerView<String> {
        // Built once like the extend-time picker; the callback converts day, hour and minute to
        // total minutes. Example: 2 d, 3 h, 15 min gives 2880 + 180 + 15 = 3075.
        if (timeSelfSelectDialog == null) {
            timeSelfSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(this,
                TimeStringUtil.getDayListOriginal(),
                TimeStringUtil.getHourListOriginal(),
                TimeStringUtil.getMinuteListOriginal(),
                getString(R.string.HY_EmergencyCheckDayAndTimeSet), { d: Int, h: Int, m: Int, _ ->
                emergencyProfile!!.selfCheckMinute = (d * 24L * 60L + h * 60L + m.toLong())
                refreshUi()
            })
        }
        // Re-seeds the wheels from `selfCheckMinute` on each open: 3075 opens at day 2, 3 h, 15
        // min.
        timeSelfSelectDialog!!.setSelectOptions(
            (emergencyProfile!!.selfCheckMinute / 1440L).toInt(),
            ((emergencyProfile!!.selfCheckMinute % 1440L) / 60L).toInt(),
            (emergencyProfile!!.selfCheckMinute % 60L).toInt())
        return timeSelfSelectDialog!!
    }

    /**
     * Passes on `profileInfo`, whose `profile` JSON was set by the Next handler before any path
     * reaches here. It then finishes, so Back does not return to this editor.
     */
    internal fun successGoSelectEmergencyActivity() {
        val intent = Intent(this, OneKeySelectEmergencyActivity::class.java)
        intent.putExtra("profileInfo", profileInfo)
        startActivity(intent)
        finish()
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_BatchSetEmergency)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_emergency_setting
    }

    /**
     * Inflates the binding that every `viewBinding` reference in this class reads.
     */
    override fun createViewBinding(): ActivityOneKeyEmergencySettingBinding {
        return ActivityOneKeyEmergencySettingBinding.inflate(layoutInflater)
    }
}
