/*
 * Edits one lighting profile and its optional motion sensor settings, then saves it to the server
 * and opens OneKeySelectLightActivity. initCreate reads the intent extras and either decodes the
 * LightProfile JSON held in the incoming ProfileInfo or builds a new pair with defaults. It fills
 * every spinner's items, then calls refreshUi to copy the model into the widgets. setListener
 * wires each widget to write its value straight back into lightProfile or motionSensorParamBean,
 * and scene choices come back through onActivityResult. Spinner positions are stored as the
 * model's integer values, so the order of items set in initCreate fixes what each stored number
 * means.
 */
package com.lanlelix.sig.setting.onekey.light

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.bean.http.LightProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivityOneKeyLightSettingBinding
import com.lanlelix.sig.device.setting.light.LightSettingActivity
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.lanlelix.sig.widget.SubTextAddLinearLayout
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TextSeekBarLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.suke.widget.SwitchButton
import com.warkiz.widget.SeekParams
import com.galrabex.novel.net.HttpCall
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.table.SigScene
import java.io.Serializable
import java.util.Calendar

class OneKeyLightSettingActivity : BaseActivity<ActivityOneKeyLightSettingBinding>() {

    /**
     * The working model that every widget reads from and writes to; it is decoded from
     * profileInfo.profile, and the next button serializes it back into that field.
     */
    private var lightProfile: LightProfile? = null
    /**
     * Decoded separately from lightProfile.motionSensorParam in refreshUi, and turned back into
     * that JSON string when the next button is pressed; if it is null at that point, an empty
     * string is stored instead.
     */
    var motionSensorParamBean : LightMotionSensorParamBean? = null
    /**
     * Holds what is sent to the server: name, nid, uid, type, profileId and the profile JSON
     * string.
     */
    private var profileInfo: ProfileInfo? = null

    /**
     * initCreate overwrites this from the "isCopy" extra, which defaults to false. When true, the
     * name gets a copy suffix and saving always goes through addProfile.
     */
    private var isCopy = true
    /**
     * When false, the next button skips the network call and passes the profile on unchanged, and
     * refreshUi passes true to setIntercept on the settings layout.
     */
    private var canEdit = false
    /**
     * Only read when isCopy is false; it chooses addProfile (true, which is the extra's default)
     * over updateProfile.
     */
    private var isAddProfile = false

    override fun onTitleText(): String {
        return getString(R.string.HY_ConfigLightParameter)
    }

    override fun createViewBinding(): ActivityOneKeyLightSettingBinding {
        return ActivityOneKeyLightSettingBinding.inflate(
            layoutInflater
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_light_setting
    }

    /**
     * Items must be set on each spinner before refreshUi assigns selectedIndex, which is why
     * refreshUi runs last. The method returns early without calling refreshUi when the stored
     * profile cannot be decoded.
     */
    override fun initCreate() {
        val intent = intent
        // The extra is optional; when it is absent, the cast below yields null and a new profile
        // is built.
        val profile = intent.getSerializableExtra("profileInfo")
        isCopy = intent.getBooleanExtra("isCopy", false)
        canEdit = intent.getBooleanExtra("canEdit", false)
        isAddProfile = intent.getBooleanExtra("isAddProfile", true)
        // The index picked in this two-entry bar becomes motionSensorParamBean.activeType, and
        // index 0 hides the sensor body in refreshLightMotionSensorSetting.
        viewBinding.btsllOneKeyLightMotionSensor.setArrStr(
            arrayOf(getString(R.string.HY_LightMotionSensorPassive),
                getString(R.string.HY_LightMotionSensorSelf))
        )
        viewBinding.tspllOneKeyLightMotionSensorAuto.getSpinner().setItems(
            getString(R.string.HY_SemiAuto),
            getString(R.string.HY_Auto)
        )
        viewBinding.tspllOneKeyLightMotionSensorManualClear.getSpinner().setItems(
            getString(R.string.HY_ManualPriority),
            getString(R.string.HY_SensorPriority)
        )
        // Stored as lightProfile.rgbType: position 0 is "RGBW" and 1 is "RGB".
        viewBinding.tsllOneKeyLightRgbwType.getSpinner().setItems("RGBW", "RGB")

        profileInfo = profile as ProfileInfo?
        if (profileInfo == null) {
            // New profile: a default LightProfile and a ProfileInfo tied to the current network's
            // nid and the current user's uid. Both lookups use !!, so this line throws if either
            // is missing. The empty profile string is filled in when the next button is pressed.
            lightProfile = LightProfile()
            profileInfo = ProfileInfo(
                getString(R.string.HY_CustomOneKeyProfile),
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                "",
                0,
                2,
                AppGlobalData.getSigUser()!!.uid
            )
        } else {
            try {
                // A null result from fromJson is turned into an exception, so an empty decode and
                // malformed JSON take the same path: an error toast, then finish. The return stops
                // refreshUi from running with a null lightProfile.
                lightProfile = GsonUtils.fromJson(profileInfo!!.profile, LightProfile::class.java) ?: throw IllegalArgumentException("Empty profile")
                if (isCopy) {
                    // The suffixed name is what addProfile later sends for the copy.
                    profileInfo!!.name = profileInfo!!.name + getString(R.string.HY_Copy)
                }
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1021))
                e.printStackTrace()
                finish()
                return
            }
        }
        // A collapsed CCT range (for example both values 0) would leave the CCT steppers,
        // setCctAstrict and the power-on CCT bar with no usable span, so both ends are reset to
        // the app defaults.
        if (lightProfile!!.maxCCT == lightProfile!!.minCCT) {
            lightProfile!!.maxCCT = AppGlobalData.DEFAULT_MAX_CCT
            lightProfile!!.minCCT = AppGlobalData.DEFAULT_MIN_CCT
        }
        viewBinding.tsllOneKeyLightLine.getSpinner().setItems(
            getString(R.string.HY_LogarithmDim),
            getString(R.string.HY_LineDim)
        )

