/*
 * Lets the user set how a mesh light reacts to its motion and light sensors, then writes that
 * setup to the light as scenes and curves. initCreate builds an SVSimpleJsonBean from the light's
 * stored JSON or from defaults. refreshTitleTab decides which tabs exist (HY_GeneralDim, one of
 * the two daylight-harvest titles, HY_CircadianRhythm), and refreshContentUi shows the controls of
 * the selected tab; every control listener writes straight into that bean. Pressing save fills
 * sendMeshList, and sendNoSuccessOrComplete sends the entries one at a time, with each RxBus reply
 * or timeout moving the chain on. Only when every entry has succeeded does saveSceneFinish write
 * the bean back into the light's JSON and return it; a separate lux read runs with a spinning icon
 * and a six-second timeout.
 */
package com.lanlelix.sig.device.setting.simplesetting.sensorfunction

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.bean.SendMeshMessageState
import com.lanlelix.sig.bean.SendSceneOrderBean
import com.lanlelix.sig.databinding.ActivitySvSensorFunctionBinding
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.receive.BackSceneReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.CurveBackReceive
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.typesetting.ConstantSettingFragment
import com.lanlelix.sig.scene.create.typesetting.NoConstantRhythmSceneFragment
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.TextSeekBarLL
import com.lanlelix.sig.device.setting.simplesetting.sensorfunction.SVSensorFunctionActivity.Companion.SVSensorFunctionSceneTypeEnum
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList

import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigThythm

class SVSensorFunctionActivity : BaseActivity<ActivitySvSensorFunctionBinding>() {
    /**
     * Set by refreshTitleTab when a rhythm tab is built; the tab listener copies it into
     * sVSimpleJsonBean.sceneType when HY_CircadianRhythm is picked, and it stays 0 if no rhythm
     * tab was built.
     */
    private var mRhythmSceneType = 0 //记录弹奏规律时的场景号
    /**
     * Set by refreshTitleTab only in the branch that has a sensor; copied into sceneType when
     * either daylight-harvest title is picked. A value of 3 goes with HY_DaylightHarvestProfile
     * and a value of 4 with HY_DaylighHarvestTitle.
     */
    private var mConstantSceneType = 0 //记录恒定流明时的场景号
    /**
     * Copied into sceneType when HY_GeneralDim is picked. In the branch with no sensor or with an
     * on/off device it also holds the rhythm or constant type, because that single tab never gets
     * a listener.
     */
    private var mBasicSceneType = 0 //记录基础调光时的场景号


