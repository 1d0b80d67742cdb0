/*
 * Lets the user edit one light's sensor-triggered lighting settings, which arrive and leave as a
 * JSON string, and shows a live lux reading from the node's light sensor. The companion launcher
 * packs the device, node, profile and JSON into Intent extras and starts the screen for a result.
 * initCreate unpacks them, parses the JSON into simpleJson and builds the tabs before drawing the
 * content. Tab, slider, switch and fragment callbacks all write into that one shared simpleJson.
 * The Next button copies chart or rhythm fragment data into it and returns it re-serialized with
 * jumpIndex. Lux requests go out through SendMessageUtil, and the replies come back as RxBus
 * SensorReceive events.
 */
package com.lanlelix.sig.setting.onekey.sv

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction

import com.blankj.utilcode.util.GsonUtils
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.bean.http.LightProfile
import com.lanlelix.sig.databinding.ActivityOneKeySvSensorFunctionBinding
import com.lanlelix.sig.device.setting.simplesetting.sensorfunction.SVSensorFunctionActivity
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.typesetting.ConstantSettingFragment
import com.lanlelix.sig.scene.create.typesetting.NoConstantRhythmSceneFragment
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.TextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigThythm

/**
 * Setup runs in order: the title tabs first, then the content sections for the selected tab, and
 * the hold-time header last, because the header only reads visibilities that the earlier steps
 * set.
 */
@Suppress("DEPRECATION")
class OneKeySVSensorFunctionActivity : BaseActivity<ActivityOneKeySvSensorFunctionBinding>() {
    companion object {
        /**
         * Passed as the request code of startActivityForResult, so the caller uses this value to
         * recognise the reply in onActivityResult.
         */
        val ONE_KEY_SV_SENSOR_FUNCTION_RESULT_CODE = 1598

        /**
         * 跳转到传感功能配置界面
         */

        fun goSVSensorFunctionSelectorForActivityResult(
            activity: Activity, jumpIndex: Int, simpleJsonStr: String?,
            deviceInfo: DeviceInfo, isHasCct: Boolean, sigNode: SigNode?,
            lightProfile: LightProfile
        ) {
            // The extra keys must match the ones read in initCreate. deviceInfo and sigNode are
            // read back with getParcelableExtra, and lightProfile with getSerializableExtra.
            val intent = Intent(activity, OneKeySVSensorFunctionActivity::class.java)
            intent.putExtra("jumpIndex", jumpIndex)
            intent.putExtra("simpleJsonStr", simpleJsonStr)
            intent.putExtra("deviceInfo", deviceInfo)
            intent.putExtra("lightProfile", lightProfile)
            intent.putExtra("isHasCct", isHasCct)
            intent.putExtra("sigNode", sigNode)
            // The reply Intent built by the Next button carries two extras, simpleJsonStr and
            // jumpIndex, so the caller can tell which light the edited JSON belongs to.
            activity.startActivityForResult(  //启动一个新的Activity，开启一个需要返回结果的Activity
                intent,
                ONE_KEY_SV_SENSOR_FUNCTION_RESULT_CODE
            )
        }
    }

    /**
     * Index into deviceInfo.lightInfoList that selects the light whose stored sensorSceneType is
     * compared with the JSON. It defaults to 0 when the extra is missing.
     */
    var jumpIndex: Int = 0
    /**
     * Supplies the lightness and CCT slider ranges and the isLinear flag. refreshTriLightCct
     * dereferences it with !!, so it must be present whenever that section is shown.
     */
    var lightProfile: LightProfile? = null

    /**
     * The working copy of the configuration; every listener on this screen writes into it, and
     * only this object is serialized on Next.
     */
    var simpleJson: SVSimpleJsonBean? = null
    var deviceInfo: DeviceInfo? = null
    /**
     * Defaults to true when the extra is missing; when false, both CCT sliders are hidden.
     */
    var isHasCct = true
    /**
     * Scene types remembered for each tab by refreshTitleTab; the tab listener copies one of these
     * into simpleJson.sceneType when the user switches tabs.
     */
    private var mBasicSceneType: Int = 0
    private var mConstantSceneType: Int = 0
    private var mRhythmSceneType: Int = 0
    /**
     * May be null; then no sensor element is looked up, the lux row stays hidden, and the isNCS
     * flag is taken from deviceInfo instead.
     */
    var sigNode: SigNode? = null

    /**
     * Both fragments are created on first use and then reused, so edits made inside them are kept
     * across tab switches.
     */
    var mConstantSettingFragment: ConstantSettingFragment? = null
    var noConstantRhythmSceneFragment: NoConstantRhythmSceneFragment? = null
    /**
     * Loaded from the mesh database by the node's nid and unicast. Its unicast is both the target
     * of lux requests and the filter for incoming sensor replies.
     */
    var lightSensorElement: LightSensorElement? = null

