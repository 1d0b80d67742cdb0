/*
 * Edits one emergency profile: it takes a ProfileInfo from the launching intent, parses its JSON
 * profile field into a DaliEmergencyProfile, or builds a blank pair when none is passed, and shows
 * the values in pickers and a month grid. Every picker and grid tap writes straight into the
 * shared emergencyProfile, which all handlers reach through !!, so initCreate must set it before
 * any listener fires. On Next the profile is serialized back into profileInfo.profile. The screen
 * then either opens OneKeySelectEmergencyActivity at once or first sends an add or update request
 * and opens it on success.
 */
package com.lanlelix.sig.setting.onekey.emergency

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.DaliEmergencyProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivityOneKeyDaliEmergencySettingBinding
import com.lanlelix.sig.device.setting.emergency.EmergencyMonthSettingAdapter
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.galrabex.novel.net.HttpCall
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Holds the profile being edited plus flags from the intent that choose the save path; the three
 * pickers are built on first use and reused afterwards.
 */
class OneKeyDaliEmergencySettingActivity :
    BaseActivity<ActivityOneKeyDaliEmergencySettingBinding>() {

    /**
     * Carries name, nid, uid, type, profileId and the JSON profile string that is sent to the
     * server and passed on to the next screen.
     */
    private var profileInfo: ProfileInfo? = null
    /**
     * Decoded form of profileInfo.profile; it is only turned back into JSON when Next is pressed.
     */
    private var emergencyProfile: DaliEmergencyProfile? = null
    private var isCopy = false
    private var canEdit = false
    private var isAddProfile = false
    private var extendsTimeSelectDialog: OptionsPickerView<String>? = null
    private var timeSelfSelectDialog: OptionsPickerView<String>? = null
    private var maxTimeSelectDialog: OptionsPickerView<String>? = null

    override fun onTitleText(): String = getString(R.string.HY_ConfigEmergencyParameter)

    override fun createViewBinding() = ActivityOneKeyDaliEmergencySettingBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = R.layout.activity_one_key_dali_emergency_setting

    override fun initCreate() {
        profileInfo = intent.getSerializableExtra("profileInfo") as ProfileInfo?
        isCopy = intent.getBooleanExtra("isCopy", false)
        canEdit = intent.getBooleanExtra("canEdit", false)
        // Defaults to true, so a caller that passes no flag gets the add request rather than the
        // update one when the screen is editable.
        isAddProfile = intent.getBooleanExtra("isAddProfile", true)
        // No profile was passed, so a default profile and a record for the current network and
        // user are built, with type 15 and an empty profile string that Next overwrites.
        if (profileInfo == null) {
            emergencyProfile = DaliEmergencyProfile()
            profileInfo = ProfileInfo(
                getString(R.string.HY_CustomOneKeyProfile),
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                "",
                0,
                15,
                AppGlobalData.getSigUser()!!.uid
            )
        } else {
            try {
                // A null parse result is turned into an exception so that it takes the same
                // toast-and-close path as malformed JSON.
                emergencyProfile = GsonUtils.fromJson(
                    profileInfo!!.profile,
                    DaliEmergencyProfile::class.java
                ) ?: throw IllegalArgumentException("Empty profile")
                if (isCopy) {
                    // A copy keeps the source settings but gets a suffixed name, and Next saves it
                    // as a new record.
                    profileInfo!!.name += getString(R.string.HY_Copy)
                }
            } catch (error: Exception) {
                // On a parse failure the toast is shown and the screen closes.
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1021))
                error.printStackTrace()
                finish()
                // Returning here skips refreshUi, which would otherwise dereference the still-null
                // emergencyProfile.
                return
            }
        }
        refreshUi()
    }

    override fun setListener() {
        super.setListener()
        viewBinding.tctllOneKeyDaliEmergencyName.setOkOnClickListener {
            // The name is stored only when the text control confirms; nothing else is redrawn.
            profileInfo!!.name = it
        }
        viewBinding.itllOneKeyDaliEmergencyExtendTime.setOnClickListener {
            getExtendsTimeSelectPicker().show()
        }
        viewBinding.itllOneKeyDaliEmergencySelfCheckTime.setOnClickListener {
            getSelfTimeSelectPicker().show()
        }
        viewBinding.tctllOneKeyEmergencyDataTimeMaxTime.setOnClickListener {
            // Builds 256 labels whose index is the stored value: index 0 is shown as "15min" and
            // index n as n, so picking "3" stores 3 and shows 3 followed by the day unit.
            var maxTestDelayList: ArrayList<String> = ArrayList()
            for (i in 0 until 256) {
                if (i == 0) {
                    maxTestDelayList.add("15min")
                } else {
                    maxTestDelayList.add(i.toString())
                }
            }
            // The label list is rebuilt on every tap, but only the first tap uses it, because the
            // dialog is created once.
            if (maxTimeSelectDialog == null) {
                maxTimeSelectDialog = TimePickerUtil.getOneStringListSelectPicker(this, maxTestDelayList,
                    getString(R.string.HY_EmergencyMaxTestDelay),
                    { options1, option2, options3, v ->
                        emergencyProfile!!.maxTestDelay = options1
                        viewBinding.tctllOneKeyEmergencyDataTimeMaxTime.setContentText(
                            if (emergencyProfile!!.maxTestDelay == 0) "15min" else "${emergencyProfile!!.maxTestDelay}${
                                getString(R.string.HY_PowerDayUnit)
                            }"
                        )
                    })
            }
            // Preselects the current value so the wheel opens where the profile stands.
            maxTimeSelectDialog!!.setSelectOptions(emergencyProfile!!.maxTestDelay)
            maxTimeSelectDialog!!.show()
        }
        viewBinding.tvOneKeyDaliEmergencyNext.setOnClickListener {
            // Serializing before the branch means every path, network or not, carries the latest
            // edits in profileInfo.
            val emergencyProfileJson = GsonUtils.toJson(emergencyProfile)
            profileInfo!!.profile = emergencyProfileJson
            if (!canEdit) {
                //强制跳转
                successGoSelectEmergencyActivity()
            } else {
                // isCopy is checked first, so a copy is always added as a new record without a
                // profileId, even if isAddProfile is false.
                if (isCopy) {
                    HttpCall.service.addProfile(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "nid" to profileInfo!!.nid,
                                "uid" to profileInfo!!.uid,
                                "name" to profileInfo!!.name,
                                "type" to profileInfo!!.type,
                                "profile" to emergencyProfileJson
                            )
                        )
                    )
                        .compose(NetTransformer.transformer())
                        .subscribe(object : Observer<Any> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: Any) {
                                successGoSelectEmergencyActivity()
                            }

                            // On failure only the stack trace is printed and the screen stays
                            // open, so the user can press Next again.
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }

                            override fun onComplete() {
                            }
                        })
                } else if (isAddProfile) {
                    HttpCall.service.addProfile(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "nid" to profileInfo!!.nid,
                                "uid" to profileInfo!!.uid,
                                "name" to profileInfo!!.name,
                                "type" to profileInfo!!.type,
                                "profile" to emergencyProfileJson
                            )
                        )
                    )
                        .compose(NetTransformer.transformer())
                        .subscribe(object : Observer<Any> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: Any) {
                                successGoSelectEmergencyActivity()
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }

                            override fun onComplete() {
                            }
                        })
                } else {
                    // Only this path sends profileId, so the server changes the existing record
                    // instead of creating one.
                    HttpCall.service.updateProfile(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "nid" to profileInfo!!.nid,
                                "uid" to profileInfo!!.uid,
                                "profileId" to profileInfo!!.profileId,
                                "name" to profileInfo!!.name,
                                "type" to profileInfo!!.type,
                                "profile" to emergencyProfileJson
                            )
                        )
                    ).compose(NetTransformer.transformer())
                        .subscribe(object : Observer<Any> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: Any) {
                                successGoSelectEmergencyActivity()
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }

                            override fun onComplete() {
                            }
                        })
                }
            }
        }
    }

    private var emergencyMonthSettingAdapter: EmergencyMonthSettingAdapter? = null
    private fun refreshUi() {
        // When editing is not allowed, the settings block intercepts touches but still shows the
        // values.
        viewBinding.itllOneKeyDaliEmergencySetting.setIntercept(!canEdit)
        viewBinding.tctllOneKeyDaliEmergencyName.setContentText(profileInfo!!.name)
        // extendEmergencyTime counts half-minutes, matching the picker encoding below.
        viewBinding.itllOneKeyDaliEmergencyExtendTime.contentText =
            TimeStringUtil.get05TimeStr(
                emergencyProfile!!.extendEmergencyTime.toInt()
            )
        viewBinding.tctllOneKeyEmergencyDataTimeMaxTime.setContentText(
            if (emergencyProfile!!.maxTestDelay == 0) "15min" else "${emergencyProfile!!.maxTestDelay}${
                getString(R.string.HY_PowerDayUnit)
            }"
        )
        // The adapter gets the months 1 to 12 and the packed state on first run; later calls only
        // push the new packed value.
        if (emergencyMonthSettingAdapter == null) {
            emergencyMonthSettingAdapter = EmergencyMonthSettingAdapter(
                mutableListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12),
                emergencyProfile!!.selfCheckMonth
            ).apply {
                // Example: for position 3 the shift is 6, so a selfCheckMonth of 0x80 gives state
                // 2 and a tap sets April to 1.
                setOnItemClickListener { adapter, view, position ->
                    val monthLong = emergencyProfile!!.selfCheckMonth
                    // each month takes two bits; state 2 toggles to 1, anything else to 2
                    val monthValue = (monthLong shr (position * 2) and 0x03L).toInt()
                    if (monthValue == 2) {
                        setSelfCheckMonth(position, 1)
                    } else {
                        setSelfCheckMonth(position, 2)
                    }
                }
            }
            // Six columns lay the twelve months out in two rows.
            viewBinding.rvOneKeyDaliEmergencyMonthSetting.layoutManager = GridLayoutManager(this, 6)
            viewBinding.rvOneKeyDaliEmergencyMonthSetting.adapter = emergencyMonthSettingAdapter
        } else {
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyProfile!!.selfCheckMonth)
        }
        viewBinding.itllOneKeyDaliEmergencySelfCheckTime.contentText = TimeStringUtil.getTimeStringFormMinute((emergencyProfile!!.selfCheckMinute.toInt()))
    }

    /**
     * Unpacks the twelve two-bit month states into bytes, replaces one and repacks them, so bits
     * above the 24 used by the months are cleared in the result.
     */
    private fun setSelfCheckMonth(selectPosition: Int, result: Byte) {
        var monthArray: ByteBuffer? = null
        // With no adapter yet, nothing is changed.
        if (emergencyMonthSettingAdapter != null) {
            monthArray = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0 until 12) {
                monthArray.put(i, (emergencyProfile!!.selfCheckMonth shr (i * 2) and 0x03L).toInt().toByte())
            }
            monthArray.put(selectPosition, result)
            var packedMonths = 0L
            for (i in 0 until 12) {
                // Example: if January is 2 and the new March value is 1, the packed value is 2 or
                // (1 shl 4), which is 0x12.
                packedMonths = packedMonths or (monthArray.get(i).toInt() shl (i * 2)).toLong()
            }
            emergencyProfile!!.selfCheckMonth = packedMonths
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyProfile!!.selfCheckMonth)
        }
    }

    /**
     * Self-check time is stored as total minutes from three wheels: days, hours and minutes.
     */
    private fun getSelfTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelfSelectDialog == null) {
            val dayList: MutableList<String> = TimeStringUtil.getDayListOriginal()
            val hourList: MutableList<String> = TimeStringUtil.getHourListOriginal()
            val minList: MutableList<String> = TimeStringUtil.getMinuteListOriginal()


            timeSelfSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(this, dayList, hourList, minList,
                getString(R.string.HY_EmergencyCheckDayAndTimeSet),
                { options1, option2, options3, v ->
                    emergencyProfile!!.selfCheckMinute = (options1 * 24 * 60 + option2 * 60 + options3).toLong()
                    // A full refreshUi redraws the self-check text along with every other field.
                    refreshUi()
                })
        }
        // Inverts the encoding: 3075 gives 3075 / 1440 = 2, then 195 / 60 = 3, then 3075 % 60 =
        // 15.
        timeSelfSelectDialog!!.setSelectOptions(
            (emergencyProfile!!.selfCheckMinute / (24 * 60)).toInt(),
            (emergencyProfile!!.selfCheckMinute % (24 * 60) / 60).toInt(),
            (emergencyProfile!!.selfCheckMinute % 60).toInt()
        )
        return timeSelfSelectDialog!!
    }

    /**
     * The extend time is encoded as hour index * 120 + second-wheel index, so each unit is 30
     * seconds.
     */
    private fun getExtendsTimeSelectPicker(): OptionsPickerView<String> {
        if (extendsTimeSelectDialog == null) {
            val hourList: MutableList<String> = TimeStringUtil.getHourListOriginal(2)
            val minuteList: MutableList<String> = TimeStringUtil.getZoneFiveMinuteListOriginal()
            extendsTimeSelectDialog = TimePickerUtil.getTwoStringListSelectPicker(this, hourList, minuteList,
                getString(R.string.HY_EmergencyExtendTime),
                { options1, option2, options3, v ->
                    emergencyProfile!!.extendEmergencyTime = ((options1) * 60 * 2).toLong() + option2
                    viewBinding.itllOneKeyDaliEmergencyExtendTime.contentText = TimeStringUtil.get05TimeStr(
                            emergencyProfile!!.extendEmergencyTime.toInt()
                        )
                }, false, { options1, option2, options3 ->
                    // the stored value must fit in one byte
                    if (((options1 * 60 * 2).toLong() + option2) > 255) {
                        // 2 * 120 + 15 = 255, so an overflowing choice is pulled back to the
                        // largest allowed value.
                        extendsTimeSelectDialog!!.setSelectOptions(2, 15)
                    }
                })
        }
        // Converts the half-minute count to seconds: for 150, 150 * 0.5 * 60 = 4500 s.
        var allTime = emergencyProfile!!.extendEmergencyTime * 0.5f * 60
        // From 4500 s the hour index is 1 and the second index is (900 / 60) * 2 = 30, giving back
        // 1 * 120 + 30 = 150.
        extendsTimeSelectDialog!!.setSelectOptions(
            (allTime / 3600).toInt(),
            (((allTime % 3600) / 60) * 2).toInt(),
            (allTime % 60).toInt()
        )
        return extendsTimeSelectDialog!!
    }

    /**
     * Passes on the profileInfo that now holds the serialized profile, and finishes so that going
     * back does not return to this editor.
     */
    fun successGoSelectEmergencyActivity() {
        startActivity(
            Intent(this, OneKeySelectEmergencyActivity::class.java).apply {
                putExtra("profileInfo", profileInfo)
            }
        )
        finish()
    }
}
