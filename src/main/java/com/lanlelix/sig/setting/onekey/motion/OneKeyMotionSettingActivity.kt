/*
 * Edits the motion-sensor settings of a one-key profile and then saves it or hands it to the next
 * step. initCreate reads the ProfileInfo and flags from the intent, parses its profile JSON into a
 * MotionSensorProfile (or builds defaults), fills the spinners and calls refreshUi to push every
 * model field into the views. The listeners in setListener write each user change straight back
 * into motionSensorProfile. Next serializes that model into profileInfo.profile. Depending on
 * canEdit, isCopy and isAddProfile, it then either opens the sensor-selection screen directly or
 * sends an add or update request. Every listener dereferences both fields with !!, so they rely on
 * initCreate having finished without hitting its error return.
 */
package com.lanlelix.sig.setting.onekey.motion

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.MotionSensorProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivityOneKeyMotionSensorSettingBinding
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.scene.create.selectlight.SimpleSelectObjectActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SigLockTimeSeekBarLL
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TextSeekBarLL
import com.lanlelix.sig.widget.TextSeekScaleBarLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.warkiz.widget.SeekParams
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.transformer.DialogTransformer
import no.nordicsemi.android.meshprovisioner.table.SigScene

class OneKeyMotionSettingActivity : BaseActivity<ActivityOneKeyMotionSensorSettingBinding>() {
    /**
     * Carries the name, nid, uid, type, profileId and profile JSON sent to the server; its profile
     * string is overwritten with the edited model each time Next is pressed.
     */
    private var profileInfo: ProfileInfo? = null
    /**
     * The initializer is replaced in initCreate, where a missing extra yields false. When true,
     * the name gets a copy suffix and Next always posts addProfile, handled by
     * CopyProfileObserver.
     */
    private var isCopy = true
    /**
     * When false, Next skips every request and goes straight to sensor selection, and refreshUi
     * passes true to setIntercept on the settings container.
     */
    private var canEdit = false
    /**
     * Only consulted when canEdit is true and isCopy is false: true posts addProfile, false posts
     * updateProfile with the existing profileId. A missing extra means true.
     */
    private var isAddProfile = false
    /**
     * The single model that every control reads from in refreshUi and writes into from its
     * listener; it is serialized as-is on Next.
     */
    private var motionSensorProfile: MotionSensorProfile? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_ConfigMotionSensorParameter)
    }

    override fun createViewBinding(): ActivityOneKeyMotionSensorSettingBinding {
        return ActivityOneKeyMotionSensorSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_motion_sensor_setting
    }

    override fun initCreate() {
        // A missing extra gives null here, which selects the branch that builds a fresh profile.
        val info: ProfileInfo? = intent.getSerializableExtra("profileInfo") as ProfileInfo?
        isCopy = intent.getBooleanExtra("isCopy", false)
        canEdit = intent.getBooleanExtra("canEdit", false)
        isAddProfile = intent.getBooleanExtra("isAddProfile", true)
        profileInfo = info
        // New profile path: the model starts from MotionSensorProfile defaults, and the
        // ProfileInfo takes the current network's nid and the user's uid; either of those being
        // null throws at the !!.
        if (profileInfo == null) {
            motionSensorProfile = MotionSensorProfile()
            profileInfo = ProfileInfo(
                getString(R.string.HY_CustomOneKeyProfile),
                AppGlobalData.getCurrentSigNetwork()!!.nid, "", 0, 3, AppGlobalData.getSigUser()!!.uid
            )
        } else {
            try {
                // A null parse result is turned into an exception so it takes the same
                // toast-and-close path as malformed JSON.
                motionSensorProfile = GsonUtils.fromJson(
                    profileInfo!!.profile,
                    MotionSensorProfile::class.java
                ) ?: throw IllegalArgumentException("Empty profile")
                // The copy suffix is appended to the name in memory only; it reaches the server
                // only if the user saves.
                if (isCopy) {
                    profileInfo!!.name =
                        profileInfo!!.name + getString(R.string.HY_Copy)
                }
            } catch (e: Exception) {
                // On a parse failure the user sees an error code, and the screen closes.
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1021))
                e.printStackTrace()
                // Returning right after finish keeps the rest of initCreate from populating views
                // and calling refreshUi with a null motionSensorProfile.
                finish()
                return
            }
        }
        // Label order matters: the selector listener stores activeType as position + 1, so index 0
        // gives 1 and index 3 gives 4, while 0 is left for "off".
        viewBinding.btsllOneKeyMotionSensorSetting.setArrStr(
            arrayOf(
                getString(R.string.HY_Pir),
                getString(R.string.HY_HF),
                getString(R.string.HY_PifAndHF),
                getString(R.string.HY_PirOrHF),
            )
        )
        // Spinner positions map one-to-one onto controlType 0..2; position 2 (custom) is the only
        // one that shows the control-object picker.
        viewBinding.tsllOneKeyMotionControlType.getSpinner().setItems(
            *arrayOf(getString(R.string.HY_MotionSensorControlSelf), getString(R.string.HY_RoomOfDevice), getString(R.string.HY_Custom))
        )
        viewBinding.tctllOneKeyMotionControlObject.initShowInfo(getString(R.string.HY_InfoMotionSensorControlObject))
        viewBinding.tspllOneKeyMotionAuto.getSpinner().setItems(
            *arrayOf(getString(R.string.HY_SemiAuto), getString(R.string.HY_Auto))
        )
        viewBinding.tspllOneKeyMotionManualClear.getSpinner().setItems(
            *arrayOf(getString(R.string.HY_ManualPriority), getString(R.string.HY_SensorPriority))
        )
        viewBinding.tctllOneKeyMotionControlObject.initShowInfo(getString(R.string.HY_InfoMotionSensorControlObject))
        viewBinding.tspllOneKeyMotionAuto.initShowInfo(getString(R.string.HY_InfoSensorAutoMode))
        viewBinding.tspllOneKeyMotionManualClear.initShowInfo(getString(R.string.HY_InfoSensorPriority))
        viewBinding.tsllOneKeyMotionCorridor.initShowInfo(getString(R.string.HY_InfoCorridorFunc))
        viewBinding.tsllOneKeyMotionLed.initShowInfo(getString(R.string.HY_SensorLedEnableInfo))
        viewBinding.tsllOneKeyMotionReStartSend.initShowInfo(getString(R.string.HY_SensorPowerOnFuncInfo))
        // Runs after all spinner items are set, so setSelectedIndex in refreshUi picks from
        // populated lists.
        refreshUi()
    }

    override fun setListener() {
        // The new name is stored immediately in profileInfo, so it is included whichever path Next
        // takes; the lambda must return Unit for this listener type.
        viewBinding.tctllOneKeyMotionName.setOkOnClickListener { it: String ->
            profileInfo!!.name = it
            return@setOkOnClickListener kotlin.Unit
        }
        // Re-evaluates picker visibility at once, so choosing custom reveals the control-object
        // row without a full refresh.
        viewBinding.tsllOneKeyMotionControlType.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            motionSensorProfile!!.controlType = position
            refreshControlTypeVisibility()
        }
        // The picker opens with the current publishAddress; its callback stores the chosen address
        // and refreshes the row's label from the database.
        viewBinding.tctllOneKeyMotionControlObject.setOnClickListener {
            SimpleSelectObjectActivity.goSelectObjectActivity(this,
                motionSensorProfile!!.publishAddress){
                motionSensorProfile!!.publishAddress=it
                refreshControlObject()
            }
        }
        // Switching on always sets activeType to 4, not the previous choice. For example, HF (2)
        // switched off becomes 0, and switched on again becomes 4. refreshHfRange then shows the
        // range block and moves the selector to index 3.
        viewBinding.tsllOneKeyMotionOnOff.setOnCheckedChangeListener { button, checked ->
            motionSensorProfile!!.activeType = if (checked) 4 else 0
            refreshHfRange()
        }
        // Adding 1 keeps 0 reserved for the off state set by the switch above.
        viewBinding.btsllOneKeyMotionSensorSetting?.setOnItemSelectedListener { position, item ->
            motionSensorProfile!!.activeType = position + 1
        }
        viewBinding.tsbllOneKeyMotionHfRange?.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                // Stored one-based: progress index 0 becomes hfRange 1, and refreshHfRange
                // subtracts 1 to restore the bar.
                motionSensorProfile!!.hfRange = textSeekBarLL.getProgress() + 1
            }

            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
            }
        })
        viewBinding.tsbllOneKeyMotionSensorPirRange?.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                // Same one-based mapping as hfRange; refreshHfRange undoes it with pirRange - 1.
                motionSensorProfile!!.pirRange = textSeekBarLL.getProgress() + 1
            }

            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
            }
        })
        viewBinding.tsbllOneKeyMotionSensorExitDistance?.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                // Stored one below the bar's progress: progress 5 becomes validRange 4. toInt
                // truncates any fraction, and refreshHfRange adds 1 back when restoring.
                motionSensorProfile!!.validRange = (textSeekBarLL.progress - 1).toInt()
            }

            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {
            }
        })
        viewBinding.tsbllOneKeyMotionSensorExitStatic?.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                // Stored zero-based, exactly as the bar index, with no offset.
                motionSensorProfile!!.invalidRange = textSeekBarLL.getProgress()
            }

            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
            }
        })
        viewBinding.tsbllOneKeyMotionSensorExitMove?.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                // Also zero-based, matching setProgressIndex(sensitivity) in refreshHfRange.
                motionSensorProfile!!.sensitivity = textSeekBarLL.getProgress()
            }

            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
            }
        })
        // Both fade bars share one listener, which tells them apart by view id.
        viewBinding.ttsbllOneKeyMotionT1FadeOnTime?.setOnSigTimeTextSeekBarChangeListener(sitTimeSeekBarListener)
        viewBinding.ttsbllOneKeyMotionT1FadeOffTime?.setOnSigTimeTextSeekBarChangeListener(sitTimeSeekBarListener)
        // The lock-time bar uses its own listener type, which writes the lock unit and steps.
        viewBinding.ttsbllOneKeyMotionLockTime?.setOnSigTimeTextSeekBarChangeListener(lockTimeSeekBarListener)
        // T1 and T2 share one listener that dispatches on view id; the T1 branch also rebounds the
        // lock-time bar.
        viewBinding.ttsbllOneKeyMotionT1Time?.setOnTimeTextSeekBarChangeListener(timeSeekBarListener)
        viewBinding.tctllOneKeyMotionT1Scene1?.setOnClickListener {
            // Reuses MotionSensorSettingActivity's request codes and passes the current scene id;
            // the chosen scene comes back in onActivityResult under the matching code.
            SimpleSceneSelectActivity.goSceneSelectActivity(this, MotionSensorSettingActivity.REQUEST_T1_SCENE_1_CODE,motionSensorProfile!!.t1Scene1)
        }
        viewBinding.tctllOneKeyMotionT1Scene2?.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(this, MotionSensorSettingActivity.REQUEST_T1_SCENE_2_CODE,motionSensorProfile!!.t1Scene2)
        }
        viewBinding.tctllOneKeyMotionT2Scene1?.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(this, MotionSensorSettingActivity.REQUEST_T2_SCENE_1_CODE,motionSensorProfile!!.t2Scene1)
        }
        viewBinding.tctllOneKeyMotionT2Scene2?.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(this, MotionSensorSettingActivity.REQUEST_T2_SCENE_2_CODE,motionSensorProfile!!.t2Scene2)
        }
        viewBinding.ttsbllOneKeyMotionT2Time?.setOnTimeTextSeekBarChangeListener(timeSeekBarListener)
        viewBinding.tspllOneKeyMotionAuto?.getSpinner()?.setOnItemSelectedListener { view, position, id, item ->
            motionSensorProfile!!.autoType = position
        }
        viewBinding.tspllOneKeyMotionManualClear?.getSpinner()?.setOnItemSelectedListener { view, position, id, item ->
            motionSensorProfile!!.manualClear = position
        }
        viewBinding.tsllOneKeyMotionCorridor?.setOnCheckedChangeListener { button, checked ->
            motionSensorProfile!!.corridorEnable = if (checked) 1 else 0
        }
        viewBinding.tsllOneKeyMotionLed?.setOnCheckedChangeListener { button, checked ->
            motionSensorProfile!!.ledEnable = if (checked) 1 else 0
        }
        viewBinding.tsllOneKeyMotionReStartSend?.setOnCheckedChangeListener { button, checked ->
            motionSensorProfile!!.powerOnAutoSend = if (checked) 1 else 0
        }
        // The model is serialized before branching, so the navigation path and all three requests
        // carry the latest edits in profileInfo.profile.
        viewBinding.tvOneKeyMotionNext.setOnClickListener {
            val profile: String = GsonUtils.toJson(motionSensorProfile)
            profileInfo!!.profile = profile
            // View-only mode: nothing is sent, and the next screen receives the profile as edited
            // here.
            if (!canEdit) {
                successGoSelectMotionSensorActivity()
            } else {
                if (isCopy) {
                    // A copy is always posted as a new profile and carries no profileId. The chain
                    // applies NetTransformer, shows a dialog while the request runs, and
                    // bindToLifecycle disposes the request when the activity's lifecycle ends.
                    HttpCall.service.addProfile(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "nid" to profileInfo!!.nid,
                                "uid" to profileInfo!!.uid,
                                "name" to profileInfo!!.name,
                                "type" to profileInfo!!.type,
                                "profile" to profile
                            )
                        )
                    )
                        .compose(NetTransformer.transformer())
                        .compose(DialogTransformer(this))
                        .compose(bindToLifecycle())
                        .subscribe(CopyProfileObserver(this))
                } else {
                    // For an existing profile opened for editing, false here leads to an update
                    // instead of a new entry.
                    if(isAddProfile){
                        HttpCall.service.addProfile(
                            HttpConfig.getBaseParamSign(
                                mutableMapOf(
                                    "nid" to profileInfo!!.nid,
                                    "uid" to profileInfo!!.uid,
                                    "name" to profileInfo!!.name,
                                    "type" to profileInfo!!.type,
                                    "profile" to profile
                                )
                            )
                        )
                            .compose(NetTransformer.transformer())
                            .compose(DialogTransformer(this))
                            .compose(bindToLifecycle())
                            .subscribe(AddProfileObserver(this))
                    }else{
                        // The only request that includes profileId, which identifies the profile
                        // being replaced.
                        HttpCall.service.updateProfile(
                            HttpConfig.getBaseParamSign(
                                mutableMapOf(
                                    "nid" to profileInfo!!.nid,
                                    "uid" to profileInfo!!.uid,
                                    "profileId" to profileInfo!!.profileId,
                                    "name" to profileInfo!!.name,
                                    "type" to profileInfo!!.type,
                                    "profile" to profile
                                )
                            )
                        )
                            .compose(NetTransformer.transformer())
                            .compose(DialogTransformer(this))
                            .compose(bindToLifecycle())
                            .subscribe(UpdateProfileObserver(this))
                    }
                }
            }
        }
    }

    /**
     * Passes profileInfo, including the freshly serialized profile JSON, to the sensor-selection
     * screen, and finishes this one so Back does not return here.
     */
    fun successGoSelectMotionSensorActivity() {
        val intent = Intent(this, OneKeySelectMotionSensorActivity::class.java)
        intent.putExtra("profileInfo", profileInfo)
        startActivity(intent)
        finish()
    }

    /**
     * Copies every model field into its control. The conversions are the reverse of the listener
     * offsets: hfRange/pirRange minus 1, validRange plus 1.
     */
    private fun refreshUi() {
        viewBinding.tctllOneKeyMotionName.setContentText(profileInfo!!.name)
        viewBinding.tsllOneKeyMotionControlType.getSpinner().setSelectedIndex(
            motionSensorProfile!!.controlType
        )
        refreshControlTypeVisibility()
        refreshControlObject()
        // The on/off switch is on for any non-zero activeType, that is, any of the four selector
        // choices.
        viewBinding.tsllOneKeyMotionOnOff.setChecked(motionSensorProfile!!.activeType != 0)
        refreshHfRange()
        viewBinding.ttsbllOneKeyMotionT1FadeOnTime.setProgressTime(
            motionSensorProfile!!.t1FadeOnTimeUnit,
            motionSensorProfile!!.t1FadeOnTimeSteps
        )
        viewBinding.ttsbllOneKeyMotionT1FadeOffTime.setProgressTime(
            motionSensorProfile!!.t1FadeOffTimeUnit,
            motionSensorProfile!!.t1FadeOffTimeSteps
        )
        // Bounds for the lock-time bar are set before its progress is applied, so the stored value
        // is shown against the current T1 limit.
        viewBinding.ttsbllOneKeyMotionLockTime?.setMinValue(0)
        // The lock time may not exceed the T1 time, capped at 180
        val maxT1 = TimeStringUtil.getTimeUnitStepInt(motionSensorProfile!!.t1TimeUnit,motionSensorProfile!!.t1TimeSteps-1)
        // Caps the lock-time maximum at 180. For example, a computed maxT1 of 240 gives 180, while
        // 120 stays 120. The same formula is repeated in the T1 listener.
        val max = if(maxT1>=180) 180 else maxT1
        viewBinding.ttsbllOneKeyMotionLockTime?.setMinInvalidValue(3)
        viewBinding.ttsbllOneKeyMotionLockTime?.setMaxValue(max)
        viewBinding.ttsbllOneKeyMotionLockTime.setProgressTime(
            motionSensorProfile!!.sensorLockTimeUnit,
            motionSensorProfile!!.sensorLockTimeSteps
        )
        viewBinding.ttsbllOneKeyMotionT1Time.setProgressTime(
            motionSensorProfile!!.t1TimeUnit,
            motionSensorProfile!!.t1TimeSteps
        )
        // Scene rows keep their existing text when the id has no name in the database.
        setSceneName(viewBinding.tctllOneKeyMotionT1Scene1, motionSensorProfile!!.t1Scene1)
        setSceneName(viewBinding.tctllOneKeyMotionT1Scene2, motionSensorProfile!!.t1Scene2)
        setSceneName(viewBinding.tctllOneKeyMotionT2Scene1, motionSensorProfile!!.t2Scene1)
        setSceneName(viewBinding.tctllOneKeyMotionT2Scene2, motionSensorProfile!!.t2Scene2)
        viewBinding.ttsbllOneKeyMotionT2Time.setProgressTime(
            motionSensorProfile!!.t2TimeUnit,
            motionSensorProfile!!.t2TimeSteps
        )
        viewBinding.tspllOneKeyMotionAuto.getSpinner().setSelectedIndex(motionSensorProfile!!.autoType)
        viewBinding.tspllOneKeyMotionManualClear.getSpinner().setSelectedIndex(motionSensorProfile!!.manualClear)
        viewBinding.tsllOneKeyMotionCorridor.setChecked(motionSensorProfile!!.corridorEnable)
        viewBinding.tsllOneKeyMotionLed.setChecked(motionSensorProfile!!.ledEnable)
        viewBinding.tsllOneKeyMotionReStartSend.setChecked(motionSensorProfile!!.powerOnAutoSend)
        // Runs last and passes true when canEdit is false, after all values have been filled in.
        viewBinding.itllOneKeyMotionSetting.setIntercept(!canEdit)
    }

    private fun refreshControlTypeVisibility() {
        // Values other than 0, 1 and 2 leave the picker row's visibility unchanged.
        when (motionSensorProfile!!.controlType) {
            0, 1 -> {
                viewBinding.tctllOneKeyMotionControlObject.setVisibility(View.GONE)
            }
            2 -> {
                viewBinding.tctllOneKeyMotionControlObject.setVisibility(View.VISIBLE)
            }
            else -> {
            }
        }
    }

    private fun refreshControlObject() {
        // The label is looked up from publishAddress each time, so it follows the picker callback
        // and the initial load.
        viewBinding.tctllOneKeyMotionControlObject.setContentText(
            DbDataUtil.getControlName(
                motionSensorProfile!!.publishAddress
            )
        )
    }

    /**
     * Hides the range block when activeType is 0 and reapplies every range bar from the model, so
     * toggling the switch also resets the displayed values.
     */
    private fun refreshHfRange() {
        viewBinding.llOneKeyHfPirRange.setVisibility(if (motionSensorProfile!!.activeType != 0) View.VISIBLE else View.GONE)
        viewBinding.btsllOneKeyMotionSensorSetting.setSelectPosition(motionSensorProfile!!.activeType - 1)
        viewBinding.tsbllOneKeyMotionHfRange?.setProgressIndex(motionSensorProfile!!.hfRange - 1)
        viewBinding.tsbllOneKeyMotionSensorPirRange?.setProgressIndex(motionSensorProfile!!.pirRange - 1)
        viewBinding.tsbllOneKeyMotionSensorExitDistance?.setProgress(motionSensorProfile!!.validRange + 1)
        viewBinding.tsbllOneKeyMotionSensorExitStatic?.setProgressIndex(motionSensorProfile!!.invalidRange)
        viewBinding.tsbllOneKeyMotionSensorExitMove?.setProgressIndex(motionSensorProfile!!.sensitivity)
    }

    /**
     * Created with the activity and used only after setListener registers it. Only the two fade
     * bars are matched by id; any other id is ignored.
     */
    private val sitTimeSeekBarListener: SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener =
        object : SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            // Each fade setting is stored as a unit/step pair read from the bar when the touch
            // ends.
            override fun onStopTrackingTouch(sigTimeTextSeekBarLL: SigTimeMinuteTextSeekBarLL) {
                when (sigTimeTextSeekBarLL.id) {
                    R.id.ttsbll_one_key_motion_t1_fade_on_time -> {
                        motionSensorProfile!!.t1FadeOnTimeUnit = sigTimeTextSeekBarLL.sigTimeUnit
                        motionSensorProfile!!.t1FadeOnTimeSteps = sigTimeTextSeekBarLL.sigTimeStep
                    }
                    R.id.ttsbll_one_key_motion_t1_fade_off_time -> {
                        motionSensorProfile!!.t1FadeOffTimeUnit = sigTimeTextSeekBarLL.sigTimeUnit
                        motionSensorProfile!!.t1FadeOffTimeSteps = sigTimeTextSeekBarLL.sigTimeStep
                    }
                    else -> {
                    }
                }
            }
        }
    private val lockTimeSeekBarListener: SigLockTimeSeekBarLL.OnSigLockTimeSeekBarChangeListener =
        object : SigLockTimeSeekBarLL.OnSigLockTimeSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            // The lock time is stored as a unit/steps pair, matching the pair refreshUi passes to
            // setProgressTime.
            override fun onStopTrackingTouch(textSeekBarLL: SigLockTimeSeekBarLL) {
                motionSensorProfile!!.sensorLockTimeUnit = textSeekBarLL.timeUnit
                motionSensorProfile!!.sensorLockTimeSteps = textSeekBarLL.timeSteps
            }
        }
    /**
     * Fires only when the touch ends, so the model and the lock-time limit change once per drag,
     * not on every step.
     */
    private val timeSeekBarListener: TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener =
        object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onSeekingInterval(seekParams: SeekParams) {}
            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                when (timeTextSeekBarLL.id) {
                    R.id.ttsbll_one_key_motion_t1_time ->{
                        motionSensorProfile!!.t1TimeUnit = timeTextSeekBarLL.timeUnit
                        motionSensorProfile!!.t1TimeSteps = timeTextSeekBarLL.timeStep
                        // Recomputes the lock-time maximum from the new T1 value, with the same
                        // 180 cap as refreshUi, so the lock bar cannot exceed T1.
                        val maxT1 = TimeStringUtil.getTimeUnitStepInt(motionSensorProfile!!.t1TimeUnit,motionSensorProfile!!.t1TimeSteps-1)
                        val max = if(maxT1>=180) 180 else maxT1
                        viewBinding.ttsbllOneKeyMotionLockTime?.setMaxValue(max)
                    }
                    R.id.ttsbll_one_key_motion_t2_time ->{
                        motionSensorProfile!!.t2TimeUnit = timeTextSeekBarLL.timeUnit
                        motionSensorProfile!!.t2TimeSteps = timeTextSeekBarLL.timeStep
                    }
                    R.id.ttsbll_one_key_motion_lock_time ->{
                        motionSensorProfile!!.sensorLockTimeUnit = timeTextSeekBarLL.timeUnit
                        motionSensorProfile!!.sensorLockTimeSteps = timeTextSeekBarLL.timeStep
                    }
                    else -> {
                    }
                }
            }
        }

    /**
     * An empty lookup leaves the row's current text untouched instead of clearing it.
     */
    private fun setSceneName(tctll: TextContentTextLL, sceneId: Int) {
        val sceneName = DbDataUtil.getSceneName(sceneId)
        if (!TextUtils.isEmpty(sceneName)) {
            tctll.setContentText(sceneName)
        }
    }


    /**
     * Only RESULT_OK with data is handled; cancelled selections leave the model and labels as they
     * were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                MotionSensorSettingActivity.REQUEST_T1_SCENE_1_CODE -> {
                    // If the extra is missing, the row shows "N/A" and the scene id is stored as
                    // 0.
                    val selectScene: SigScene? = data.getParcelableExtra("selectScene")
                    viewBinding.tctllOneKeyMotionT1Scene1?.setContentText(selectScene?.name ?: "N/A")
                    motionSensorProfile!!.t1Scene1 = selectScene?.sceneId ?: 0
                }
                MotionSensorSettingActivity.REQUEST_T1_SCENE_2_CODE -> {
                    val selectScene: SigScene? = data.getParcelableExtra("selectScene")
                    viewBinding.tctllOneKeyMotionT1Scene2?.setContentText(selectScene?.name ?: "N/A")
                    motionSensorProfile!!.t1Scene2 = selectScene?.sceneId ?: 0
                }
                MotionSensorSettingActivity.REQUEST_T2_SCENE_1_CODE -> {
                    val selectScene: SigScene? = data.getParcelableExtra("selectScene")
                    viewBinding.tctllOneKeyMotionT2Scene1?.setContentText(selectScene?.name ?: "N/A")
                    motionSensorProfile!!.t2Scene1 = selectScene?.sceneId ?: 0
                }
                MotionSensorSettingActivity.REQUEST_T2_SCENE_2_CODE -> {
                    val selectScene: SigScene? = data.getParcelableExtra("selectScene")
                    viewBinding.tctllOneKeyMotionT2Scene2?.setContentText(selectScene?.name ?: "N/A")
                    motionSensorProfile!!.t2Scene2 = selectScene?.sceneId ?: 0
                }
            }
        }
    }
}