    /**
     * The animator and timeoutRunnable exist together: stopRotationAnimation clears both, so at
     * most one spin and one pending timeout exist at a time.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Bound to the main looper, so the timeout Runnable can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timeoutRunnable: Runnable? = null

    override fun createViewBinding(): ActivityOneKeySvSensorFunctionBinding {
        return ActivityOneKeySvSensorFunctionBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SensorTriggerOperation)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_sv_sensor_function
    }

    override fun initCreate() {
        jumpIndex = intent.getIntExtra("jumpIndex", 0)
        val simpleJsonStr = intent.getStringExtra("simpleJsonStr")
        // A missing deviceInfo extra leaves this null, and later !! dereferences would then throw.
        deviceInfo = intent.getParcelableExtra("deviceInfo")
        isHasCct = intent.getBooleanExtra("isHasCct", true)
        sigNode = intent.getParcelableExtra("sigNode")
        // Nullable cast, so a missing extra gives null rather than a ClassCastException.
        lightProfile = intent.getSerializableExtra("lightProfile") as LightProfile?
        if (TextUtils.isEmpty(simpleJsonStr)) {
            finish()
        } else {
            // Without a sigNode the lookup is skipped entirely and lightSensorElement stays null.
            lightSensorElement = sigNode?.let { MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndMainUnicast(it.nid, it.unicast) }
            // The lux row needs both things: a sensor element to query and luxSensorInfo on the
            // device; if either is missing the row is hidden.
            if (lightSensorElement != null) {
                if (deviceInfo!!.luxSensorInfo != null) {
                    viewBinding.llLightSensorLux.visibility = View.VISIBLE
                } else {
                    viewBinding.llLightSensorLux.visibility = View.GONE
                }
            } else {
                viewBinding.llLightSensorLux.visibility = View.GONE
            }
            // Must be parsed before refreshTitleTab and refreshContentUi, because both dereference
            // simpleJson with !!.
            simpleJson = GsonUtils.fromJson(simpleJsonStr, SVSimpleJsonBean::class.java)
            // Tabs come first because refreshContentUi's default argument reads the tab position
            // that refreshTitleTab selects at its end.
            refreshTitleTab()
            refreshContentUi()
        }
    }


    override fun setListener() {
        super.setListener()
        // Before returning, data still held inside the fragments is copied into simpleJson. The
        // rhythm branch reads rhythmPoints1 and rhythmPoints3, which matches the slots
        // initCurveAndUi fills for the non-NoConstant rhythm case.
        viewBinding.tvOneKeySvSensorFunctionNext.setOnClickListener {
            // The current sceneType decides what is saved: the rhythm data for a rhythm type,
            // otherwise the constant chart if it has been created.
            if (noConstantRhythmSceneFragment != null && SigScene.isRhythmType(simpleJson!!.sceneType)) {
                noConstantRhythmSceneFragment?.saveData()
                simpleJson!!.luxRhythm =
                    DbDataUtil.sigThythmToSvThythm(noConstantRhythmSceneFragment?.sigScene?.rhythmPoints1)
                simpleJson!!.CCTRhythm =
                    DbDataUtil.sigThythmToSvThythm(noConstantRhythmSceneFragment?.sigScene?.rhythmPoints3)
            } else if (mConstantSettingFragment != null) {
                // Uses indices 1, 2 and 4 of getPoint(), so that list needs at least five points.
                // toInt truncates, so an x of 123.7 is stored as 123.
                var point = mConstantSettingFragment!!.getPoint()
                simpleJson!!.curveX1 = point[1].x.toInt()
                simpleJson!!.curveY1 = point[1].y.toInt()
                simpleJson!!.curveX2 = point[2].x.toInt()
                simpleJson!!.curveY2 = point[2].y.toInt()
                simpleJson!!.luxOffValue = point[4].x.toInt()
            }
            // The whole object is re-serialized, so any field not edited here goes back unchanged
            // from the incoming JSON.
            val intent = Intent()
            intent.putExtra("simpleJsonStr", GsonUtils.toJson(simpleJson))
            intent.putExtra("jumpIndex", jumpIndex)
            setResult(RESULT_OK, intent)
            finish()
        }
        // 流明值
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The RxBus subscription is tied to the activity lifecycle and observed on the
                // main thread because it updates views. Any SensorReceive stops the spinner and
                // its timeout, even one whose src is another node.
                if (it is SensorReceive) {
                    successReceive()
                    stopRotationAnimation()
                    // Only replies from this node's sensor element change the text. When
                    // lightSensorElement is null, the right-hand side is null and the comparison
                    // is false.
                    if (it.src == lightSensorElement?.unicast) {
                        // A propertyId of 0 shows the HY_NotSensorHead string in the primary text
                        // colour instead of a number.
                        if (it.propertyId == 0){
                            viewBinding.tvLightSensorLux.text = getString(R.string.HY_NotSensorHead)
                            viewBinding.tvLightSensorLux.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.textColorPrimary
                                )
                            )
                        }else
                            if (it.luxValue1 >= 0 || it.luxValue2 >= 0)
                            {
                                // Shown when either value is non-negative. For example,
                                // luxValue1=120, pdType=2 and luxValue2=80 display
                                // "<HY_Current>:120Lux,  Photocell Advance 80Lux". If both values
                                // are negative, the previous text stays.
                                var resStr = "${getString(R.string.HY_Current)}:${it.luxValue1}Lux"
                                if (it.pdType == 2 && it.getLuxValue2() != -1) { // Photocell Advance
                                    resStr += ",  Photocell Advance ${it.luxValue2}Lux"
                                }
                                viewBinding.tvLightSensorLux.text = resStr
                                viewBinding.tvLightSensorLux.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.theme_color
                                    )
                                )
                            }
                    }
                }
            }
        // The request and its answer are decoupled: this only sends getLuxSensor, and the value
        // arrives through the RxBus subscription above.
        viewBinding.llLightSensorLux.setOnClickListener {
            if (lightSensorElement != null) {
                startRotationAnimation(viewBinding.ivLightSensorLux)
                SendMessageUtil.getLuxSensor(lightSensorElement?.unicast!!)
            }
        }
        // Asks for a reading as soon as the listeners are set. It has no effect when
        // lightSensorElement is null.
        viewBinding.llLightSensorLux.performClick()
    }

    /**
     * Stops any previous spin and timeout first, so repeated taps restart the 6-second window
     * instead of stacking animators.
     */
    private fun startRotationAnimation(view: View) {
        stopRotationAnimation()
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        rotateAnimator?.duration = 1000 // 动画时长
        rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
        rotateAnimator?.interpolator = LinearInterpolator()
        rotateAnimator?.start()
        // The error string is written only if no text has arrived yet, so an earlier successful
        // reading stays visible after a later request times out.
        timeoutRunnable = Runnable {
            // 超时后停止动画
            if (TextUtils.isEmpty(viewBinding.tvLightSensorLux.text)) {
                viewBinding.tvLightSensorLux.text = getString(R.string.HY_EnoceanNFCReadError)
                viewBinding.tvLightSensorLux.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.textColorPrimary
                    )
                )
            }
            stopRotationAnimation()
        }
        // If no SensorReceive arrives within 6000 ms, this Runnable ends the spin.
        handler.postDelayed(timeoutRunnable!!, 6000) // 6 秒超时
    }

    /**
     * Can be called when nothing is running, because each step is null-guarded; it is called from
     * the reply handler, the timeout itself and startRotationAnimation.
     */
    private fun stopRotationAnimation() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        timeoutRunnable?.let { handler.removeCallbacks(it) }
        timeoutRunnable = null
    }

    /**
     * Builds the tab titles and picks the scene type for each tab by comparing the light's stored
     * type (current) with the JSON's type (function). For each category, current is used when the
     * two match or when function is not of that category; otherwise function is used. Example:
     * current is a rhythm type R and function is a basic type B. mRhythmSceneType becomes R, since
     * B is not a rhythm type, and mBasicSceneType becomes B, since the types differ and B is
     * basic.
     */
    private fun refreshTitleTab() {
        val arrStr = ArrayList<String>()
        val currentSceneType = deviceInfo!!.lightInfoList!![jumpIndex].sensorSceneType
        val functionSceneType = simpleJson!!.sceneType
        // This branch can produce several tabs: the device has a motion or lux sensor and the
        // light is not an on-off device. Titles are inserted at index 0 in reverse, so the final
        // order is GeneralDim, then the daylight title, then CircadianRhythm.
        if ((deviceInfo!!.motionSensorInfo != null || deviceInfo!!.luxSensorInfo != null) && !LightElement.isOnOffDevice(
                deviceInfo!!.lightInfoList!![jumpIndex]
            )
        ) {
            if (SigScene.isRhythmType(currentSceneType) || SigScene.isRhythmType(
                    functionSceneType
                )
            ) {
                arrStr.add(getString(R.string.HY_CircadianRhythm))
                mRhythmSceneType =
                    if (currentSceneType == functionSceneType || !SigScene.isRhythmType(
                            functionSceneType
                        )
                    ) currentSceneType else functionSceneType
            }
            // The daylight tab also appears when the stored type is a rhythm type, even if neither
            // type is a constant type.
            if (SigScene.isRhythmType(currentSceneType) || SigScene.isConstantTypeNotRhyThm(
                    currentSceneType
                ) || SigScene.isConstantTypeNotRhyThm(functionSceneType)
            ) {
                if (currentSceneType == functionSceneType || !SigScene.isConstantTypeNotRhyThm(
                        functionSceneType
                    )
                ) {
                    // When the constant type is taken from the light rather than the JSON,
                    // useConstantType decides: a result of 3 gives the Profile title and type 3;
                    // anything else gives the Harvest title and type 4.
                    if (lightSensorElement!!.useConstantType(
                            deviceInfo!!,
                            deviceInfo!!.lightInfoList!![jumpIndex]
                        ) == 3
                    ) {
                        arrStr.add(0, getString(R.string.HY_DaylightHarvestProfile))
                        mConstantSceneType = 3
                    } else {
                        arrStr.add(0, getString(R.string.HY_DaylighHarvestTitle))
                        mConstantSceneType = 4
                    }
                } else {
                    // When the JSON holds a different constant type, that type is kept as it is,
                    // and the title follows it: 3 gives Profile, and any other value gives
                    // Harvest.
                    if (functionSceneType == 3)
                        arrStr.add(0, getString(R.string.HY_DaylightHarvestProfile))
                    else
                        arrStr.add(0, getString(R.string.HY_DaylighHarvestTitle))
                    mConstantSceneType = functionSceneType
                }
            }
            if (SigScene.isBasicOnOffSceneType(currentSceneType) || SigScene.isBasicOnOffSceneType(
                    functionSceneType
                )
            ) {
                mBasicSceneType =
                    if (currentSceneType == functionSceneType || !SigScene.isBasicOnOffSceneType(
                            functionSceneType
                        )
                    ) currentSceneType else functionSceneType
            }
            arrStr.add(0, getString(R.string.HY_GeneralDim))
        } else {
            if (SigScene.isRhythmType(currentSceneType) || SigScene.isRhythmType(
                    functionSceneType
                )
            ) {
                arrStr.add(getString(R.string.HY_CircadianRhythm))
                // Here the JSON's type is used even when only the stored type is a rhythm type.
                mBasicSceneType = functionSceneType
            } else if (SigScene.isConstantTypeNotRhyThm(currentSceneType) || SigScene.isConstantTypeNotRhyThm(
                    functionSceneType
                )
            ) {
                // Same rule as above for constant types, but the light's own constant type is used
                // only when the two types are equal.
                if (currentSceneType == functionSceneType) {
                    if (lightSensorElement!!.useConstantType(
                            deviceInfo!!,
                            deviceInfo!!.lightInfoList!![jumpIndex]
                        ) == 3
                    ) {
                        arrStr.add(0, getString(R.string.HY_DaylightHarvestProfile))
                        mBasicSceneType = 3
                    } else {
                        arrStr.add(0, getString(R.string.HY_DaylighHarvestTitle))
                        mBasicSceneType = 4
                    }
                } else {
                    if (functionSceneType == 3) {
                        arrStr.add(0, getString(R.string.HY_DaylightHarvestProfile))
                    } else {
                        arrStr.add(0, getString(R.string.HY_DaylighHarvestTitle))
                    }
                    mBasicSceneType = functionSceneType
                }
            } else {
                arrStr.add(0, getString(R.string.HY_GeneralDim))
                if (SigScene.isBasicOnOffSceneType(currentSceneType) || SigScene.isBasicOnOffSceneType(
                        functionSceneType
                    )
                ) {
                    mBasicSceneType =
                        if (currentSceneType == functionSceneType || !SigScene.isBasicOnOffSceneType(
                                functionSceneType
                            )
                        ) currentSceneType else functionSceneType
                }
            }
        }
        // With zero or one title there is nothing to switch, so the bar is hidden and no selection
        // listener is attached.
        viewBinding.btsllOneKeySvTriLevelTitle.setArrStr(arrStr)  //tabselect
        if (arrStr.size == 0 || arrStr.size == 1) {
            viewBinding.btsllOneKeySvTriLevelTitle.visibility = View.GONE
        } else {
            // Titles are matched by their displayed strings. Both daylight titles map to
            // mConstantSceneType; after sceneType is updated, refreshContentUi redraws every
            // section for the new tab.
            viewBinding.btsllOneKeySvTriLevelTitle.setOnItemSelectedListener { _, str ->
                viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE
                // Any change of tab reveals the Next button.
                if (str == getString(R.string.HY_GeneralDim)) {
                    simpleJson!!.sceneType = mBasicSceneType
                    if (noConstantRhythmSceneFragment != null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.hide(noConstantRhythmSceneFragment!!)
                    }
                } else if (str == getString(R.string.HY_DaylighHarvestTitle)) {
                    if (noConstantRhythmSceneFragment != null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.hide(noConstantRhythmSceneFragment!!)
                    }
                    simpleJson!!.sceneType = mConstantSceneType
                } else if (str == getString(R.string.HY_DaylightHarvestProfile)) {
                    if (noConstantRhythmSceneFragment != null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.hide(noConstantRhythmSceneFragment!!)
                    }
                    simpleJson!!.sceneType = mConstantSceneType
                } else if (str == getString(R.string.HY_CircadianRhythm)) {
                    simpleJson!!.sceneType = mRhythmSceneType
                }
                refreshContentUi()
            }
        }
        // The initial tab follows the JSON's sceneType. A rhythm type selects CircadianRhythm;
        // constant type 4 selects the Harvest title, and any other constant type selects Profile;
        // everything else selects GeneralDim. If that title was not added, -1 is passed on as is.
        val sceneTypeIndex = simpleJson!!.sceneType
        if (SigScene.isRhythmType(sceneTypeIndex)) {
            viewBinding.btsllOneKeySvTriLevelTitle.setSelectPosition(getSvTriLevelTitlePostion(
                getString(R.string.HY_CircadianRhythm)
            ))
        } else if (SigScene.isConstantType(sceneTypeIndex)) {
            if (simpleJson!!.sceneType == 4) {
                viewBinding.btsllOneKeySvTriLevelTitle.setSelectPosition(getSvTriLevelTitlePostion(
                    getString(R.string.HY_DaylighHarvestTitle)
                ))
            } else {
                viewBinding.btsllOneKeySvTriLevelTitle.setSelectPosition(getSvTriLevelTitlePostion(
                    getString(R.string.HY_DaylightHarvestProfile)
                ))
            }
        } else {
            viewBinding.btsllOneKeySvTriLevelTitle.setSelectPosition(getSvTriLevelTitlePostion(
                getString(R.string.HY_GeneralDim)
            ))
        }
    }

    /**
     * Linear search for the first title equal to str, returning its index, or -1 if no title
     * matches.
     */
    private fun getSvTriLevelTitlePostion(str: String): Int {
        val titleArr = viewBinding.btsllOneKeySvTriLevelTitle.getTitleList()
        val arrLength = titleArr.size
        for (i in 0 until arrLength) {
            if (titleArr[i] == str) {
                return i
            }
        }
        return -1
    }

    /**
     * Classifies the tab at selectTabIndex by its title. Both daylight titles map to
     * CONSTANT_SCENE, and any unknown title falls back to BASIC_SCENE. The index is used directly
     * on the title list.
     */
    private fun getSelectedSVSensorFuncSceneType(selectTabIndex: Int): SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum {
        val tabTitle = viewBinding.btsllOneKeySvTriLevelTitle.getTitleList()[selectTabIndex]
        return when (tabTitle) {
            getString(R.string.HY_GeneralDim) -> {
                SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.BASIC_SCENE
            }

            getString(R.string.HY_DaylighHarvestTitle), getString(R.string.HY_DaylightHarvestProfile) -> {
                SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.CONSTANT_SCENE
            }
            getString(R.string.HY_CircadianRhythm) -> {
                SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.RHYTHM_SCENE
            }
            else -> SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.BASIC_SCENE
        }
    }

    /**
     * The default argument reads the live tab position, so callers without an index redraw for the
     * tab currently selected. Each section's visibility is recomputed from that tab and
     * simpleJson, and listeners are re-attached on every call.
     */
    private fun refreshContentUi(
        selectTabIndex: Int = viewBinding.btsllOneKeySvTriLevelTitle.getSelectPosition(),
    ) {
        // The lux-keep slider belongs only to the daylight tabs. dayLightHarvestShowChart later
        // sets it again for the chart/slider choice.
        viewBinding.tsbllOneKeySvDaylightHarvestLuxKeep.visibility =
            if (getSelectedSVSensorFuncSceneType(selectTabIndex) == SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.CONSTANT_SCENE) View.VISIBLE else View.GONE
        // The lux-off switch is hidden only when sceneType is 1.
        viewBinding.tsllOneKeySvTriLevelLuxOff.visibility =
            if (simpleJson!!.sceneType == 1) View.GONE else View.VISIBLE
        // The whole motion-sensor block needs a motion or lux sensor on the device; without
        // either, it is hidden and the lux sliders are not initialised.
        if (deviceInfo!!.motionSensorInfo != null || deviceInfo!!.luxSensorInfo != null) {
            viewBinding.llSvTriLevelMotionSensorSetting.visibility = View.VISIBLE
            val motionSensorInfo = deviceInfo!!.motionSensorInfo
            // The slider ceilings depend on the sensor head: HYSensorHeadType_CanChange gives
            // 500/700, and any other head gives 900/950.
            if (motionSensorInfo != null && motionSensorInfo.sensorHeadType == DeviceManager.HYSensorHeadType_CanChange) {
                viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.max = 500f
                viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.max = 700f
            } else {
                viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.max = 900f
                viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.max = 950f
            }
            if (simpleJson != null) {
                if (getSelectedSVSensorFuncSceneType(selectTabIndex) == SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.BASIC_SCENE) {
                    viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.visibility = View.VISIBLE
                    viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.visibility = View.VISIBLE

                } else {
                    viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.visibility = View.GONE
                    viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.visibility = View.GONE
                }
                viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.setProgress(simpleJson!!.luxMin.toFloat())
                viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.setProgress(simpleJson!!.luxMax.toFloat())
                // Both sliders share one listener, which tells them apart by view id.
                viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.setOnTextSeekBarChangeListener(
                    onTextSeekBarChangeListener
                )
                viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.setOnTextSeekBarChangeListener(
                    onTextSeekBarChangeListener
                )
                viewBinding.tsllOneKeySvTriLevelLuxOff.setChecked(simpleJson!!.luxOffEnable)
                // This decides the final visibility of the two lux sliders, replacing the values
                // set just above. They show only when the GeneralDim tab is selected (or nothing
                // is selected) and the lux-off switch is checked.
                if (TextUtils.isEmpty(viewBinding.btsllOneKeySvTriLevelTitle.getSelectStr()) || viewBinding.btsllOneKeySvTriLevelTitle.getSelectStr() == getString(
                        R.string.HY_GeneralDim
                    )
                ) {
                    viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.visibility =
                        if (viewBinding.tsllOneKeySvTriLevelLuxOff.isChecked()) View.VISIBLE else View.GONE
                    viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.visibility =
                        if (viewBinding.tsllOneKeySvTriLevelLuxOff.isChecked()) View.VISIBLE else View.GONE
                } else {
                    viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.visibility = View.GONE
                    viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.visibility = View.GONE
                }
                // Applies the same visibility rule on every toggle and stores the state as 1 or 0
                // in luxOffEnable.
                viewBinding.tsllOneKeySvTriLevelLuxOff.setOnCheckedChangeListener { view, isChecked ->
                    viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(viewBinding.btsllOneKeySvTriLevelTitle.getSelectStr()) || viewBinding.btsllOneKeySvTriLevelTitle.getSelectStr() == getString(
                            R.string.HY_GeneralDim
                        )
                    ) {
                        viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.visibility =
                            if (viewBinding.tsllOneKeySvTriLevelLuxOff.isChecked()) View.VISIBLE else View.GONE
                        viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.visibility =
                            if (viewBinding.tsllOneKeySvTriLevelLuxOff.isChecked()) View.VISIBLE else View.GONE
                    } else {
                        viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.visibility = View.GONE
                        viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.visibility = View.GONE
                    }
                    simpleJson!!.luxOffEnable = if (isChecked) 1 else 0
                }
            } else {
                LogUtil.e("sVSimpleJsonBean = null")
            }
        } else {
            viewBinding.llSvTriLevelMotionSensorSetting.visibility = View.GONE
        }
        // Called without an index, so it reads the selected tab position again itself.
        refreshTriLightCct()
        if (getSelectedSVSensorFuncSceneType(selectTabIndex)== SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.CONSTANT_SCENE) {
            // sceneType 4 passes true, which shows the single lux-keep slider; any other constant
            // type shows the curve chart instead.
            dayLightHarvestShowChart(simpleJson!!.sceneType == 4)
        } else {

            viewBinding.flOneKeySvDaylightHarvestConstant.visibility = View.GONE
        }
        if (getSelectedSVSensorFuncSceneType(selectTabIndex) == SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.RHYTHM_SCENE) {
            initCurveAndUi()
        } else {
            viewBinding.flOneKeySvSensorFunctionRhythm.visibility = View.GONE
        }
        // Must run after every section above has set its visibility, because it only reads those
        // visibilities.
        refreshDuringTitle()
    }

    /**
     * 选择调阄色温冷暖色温lay:isHasCct,T1、T2
     */
    private fun refreshTriLightCct(
        selectTabIndex: Int = viewBinding.btsllOneKeySvTriLevelTitle.getSelectPosition(),
    ) {
        // Sets up the T1 (during) and T2 (stand) lightness and CCT sliders, and binds each one to
        // its simpleJson field. The whole block is hidden when the light's stored sensorSceneType
        // is 2. T1 lightness shows only on the basic tab, while T2 lightness is always shown
        // inside this block.
        if (deviceInfo!!.lightInfoList!![jumpIndex].sensorSceneType != 2) {
            viewBinding.llOneKeySvSensorFunctionLightCct.visibility = View.VISIBLE
            viewBinding.tsbllOneKeySvTriLevelDuringLight.visibility =
                if (getSelectedSVSensorFuncSceneType(selectTabIndex) == SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.BASIC_SCENE) View.VISIBLE else View.GONE
            // The node's flag takes precedence; deviceInfo.isNCS is used only when there is no
            // sigNode, and a null there counts as false.
            var isNCS = false
            if (sigNode != null)
                isNCS = sigNode!!.isNCS == 1
            else if (deviceInfo != null)
                isNCS = (deviceInfo!!.isNCS != null && deviceInfo!!.isNCS == 1)
            // Log scale is used only when the device is not NCS and lightProfile.isLinear is
            // non-zero. For example, isNCS false and isLinear 1 gives setLightLog(true) on both
            // sliders.
            if (isNCS) {
                viewBinding.tsbllOneKeySvTriLevelDuringStandLight.setLightLog(false)
                viewBinding.tsbllOneKeySvTriLevelDuringLight.setLightLog(false)
            } else if (lightProfile!!.isLinear == 0) {
                viewBinding.tsbllOneKeySvTriLevelDuringStandLight.setLightLog(false)
                viewBinding.tsbllOneKeySvTriLevelDuringLight.setLightLog(false)
            } else {
                viewBinding.tsbllOneKeySvTriLevelDuringStandLight.setLightLog(true)
                viewBinding.tsbllOneKeySvTriLevelDuringLight.setLightLog(true)
            }
            // Both lightness sliders share the profile's minLightness..maxLightness range before
            // their progress is loaded from t1Lightness and t2Lightness.
            val min: Float = lightProfile!!.minLightness.toFloat()
            val max: Float = lightProfile!!.maxLightness.toFloat()
            viewBinding.tsbllOneKeySvTriLevelDuringLight.setMin(min)
            viewBinding.tsbllOneKeySvTriLevelDuringLight.max = max
            viewBinding.tsbllOneKeySvTriLevelDuringStandLight.setMin(min)
            viewBinding.tsbllOneKeySvTriLevelDuringStandLight.max = max
            viewBinding.tsbllOneKeySvTriLevelDuringLight.setProgress(simpleJson!!.t1Lightness.toFloat())
            viewBinding.tsbllOneKeySvTriLevelDuringStandLight.setProgress(simpleJson!!.t2Lightness.toFloat())
            // Values are saved only in onStopTrackingTouch, so simpleJson changes when the finger
            // lifts, not while dragging.
            viewBinding.tsbllOneKeySvTriLevelDuringLight.setOnTextSeekBarChangeListener(object :
                TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                    viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE
                    simpleJson!!.t1Lightness = textSeekBarLL.progress.toInt()
                }

                override fun onSeeking(seekParams: SeekParams) {
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                }
            })
            viewBinding.tsbllOneKeySvTriLevelDuringStandLight.setOnTextSeekBarChangeListener(object :
                TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                    viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE
                    simpleJson!!.t2Lightness = (textSeekBarLL.progress).toInt()
                }

                override fun onSeeking(seekParams: SeekParams) {
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                }
            })
            // T1 CCT shows on the basic and daylight tabs but not on the rhythm tab; T2 CCT is
            // always shown when the light has CCT. Both use the minCCT..maxCCT range.
            if (isHasCct) {
                viewBinding.tsbllOneKeySvTriLevelDuringCct.visibility =
                    if (getSelectedSVSensorFuncSceneType(selectTabIndex) == SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.BASIC_SCENE || getSelectedSVSensorFuncSceneType(
                            selectTabIndex
                        ) == SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum.CONSTANT_SCENE
                    ) View.VISIBLE else View.GONE
                viewBinding.tsbllOneKeySvTriLevelDuringStandCct.visibility = View.VISIBLE
                val max: Float = lightProfile!!.maxCCT.toFloat()
                val min: Float = lightProfile!!.minCCT.toFloat()
                viewBinding.tsbllOneKeySvTriLevelDuringCct.setMin(min)
                viewBinding.tsbllOneKeySvTriLevelDuringCct.max = max
                viewBinding.tsbllOneKeySvTriLevelDuringStandCct.setMin(min)
                viewBinding.tsbllOneKeySvTriLevelDuringStandCct.max = max
                viewBinding.tsbllOneKeySvTriLevelDuringCct.setProgress(simpleJson!!.t1CCT.toFloat())
                viewBinding.tsbllOneKeySvTriLevelDuringStandCct.setProgress(
                    simpleJson!!.t2CCT.toFloat()
                )
                viewBinding.tsbllOneKeySvTriLevelDuringCct.setOnTextSeekBarChangeListener(object :
                    TextSeekBarLL.OnTextSeekBarChangeListener {
                    override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                        viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE
                        simpleJson!!.t1CCT = (textSeekBarLL.progress).toInt()
                    }

                    override fun onSeeking(seekParams: SeekParams) {
                    }

                    override fun onSeekingInterval(seekParams: SeekParams) {
                    }
                })
                viewBinding.tsbllOneKeySvTriLevelDuringStandCct.setOnTextSeekBarChangeListener(object :
                    TextSeekBarLL.OnTextSeekBarChangeListener {
                    override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                        viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE
                        simpleJson!!.t2CCT = (textSeekBarLL.progress).toInt()
                    }

                    override fun onSeeking(seekParams: SeekParams) {
                    }

                    override fun onSeekingInterval(seekParams: SeekParams) {
                    }
                })
            } else {
                viewBinding.tsbllOneKeySvTriLevelDuringCct.visibility = View.GONE
                viewBinding.tsbllOneKeySvTriLevelDuringStandCct.visibility = View.GONE
            }
        } else {
            viewBinding.llOneKeySvSensorFunctionLightCct.visibility = View.GONE
        }
    }

    /**
     * true shows the single lux-keep slider bound to simpleJson.lux. false shows the curve chart,
     * whose fragment is built from the JSON on first use. The lux-off switch is made visible in
     * both cases.
     */
    private fun dayLightHarvestShowChart(isHide: Boolean) {
        if (isHide) {
            viewBinding.tsllOneKeySvTriLevelLuxOff.visibility = View.VISIBLE
            viewBinding.flOneKeySvDaylightHarvestConstant.visibility = View.GONE
            viewBinding.tsbllOneKeySvDaylightHarvestLuxKeep.visibility = View.VISIBLE
            if (mConstantSettingFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(mConstantSettingFragment!!)
            }
            viewBinding.tsbllOneKeySvDaylightHarvestLuxKeep.setProgress(simpleJson!!.lux.toFloat())
            viewBinding.tsbllOneKeySvDaylightHarvestLuxKeep.setOnTextSeekBarChangeListener(object :
                TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                    viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE
                    simpleJson!!.lux = textSeekBarLL.progress.toInt()
                }

                override fun onSeeking(seekParams: SeekParams) {
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                }
            })
        } else {
            viewBinding.tsllOneKeySvTriLevelLuxOff.visibility = View.VISIBLE
            viewBinding.flOneKeySvDaylightHarvestConstant.visibility = View.VISIBLE
            viewBinding.tsbllOneKeySvDaylightHarvestLuxKeep.visibility = View.GONE
            val transaction = supportFragmentManager.beginTransaction()
            // A fragment that already exists is shown again; only the first call builds it, so its
            // points come from the JSON as it was at that moment.
            if (mConstantSettingFragment == null || transaction.show(mConstantSettingFragment!!) == null) {
                // Four points are built from the JSON. Example: curveX1=100, curveY1=80,
                // curveX2=400, curveY2=30, luxOffValue=600 give (100,80), (400,30), (600,30) and
                // (600,0); the third and fourth points share x = luxOffValue.
                val list = mutableListOf<LineChartPoint>(
                    LineChartPoint(
                        simpleJson!!.curveX1.toFloat(),
                        simpleJson!!.curveY1.toFloat()
                    ),
                    LineChartPoint(
                        simpleJson!!.curveX2.toFloat(),
                        simpleJson!!.curveY2.toFloat()
                    ),
                    LineChartPoint(
                        simpleJson!!.luxOffValue.toFloat(),
                        simpleJson!!.curveY2.toFloat()
                    ),
                    LineChartPoint(simpleJson!!.luxOffValue.toFloat(), 0f)
                )
                // The callback only reveals Next; the chart's points are read back with getPoint
                // when Next is pressed.
                mConstantSettingFragment = ConstantSettingFragment(
                    list, 700f,
                    7
                ) { viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE }
                transaction.add(
                    R.id.fl_one_key_sv_daylight_harvest_constant,
                    mConstantSettingFragment!!,
                    "mConstantSettingFragment"
                )
            }
            // A single commit covers both the add and the show paths.
            transaction.commit()
        }
    }

    /**
     * Keeps the lux-off value at least 50 above lux-on by pushing the other slider when needed.
     * Example: on released at 400 with off at 420 gives a target of 450; since 420 <= 450, off
     * moves to 450, luxMax=450 and luxMin=400.
     */
    private val onTextSeekBarChangeListener = object : TextSeekBarLL.OnTextSeekBarChangeListener {
        override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
            viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE
            when (textSeekBarLL.id) {
                R.id.tsbll_one_key_sv_tri_level_scene_lux_on -> {
                    val progress = textSeekBarLL.progress + 50
                    if (viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.progress <= progress) {
                        viewBinding.tsbllOneKeySvTriLevelSceneLuxOff.setProgress(progress)
                        simpleJson!!.luxMax = progress.toInt()
                    }
                    simpleJson!!.luxMin = textSeekBarLL.progress.toInt()
                }
                R.id.tsbll_one_key_sv_tri_level_scene_lux_off -> {
                    // Mirror case. Example: off released at 100 with on at 80 gives a target of
                    // 50; since 80 >= 50, on moves to 50, luxMin=50 and luxMax=100.
                    val progress = textSeekBarLL.progress - 50
                    if (viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.progress >= progress) {
                        viewBinding.tsbllOneKeySvTriLevelSceneLuxOn.setProgress(progress)
                        simpleJson!!.luxMin = progress.toInt()
                    }
                    simpleJson!!.luxMax = textSeekBarLL.progress.toInt()
                }
                else -> {}
            }
        }

        override fun onSeeking(seekParams: SeekParams) {
        }

        override fun onSeekingInterval(seekParams: SeekParams) {
        }
    }

    /**
     * 显示节律曲线界面，首次使用时创建
     */
    private fun initCurveAndUi() {
       // Shows the rhythm container and creates the fragment on first use. For NoConstantRhythm
       // types, luxRhythm fills the second slot; otherwise it fills the first. CCTRhythm always
       // fills the third.
       viewBinding.flOneKeySvSensorFunctionRhythm.visibility = View.VISIBLE
        var t1SigThythm: SigThythm? = null
        var t2SigThythm: SigThythm? = null
        var t3SigThythm: SigThythm? = null
        if (simpleJson != null) {
            if (SigScene.isNoConstantRhythm(simpleJson!!.sceneType)) {
                t2SigThythm = AppInitUtil.sVThythmToSigThythm(simpleJson!!.luxRhythm)
                t3SigThythm = AppInitUtil.sVThythmToSigThythm(simpleJson!!.CCTRhythm)
            } else {
                t1SigThythm = AppInitUtil.sVThythmToSigThythm(simpleJson!!.luxRhythm)
                t3SigThythm = AppInitUtil.sVThythmToSigThythm(simpleJson!!.CCTRhythm)
            }
        }
        // simpleJson?.sceneType!! throws if simpleJson is null, so the earlier null check does not
        // make that case pass here.
        val sigScene = SigScene(
            DbDataUtil.SV_T1_SceneID,
            simpleJson?.sceneType!!,
            simpleJson!!.rhythmId,
            simpleJson!!.rhythmId2,
            t1SigThythm,
            t2SigThythm,
            t3SigThythm
        )
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The sigScene built above is used only when the fragment is first created; on later calls
        // the existing fragment is just shown.
        if (noConstantRhythmSceneFragment == null || transaction.show(
                noConstantRhythmSceneFragment!!
            ) == null
        ) {
            noConstantRhythmSceneFragment = NoConstantRhythmSceneFragment(
                sigScene,
                false
            ) { _, _ ->
                viewBinding.tvOneKeySvSensorFunctionNext.visibility = View.VISIBLE
            }
            transaction.add(
                R.id.fl_one_key_sv_sensor_function_rhythm,
                noConstantRhythmSceneFragment!!,
                "noConstantRhythmSceneFragment"
            )
        }
        transaction.commit()
    }

    /**
     * The hold-time header shows if any timed setting is visible: the rhythm container, the T1
     * lightness slider or the T1 CCT slider.
     */
    private fun refreshDuringTitle() {
        if (viewBinding.flOneKeySvSensorFunctionRhythm.visibility == View.VISIBLE || viewBinding.tsbllOneKeySvTriLevelDuringLight.visibility == View.VISIBLE || viewBinding.tsbllOneKeySvTriLevelDuringCct.visibility == View.VISIBLE) {
            viewBinding.tvLlOneKeySvSensorFunctionDuringHoldTime.visibility = View.VISIBLE
        } else {
            viewBinding.tvLlOneKeySvSensorFunctionDuringHoldTime.visibility = View.GONE
        }
    }

}