    var selectNode: SigNode? = null
    var lightElement: LightElement? = null
    var motionSensorElement: MotionSensorElement? = null
    var lightSensorElement: LightSensorElement? = null
    /**
     * Working copy that every slider, switch and chart edits. It is serialized back into
     * lightElement.simpleJson only in saveSceneFinish, so leaving before every send succeeds
     * discards the edits.
     */
    var sVSimpleJsonBean: SVSimpleJsonBean? = null
    var noConstantRhythmSceneFragment: NoConstantRhythmSceneFragment? = null
    var mConstantSettingFragment: ConstantSettingFragment? = null
    /**
     * The sendMeshList entry waiting for a device reply. Replies and timeouts match it against
     * list entries by onlyId. sendTimeOut clears it, and sendNoSuccessOrComplete sets it again
     * before each send.
     */
    var currentSendBean: SendMeshMessageState? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_GeneralDim)
    }

    override fun createViewBinding(): ActivitySvSensorFunctionBinding {
        return ActivitySvSensorFunctionBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sv_sensor_function
    }

    /**
     * Both lightElement and selectNode extras must be present: the !! calls throw if
     * goSVSensorFunctionActivity was bypassed and either one is missing.
     */
    override fun initCreate() {
        lightElement = intent.getParcelableExtra("lightElement")
        selectNode = intent.getParcelableExtra("selectNode")
        // With no stored JSON the bean is built fresh, seeded with the light's sensorSceneType
        // when that is 1 or 2, and with 2 for any other value. For example, sensorSceneType 5
        // gives a bean seeded with 2.
        if (TextUtils.isEmpty(lightElement!!.simpleJson)) {
            sVSimpleJsonBean = SVSimpleJsonBean(
                if(lightElement!!.lightInfo.sensorSceneType == 1 || lightElement!!.lightInfo.sensorSceneType == 2){
                    lightElement!!.lightInfo.sensorSceneType
                }else{
                    2
                }
            )
            // On NCS nodes both the T1 and T2 colour temperatures start at the light's maxCct, or
            // at AppGlobalData.NCS_MAX_CCT when maxCct is null. Other nodes keep the bean's own
            // defaults.
            if (selectNode!!.isNCS==1){
                sVSimpleJsonBean!!.t1CCT=lightElement!!.lightInfo.maxCct?:AppGlobalData.NCS_MAX_CCT
                sVSimpleJsonBean!!.t2CCT=lightElement!!.lightInfo.maxCct?:AppGlobalData.NCS_MAX_CCT
            }
        } else {
            //初始化json
            sVSimpleJsonBean = GsonUtils.fromJson(
                lightElement!!.simpleJson,
                SVSimpleJsonBean::class.java
            )
        }
        // The sensor extras are optional. A null here leaves the field null, and refreshTitleTab
        // and refreshContentUi read that null as "no sensor", which changes the tabs and the rows
        // shown.
        val motionSensorElement = intent.getParcelableExtra<MotionSensorElement>("motionSensorElement")
        if (motionSensorElement!=null){
            this.motionSensorElement = motionSensorElement
        }
        val lightSensorElement = intent.getParcelableExtra<LightSensorElement>("lightSensorElement")
        if (lightSensorElement != null) {
            this.lightSensorElement = lightSensorElement
            viewBinding.llLightSensorLux.visibility =View.VISIBLE
        } else {
            viewBinding.llLightSensorLux.visibility =View.GONE
        }
        // refreshTitleTab must run before refreshContentUi, because refreshContentUi reads the
        // selected title position that refreshTitleTab sets.
        setTitleText(selectNode!!.name)
        refreshTitleTab()
        refreshContentUi()
        // When the driver cannot set light output, all four T1/T2 lightness and colour-temperature
        // sliders are disabled. Their stored values are still sent on save.
        if (!lightElement!!.isDriverSupportLight){
            viewBinding.tsbllSvTriLevelDuringLight.isEnabled=false
            viewBinding.tsbllSvTriLevelDuringCct.isEnabled=false
            viewBinding.tsbllSvTriLevelDuringStandLight.isEnabled=false
            viewBinding.tsbllSvTriLevelDuringStandCct.isEnabled=false
        }
    }

    override fun setListener() {
        // Device replies arrive on RxBus as BaseReceiveMessage subclasses. bindToLifecycle ends
        // the subscription with the activity, and observeOn moves handling to the main thread so
        // views and sendMeshList are touched from one thread only.
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread()).subscribe{response ->
                when (response) {
                    is BackSceneReceive -> {
                        // Status 0 marks the current scene as a success and sends the next entry.
                        // Status 1 means the light has no free scene slot: the entry is marked
                        // full, the chain stops and a tip is shown. Any other status is ignored,
                        // so the timeout handles it.
                        when (response.status) {
                            0 -> {
                                successReceive()
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SUCCESS_CODE)
                                sendNoSuccessOrComplete()
                            }
                            // After a "full" reply nothing is sent again automatically. The entry
                            // keeps SEND_SCENE_FULL_CODE, and sendNoSuccessOrComplete skips such
                            // entries.
                            1 -> {
                                successReceive()
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SCENE_FULL_CODE)
                                //保存失败
                                progressDialog?.dismiss()
                                SimpleTipDialog(this@SVSensorFunctionActivity, getString(R.string.HY_SceneCountLimitInfo)).show()
                            }
                        }

                    }
                    is CurveBackReceive -> {
                        // Curve replies follow the same success/full rules as scene replies; only
                        // the tip text differs.
                        when (response.status) {
                            0 -> {
                                successReceive()
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SUCCESS_CODE)
                                sendNoSuccessOrComplete()
                            }
                            1 -> {
                                successReceive()
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SCENE_FULL_CODE)
                                //保存失败
                                progressDialog?.dismiss()
                                SimpleTipDialog(this@SVSensorFunctionActivity, getString(R.string.HY_RhythmFull)).show()
                            }
                        }

                    }
                    is SensorReceive ->{
                        // The spinner stops on any sensor reply, even one from another device. The
                        // source check below then filters out replies that are not from this light
                        // sensor, and a null lightSensorElement never matches a source.
                        successReceive()
                        stopRotationAnimation()
                        if (response.src!=lightSensorElement?.unicast)return@subscribe
                        // A propertyId of 0 shows the "no sensor head" text in the normal text
                        // colour instead of a reading.
                        if (response.propertyId==0) {
                            viewBinding.tvLightSensorLux.text = getString(R.string.HY_NotSensorHead)
                            viewBinding.tvLightSensorLux.setTextColor(ContextCompat.getColor(this,R.color.textColorPrimary))
                        } else if (response.luxValue1 >= 0 || response.luxValue2 >= 0) {
                            var lux =getString(R.string.HY_Current) +":"+ response.luxValue1 + "Lux"

                            if (response.pdType==2 && response.luxValue2!=-1){
                                lux+=",  Photocell Advance "+response.luxValue2+"Lux"
                            }
                            viewBinding.tvLightSensorLux.text = lux
                            viewBinding.tvLightSensorLux.setTextColor(ContextCompat.getColor(this,R.color.theme_color))
                        }
                    }
                }
            }
        // Save rebuilds sendMeshList for the selected tab and then starts sending. The motion
        // sensor's t1Scene1 and t2Scene1 are zeroed first, and that element goes back to the
        // caller only through saveSceneFinish.
        viewBinding.tvSvDeviceSensorSave.setOnClickListener {
            motionSensorElement?.t1Scene1 = 0
            motionSensorElement?.t2Scene1 = 0
            if (viewBinding.btsllSvTriLevelTitle.visibility==View.GONE){
                if (viewBinding.btsllSvTriLevelTitle.getSelectStr() == getString(R.string.HY_CircadianRhythm)) {
                    setRhythmParams()
                } else {
                    setTriLevelOrDaylightParams(1)
                }
            }else{
                // The tab is chosen by its title, so this mapping does not depend on the tab order
                // built in refreshTitleTab. When the bar is hidden, the rhythm title takes the
                // rhythm path and any other title uses the General Dim path.
                when(viewBinding.btsllSvTriLevelTitle.getSelectStr()){
                    getString(R.string.HY_GeneralDim)->{
                        setTriLevelOrDaylightParams(1)
                    }
                    getString(R.string.HY_DaylighHarvestTitle),
                    getString(R.string.HY_DaylightHarvestProfile)->{
                        setTriLevelOrDaylightParams(0)
                    }
                    getString(R.string.HY_CircadianRhythm)->{
                        setRhythmParams()
                    }
                }
            }
            // Runs even when the list is empty, for example when setRhythmParams returned early.
            // In that case sendNoSuccessOrComplete treats the empty list as all successful and
            // finishes at once.
            clickSendOrderFromSendMeshList()
        }
        // Clicking the lux row starts the spinner and asks the light sensor for its lux. Without a
        // light sensor the click does nothing.
        viewBinding.llLightSensorLux.setOnClickListener {
            if (lightSensorElement!=null){
                startRotationAnimation(viewBinding.ivLightSensorLux)
                SendMessageUtil.getLuxSensor(lightSensorElement!!.unicast)
            }

        }
        // Triggers the first lux read as soon as the screen opens. refreshTitleTab's tab listener
        // also triggers this click, so the reading refreshes on every tab change.
        viewBinding.llLightSensorLux.performClick()

    }

    /**
     * At most one animator and one pending timeout exist at a time, because startRotationAnimation
     * always calls stopRotationAnimation first.
     */
    private var rotateAnimator: ObjectAnimator? = null
    private var timeoutRunnable: Runnable? = null

    private fun startRotationAnimation(imageView: View) {
        // Cancels any spin and timeout still running, so a second click restarts the six-second
        // window instead of stacking timeouts.
        stopRotationAnimation()
        rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        rotateAnimator?.duration = 1000
        rotateAnimator?.repeatCount = ObjectAnimator.INFINITE // 无限循环
        rotateAnimator?.interpolator = LinearInterpolator() // 使动画匀速运行
        rotateAnimator?.start()
        // The error text is written only while the lux text is still empty. Once any reading has
        // been shown, a later timeout just stops the spinner and leaves the old value.
        timeoutRunnable = Runnable {
            if (TextUtils.isEmpty(viewBinding.tvLightSensorLux.text)) {
                viewBinding.tvLightSensorLux.text = getString(R.string.HY_EnoceanNFCReadError)
                viewBinding.tvLightSensorLux.setTextColor(ContextCompat.getColor(this,R.color.textColorPrimary))
            }
            stopRotationAnimation()
        }
        // The timeout goes through the main-looper handler, so it runs on the UI thread.
        // stopRotationAnimation removes it when a SensorReceive arrives first.
        handler.postDelayed(timeoutRunnable!!, 6000) // 6秒后超时处理
    }

    /**
     * Called both on a sensor reply and from the timeout runnable itself. Clearing both fields
     * makes a second call harmless.
     */
    private fun stopRotationAnimation() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        timeoutRunnable?.let {
            handler.removeCallbacks(it)
        }
        timeoutRunnable = null
    }

    /**
     * The property is initialised when the activity object is built, so it exists before any
     * lifecycle method can call startRotationAnimation.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts automatic resends after timeouts within one save. clickSendOrderFromSendMeshList
     * resets it to 0.
     */
    private var autoRetryNum = 0
    override fun sendTimeOut() {
        super.sendTimeOut()
        // A timeout is acted on only when a send is in flight. The matching entry must still be in
        // SEND_SENDING_CODE, so a reply that already marked it success or full turns a late
        // timeout into a no-op.
        if (sendMeshList.isNullOrEmpty() || currentSendBean == null) {
            return
        }
        for (sendBean in sendMeshList) {
            if (currentSendBean != null && sendBean.onlyId == currentSendBean!!.onlyId
                && sendBean.stateCode == SendSceneOrderBean.SEND_SENDING_CODE) {
                sendBean.stateCode = SendSceneOrderBean.SEND_FAILURE_CODE
                currentSendBean = null
                // Automatic resend happens while the counter is 0, 1 or 2. Trace: the first three
                // timeouts each resend, raising the counter to 3, and the fourth timeout opens the
                // retry dialog. The dialog's retry does not reset the counter, so each later
                // timeout opens the dialog again.
                if (autoRetryNum <= 2) {
                    LogUtil.i("sendTimeOut -> autoRetryNum:" + autoRetryNum)
                    autoRetryNum++
                    sendNoSuccessOrComplete()
                } else {
                    // The failed entry stays in SEND_FAILURE_CODE. sendNoSuccessOrComplete counts
                    // it as unsent, so pressing retry sends that same entry again first.
                    OkCancelDialog(
                        this,
                        getString(R.string.HY_SyncFailRetry),
                        "",
                        getString(R.string.HY_TryAgain)
                    ).setOkOnClickListener {
                        sendNoSuccessOrComplete()
                    }.show()
                }
                break
            }
        }
    }

    /**
     * Created on the first save and reused later. Its max is the number of entries, and
     * refreshProgressDialog sets its progress to the count of successes.
     */
    var progressDialog: CircleProgressDialog? = null
    private fun clickSendOrderFromSendMeshList() {
        autoRetryNum = 0
        if (progressDialog == null) {
            progressDialog = CircleProgressDialog(this, getString(R.string.HY_Setting))
            progressDialog!!.show()
            // For example, a rhythm save has 4 entries, so the bar runs 0 to 4. A general-dim save
            // without T2 has 1 entry.
            progressDialog!!.max = sendMeshList.size
        } else {
            progressDialog!!.show()
            progressDialog!!.max = sendMeshList.size
        }
        refreshProgressDialog()
        sendNoSuccessOrComplete()
    }

    /**
     * Updates both currentSendBean and the list entry with the same onlyId. Only the first list
     * match changes, and with no current send nothing changes apart from the progress refresh.
     */
    private fun changeCurrentDeviceStatus(sceneStatus: Int) {
        for (sendBean in sendMeshList) {
            if (currentSendBean != null && sendBean.onlyId == currentSendBean!!.onlyId) {
                currentSendBean!!.stateCode = sceneStatus
                sendBean.stateCode = sceneStatus
                break
            }
        }
        refreshProgressDialog()
    }

    /**
     * Drives the send chain: it finds the first entry that is neither a success nor full, marks it
     * sending, and sends it. Each success reply calls this again, so entries go out strictly in
     * list order.
     */
    private fun sendNoSuccessOrComplete() {
        //所有的场景发送成功后执行成功后需要返回的逻辑
        var isAllSuccess = true
        var firstNoSuccess: SendMeshMessageState? = null
        // An empty list leaves isAllSuccess true, so the activity finishes without sending
        // anything.
        for (sendBean in sendMeshList) {
            if (sendBean.stateCode != SendSceneOrderBean.SEND_SUCCESS_CODE) {
                isAllSuccess = false
            }
            // Entries in SEND_SCENE_FULL_CODE are never picked again. If every remaining
            // non-success entry is full, both the finish branch and the send branch are skipped
            // and the chain just stops.
            if (firstNoSuccess == null && (sendBean.stateCode != SendSceneOrderBean.SEND_SUCCESS_CODE) && (sendBean.stateCode != SendSceneOrderBean.SEND_SCENE_FULL_CODE) && (sendBean.stateCode != SendSceneOrderBean.SEND_SCENE_FULL_CODE)) {
                //拿取第一条未发送的数据去发送
                firstNoSuccess = sendBean
            }
        }
        // For example, with states [success, failure, default] the failure entry is picked and
        // sent. With [success, success] the activity saves and closes.
        if (isAllSuccess) {
            saveSceneFinish()
        } else if (firstNoSuccess != null) {
            currentSendBean = firstNoSuccess
            // The timeout is armed before the message goes out, so a reply that comes back very
            // fast still finds the entry in the sending state it expects.
            startSendTimeOut(null, false)
            firstNoSuccess.stateCode = SendSceneOrderBean.SEND_SENDING_CODE
            // The message type is chosen by onlyId. Scene IDs go to setScene and the two curve IDs
            // go to setCurve. An onlyId that matches none of them sends nothing, and the entry
            // waits in the sending state until the timeout marks it failed.
            when (firstNoSuccess.onlyId) {
                DbDataUtil.SV_T1_SceneID,
                DbDataUtil.SV_T2_SceneID,
                -> {
                    SendMessageUtil.setScene(
                        lightElement!!.unicast,
                        firstNoSuccess.meshMessage
                    )
                }
                DbDataUtil.SV_CURVE_1 -> {
                    //设置曲线
                    SendMessageUtil.setCurve(
                        lightElement!!.unicast,
                        firstNoSuccess.meshMessage
                    )
                }
                DbDataUtil.SV_CURVE_2 -> {
                    //设置曲线
                    SendMessageUtil.setCurve(
                        lightElement!!.unicast,
                        firstNoSuccess.meshMessage
                    )
                }
            }
        }
    }

    /**
     * Counts only SEND_SUCCESS_CODE entries, so full or failed entries never advance the bar.
     */
    private fun refreshProgressDialog() {
        if (!sendMeshList.isNullOrEmpty()) {
            var success = 0
            for (sendMeshMessageState in sendMeshList) {
                if (sendMeshMessageState.stateCode == SendSceneOrderBean.SEND_SUCCESS_CODE) {
                    success++
                }
            }
            progressDialog?.progress = success
        }
    }

    /**
     * 设置三档调光或者日光采集的发送命令
     */
    private var sendMeshList: MutableList<SendMeshMessageState> = ArrayList()
    /**
     * Builds the general-dim or daylight message list. T1 is always a type-1 scene taken from the
     * T1 sliders. The parameter sets T2's type: the HY_GeneralDim tab passes 1 and the daylight
     * tabs pass 0.
     */
    private fun setTriLevelOrDaylightParams(t2SVSceneType: Int) {
        // The list is rebuilt from scratch on every save, so old entry states, including full or
        // failed ones, never carry over.
        sendMeshList.clear()
        // t1
        val sigScene1 = DbDataUtil.svSimpleBeanToSigScene(
            lightElement!!, sVSimpleJsonBean!!, DbDataUtil.SV_T1_SceneID,
            1,
            viewBinding.tsbllSvTriLevelDuringLight.progress.toInt(),
            viewBinding.tsbllSvTriLevelDuringCct.progress.toInt()
        )
        sendMeshList.add(
            SendMeshMessageState(
                SendMessageUtil.getSendSetScene(sigScene1, lightElement!!.unicast),
                216,
                SendSceneOrderBean.SEND_DEFAULT_CODE,
                DbDataUtil.SV_T1_SceneID)
        )
        // T2 is added only when checkDeviceNotStdbyTime is false for the node. Otherwise the save
        // sends just the one T1 scene.
        if (!DeviceManager.checkDeviceNotStdbyTime(selectNode!!.deviceInfo)) {
            //T2 待机时间不为0时的场景
            val sigScene2 = DbDataUtil.svSimpleBeanToSigScene(
                lightElement!!, sVSimpleJsonBean!!, DbDataUtil.SV_T2_SceneID,
                t2SVSceneType,
                viewBinding.tsbllSvTriLevelDuringStandLight.progress.toInt(),
                viewBinding.tsbllSvTriLevelDuringStandCct.progress.toInt()
            )
            sendMeshList.add(
                SendMeshMessageState(
                    SendMessageUtil.getSendSetScene(sigScene2, lightElement!!.unicast),
                    216,
                    SendSceneOrderBean.SEND_DEFAULT_CODE,
                    DbDataUtil.SV_T2_SceneID
                )
            )
        }
    }

    /**
     * 设置非恒定流明的发送命令
     * 说明：非恒定流明现在需要发送4条命令，
     *  【1】曲线T1；
     *  【2】曲线T2；
     *  【3】场景T1；
     *  【4】场景T2；
     */
    private fun setRhythmParams() {
        // The list is cleared before the fragment check. With no rhythm fragment the list stays
        // empty, and the send step then finishes immediately with the bean as it is.
        sendMeshList.clear()
        if (noConstantRhythmSceneFragment==null) return
        // Copies the fragment's first and third point sets into the bean's lux and
        // colour-temperature rhythms. The curve messages below are rebuilt from these same bean
        // values.
        sVSimpleJsonBean!!.luxRhythm = DbDataUtil.sigThythmToSvThythm(noConstantRhythmSceneFragment?.sigScene?.rhythmPoints1)
        sVSimpleJsonBean!!.CCTRhythm = DbDataUtil.sigThythmToSvThythm(noConstantRhythmSceneFragment?.sigScene?.rhythmPoints3)
        // The T2 standby lightness and colour temperature are taken from the sliders before the
        // scenes are built, so both scenes see current values.
        sVSimpleJsonBean!!.t2Lightness =  viewBinding.tsbllSvTriLevelDuringStandLight.progress.toInt()
        sVSimpleJsonBean!!.t2CCT =  viewBinding.tsbllSvTriLevelDuringStandCct.progress.toInt()

        //【3】场景T1；
        val sigScene1 = DbDataUtil.svSimpleBeanToSigScene(
            lightElement!!, sVSimpleJsonBean!!, DbDataUtil.SV_T1_SceneID,
            1,
            sVSimpleJsonBean!!.t2Lightness,
            sVSimpleJsonBean!!.t2onOff
        )

        //【4】场景T2；
        val sigScene2 = DbDataUtil.svSimpleBeanToSigScene(
            lightElement!!, sVSimpleJsonBean!!, DbDataUtil.SV_T2_SceneID,
            0,
            viewBinding.tsbllSvTriLevelDuringStandLight.progress.toInt(),
            viewBinding.tsbllSvTriLevelDuringStandCct.progress.toInt()
        )

        // Entries go out in the order they are added here: T1 scene, T2 scene, lux curve,
        // colour-temperature curve. Each one must be acknowledged before the next is sent.
        sendMeshList.add(SendMeshMessageState(SendMessageUtil.getSendSetScene(sigScene1, lightElement!!.unicast),216,
                SendSceneOrderBean.SEND_DEFAULT_CODE,
                DbDataUtil.SV_T1_SceneID
            )
        )
        sendMeshList.add(SendMeshMessageState(SendMessageUtil.getSvBasicSendSetScene(sigScene2, sVSimpleJsonBean!!.t2Lightness,sVSimpleJsonBean!!.t2onOff),216,
                SendSceneOrderBean.SEND_DEFAULT_CODE,
                DbDataUtil.SV_T2_SceneID
            )
        )
        // The curve entries use the bean's rhythmId and rhythmId2 as onlyId.
        // sendNoSuccessOrComplete sends a curve only when that ID equals DbDataUtil.SV_CURVE_1 or
        // SV_CURVE_2.
        sendMeshList.add(
            SendMeshMessageState(
                SendMessageUtil.getSendSetCurve(lightElement!!.unicast, DbDataUtil.svThythmToSigThythm(sVSimpleJsonBean!!.luxRhythm)),
                212,
                SendSceneOrderBean.SEND_DEFAULT_CODE,
                sVSimpleJsonBean!!.rhythmId
            )
        )
        sendMeshList.add(
            SendMeshMessageState(
                SendMessageUtil.getSendSetCurve(lightElement!!.unicast, DbDataUtil.svThythmToSigThythm(sVSimpleJsonBean!!.CCTRhythm)),
                212,
                SendSceneOrderBean.SEND_DEFAULT_CODE,
                sVSimpleJsonBean!!.rhythmId2
            )
        )
    }


    /**
     * 刷新标题
     */
    private fun refreshTitleTab() {
        // 展示标题菜单
        val arrStr = ArrayList<String>()
        // Two scene types are compared: the light's sensorSceneType and the bean's sceneType. When
        // they differ and the bean's value fits a tab, the bean's value is the one recorded for
        // that tab.
        val sensorSceneType = lightElement!!.lightInfo.sensorSceneType
        val refreshSceneType: Int = sVSimpleJsonBean!!.sceneType

        // This branch applies when at least one sensor is present and the light is not
        // on/off-only. Tab order comes out as HY_GeneralDim, then a daylight title, then
        // HY_CircadianRhythm: rhythm is appended at the end, and daylight and then general dim are
        // each inserted at index 0.
        if (!(motionSensorElement == null && lightSensorElement == null) && !lightElement!!.isOnOffDevice) {
            when {
                // For example, sensorSceneType 1 with a rhythm-type bean sceneType records the
                // bean's value. If both are the same rhythm type, the sensor's value is recorded.
                SigScene.isRhythmType(sensorSceneType) || SigScene.isRhythmType(refreshSceneType) -> {
                    arrStr.add(getString(R.string.HY_CircadianRhythm))
                    //记录弹奏规律时的场景号
                    mRhythmSceneType = if (sensorSceneType != refreshSceneType && SigScene.isRhythmType(refreshSceneType)) {
                        refreshSceneType
                    } else {
                        sensorSceneType
                    }
                }
            }
            when {
                // The daylight tab is also built when the light's type is a rhythm type, so rhythm
                // lights get both the rhythm and daylight tabs.
                SigScene.isRhythmType(sensorSceneType) || SigScene.isConstantTypeNotRhyThm(sensorSceneType) || SigScene.isConstantTypeNotRhyThm(refreshSceneType) -> {
                    when {
                        sensorSceneType != refreshSceneType && SigScene.isConstantTypeNotRhyThm(refreshSceneType) -> {
                            if (refreshSceneType == 3) {
                                arrStr.add(0, getString(R.string.HY_DaylightHarvestProfile))
                            } else {
                                arrStr.add(0, getString(R.string.HY_DaylighHarvestTitle))
                            }
                            //记录恒定流明时的场景号
                            mConstantSceneType = refreshSceneType
                        }
                        // With no differing constant bean type, the light sensor decides:
                        // useConstantType returning 3 selects the profile tab and type 3, and
                        // anything else, including a missing light sensor, selects the standard
                        // tab and type 4.
                        lightSensorElement
                            ?.useConstantType(selectNode!!.deviceInfo, lightElement!!.lightInfo) == 3 -> {
                            //说明是Pro显示Pro界面
                            arrStr.add(0, getString(R.string.HY_DaylightHarvestProfile))
                            //记录恒定流明时的场景号
                            mConstantSceneType = 3
                        }
                        else -> {
                            //说明不是Pro要显示恒定流明模式界面
                            arrStr.add(0, getString(R.string.HY_DaylighHarvestTitle))
                            mConstantSceneType = 4
                        }
                    }
                }
            }
            when {
                // The general-dim tab always exists in this branch. Its scene type falls back to 2
                // when neither value is a basic on/off type.
                SigScene.isBasicOnOffSceneType(sensorSceneType) || SigScene.isBasicOnOffSceneType(refreshSceneType) -> {
                    mBasicSceneType =
                        if (sensorSceneType != refreshSceneType && SigScene.isBasicOnOffSceneType(refreshSceneType)) {
                            refreshSceneType
                        } else {
                            sensorSceneType
                        }
                }
                else -> {
                    mBasicSceneType = 2
                }
            }
            arrStr.add(0, getString(R.string.HY_GeneralDim))
        } else {
            // With no sensor, or for an on/off device, exactly one title is built (rhythm,
            // daylight or general dim), so the bar is hidden below and mBasicSceneType holds
            // whichever type that single tab uses.
            when {
                SigScene.isRhythmType(sensorSceneType) || SigScene.isRhythmType(refreshSceneType) -> {
                    arrStr.add(getString(R.string.HY_CircadianRhythm))
                    mBasicSceneType = refreshSceneType
                }
                SigScene.isConstantTypeNotRhyThm(sensorSceneType) || SigScene.isConstantTypeNotRhyThm(refreshSceneType) -> {
                    //相同不可以调光模式进来需要判断是否是pro
                    when {
                        // When the two types differ, the bean's value decides: 3 gives the profile
                        // title and any other value gives the standard daylight title.
                        sensorSceneType != refreshSceneType -> {
                            if (refreshSceneType == 3) {
                                arrStr.add(0, getString(R.string.HY_DaylightHarvestProfile))

                            } else {
                                arrStr.add(0, getString(R.string.HY_DaylighHarvestTitle))
                            }
                            mBasicSceneType = refreshSceneType
                        }
                        // When the two types are equal, the light sensor's useConstantType
                        // decides: 3 gives the profile title and anything else gives type 4.
                        lightSensorElement
                            ?.useConstantType(selectNode!!.deviceInfo, lightElement!!.lightInfo) == 3 -> {
                            //说明是Pro显示Pro界面
                            arrStr.add(0, getString(R.string.HY_DaylightHarvestProfile))
                            mBasicSceneType = 3
                        }
                        else -> {
                            //说明不是Pro要显示恒定流明模式界面
                            arrStr.add(0, getString(R.string.HY_DaylighHarvestTitle))
                            mBasicSceneType = 4
                        }
                    }
                }
                else -> {
                    arrStr.add(0, getString(R.string.HY_GeneralDim))
                    if (SigScene.isBasicOnOffSceneType(sensorSceneType) || SigScene.isBasicOnOffSceneType(refreshSceneType)) {
                        mBasicSceneType =
                            if (sensorSceneType != refreshSceneType && SigScene.isBasicOnOffSceneType(refreshSceneType)) {
                                refreshSceneType
                            } else {
                                sensorSceneType
                            }
                    }
                }
            }
        }
        // The titles are handed to the widget before it is hidden, so getSelectStr and
        // getTitleList still work for a single hidden tab.
        viewBinding.btsllSvTriLevelTitle.setArrStr(arrStr)
        // Zero or one titles hide the bar. The save path then goes by that single title.
        if (arrStr.size == 0 || arrStr.size == 1) { //隐藏主标题
            viewBinding.btsllSvTriLevelTitle.visibility = View.GONE
        } else {
            // The tab listener only exists when there are at least two titles. Picking a tab shows
            // save, re-reads lux, writes the tab's recorded scene type into the bean and rebuilds
            // the content.
            viewBinding.btsllSvTriLevelTitle.setOnItemSelectedListener { position, titleString ->
                viewBinding.tvSvDeviceSensorSave.visibility =View.VISIBLE
                viewBinding.llLightSensorLux.performClick()
                when (titleString) {
                    getString(R.string.HY_GeneralDim) -> {
                        // Switching tabs changes sVSimpleJsonBean.sceneType right away. The change
                        // is only sent and stored if save is then pressed and every send succeeds.
                        sVSimpleJsonBean!!.sceneType = mBasicSceneType
                        if (noConstantRhythmSceneFragment != null) {
                            supportFragmentManager.beginTransaction().hide(noConstantRhythmSceneFragment!!)
                        }
                    }
                    getString(R.string.HY_DaylighHarvestTitle) -> {
                        if (noConstantRhythmSceneFragment != null) {
                            supportFragmentManager.beginTransaction().hide(noConstantRhythmSceneFragment!!)
                        }
                        sVSimpleJsonBean!!.sceneType = mConstantSceneType
                    }
                    getString(R.string.HY_DaylightHarvestProfile) -> {
                        if (noConstantRhythmSceneFragment != null) {
                            supportFragmentManager.beginTransaction().hide(noConstantRhythmSceneFragment!!)
                        }
                        sVSimpleJsonBean!!.sceneType = mConstantSceneType
                    }
                    // The rhythm tab takes mRhythmSceneType, which is 0 if refreshTitleTab never
                    // recorded one.
                    getString(R.string.HY_CircadianRhythm) -> {
                        sVSimpleJsonBean!!.sceneType = mRhythmSceneType
                    }
                }
                refreshContentUi()
            }
        }
        //根据场景类型选中对应标题
        if (SigScene.isRhythmType(sVSimpleJsonBean!!.sceneType)) {
            viewBinding.btsllSvTriLevelTitle.setSelectPosition(
                getSvTriLevelTitlePostion(getString(R.string.HY_CircadianRhythm)))
        } else if (SigScene.isConstantTypeNotRhyThm(sVSimpleJsonBean!!.sceneType)) {
            // Only type 4 maps to HY_DaylighHarvestTitle; for example, type 3 selects
            // HY_DaylightHarvestProfile.
            if (sVSimpleJsonBean!!.sceneType == 4) {
                viewBinding.btsllSvTriLevelTitle.setSelectPosition(
                    getSvTriLevelTitlePostion(getString(R.string.HY_DaylighHarvestTitle)))
            } else {
                viewBinding.btsllSvTriLevelTitle.setSelectPosition(
                    getSvTriLevelTitlePostion(getString(R.string.HY_DaylightHarvestProfile)))
            }
        } else {
            viewBinding.btsllSvTriLevelTitle.setSelectPosition(
                getSvTriLevelTitlePostion(getString(R.string.HY_GeneralDim)))
        }
    }

    //获得三档调光点击位置 position
    private fun getSvTriLevelTitlePostion(str: String): Int {
        // A linear scan by exact string match that returns the first matching index.
        val arr = viewBinding.btsllSvTriLevelTitle.getTitleList()
        var position = -1
        for (i in arr.indices) {
            if (arr[i] == str) {
                position = i
                break
            }
        }
        // Returns -1 when the title is not in the bar. For example, a rhythm-type bean on a light
        // that built no rhythm tab gives -1 here.
        return position
    }

    /**
     * 获取当前在界面的选中的场景类型
     * @param position
     */
    private fun getSelectedSVSensorFuncSceneType(
        position:Int
    ): SVSensorFunctionSceneTypeEnum {
        // Maps the title at the given index to one of the three content kinds. The index must be
        // inside the title list, or the list lookup throws.
        val selectedTitleBar = viewBinding.btsllSvTriLevelTitle.getTitleList()[position]
        if(selectedTitleBar == getString(R.string.HY_GeneralDim)){
            return  SVSensorFunctionSceneTypeEnum.BASIC_SCENE
        }else if(selectedTitleBar == getString(R.string.HY_DaylighHarvestTitle) || selectedTitleBar == getString(R.string.HY_DaylightHarvestProfile)){
            return  SVSensorFunctionSceneTypeEnum.CONSTANT_SCENE
        }else if(selectedTitleBar == getString(R.string.HY_CircadianRhythm)){
            return  SVSensorFunctionSceneTypeEnum.RHYTHM_SCENE
        }
        // Any title that matches none of the known strings is treated as basic.
        return  SVSensorFunctionSceneTypeEnum.BASIC_SCENE
    }

    companion object {
        /**
         * Each entry stores a type number (0, 1, 2). Screen logic here compares the enum values
         * themselves, not these numbers.
         */
        enum class SVSensorFunctionSceneTypeEnum(val type: Int = 0) {
            ///指定场景
            BASIC_SCENE(0),
            ///恒定流明
            CONSTANT_SCENE(1),
            ///节奏场景
            RHYTHM_SCENE(2);
        }
        
        /**
         * 启动光感场景设置界面
         * @param activity
         * @param lightElement
         * @param selectNode
         * @param motionSensorElement
         * @param lightSensorElement
         */
        public fun goSVSensorFunctionActivity(
            activity: Activity,
            lightElement: LightElement,
            selectNode:SigNode,
            motionSensorElement: MotionSensorElement?,
            lightSensorElement : LightSensorElement?
        ) {
            // Launch helper: the light and node are always passed, and each sensor extra only when
            // it is non-null. initCreate reads a missing extra as no sensor.
            val intent = Intent(activity, SVSensorFunctionActivity::class.java)
            intent.putExtra("lightElement", lightElement)
            intent.putExtra("selectNode", selectNode)
            if (motionSensorElement!=null){
                intent.putExtra("motionSensorElement", motionSensorElement)
            }
            if (lightSensorElement != null){
                intent.putExtra("lightSensorElement", lightSensorElement)
            }
            // The result comes back with RESULT_OK and the updated lightElement, plus
            // motionSensorElement when one was given, only after a save fully succeeds.
            activity.startActivityForResult(intent, REQUEST_SV_TRI_LEVEL_CODE)
        }

        /**
         * Request code that callers match in onActivityResult to recognise this screen's result.
         */
        val REQUEST_SV_TRI_LEVEL_CODE = 6001
    }

    /**
     * Shows the rhythm container and fills the rhythm fragment from the bean. Which point slot
     * gets the lux rhythm depends on whether the scene type is a non-constant rhythm.
     */
    private fun initCurveAndUi() {
        viewBinding.flSvSensorFunctionRhythm.visibility = View.VISIBLE
        var rhythmDataList1: SigThythm? = null
        var rhythmDataList2: SigThythm? = null
        var rhythmDataList3: SigThythm? = null
        if (sVSimpleJsonBean != null) {
            // For a rhythm type that is not a non-constant rhythm, the lux-off switch and lux row
            // are shown, and the lux rhythm goes in the slot passed before the non-constant one.
            if (!SigScene.isNoConstantRhythm(sVSimpleJsonBean!!.sceneType)) {
                viewBinding.tsllSvTriLevelLuxOff.visibility = View.VISIBLE
                viewBinding.llLightSensorLux.visibility = View.VISIBLE
                rhythmDataList2 = AppInitUtil.sVThythmToSigThythm(sVSimpleJsonBean!!.luxRhythm)
                rhythmDataList3 = AppInitUtil.sVThythmToSigThythm(sVSimpleJsonBean!!.CCTRhythm)
            } else {
                viewBinding.tsllSvTriLevelLuxOff.visibility = View.GONE
                viewBinding.llLightSensorLux.visibility = View.GONE
                rhythmDataList1 = AppInitUtil.sVThythmToSigThythm(sVSimpleJsonBean!!.luxRhythm)
                rhythmDataList3 = AppInitUtil.sVThythmToSigThythm(sVSimpleJsonBean!!.CCTRhythm)
            }
        }
        // The scene carries T1's scene ID, the bean's scene type and both rhythm IDs, so the
        // fragment edits the same curves that setRhythmParams later sends.
        val sigScene = SigScene(
            DbDataUtil.SV_T1_SceneID,
            sVSimpleJsonBean!!.sceneType,
            sVSimpleJsonBean!!.rhythmId,
            sVSimpleJsonBean!!.rhythmId2,
            rhythmDataList2,
            rhythmDataList1,
            rhythmDataList3,
        )

        //把数据填充到显示
        var transaction = supportFragmentManager.beginTransaction()
        // The fragment is created and added only once. On later calls the existing instance is
        // shown and keeps its points, so sigScene built on those calls is not passed to it.
        if (noConstantRhythmSceneFragment == null || transaction.show(noConstantRhythmSceneFragment!!) == null) {
            noConstantRhythmSceneFragment = NoConstantRhythmSceneFragment(
                sigScene,
                isShowRemoveCctBtn = false,
                lineValueChangeListener = { chartData, changePoint ->
                    viewBinding.tvSvDeviceSensorSave.visibility = View.VISIBLE
                })
            transaction.add(
                R.id.fl_sv_sensor_function_rhythm,
                noConstantRhythmSceneFragment!!,
                "noConstantRhythmSceneFragment"
            )
        }
        // The transaction is committed on every call, whether it added a new fragment or showed
        // the existing one.
        transaction.commit()
    }

    /**
     * 刷新待机时长文本
     */
    private fun refreshDuringTitle() {
        // The hold-time heading is shown when the rhythm chart or either T1 slider is visible. It
        // runs last in refreshContentUi so it sees every other visibility change.
        if (viewBinding.flSvSensorFunctionRhythm.visibility == View.VISIBLE
            || viewBinding.tsbllSvTriLevelDuringLight.visibility == View.VISIBLE
            || viewBinding.tsbllSvTriLevelDuringCct.visibility == View.VISIBLE
        ) {
            viewBinding.tvLlSvSensorFunctionDuringHoldTime.visibility = View.VISIBLE
        } else {
            viewBinding.tvLlSvSensorFunctionDuringHoldTime.visibility = View.GONE
        }
    }

    /**
     * 刷新界面
     * @param position 场景界面索引
     */
    private fun refreshContentUi(position :Int? = viewBinding.btsllSvTriLevelTitle.getSelectPosition()) {
        //设置恒定流明显隐
        viewBinding.tsbllSvDaylightHarvestLuxKeep.visibility  = if ((getSelectedSVSensorFuncSceneType(position!!) == SVSensorFunctionSceneTypeEnum.CONSTANT_SCENE)) View.VISIBLE else View.GONE
        // Rebuilds the screen for a tab index, by default the current selection. The lux-keep
        // slider above shows only on daylight tabs. Scene type 1 hides the lux-off switch and the
        // lux reading row.
        viewBinding.tsllSvTriLevelLuxOff.visibility =
            if (sVSimpleJsonBean!!.sceneType == 1) View.GONE else View.VISIBLE
        viewBinding.llLightSensorLux.visibility =
            if (sVSimpleJsonBean!!.sceneType == 1) View.GONE else View.VISIBLE


        // The sensor settings block is hidden only when both sensors are missing and the scene
        // type is 1; in every other case it is shown.
        if (motionSensorElement == null && lightSensorElement == null && sVSimpleJsonBean!!.sceneType == 1) {
            //场景类型 = 1时不能显示
            viewBinding.llSvTriLevelMotionSensorSetting.visibility = View.GONE
        } else {
            viewBinding.llSvTriLevelMotionSensorSetting.visibility = View.VISIBLE

            // The node's deviceInfo must be non-null here. A sensor head of the changeable type
            // limits the on/off lux sliders to 500 and 700, and other heads get 900 and 950.
            val motionSensorInfo = selectNode!!.deviceInfo!!.motionSensorInfo
            // The maximum is set before progress is restored below, so a stored lux value is
            // applied against the right range.
            if (motionSensorInfo!=null && motionSensorInfo.sensorHeadType==DeviceManager.HYSensorHeadType_CanChange){
                viewBinding.tsbllSvTriLevelSceneLuxOn.max = 500f
                viewBinding.tsbllSvTriLevelSceneLuxOff.max = 700f
            }else{
                viewBinding.tsbllSvTriLevelSceneLuxOn.max = 900F
                viewBinding.tsbllSvTriLevelSceneLuxOff.max =950f
            }
            if (sVSimpleJsonBean != null) {
                // The on/off lux sliders are shown only on the general-dim tab. The lux-off switch
                // check below can still hide them there.
                if (getSelectedSVSensorFuncSceneType(position)== SVSensorFunctionSceneTypeEnum.BASIC_SCENE) {
                    viewBinding.tsbllSvTriLevelSceneLuxOn.visibility = View.VISIBLE
                    viewBinding.tsbllSvTriLevelSceneLuxOff.visibility = View.VISIBLE
                } else {
                    viewBinding.tsbllSvTriLevelSceneLuxOn.visibility = View.GONE
                    viewBinding.tsbllSvTriLevelSceneLuxOff.visibility = View.GONE
                }
                //光感 开 亮度
                viewBinding.tsbllSvTriLevelSceneLuxOn.setProgress(
                    sVSimpleJsonBean!!.luxMin.toFloat())
                //光感 关 亮度
                viewBinding.tsbllSvTriLevelSceneLuxOff.setProgress(
                    sVSimpleJsonBean!!.luxMax.toFloat())
                //光感‘开’亮度数值
                viewBinding.tsbllSvTriLevelSceneLuxOn.setOnTextSeekBarChangeListener(
                    onTextSeekBarChangeListener
                )
                //光感‘关’亮度数值
                viewBinding.tsbllSvTriLevelSceneLuxOff.setOnTextSeekBarChangeListener(
                    onTextSeekBarChangeListener
                )
                //光感关 开关
                viewBinding.tsllSvTriLevelLuxOff.setChecked(sVSimpleJsonBean!!.luxOffEnable)
                // An empty title (no selection) is treated like general dim. There, both lux
                // sliders follow the lux-off switch, and on any other tab both stay hidden.
                if (TextUtils.isEmpty(viewBinding.btsllSvTriLevelTitle.getSelectStr()) || viewBinding.btsllSvTriLevelTitle.getSelectStr() == getString(R.string.HY_GeneralDim)) {
                    //光感 关 亮度数值
                    viewBinding.tsbllSvTriLevelSceneLuxOff.visibility =
                        if (viewBinding.tsllSvTriLevelLuxOff.isChecked()) View.VISIBLE else View.GONE
                    //光感 开 亮度数值
                    viewBinding.tsbllSvTriLevelSceneLuxOn.visibility =
                        if (viewBinding.tsllSvTriLevelLuxOff.isChecked()) View.VISIBLE else View.GONE
                } else {
                    //光感 开 亮度数值
                    viewBinding.tsbllSvTriLevelSceneLuxOn.visibility = View.GONE
                    //光感 关 亮度数值
                    viewBinding.tsbllSvTriLevelSceneLuxOff.visibility = View.GONE
                }
                // The switch listener repeats the same visibility rule and stores 1 or 0 in
                // luxOffEnable. It is set again on every content refresh.
                viewBinding.tsllSvTriLevelLuxOff.setOnCheckedChangeListener { view, isChecked ->
                    viewBinding.tvSvDeviceSensorSave.visibility =View.VISIBLE
                    if (TextUtils.isEmpty(viewBinding.btsllSvTriLevelTitle.getSelectStr()) || viewBinding.btsllSvTriLevelTitle.getSelectStr() == getString(R.string.HY_GeneralDim)) {
                        //光感 关 亮度数值
                        viewBinding.tsbllSvTriLevelSceneLuxOff.visibility =
                            if (viewBinding.tsllSvTriLevelLuxOff.isChecked()) View.VISIBLE else View.GONE
                        //光感 开 亮度数值
                        viewBinding.tsbllSvTriLevelSceneLuxOn.visibility =
                            if (viewBinding.tsllSvTriLevelLuxOff.isChecked()) View.VISIBLE else View.GONE
                    } else {
                        //光感 开 亮度数值
                        viewBinding.tsbllSvTriLevelSceneLuxOn.visibility = View.GONE
                        //光感 关 亮度数值
                        viewBinding.tsbllSvTriLevelSceneLuxOff.visibility = View.GONE
                    }
                    // The bean stores the switch as an integer flag: 1 for on, 0 for off.
                    sVSimpleJsonBean!!.luxOffEnable = if (isChecked) 1 else 0
                }
            } else {
                LogUtil.e("sVSimpleJsonBean = null")
            }
        }
        //灯灭亮度、灯灭色温
        refreshTriLightCct()

        //设置恒定流明明显
        if ((getSelectedSVSensorFuncSceneType(position)) == SVSensorFunctionSceneTypeEnum.CONSTANT_SCENE) {
            //设置恒定流明类型
            if (sVSimpleJsonBean!!.sceneType
                == 4
            ) {
                // On daylight tabs, type 4 selects the simple lux-keep slider and other constant
                // types select the curve chart. The dayLightHarvestShowChart call below sets the
                // final visibility of both.
                viewBinding.flSvDaylightHarvestConstant.visibility = View.VISIBLE
            } else {
                viewBinding.flSvDaylightHarvestConstant.visibility = View.GONE
            }
            // Passing true for type 4 ends with the chart container hidden and the lux-keep slider
            // shown. Passing false shows the chart and hides the slider.
            dayLightHarvestShowChart((sVSimpleJsonBean!!.sceneType == 4))
        } else {
            //设置恒定流明隐藏
            viewBinding.flSvDaylightHarvestConstant.visibility = View.GONE
        }

        //设置弹奏规律明显
        if ((getSelectedSVSensorFuncSceneType(position)) == SVSensorFunctionSceneTypeEnum.RHYTHM_SCENE) {
            // The rhythm fragment is built or re-shown only when the rhythm tab is selected. Other
            // tabs just hide its container.
            initCurveAndUi()
        } else {
            //设置弹奏规律隐藏
            viewBinding.flSvSensorFunctionRhythm.visibility = View.GONE
        }
        // Must run after the rhythm and T1 visibilities above are final, since it reads them.
        refreshDuringTitle()
    }

    /**
     * 刷新灯灭亮度、灯灭色温的显隐
     * @param  position 当前界面选中的位置
     */
    private fun refreshTriLightCct(position :Int? = viewBinding.btsllSvTriLevelTitle.getSelectPosition()){
        //不是三档调光
        if (lightElement!!.lightInfo.sensorSceneType == 2) {
            // When the light's sensorSceneType is 2, every T1/T2 control and heading is hidden,
            // whatever tab is selected.
            viewBinding.tvLlSvSensorFunctionDuringHoldTime.visibility = View.GONE
            viewBinding.tsbllSvTriLevelDuringLight.visibility = View.GONE
            viewBinding.tsbllSvTriLevelDuringCct.visibility = View.GONE
            viewBinding.tvSvTitleT2.visibility = View.GONE
            viewBinding.tsbllSvTriLevelDuringStandLight.visibility = View.GONE
            viewBinding.tsbllSvTriLevelDuringStandCct.visibility = View.GONE
        } else { //是三档调光
            // NCS 1 uses linear lightness sliders. NCS 0 uses log scale unless the light reports
            // isLinear == 1. Any other NCS value uses log scale.
            if (selectNode!!.isNCS == 1) {
                viewBinding.tsbllSvTriLevelDuringLight.setLightLog(false)
                viewBinding.tsbllSvTriLevelDuringStandLight.setLightLog(false)
            } else if (selectNode!!.isNCS == 0) {
                viewBinding.tsbllSvTriLevelDuringLight.setLightLog(lightElement!!.isLinear != 1)
                viewBinding.tsbllSvTriLevelDuringStandLight.setLightLog(lightElement!!.isLinear != 1)
            } else {
                viewBinding.tsbllSvTriLevelDuringLight.setLightLog(true)
                viewBinding.tsbllSvTriLevelDuringStandLight.setLightLog(true)
            }
            // Everything is shown first and then narrowed per tab below. For example, on the
            // rhythm tab only the T2 heading and the T2 sliders stay visible.
            viewBinding.tvLlSvSensorFunctionDuringHoldTime.visibility = View.VISIBLE
            viewBinding.tsbllSvTriLevelDuringLight.visibility = View.VISIBLE
            viewBinding.tsbllSvTriLevelDuringCct.visibility = View.VISIBLE
            viewBinding.tvSvTitleT2.visibility = View.VISIBLE
            viewBinding.tsbllSvTriLevelDuringStandLight.visibility = View.VISIBLE
            viewBinding.tsbllSvTriLevelDuringStandCct.visibility = View.VISIBLE

            // The position must be a valid index; it is passed straight to
            // getSelectedSVSensorFuncSceneType.
            val basicSetting = getSelectedSVSensorFuncSceneType(position!!) == SVSensorFunctionSceneTypeEnum.BASIC_SCENE
            val constantSetting = getSelectedSVSensorFuncSceneType(position) == SVSensorFunctionSceneTypeEnum.CONSTANT_SCENE

            //T1 灯亮时长
            viewBinding.tsbllSvTriLevelDuringLight.visibility = if(basicSetting) View.VISIBLE else View.GONE
            // Ranges come from the light's min and max lightness and are set before progress, so
            // the stored T1 and T2 values land inside the range.
            viewBinding.tsbllSvTriLevelDuringLight.setMin(lightElement!!.minLightness.toFloat())
            viewBinding.tsbllSvTriLevelDuringLight.max = lightElement!!.maxLightness.toFloat()
            viewBinding.tsbllSvTriLevelDuringStandLight.setMin(lightElement!!.minLightness.toFloat())
            viewBinding.tsbllSvTriLevelDuringStandLight.max = lightElement!!.maxLightness.toFloat()
            viewBinding.tsbllSvTriLevelDuringLight.setProgress(sVSimpleJsonBean!!.t1Lightness.toFloat())
            viewBinding.tsbllSvTriLevelDuringStandLight.setProgress(sVSimpleJsonBean!!.t2Lightness.toFloat())
            // Values reach the bean only when the user lets go of the slider. Intermediate seek
            // events are ignored.
            viewBinding.tsbllSvTriLevelDuringLight.setOnTextSeekBarChangeListener(object : TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onSeeking(seekBar: SeekParams) {}
                override fun onSeekingInterval(seekBar: SeekParams) {}
                override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                    viewBinding.tvSvDeviceSensorSave.visibility =View.VISIBLE
                    sVSimpleJsonBean!!.t1Lightness = seekBar.progress.toInt()
                }
            })

            //T2 待机亮度
            viewBinding.tsbllSvTriLevelDuringStandLight.setOnTextSeekBarChangeListener(object : TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onSeeking(seekBar: SeekParams) {}
                override fun onSeekingInterval(seekBar: SeekParams) {}
                override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                    viewBinding.tvSvDeviceSensorSave.visibility =View.VISIBLE
                    sVSimpleJsonBean!!.t2Lightness = seekBar.progress.toInt()
                }
            })


            //判断是否支持配置色温
            if (lightElement!!.isLightConfigCct) {
                // The T1 colour temperature shows on the general-dim and daylight tabs, while the
                // T2 colour temperature shows on every tab, but only when the light supports
                // colour temperature.
                viewBinding.tsbllSvTriLevelDuringCct.visibility = if (basicSetting || constantSetting ) View.VISIBLE else View.GONE

                viewBinding.tsbllSvTriLevelDuringStandCct.visibility =View.VISIBLE

                //T1 灯亮时色温
                viewBinding.tsbllSvTriLevelDuringCct.setMin(lightElement!!.minCCT.toFloat())
                viewBinding.tsbllSvTriLevelDuringCct.max = lightElement!!.maxCCT.toFloat()
                viewBinding.tsbllSvTriLevelDuringStandCct.setMin(lightElement!!.minCCT.toFloat())
                viewBinding.tsbllSvTriLevelDuringStandCct.max = lightElement!!.maxCCT.toFloat()
                viewBinding.tsbllSvTriLevelDuringCct.setProgress(sVSimpleJsonBean!!.t1CCT.toFloat())
                viewBinding.tsbllSvTriLevelDuringStandCct.setProgress(sVSimpleJsonBean!!.t2CCT.toFloat())
                viewBinding.tsbllSvTriLevelDuringCct.setOnTextSeekBarChangeListener(object : TextSeekBarLL.OnTextSeekBarChangeListener {
                    override fun onSeeking(seekBar: SeekParams) {}
                    override fun onSeekingInterval(seekBar: SeekParams) {}
                    override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                        viewBinding.tvSvDeviceSensorSave.visibility =View.VISIBLE
                        sVSimpleJsonBean!!.t1CCT = seekBar.progress.toInt()
                    }
                })
                viewBinding.tsbllSvTriLevelDuringStandCct.setOnTextSeekBarChangeListener(object : TextSeekBarLL.OnTextSeekBarChangeListener {
                    override fun onSeeking(seekBar: SeekParams) {}
                    override fun onSeekingInterval(seekBar: SeekParams) {}
                    override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                        viewBinding.tvSvDeviceSensorSave.visibility =View.VISIBLE
                        sVSimpleJsonBean!!.t2CCT = seekBar.progress.toInt()
                    }
                })
            } else {
                viewBinding.tsbllSvTriLevelDuringCct.visibility = View.GONE
                viewBinding.tsbllSvTriLevelDuringStandCct.visibility = View.GONE
            }
        }
    }

    /**
     * 光感“开”亮度、光感“关”亮度的拖动结束回调
     */
    private val onTextSeekBarChangeListener = object : TextSeekBarLL.OnTextSeekBarChangeListener {
        override fun onSeeking(seekBar: SeekParams) {}
        override fun onSeekingInterval(seekBar: SeekParams) {}
        override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
            viewBinding.tvSvDeviceSensorSave.visibility =View.VISIBLE
            // The listener is shared by both lux sliders and tells them apart by view id, keeping
            // the off threshold at least 50 above the on threshold.
            when (seekBar.id) {
                R.id.tsbll_sv_tri_level_scene_lux_on -> {
                    //光感‘开’亮度数值
                    val onLuxMin = seekBar.progress + 50
                    if (viewBinding.tsbllSvTriLevelSceneLuxOff.progress < onLuxMin) {
                        viewBinding.tsbllSvTriLevelSceneLuxOff.setProgress(onLuxMin.toFloat())
                        sVSimpleJsonBean!!.luxMax = onLuxMin.toInt()
                    }
                    sVSimpleJsonBean!!.luxMin = seekBar.progress.toInt()
                }
                R.id.tsbll_sv_tri_level_scene_lux_off -> {
                    //光感‘关’亮度数值
                    val offLuxMax = seekBar.progress - 50
                    if (viewBinding.tsbllSvTriLevelSceneLuxOn.progress > offLuxMax) {
                        viewBinding.tsbllSvTriLevelSceneLuxOn.setProgress(offLuxMax.toFloat())
                        sVSimpleJsonBean!!.luxMin = offLuxMax.toInt()
                    }
                    sVSimpleJsonBean!!.luxMax = seekBar.progress.toInt()
                }
                else -> {}
            }
        }
    }

    /**
     * 恒定流明的图表显示
     */
    private fun dayLightHarvestShowChart(isHide:Boolean) {
        // A true argument, used for scene type 4, keeps a single target lux value on a slider. A
        // false argument edits a curve in ConstantSettingFragment.
        if (isHide) {
            viewBinding.flSvDaylightHarvestConstant.visibility = View.GONE
            viewBinding.tsbllSvDaylightHarvestLuxKeep.visibility = View.VISIBLE
            if (mConstantSettingFragment != null) {
                supportFragmentManager.beginTransaction().hide(mConstantSettingFragment!!)
            }

            // The slider is reloaded from the bean's lux on every call. Its listener writes back
            // only when the user lets go.
            viewBinding.tsbllSvDaylightHarvestLuxKeep.setProgress(sVSimpleJsonBean!!.lux.toFloat())
            viewBinding.tsbllSvDaylightHarvestLuxKeep.setOnTextSeekBarChangeListener(object : TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onSeeking(seekBar: SeekParams) {}
                override fun onSeekingInterval(seekBar: SeekParams) {}
                override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                    viewBinding.tvSvDeviceSensorSave.visibility =View.VISIBLE
                    sVSimpleJsonBean!!.lux = seekBar.progress.toInt()
                }
            })
        } else {
            viewBinding.flSvDaylightHarvestConstant.visibility = View.VISIBLE
            viewBinding.tsbllSvDaylightHarvestLuxKeep.visibility = View.GONE
            var transaction = supportFragmentManager.beginTransaction()
            // The chart fragment is created once, from the bean's values at that time. Later calls
            // show the same instance with whatever points the user has already moved.
            if (mConstantSettingFragment == null || transaction.show(mConstantSettingFragment!!) == null) {
                // The four points form a step shape. For example, curveX1 50, curveY1 80, curveX2
                // 300, curveY2 20 and luxOffValue 600 give (50,80), (300,20), (600,20), (600,0).
                val list = mutableListOf(
                    LineChartPoint(sVSimpleJsonBean!!.curveX1.toFloat(),sVSimpleJsonBean!!.curveY1.toFloat()),
                    LineChartPoint(sVSimpleJsonBean!!.curveX2.toFloat(),sVSimpleJsonBean!!.curveY2.toFloat()),
                    LineChartPoint(sVSimpleJsonBean!!.luxOffValue.toFloat(),sVSimpleJsonBean!!.curveY2.toFloat()),
                    LineChartPoint(sVSimpleJsonBean!!.luxOffValue.toFloat(),0f),
                )
                // 700f and 7 are passed to the fragment as given, along with a change callback
                // that shows the save button.
                mConstantSettingFragment = ConstantSettingFragment(list,700f,7,{
                    viewBinding.tvSvDeviceSensorSave.visibility =View.VISIBLE
                })
                transaction.add(R.id.fl_sv_daylight_harvest_constant,
                    mConstantSettingFragment!!,"mConstantSettingFragment")
            }
            transaction.commit()
        }
    }

    /**
     * 保存场景逻辑完成
     */
    private fun saveSceneFinish() {
        // Runs once every queued message has been acknowledged. Tab-specific data is pulled from
        // the fragments here, before the bean is serialized.
        if (viewBinding.btsllSvTriLevelTitle.getSelectStr() == getString(R.string.HY_CircadianRhythm)) {
            if (noConstantRhythmSceneFragment!=null){
                // If the rhythm fragment refuses to save, the method returns without setting a
                // result, so the screen stays open with the devices already updated.
                if (!noConstantRhythmSceneFragment!!.saveData()) return
            }
            sVSimpleJsonBean!!.luxRhythm = DbDataUtil.sigThythmToSvThythm(noConstantRhythmSceneFragment?.sigScene?.rhythmPoints1)
            sVSimpleJsonBean!!.CCTRhythm = DbDataUtil.sigThythmToSvThythm(noConstantRhythmSceneFragment?.sigScene?.rhythmPoints3)
        } else if (viewBinding.btsllSvTriLevelTitle.getSelectStr() == getString(R.string.HY_DaylightHarvestProfile)) {
            if (mConstantSettingFragment!=null){
                // Only the profile tab reads curve points back. They are taken from the points the
                // fragment returns at indexes 1, 2 and 4 into the curve and lux-off fields.
                val point = mConstantSettingFragment!!.getPoint()
                sVSimpleJsonBean!!.curveX1 = point[1].x.toInt()
                sVSimpleJsonBean!!.curveY1 = point[1].y.toInt()
                sVSimpleJsonBean!!.curveX2 = point[2].x.toInt()
                sVSimpleJsonBean!!.curveY2 = point[2].y.toInt()
                sVSimpleJsonBean!!.luxOffValue = point[4].x.toInt()
            }
        }

        // The motion sensor goes back only when one was given, carrying the t1Scene1 and t2Scene1
        // that the save click zeroed.
        val intent = Intent()
        if (motionSensorElement != null) {
            intent.putExtra("motionSensorElement", motionSensorElement)
        }
        // The bean, with every edit made on this screen, is serialized back into lightElement
        // here; this is where the light's JSON changes.
        lightElement!!.setSimpleJson(GsonUtils.toJson(sVSimpleJsonBean))
        intent.putExtra("lightElement", lightElement)
        // The caller gets RESULT_OK with the updated elements, and finish closes the screen after
        // the toast is posted.
        setResult(RESULT_OK, intent)
        ToastUtils.showLong(getString(R.string.HY_Done))
        finish()
    }
}