        viewBinding.tsllOneKeyLightLine.initShowInfo(getString(R.string.HY_OnlyUseForSomeDevice))
        viewBinding.tsllOneKeyLightOneTen.getSpinner().setItems("0-10v", "1-10v")
        viewBinding.tsllOneKeyLightOneTen.initShowInfo(getString(R.string.HY_OnlyUse10V))
        viewBinding.tsllOneKeyLightLoadType.getSpinner().setItems(
            getString(R.string.HY_OnlyDim),
            getString(R.string.HY_DimAndCCT)
        )
        viewBinding.tsllOneKeyLightLoadType.initShowInfo(getString(R.string.HY_OnlyUseDaliDevice))
        viewBinding.tsllOneKeyLightDaliFunction.getSpinner().setItems(
            getString(R.string.HY_DaliDimNO),
            getString(R.string.HY_DaliDimYES)
        )
        viewBinding.tsllOneKeyLightDaliFunction.initShowInfo(getString(R.string.HY_DaliDimInfo))
        viewBinding.tsllOneKeyLightRelayActiveType.getSpinner().setItems(
            getString(R.string.HY_DALIPriority),
            getString(R.string.HY_RelayPriority)
        )
        viewBinding.tsllOneKeyLightReElectrify.getSpinner().setItems(
            getString(R.string.HY_StayOFF),
            getString(R.string.HY_CustomDimAndCCT),
            getString(R.string.HY_BeforeNoPowerStatus),
            getString(R.string.HY_RecallScene)
        )
        viewBinding.tsllOneKeyLightOutAutoWay.getSpinner().setItems(
            getString(R.string.HY_NotAutoExitManual),
            getString(R.string.HY_CountDown),
            getString(R.string.HY_AfterT1Exit),
            getString(R.string.HY_AfterT2Exit),
            getString(R.string.HY_DetailTime)
        )

        // Both CCT steppers start with the full NCS range. setCctAstrict narrows each one against
        // the other as values change.
        viewBinding.stallMaxMinCctOneKeyMin.setMax(AppGlobalData.NCS_MAX_CCT.toFloat())
        viewBinding.stallMaxMinCctOneKeyMin.setMin(AppGlobalData.NCS_MIN_CCT.toFloat())
        viewBinding.stallMaxMinCctOneKeyMax.setMax(AppGlobalData.NCS_MAX_CCT.toFloat())
        viewBinding.stallMaxMinCctOneKeyMax.setMin(AppGlobalData.NCS_MIN_CCT.toFloat())

        refreshUi()
    }

    private fun setIsLineText() {
    }

    /**
     * loadTypeDali 0 is the first LoadType item (dimming only), which hides every CCT control. Any
     * other value shows them. refreshPowerCct sets the custom CCT bar's visibility again using a
     * "== 1" test, and that test agrees with this one for the two spinner positions.
     */
    fun refreshLightnessCctView() {
        if (lightProfile!!.loadTypeDali == 0) {
            viewBinding.stallMaxMinCctOneKeyMin.visibility = View.GONE
            viewBinding.stallMaxMinCctOneKeyMax.visibility = View.GONE
            viewBinding.tsbllOneKeyLightCustomCct.visibility = View.GONE
        } else {
            viewBinding.stallMaxMinCctOneKeyMin.visibility = View.VISIBLE
            viewBinding.stallMaxMinCctOneKeyMax.visibility = View.VISIBLE
            viewBinding.tsbllOneKeyLightCustomCct.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        // The edited name is written into profileInfo at once, so it is what the next button
        // sends.
        viewBinding.tctllOneKeyLightName.setOkOnClickListener { text ->
            profileInfo!!.name = text
        }
        // After isLinear changes, refreshPowerLight re-applies the power-on lightness bar's bounds
        // and progress from the model.
        viewBinding.tsllOneKeyLightLine.getSpinner().setOnItemSelectedListener { view: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            lightProfile!!.isLinear = position
            refreshPowerLight()
        }
        viewBinding.tsllOneKeyLightOneTen.getSpinner().setOnItemSelectedListener { view: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            lightProfile!!.loadType10V = position
        }
        // Changing the load type shows or hides the CCT range and power-on CCT controls right
        // away.
        viewBinding.tsllOneKeyLightLoadType.getSpinner().setOnItemSelectedListener { view: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            lightProfile!!.loadTypeDali = position
            refreshLightnessCctView()
        }
        viewBinding.tsllOneKeyLightDaliFunction.getSpinner().setOnItemSelectedListener { view: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            lightProfile!!.standardDaliDim = position
        }
        viewBinding.tsllOneKeyLightRelayActiveType.getSpinner().setOnItemSelectedListener { view: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            lightProfile!!.relayType = position
        }
        // During a drag, each change updates minLightness and re-limits both lightness steppers.
        // Only when the drag stops is the power-on lightness bar re-bounded to the new range.
        viewBinding.stallMaxMinOneKeyLightMin.setOnValueChange(object :
            SubTextAddLinearLayout.OnValueChange {
            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                lightProfile!!.minLightness = value.toInt()
                setLightAstrict()
                setIsLineText()
            }

            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerLight()
            }

            override fun valueChangeScale(scale: Float) {
            }
        })
        // Same pattern as the minimum stepper, for maxLightness.
        viewBinding.stallMaxMinOneKeyLightMax.setOnValueChange(object :
            SubTextAddLinearLayout.OnValueChange {
            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                lightProfile!!.maxLightness = value.toInt()
                setLightAstrict()
                setIsLineText()
            }

            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerLight()
            }

            override fun valueChangeScale(scale: Float) {
            }
        })
        // CCT steppers follow the lightness pattern with a 50-step gap. On stop, refreshPowerCct
        // also clamps the stored powerOnCCT into the new range.
        viewBinding.stallMaxMinCctOneKeyMin.setOnValueChange(object :
            SubTextAddLinearLayout.OnValueChange {
            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                lightProfile!!.minCCT = value.toInt()
                setCctAstrict()
            }

            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerCct()
            }

            override fun valueChangeScale(scale: Float) {
            }
        })
        viewBinding.stallMaxMinCctOneKeyMax.setOnValueChange(object :
            SubTextAddLinearLayout.OnValueChange {
            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                lightProfile!!.maxCCT = value.toInt()
                setCctAstrict()
            }

            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerCct()
            }

            override fun valueChangeScale(scale: Float) {
            }
        })
        // Positions 0 to 3 follow the ReElectrify items. visibilityPowerOn shows the custom
        // lightness and CCT row for 1 and the scene row for 3.
        viewBinding.tsllOneKeyLightReElectrify.getSpinner().setOnItemSelectedListener { view: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            lightProfile!!.powerOnStatus = position
            visibilityPowerOn()
        }
        // powerOnLightness is only saved when the touch ends, and the float progress is truncated
        // by toInt.
        viewBinding.tsbllOneKeyLightCustomLight.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                lightProfile!!.powerOnLightness = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.tsbllOneKeyLightCustomCct.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                lightProfile!!.powerOnCCT = textSeekBarLL.progress.toInt()
            }
        })
        // Positions 0 to 4 follow the OutAutoWay items. visibilityClearManual shows the countdown
        // row for 1, the time row for 4, and the end-action panel for either.
        viewBinding.tsllOneKeyLightOutAutoWay.getSpinner().setOnItemSelectedListener { view: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            lightProfile!!.clearManualType = position
            visibilityClearManual()
        }
        // Both rows open the same cached picker and both write clearManualEndTime. The picker then
        // shows that value in two formats.
        viewBinding.tctllOneKeyLightCountDown.setOnClickListener { v: View? -> selectTime() }
        viewBinding.tctllOneKeyLightCustomTime.setOnClickListener { v: View? -> selectTime() }
        // End actions are stored as plain indexes: close is 0, open is 1, scene is 2 (set only
        // after a scene comes back in onActivityResult) and keep is 3.
        viewBinding.llOneKeyLightOutManualClose.setOnClickListener { v: View? ->
            refreshOutManualSelect(
                0
            )
        }
        viewBinding.llOneKeyLightOutManualOpen.setOnClickListener { v: View? ->
            refreshOutManualSelect(
                1
            )
        }
        // The current clearManualEndSceneId is passed as the preselection. The answer comes back
        // under REQUEST_SELECT_SCENE, which is also what marks action 2 as chosen.
        viewBinding.llOneKeyLightSelectScene.setOnClickListener { v: View? ->
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@OneKeyLightSettingActivity,
                LightSettingActivity.REQUEST_SELECT_SCENE,
                lightProfile!!.clearManualEndSceneId
            )
        }
        viewBinding.llOneKeyLightOutManualKeep.setOnClickListener { v: View? ->
            refreshOutManualSelect(
                3
            )
        }
        viewBinding.tctllOneKeyLightSettingReScene.setOnClickListener { v: View? ->
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@OneKeyLightSettingActivity,
                LightSettingActivity.REQUEST_SELECT_RE_SCENE,
                lightProfile!!.powerOnSceneId
            )
        }

        // The motion sensor bean must be serialized into lightProfile before lightProfile itself
        // is serialized, or the saved JSON would carry stale sensor data. After that there are
        // four paths: read-only goes straight on; a copy or a new profile goes through addProfile;
        // an existing profile goes through updateProfile. For each request, only onNext moves on.
        // onError just prints the stack trace, so the user stays on this screen.
        viewBinding.tvOneKeyLightNext.setOnClickListener {
            if (motionSensorParamBean != null) {
                lightProfile!!.motionSensorParam = GsonUtils.toJson(motionSensorParamBean)
            } else {
                lightProfile!!.motionSensorParam = ""
            }
            val profileStr = GsonUtils.toJson(lightProfile)
            profileInfo!!.profile = profileStr
            // Read-only mode: nothing is sent, but profileInfo.profile already holds the
            // re-serialized JSON passed to the next screen.
            if (!canEdit) {
                successGoSelectLightActivity()
                return@setOnClickListener
            }
            if (isCopy) {
                // A copy is always added as a new record, even if the source had a profileId. The
                // parameter map is signed by HttpConfig.getBaseParamSign before the request is
                // made.
                HttpCall.service.addProfile(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            "nid" to profileInfo!!.nid,
                            "uid" to profileInfo!!.uid,
                            "name" to profileInfo!!.name,
                            "type" to profileInfo!!.type,
                            "profile" to profileStr
                        )
                    )
                ).compose(NetTransformer.transformer()).subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        successGoSelectLightActivity()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }
                })
            } else {
                if (isAddProfile) {
                    HttpCall.service.addProfile(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "nid" to profileInfo!!.nid,
                                "uid" to profileInfo!!.uid,
                                "name" to profileInfo!!.name,
                                "type" to profileInfo!!.type,
                                "profile" to profileStr
                            )
                        )
                    ).compose(NetTransformer.transformer()).subscribe(object : Observer<Any> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Any) {
                            successGoSelectLightActivity()
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onComplete() {
                        }
                    })
                } else {
                    // Only the update request carries profileId, which selects the existing record
                    // to overwrite.
                    HttpCall.service.updateProfile(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "nid" to profileInfo!!.nid,
                                "uid" to profileInfo!!.uid,
                                "profileId" to profileInfo!!.profileId,
                                "name" to profileInfo!!.name,
                                "type" to profileInfo!!.type,
                                "profile" to profileStr
                            )
                        )
                    ).compose(NetTransformer.transformer())
                        .subscribe(object : Observer<Any> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: Any) {
                                successGoSelectLightActivity()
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

        // The switch stores 1 or 0. refreshLightMotionSensorSetting then shows or hides the whole
        // sensor section without discarding the bean's values.
        viewBinding.tsllOneKeyLightMotionSensorOnOff.setOnCheckedChangeListener { button: SwitchButton, b: Boolean ->
            lightProfile!!.hasMotionSensorParams = if (b) 1 else 0
            refreshLightMotionSensorSetting()
        }
        // Switching activeType re-runs the full refresh, so the body appears for a non-zero type
        // and every sensor widget is reloaded from the bean.
        viewBinding.btsllOneKeyLightMotionSensor.setOnItemSelectedListener { i: Int, s: String ->
            motionSensorParamBean!!.activeType = i
            refreshLightMotionSensorSetting()
        }
        viewBinding.tspllOneKeyLightMotionSensorAuto.getSpinner().setOnItemSelectedListener { _: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            motionSensorParamBean!!.autoType = position
        }
        viewBinding.tspllOneKeyLightMotionSensorManualClear.getSpinner().setOnItemSelectedListener { _: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            motionSensorParamBean!!.manualClear = position
        }
        // Both fade bars share one listener, and it uses the view id to decide which pair of
        // fields to write.
        viewBinding.ttsbllOneKeyLightMotionSensorT1FadeOnTime.setOnSigTimeTextSeekBarChangeListener(
            sitTimeSeekBarListener
        )
        viewBinding.ttsbllOneKeyLightMotionSensorT1FadeOffTime.setOnSigTimeTextSeekBarChangeListener(
            sitTimeSeekBarListener
        )
        // Both hold-time bars share one listener that uses the view id to choose T1 or T2 fields.
        viewBinding.ttsbllOneKeyLightMotionSensorT1Time.setOnTimeTextSeekBarChangeListener(
            timeSeekBarListener
        )
        viewBinding.ttsbllOneKeyLightMotionSensorT2Time.setOnTimeTextSeekBarChangeListener(
            timeSeekBarListener
        )
        // The four scene rows differ only in request code and preselected scene id.
        // onActivityResult routes each code back to its own field and label.
        viewBinding.tctllOneKeyLightMotionSensorT1Scene1.setOnClickListener { v: View? ->
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@OneKeyLightSettingActivity,
                MotionSensorSettingActivity.REQUEST_T1_SCENE_1_CODE,
                motionSensorParamBean!!.t1Scene1,
                false,
                false,
                false,
                false,
                true
            )
        }
        viewBinding.tctllOneKeyLightMotionSensorT1Scene2.setOnClickListener { v: View? ->
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@OneKeyLightSettingActivity,
                MotionSensorSettingActivity.REQUEST_T1_SCENE_2_CODE,
                motionSensorParamBean!!.t1Scene2,
                false,
                false,
                false,
                false,
                true
            )
        }
        viewBinding.tctllOneKeyLightMotionSensorT2Scene1.setOnClickListener { v: View? ->
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@OneKeyLightSettingActivity,
                MotionSensorSettingActivity.REQUEST_T2_SCENE_1_CODE,
                motionSensorParamBean!!.t2Scene1,
                false,
                false,
                false,
                false,
                true
            )
        }
        viewBinding.tctllOneKeyLightMotionSensorT2Scene2.setOnClickListener { v: View? ->
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@OneKeyLightSettingActivity,
                MotionSensorSettingActivity.REQUEST_T2_SCENE_2_CODE,
                motionSensorParamBean!!.t2Scene2,
                false,
                false,
                false,
                false,
                true
            )
        }
    }

    /**
     * profileInfo, with the freshly serialized profile, is handed to the next screen. finish
     * removes this screen from the back stack.
     */
    internal fun successGoSelectLightActivity() {
        val intent = Intent(this, OneKeySelectLightActivity::class.java)
        intent.putExtra("profileInfo", profileInfo as Serializable?)
        startActivity(intent)
        finish()
    }

    /**
     * Writes happen only when the touch stops, and the unit and step are always stored as a pair.
     * A view whose id matches neither bar changes nothing.
     */
    private val timeSeekBarListener: TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener =
        object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                val id = timeTextSeekBarLL.id
                if (id == R.id.ttsbll_one_key_light_motion_sensor_t1_time) {
                    motionSensorParamBean!!.t1TimeUnit = timeTextSeekBarLL.timeUnit
                    motionSensorParamBean!!.t1TimeSteps = timeTextSeekBarLL.timeStep
                } else if (id == R.id.ttsbll_one_key_light_motion_sensor_t2_time) {
                    motionSensorParamBean!!.t2TimeUnit = timeTextSeekBarLL.timeUnit
                    motionSensorParamBean!!.t2TimeSteps = timeTextSeekBarLL.timeStep
                }
            }
        }
    /**
     * Same id-based dispatch as timeSeekBarListener, covering the T1 fade-on and fade-off unit and
     * step fields.
     */
    private val sitTimeSeekBarListener: SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener =
        object : SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL) {
                val id = textSeekBarLL.id
                if (id == R.id.ttsbll_one_key_light_motion_sensor_t1_fade_on_time) {
                    motionSensorParamBean!!.t1FadeOnTimeUnit = textSeekBarLL.sigTimeUnit
                    motionSensorParamBean!!.t1FadeOnTimeSteps = textSeekBarLL.sigTimeStep
                } else if (id == R.id.ttsbll_one_key_light_motion_sensor_t1_fade_off_time) {
                    motionSensorParamBean!!.t1FadeOffTimeUnit = textSeekBarLL.sigTimeUnit
                    motionSensorParamBean!!.t1FadeOffTimeSteps = textSeekBarLL.sigTimeStep
                }
            }
        }

    /**
     * Copies motionSensorParamBean into every sensor widget, and only when hasMotionSensorParams
     * is 1. With any other value, title and body are hidden but the bean keeps its values, so
     * switching back on restores them. Inside the enabled section, the body is shown only for a
     * non-zero activeType.
     */
    private fun refreshLightMotionSensorSetting() {
        if (lightProfile!!.hasMotionSensorParams == 1) {
            viewBinding.llOneKeyLightMotionSensorTitle.visibility = View.VISIBLE
            viewBinding.llOneKeyLightMotionSensorBody.visibility =
                if (motionSensorParamBean!!.activeType != 0) View.VISIBLE else View.GONE
            viewBinding.btsllOneKeyLightMotionSensor.setSelectPosition(motionSensorParamBean!!.activeType)
            viewBinding.tspllOneKeyLightMotionSensorAuto.getSpinner().selectedIndex =
                motionSensorParamBean!!.autoType
            viewBinding.tspllOneKeyLightMotionSensorManualClear.getSpinner().selectedIndex =
                motionSensorParamBean!!.manualClear
            viewBinding.ttsbllOneKeyLightMotionSensorT1FadeOnTime.setProgressTime(
                motionSensorParamBean!!.t1FadeOnTimeUnit,
                motionSensorParamBean!!.t1FadeOnTimeSteps
            )
            viewBinding.ttsbllOneKeyLightMotionSensorT1Time.setProgressTime(
                motionSensorParamBean!!.t1TimeUnit,
                motionSensorParamBean!!.t1TimeSteps
            )
            viewBinding.ttsbllOneKeyLightMotionSensorT1FadeOffTime.setProgressTime(
                motionSensorParamBean!!.t1FadeOffTimeUnit,
                motionSensorParamBean!!.t1FadeOffTimeSteps
            )
            viewBinding.ttsbllOneKeyLightMotionSensorT2Time.setProgressTime(
                motionSensorParamBean!!.t2TimeUnit,
                motionSensorParamBean!!.t2TimeSteps
            )
            setSceneName(viewBinding.tctllOneKeyLightMotionSensorT1Scene1, motionSensorParamBean!!.t1Scene1)
            setSceneName(viewBinding.tctllOneKeyLightMotionSensorT1Scene2, motionSensorParamBean!!.t1Scene2)
            setSceneName(viewBinding.tctllOneKeyLightMotionSensorT2Scene1, motionSensorParamBean!!.t2Scene1)
            setSceneName(viewBinding.tctllOneKeyLightMotionSensorT2Scene2, motionSensorParamBean!!.t2Scene2)
        } else {
            viewBinding.llOneKeyLightMotionSensorTitle.visibility = View.GONE
            viewBinding.llOneKeyLightMotionSensorBody.visibility = View.GONE
        }
    }

    /**
     * When the database returns an empty name for the id, the row keeps whatever text it already
     * shows.
     */
    private fun setSceneName(tctll: TextContentTextLL, sceneId: Int) {
        val sceneName = DbDataUtil.getSceneName(sceneId)
        if (!TextUtils.isEmpty(sceneName)) {
            tctll.setContentText(sceneName)
        }
    }

    /**
     * Copies the model into the widgets in dependency order. Lightness and CCT ranges are set
     * before the power-on bars that are bounded by them. Load-type visibility runs before
     * refreshPowerCct, which sets the custom CCT bar's visibility last. The motion bean is decoded
     * here, just before the sensor section is drawn from it.
     */
    private fun refreshUi() {
        viewBinding.tctllOneKeyLightName.setContentText(profileInfo!!.name)

        viewBinding.tsllOneKeyLightLine.getSpinner().selectedIndex = lightProfile!!.isLinear

        viewBinding.tsllOneKeyLightOneTen.getSpinner().selectedIndex = lightProfile!!.loadType10V
        viewBinding.tsllOneKeyLightLoadType.getSpinner().selectedIndex = lightProfile!!.loadTypeDali
        viewBinding.tsllOneKeyLightDaliFunction.getSpinner().selectedIndex =
            lightProfile!!.standardDaliDim
        viewBinding.tsllOneKeyLightRelayActiveType.getSpinner().selectedIndex = lightProfile!!.relayType
        refreshMaxMinLightCctUi()
        refreshLightnessCctView()
        viewBinding.tsllOneKeyLightReElectrify.getSpinner().selectedIndex = lightProfile!!.powerOnStatus
        refreshPowerLightCct()
        viewBinding.tsllOneKeyLightOutAutoWay.getSpinner().selectedIndex = lightProfile!!.clearManualType
        viewBinding.tctllOneKeyLightCountDown.setContentText(
            TimeStringUtil.minuteToTimeStr(
                lightProfile!!.clearManualEndTime, "h", "min"
            )
        )
        viewBinding.tctllOneKeyLightCustomTime.setContentText(
            TimeStringUtil.minuteToTimeStr(
                lightProfile!!.clearManualEndTime
            )
        )
        // isInit true makes case 2 load the end scene's name from the database. The call also
        // writes the same index back into clearManualEndAction.
        refreshOutManualSelect(lightProfile!!.clearManualEndAction, true)
        visibilityPowerOn()
        visibilityClearManual()
        viewBinding.tsllOneKeyLightRgbwType.getSpinner().selectedIndex = lightProfile!!.rgbType
        viewBinding.tsllOneKeyLightMotionSensorOnOff.setChecked(lightProfile!!.hasMotionSensorParams)
        // An empty motionSensorParam string yields a fresh bean with its own defaults, so the
        // listeners' !! on the bean holds after refreshUi.
        motionSensorParamBean = if (!TextUtils.isEmpty(lightProfile!!.motionSensorParam))
            GsonUtils.fromJson(
                lightProfile!!.motionSensorParam,
                LightMotionSensorParamBean::class.java
            )
        else LightMotionSensorParamBean()
        refreshLightMotionSensorSetting()

        viewBinding.itllOneKeyLightSetting.setIntercept(!canEdit)
    }

    private fun refreshMaxMinLightCctUi() {
        viewBinding.stallMaxMinOneKeyLightMin.progress = lightProfile!!.minLightness.toFloat()
        viewBinding.stallMaxMinOneKeyLightMax.progress = lightProfile!!.maxLightness.toFloat()
        setIsLineText()
        viewBinding.stallMaxMinCctOneKeyMin.progress = lightProfile!!.minCCT.toFloat()
        viewBinding.stallMaxMinCctOneKeyMax.progress = lightProfile!!.maxCCT.toFloat()
    }

    private fun refreshPowerLightCct() {
        refreshPowerLight()
        refreshPowerCct()
    }

    /**
     * Bounds come from the current min and max lightness. Unlike refreshPowerCct, powerOnLightness
     * is not clamped into that range here.
     */
    private fun refreshPowerLight() {
        val minLightness = lightProfile!!.minLightness
        val maxLightness = lightProfile!!.maxLightness
        val saveLightness = lightProfile!!.powerOnLightness
        viewBinding.tsbllOneKeyLightCustomLight.setMin(minLightness.toFloat())
        viewBinding.tsbllOneKeyLightCustomLight.max = maxLightness.toFloat()
        viewBinding.tsbllOneKeyLightCustomLight.setProgress(saveLightness)
    }

    /**
     * After the bar is re-bounded, powerOnCCT is clamped and written back into the model, so the
     * saved JSON holds the clamped value. For example, with a range of 2700 to 6500 and a stored
     * 2000, it becomes 2700; a stored 7000 becomes 6500.
     */
    private fun refreshPowerCct() {
        viewBinding.tsbllOneKeyLightCustomCct.visibility =
            if (lightProfile!!.loadTypeDali == 1) View.VISIBLE else View.GONE
        viewBinding.tsbllOneKeyLightCustomCct.setMin(lightProfile!!.minCCT.toFloat())
        viewBinding.tsbllOneKeyLightCustomCct.max = lightProfile!!.maxCCT.toFloat()
        if (lightProfile!!.powerOnCCT < lightProfile!!.minCCT) {
            lightProfile!!.powerOnCCT = lightProfile!!.minCCT
        }
        if (lightProfile!!.powerOnCCT > lightProfile!!.maxCCT) {
            lightProfile!!.powerOnCCT = lightProfile!!.maxCCT
        }
        viewBinding.tsbllOneKeyLightCustomCct.setProgress(lightProfile!!.powerOnCCT)
    }

    /**
     * Keeps the minimum at least 1 below the maximum. For example, with a maximum of 80 the
     * minimum stepper tops out at 79, and with a minimum of 10 the maximum stepper starts at 11.
     */
    private fun setLightAstrict() {
        viewBinding.stallMaxMinOneKeyLightMin.setMax((lightProfile!!.maxLightness - 1).toFloat())
        viewBinding.stallMaxMinOneKeyLightMax.setMin((lightProfile!!.minLightness + 1).toFloat())
    }

    /**
     * Keeps a gap of at least 50 between the CCT ends. For example, with a minimum of 3000 the
     * maximum stepper starts at 3050, and with a maximum of 6500 the minimum stepper tops out at
     * 6450.
     */
    private fun setCctAstrict() {
        viewBinding.stallMaxMinCctOneKeyMin.setMax((lightProfile!!.maxCCT - 50).toFloat())
        viewBinding.stallMaxMinCctOneKeyMax.setMin((lightProfile!!.minCCT + 50).toFloat())
    }

    /**
     * Status 1 shows the custom lightness and CCT row. Status 3 shows the scene row, whose label
     * is looked up from powerOnSceneId each time.
     */
    private fun visibilityPowerOn() {
        viewBinding.llOneKeyLightLightCct.visibility =
            if (lightProfile!!.powerOnStatus == 1) View.VISIBLE else View.GONE
        if (lightProfile!!.powerOnStatus == 3) {
            viewBinding.tctllOneKeyLightSettingReScene.visibility = View.VISIBLE
            viewBinding.tctllOneKeyLightSettingReScene.setContentText(
                DbDataUtil.getSceneName(
                    lightProfile!!.powerOnSceneId
                )
            )
        } else {
            viewBinding.tctllOneKeyLightSettingReScene.visibility = View.GONE
        }
    }

    private fun visibilityClearManual() {
        viewBinding.tctllOneKeyLightCountDown.visibility =
            if (lightProfile!!.clearManualType == 1) View.VISIBLE else View.GONE
        viewBinding.tctllOneKeyLightCustomTime.visibility =
            if (lightProfile!!.clearManualType == 4) View.VISIBLE else View.GONE
        viewBinding.llOneKeyLightOutSetting.visibility =
            if (lightProfile!!.clearManualType == 1 || lightProfile!!.clearManualType == 4) View.VISIBLE else View.GONE
    }

    /**
     * The picker is built once, starting from clearManualEndTime, and reused after that. Later
     * opens therefore keep the picker's own last selection rather than rereading the model.
     */
    private fun selectTime() {
        if (timePickerView == null) {
            timePickerView = TimePickerUtil.getMinSelectPicker(
                this,
                lightProfile!!.clearManualEndTime
            ) { date, v ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                // The hour and minute are turned into minutes since midnight. For example, 1:30
                // gives 1 × 60 + 30 = 90.
                val time = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
                lightProfile!!.clearManualEndTime = time
                viewBinding.tctllOneKeyLightCountDown.setContentText(
                    TimeStringUtil.minuteToTimeStr(
                        time, "h", "min"
                    )
                )
                viewBinding.tctllOneKeyLightCustomTime.setContentText(TimeStringUtil.minuteToTimeStr(time))
            }
        }
        timePickerView!!.show()
    }

    /**
     * Shows the marker for the chosen end action and hides the other three, then stores the index.
     * An index outside 0 to 3 changes no view but is still stored.
     */
    private fun refreshOutManualSelect(index: Int, isInit: Boolean = false) {
        when (index) {
            0 -> {
                viewBinding.ivOneKeyLightOutManualClose.visibility = View.VISIBLE
                viewBinding.ivOneKeyLightOutManualOpen.visibility = View.GONE
                viewBinding.tvOneKeyLightSelectScene.visibility = View.GONE
                viewBinding.ivOneKeyLightOutManualKeep.visibility = View.GONE
            }
            1 -> {
                viewBinding.ivOneKeyLightOutManualClose.visibility = View.GONE
                viewBinding.ivOneKeyLightOutManualOpen.visibility = View.VISIBLE
                viewBinding.tvOneKeyLightSelectScene.visibility = View.GONE
                viewBinding.ivOneKeyLightOutManualKeep.visibility = View.GONE
            }
            2 -> {
                viewBinding.ivOneKeyLightOutManualClose.visibility = View.GONE
                viewBinding.ivOneKeyLightOutManualOpen.visibility = View.GONE
                viewBinding.tvOneKeyLightSelectScene.visibility = View.VISIBLE
                viewBinding.ivOneKeyLightOutManualKeep.visibility = View.GONE
                // Only the initial fill reads the name from the database. After a new pick,
                // onActivityResult has already set the text.
                if (isInit) {
                    val sceneName: CharSequence = DbDataUtil.getSceneName(
                        lightProfile!!.clearManualEndSceneId
                    )
                    if (!TextUtils.isEmpty(sceneName)) {
                        viewBinding.tvOneKeyLightSelectScene.text = sceneName
                    }
                }
            }
            3 -> {
                viewBinding.ivOneKeyLightOutManualClose.visibility = View.GONE
                viewBinding.ivOneKeyLightOutManualOpen.visibility = View.GONE
                viewBinding.tvOneKeyLightSelectScene.visibility = View.GONE
                viewBinding.ivOneKeyLightOutManualKeep.visibility = View.VISIBLE
            }
        }
        lightProfile!!.clearManualEndAction = index
    }

    /**
     * Only RESULT_OK with data is handled. Each request code pairs one scene-id field with one
     * label. A null scene stores id 0 and shows "N/A". A scene with a null name keeps its id but
     * still shows "N/A".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == LightSettingActivity.REQUEST_SELECT_SCENE) {
                val sigScene = data.getParcelableExtra<SigScene?>("selectScene")
                viewBinding.tvOneKeyLightSelectScene.text =
                    if (sigScene?.name == null) "N/A" else sigScene.name
                lightProfile!!.clearManualEndSceneId =
                    if (sigScene == null) 0 else sigScene.sceneId
                // isInit is false because the label was just set from the returned scene.
                refreshOutManualSelect(2, false)
            } else if (requestCode == LightSettingActivity.REQUEST_SELECT_RE_SCENE) {
                val sigScene = data.getParcelableExtra<SigScene?>("selectScene")
                lightProfile!!.powerOnSceneId = if (sigScene == null) 0 else sigScene.sceneId
                viewBinding.tctllOneKeyLightSettingReScene.setContentText(
                    if (sigScene?.name == null) "N/A" else sigScene.name
                )
            } else if (requestCode == MotionSensorSettingActivity.REQUEST_T1_SCENE_1_CODE) {
                val sigScene = data.getParcelableExtra<SigScene?>("selectScene")
                viewBinding.tctllOneKeyLightMotionSensorT1Scene1.setContentText(
                    if (sigScene?.name == null) "N/A" else sigScene.name
                )
                motionSensorParamBean!!.t1Scene1 = if (sigScene == null) 0 else sigScene.sceneId
            } else if (requestCode == MotionSensorSettingActivity.REQUEST_T1_SCENE_2_CODE) {
                val sigScene = data.getParcelableExtra<SigScene?>("selectScene")
                viewBinding.tctllOneKeyLightMotionSensorT1Scene2.setContentText(
                    if (sigScene?.name == null) "N/A" else sigScene.name
                )
                motionSensorParamBean!!.t1Scene2 = if (sigScene == null) 0 else sigScene.sceneId
            } else if (requestCode == MotionSensorSettingActivity.REQUEST_T2_SCENE_1_CODE) {
                val sigScene = data.getParcelableExtra<SigScene?>("selectScene")
                viewBinding.tctllOneKeyLightMotionSensorT2Scene1.setContentText(
                    if (sigScene?.name == null) "N/A" else sigScene.name
                )
                motionSensorParamBean!!.t2Scene1 = if (sigScene == null) 0 else sigScene.sceneId
            } else if (requestCode == MotionSensorSettingActivity.REQUEST_T2_SCENE_2_CODE) {
                val sigScene = data.getParcelableExtra<SigScene?>("selectScene")
                viewBinding.tctllOneKeyLightMotionSensorT2Scene2.setContentText(
                    if (sigScene?.name == null) "N/A" else sigScene.name
                )
                motionSensorParamBean!!.t2Scene2 = if (sigScene == null) 0 else sigScene.sceneId
            }
        }
    }

    /**
     * Cached by selectTime on first use, so every later open reuses the same picker and callback.
     */
    var timePickerView: TimePickerView? = null
}
