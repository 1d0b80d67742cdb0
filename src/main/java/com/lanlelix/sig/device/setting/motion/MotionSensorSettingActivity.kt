/*
 * Lets the user read, edit and save the settings of one mesh motion sensor element, and run a walk
 * test against it. initCreate loads the element and its node, then derives sensorType from the
 * head's HF and PIR types. setListener wires every control so that each edit writes straight into
 * motionSensorElement and reveals the Save button; it then either queries the device or draws the
 * stored values. Device replies arrive on RxBus: a descriptor reply leads to a settings get or set
 * depending on isSaveSettings, a settings reply is stored and redrawn by refreshUi, and sensor
 * status replies drive the walk test. isRefreshUi keeps Save hidden while refreshUi sets controls
 * from code.
 */
package com.lanlelix.sig.device.setting.motion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Vibrator
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.databinding.ActivityMotionSensorSettingBinding
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorDescriptorReceive
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.gateway.receive.SensorSettingReceive
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SigLockTimeSeekBarLL
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TextSeekBarLL
import com.lanlelix.sig.widget.TextSeekScaleBarLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigScene

/**
 * motionSensorElement is the one working copy of the settings. Controls change it in place, Save
 * sends it, and a settings reply replaces it with the parsed device values. No setting leaves the
 * phone until Save is pressed.
 */
class MotionSensorSettingActivity : BaseActivity<ActivityMotionSensorSettingBinding>() {

    /**
     * True only when the element's pirType is nonzero and the device info also reports a PIR
     * range. A PIR head on a device without that flag is treated as having no PIR.
     * refreshDoubleOrExitContent recomputes this flag.
     */
    private var hasPir = false//是否包含PIR传感器
    /**
     * True whenever hfType is nonzero. No device-info check applies here, unlike hasPir.
     */
    private var hasHf = false //是否包含HF微波传感器

    companion object {

        /**
         * The four scene request codes are distinct, so onActivityResult can route a picked scene
         * to the right slot: T1 scene 1, T1 scene 2, T2 scene 1 or T2 scene 2.
         */
        const val REQUEST_T1_SCENE_1_CODE = 1201
        const val REQUEST_T1_SCENE_2_CODE = 1202
        const val REQUEST_T2_SCENE_1_CODE = 1203
        const val REQUEST_T2_SCENE_2_CODE = 1204//请求T2--Scene2
    }

    var selectNode: SigNode? = null
    var motionSensorElement: MotionSensorElement? = null
    var selectLightSensorItemBean: SelectLightSensorItemBean? = null
    var deviceInfo: DeviceInfo? = null

    /**
     * Set to true by the first descriptor reply. After that, Save and pull-to-refresh skip the
     * descriptor query and use motionSensorElement.dspid directly.
     */
    private var isQueryDspid = false//是否已经查询过dspid了
    /**
     * Read by the descriptor reply handler. If true, the reply is followed by a settings set (the
     * save path). If false, it is followed by a settings get (the load path).
     */
    private var isSaveSettings = false//这次操作是保存还是查询

    var vibrator: Vibrator? = null
    /**
     * Holds the 2-second timer that hides the trigger icon. It is disposed on each new trigger so
     * the icon stays up until 2 s after the latest one.
     */
    var walkTestActivityDisposable: Disposable? = null//走动触发后的延时
    /**
     * Holds the repeating sensor-get poll that startWalkTest starts. It is disposed when the walk
     * test is switched off, restarted or the activity is destroyed.
     */
    var walkTestDisposable: Disposable? = null//走动测试的计时器

    private var temporaryHfRange = 0

    /**
     * Takes four values: 0 means no head, 1 means HF only, 2 means PIR only and 3 means both. It
     * chooses which range sliders refreshDoubleOrExitContent shows. For values 1 and 2, the PIR
     * slider listener writes hfRange instead of pirRange.
     */
    private var sensorType = 0 //默认情况下是0

    //当前label的次数
    var activiteCount = 0L
    /**
     * Starts out true, so no control change shows Save before the first refreshUi finishes.
     * refreshUi sets it true while it pushes stored values into the widgets and false at the end.
     * As a result, only user edits made afterwards reveal Save.
     */
    var isRefreshUi = true//是否正在刷新ui  是的话不显示保存按钮
    override fun createViewBinding(): ActivityMotionSensorSettingBinding {
        return ActivityMotionSensorSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_motion_sensor_setting
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_MotionSensor)
    }

    /**
     * Requires a "selectNode" extra in the intent, because it is dereferenced without a check. The
     * element may come from the intent or, failing that, from the database.
     */
    override fun initCreate() {
        motionSensorElement = intent.getParcelableExtra("motionSensorElement")
        selectNode = intent.getParcelableExtra("selectNode")
        // Shows the lock-time slider only when the node's product version meets the minimum for
        // sensor lock time.
        if (KMinVersion.checkProductVersion(selectNode!!.productVersion, ">=", KMinVersion.KMinVersionForSensorLockTime, selectNode!!)) {
            viewBinding.ttsbllMotionSensorLockTime.visibility = View.VISIBLE
        } else {
            viewBinding.ttsbllMotionSensorLockTime.visibility = View.GONE
        }
        // Fallback lookup of the element by the current network's nid and the node's unicast
        // address, used when the intent did not carry one.
        if (motionSensorElement == null) {
            motionSensorElement = MeshNetworkDb.getMotionSensorElementDbTransfer()
                .selectByNidAndMainUnicast(
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    selectNode!!.getUnicast()
                )
        }

        // With no element there is nothing to edit. The activity closes before any listener is
        // wired, so no later step can dereference the missing element.
        if (motionSensorElement == null) {
            finish()
            return
        }
        deviceInfo = DeviceManager.getDeviceWithDeviceType(selectNode!!);
        setTitleText(getString(R.string.HY_MotionSensor) + ":" + motionSensorElement!!.name)
        // Spinner item order matters. The selected position is stored as autoType (0 semi-auto, 1
        // auto) and manualClear (0 manual priority, 1 sensor priority). refreshUi sets
        // selectedIndex back from those same numbers.
        viewBinding.tspllMotionSensorAuto.getSpinner().setItems(
            getString(R.string.HY_SemiAuto),
            getString(R.string.HY_Auto)
        )
        viewBinding.tspllMotionSensorManualClear.getSpinner().setItems(
            getString(R.string.HY_ManualPriority),
            getString(R.string.HY_SensorPriority)
        )
        viewBinding.tctllMotionSensorControlObject.initShowInfo(getString(R.string.HY_InfoMotionSensorControlObject))//传感器控制对象的 提示
        viewBinding.tspllMotionSensorAuto.initShowInfo(getString(R.string.HY_InfoSensorAutoMode))//自动模式的提示
        viewBinding.tspllMotionSensorManualClear.initShowInfo(getString(R.string.HY_InfoSensorPriority))//手动优先的提示
        viewBinding.tsllMotionSensorCorridor.initShowInfo(getString(R.string.HY_InfoCorridorFunc))//走廊的提示
        viewBinding.tsllMotionSensorLed.initShowInfo(getString(R.string.HY_SensorLedEnableInfo))//灯的状态
        viewBinding.tsllMotionSensorReStartSend.initShowInfo(getString(R.string.HY_SensorPowerOnFuncInfo))//上电自动发送状态
        //版本满足时才显示灯状态和上电自动发送
        if (KMinVersion.checkProductVersion(
                selectNode!!.productVersion, ">=", KMinVersion.KMinVersionForPowerOnAndSensorOn,
                selectNode!!
            )
        ) {
            viewBinding.tsllMotionSensorLed.visibility = View.VISIBLE
            viewBinding.tsllMotionSensorReStartSend.visibility = View.VISIBLE
        } else {
            viewBinding.tsllMotionSensorLed.visibility = View.GONE
            viewBinding.tsllMotionSensorReStartSend.visibility = View.GONE
        }

        //pir类型判断
        hasPir = motionSensorElement!!.pirType != 0 && deviceInfo?.motionSensorInfo != null
                && deviceInfo?.motionSensorInfo?.motionSensorPirRangeType == DeviceManager.HYMotionSensorPirRangeType_Has  //有PIR
        //hf类型判断
        hasHf = motionSensorElement!!.hfType != 0

        // Worked cases: hfType 1 and hasPir false give sensorType 1. hfType 0 and hasPir true give
        // 2. Both present give 3. Neither gives 0.
        when {
            hasHf && !hasPir -> sensorType = 1 //一代
            !hasHf && hasPir -> sensorType = 2
            //hf&&pir 二代
            hasHf && hasPir -> sensorType = 3
            //都没有的情况
            else -> sensorType = 0
        }
    }

    /**
     * The subscription is bound to the activity lifecycle and delivered on the main thread, so the
     * handlers below may touch views directly. Every device reply for this screen passes through
     * this one subscriber.
     */
    override fun setListener() {
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                //设置的返回在这里接收处理
                if (it is SensorDescriptorReceive) {
                    // Any running sendDisposable is disposed before the next request below is
                    // issued.
                    if (sendDisposable != null) {
                        sendDisposable!!.dispose()
                    }
                    // The property id packs both head types. The low two bits are hfType, and bits
                    // 2 and 3 are pirType. For example, 0x0D gives hfType 13 and 3 = 1, and
                    // pirType (13 shr 2) and 3 = 3.
                    motionSensorElement!!.hfType = it.sensorPropertyId and 0x03 //hf类型
                    motionSensorElement!!.pirType = it.sensorPropertyId shr 2 and 0x03 //PIR类型
                    //插入数据库
                    MeshNetworkDb.getMotionSensorElementDbTransfer()
                        .paramsUpdate(
                            motionSensorElement,
                            hashMapOf("hfType" to motionSensorElement!!.hfType, "pirType" to motionSensorElement!!.pirType)
                        );
                    //查询动作完成就置为ture 下次保存设置就直接发保存的指令
                    isQueryDspid = true
                    // A property id of 0 means neither bit pair is set. No get or set follows.
                    // successReceive is called, a toast explains that there is no sensor head, and
                    // the vMotionSensorSetting view is shown.
                    if (it.sensorPropertyId == 0) {
                        successReceive();
                        //传感器头的类型为"无传感器头"，将不能进行本项操作
                        ToastUtils.showLong(getString(R.string.HY_NotSensorHead))
                        viewBinding.vMotionSensorSetting.visibility = View.VISIBLE
                        return@subscribe;
                    }
                    //判断是否为调用保存指令的查询
                    if (!isSaveSettings) {
                        //走的初始化流程  查询传感器的配置参数
                        startOrAnewTimeOut()//重发延时持续查询
                        //send传感器的配置ID
                        SendMessageUtil.getSensorSetting(
                            motionSensorElement!!.unicast,
                            it.sensorPropertyId, 1
                        )
                    } else {
                        //走的保存数据的流程
                        startOrAnewTimeOut()//重发延时持续查询
                        //send传感器的配置ID
                        SendMessageUtil.setMotionSensorSetting( it.sensorPropertyId, motionSensorElement, selectNode!!.productVersion,)
                    }
                } else if (it is SensorSettingReceive) {
                    // The order here is deliberate. The reply is acknowledged, the Save button is
                    // hidden because device and screen now agree, the element is replaced by the
                    // parsed reply, it is written to the database, and only then is the UI redrawn
                    // from it.
                    successReceive();//收到返回就移除正在持续查询的东东
                    viewBinding.vMotionSensorSetting.visibility = View.GONE
                    viewBinding.tvMotionSensorSave.visibility = View.GONE
                    //传感器参数生效后，再给界面
                    motionSensorElement = it.getMotionSensorElement(
                        motionSensorElement
                    );//取到传感器的配置内容
                    MeshNetworkDb.getMotionSensorElementDbTransfer().update(motionSensorElement).subscribe() //存入数据库
                    refreshUi()//刷新界面
                    ToastUtils.showShort(getString(R.string.HY_Success))
                } else if (it is SensorReceive) {
                    //当接收到传感器的状态数据的时候判断是否是当前的传感器，是就刷新界面
                    if (it.getSrc() == motionSensorElement!!.unicast) {
                        // Status replies count only while the walk-test switch is on and only for
                        // this element's unicast. Otherwise they are ignored.
                        if (viewBinding.tsllMotionSensorWalkTest.isChecked()) {
                            //当前为走动测试的状态
                            LogUtil.d(
                                "SensorReceive",
                                it.getSrc(),
                                it.marshalledSensorData,
                                System.currentTimeMillis()
                            )
                            // The first reading only sets the baseline, because activiteCount
                            // starts at 0. For example, the readings 5, 5, 6 set the baseline to
                            // 5, ignore the second 5, and fire a trigger on 6, which also becomes
                            // the new baseline.
                            if (activiteCount <= 0) {
                                activiteCount = it.marshalledSensorData
                                return@subscribe
                            }
                            // Only a counter increase counts as motion. An equal or lower value
                            // leaves the baseline and the UI unchanged.
                            if (it.marshalledSensorData - activiteCount > 0) {
                                //当前的label次数不是上一次的label次数的话 传感器走动监听生效
                                activiteCount = it.marshalledSensorData
                                // Cancels the pending hide timer from the previous trigger, so
                                // back-to-back triggers keep the icon visible.
                                if (walkTestActivityDisposable != null) {
                                    //重复触发的话 取消上一次的延时
                                    walkTestActivityDisposable!!.dispose();
                                }
                                viewBinding.rippleView.setPaintColor(
                                    ContextCompat.getColor(
                                        this@MotionSensorSettingActivity,
                                        R.color.red
                                    ))
                                // Sound and vibration play only when the icon is not already
                                // showing. A burst of triggers within the 2-second window
                                // therefore alerts once, while the ripple color is still set on
                                // every trigger.
                                if (viewBinding.ivMotionSensorActivate.visibility == View.GONE || viewBinding.ivMotionSensorActivate.visibility == View.INVISIBLE) {
                                    //移动ui进行显示  并且声音提示+震动提示
                                    viewBinding.ivMotionSensorActivate.visibility = View.VISIBLE
                                    if (vibrator == null) {
                                        // The vibrator service is fetched lazily on the first
                                        // trigger and reused afterwards.
                                        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                    }
                                    if (vibrator!!.hasVibrator()) {
                                        // Vibrates for 500 ms, and only on hardware that reports a
                                        // vibrator.
                                        vibrator!!.vibrate(500)
                                    }
                                    val uri = RingtoneManager.getDefaultUri(
                                        RingtoneManager.TYPE_NOTIFICATION
                                    )
                                    val rt = RingtoneManager.getRingtone(
                                        this@MotionSensorSettingActivity,
                                        uri
                                    )
                                    // getRingtone can return null, for example when no default
                                    // notification sound resolves, so play is called only through
                                    // a safe call.
                                    rt?.play()
                                }
                                //延时自己，2s后再重置状态
                                Observable.timer(2, TimeUnit.SECONDS).compose(bindToLifecycle<Long>())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : Observer<Long> {
                                        // The timer's disposable is kept so the next trigger, the
                                        // walk-test switch or onDestroy can cancel it.
                                        override fun onSubscribe(d: Disposable) {
                                            walkTestActivityDisposable = d
                                        }

                                        // Fires once, 2 s after the latest trigger, and hides the
                                        // activity icon.
                                        override fun onNext(t: Long) {
                                            //延时结束 隐藏触发的提示
                                            viewBinding.ivMotionSensorActivate.visibility = View.GONE
                                        }

                                        override fun onError(e: Throwable) {

                                        }

                                        override fun onComplete() {

                                        }
                                    })
                            }
                        }
                    }
                }
            }
        //下拉刷新
        viewBinding.srlMotionSensorSetting.setOnRefreshListener { it ->
            viewBinding.srlMotionSensorSetting.finishRefresh()
            // The refresh spinner is closed at once rather than when the reply arrives. The reload
            // itself goes through sendInitOrder.
            sendInitOrder()
        }
        //控制对象
        viewBinding.tctllMotionSensorControlObject.setOnClickListener {
            // This guard appears in every edit listener: Save is revealed only when isRefreshUi is
            // false, so values set by refreshUi do not look like edits.
            if (!isRefreshUi) {
                viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
            }
            //进入控制对象页面
            if (selectLightSensorItemBean == null) {
                // Builds the bean from the element's current publish address if refreshUi has not
                // yet done so.
                setControlBean()
            }
            // The chosen control object returns through onActivityResult. There, the
            // REQUEST_SELECT_CONTROL_CODE branch copies its address into publishAddress and
            // updates the label.
            SelectGroupOrRoomActivity.goSelectControlActivity(
                this@MotionSensorSettingActivity,
                selectLightSensorItemBean!!, motionSensorElement!!,
                1,
                motionSensorElement!!.unicast
            )
        }
        //触发模块
        viewBinding.tsllMotionSensorOnOff.setOnCheckedChangeListener { view, isChecked ->
            if (!isRefreshUi) {
                viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
            }
            // activeType is chosen in steps, and a later assignment overrides an earlier one. For
            // example, hfType 1 and pirType 2 set it to 1, then 2, then 3, and double becomes 2,
            // which selects the third entry ("PIR and HF") of the four-item mode list.
            if (isChecked) {
                if (motionSensorElement!!.pirType > 0) {
                    motionSensorElement!!.activeType = 1
                }
                if (motionSensorElement!!.hfType > 0) {
                    motionSensorElement!!.activeType = 2
                }
                //HF + PIR 对应的double
                var double: Int = if (motionSensorElement!!.hfType > 0 && motionSensorElement!!.pirType > 0) {
                    motionSensorElement!!.activeType = 3
                    2
                } else {
                    0
                }
                //hf和pir类型均没有的时候 activeType：0
                if (motionSensorElement!!.hfType <= 0 && motionSensorElement!!.pirType <= 0) {
                    motionSensorElement!!.activeType = 0
                    double = -1
                }

                // double is -1 only when neither head type exists. In that case the mode row stays
                // as it was, and activeType has already been set to 0.
                if (double >= 0) {
                    viewBinding.llMotionSensorDouble.visibility = View.VISIBLE;
                    // Only the four-item list that refreshDoubleOrExitContent sets for sensorType
                    // 3 has more than one title. A single-head sensor has nothing to choose, so
                    // the mode title and selector stay hidden.
                    if (viewBinding.btsllMotionSensorSetting.getTitleList().size > 1) {
                        viewBinding.tvMotionSensorDoubleTitle.visibility = View.VISIBLE
                        viewBinding.btsllMotionSensorSetting.visibility = View.VISIBLE
                    } else {
                        viewBinding.tvMotionSensorDoubleTitle.visibility = View.GONE
                        viewBinding.btsllMotionSensorSetting.visibility = View.GONE
                    }
                    viewBinding.btsllMotionSensorSetting.setSelectPosition(double)
                }
            } else {
                //不动作 隐藏三项
                viewBinding.llMotionSensorDouble.visibility = View.GONE;
                viewBinding.tvMotionSensorDoubleTitle.visibility = View.GONE
                viewBinding.btsllMotionSensorSetting.visibility = View.GONE
                // Turning the trigger switch off stores activeType 0. refreshInterceptUi then
                // blocks the range and setting areas.
                motionSensorElement!!.activeType = 0
            }
            // Re-evaluated after every switch change so the intercepting layouts follow the new
            // activeType.
            refreshInterceptUi()
        }
        //has hf + pir 的时候
        viewBinding.btsllMotionSensorSetting.setOnItemSelectedListener { position, item ->
            if (!isRefreshUi) {
                viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
            }
            // Items are matched by their display strings, which must equal those passed to
            // setArrStr. activeType 1 to 4 equals the list position plus one, which
            // refreshDoubleOrExitContent relies on when it calls setSelectPosition(activeType -
            // 1).
            when (item) {
                getString(R.string.HY_Pir) -> {
                    motionSensorElement!!.activeType = 1
                    viewBinding.tsbllMotionSensorHfRange.visibility = View.GONE
                    //判断PIR类型是否有，有就显示
                    if (motionSensorElement!!.pirType != 0 && deviceInfo?.motionSensorInfo != null
                        && deviceInfo?.motionSensorInfo?.motionSensorPirRangeType == DeviceManager.HYMotionSensorPirRangeType_Has
                    ) {
                        viewBinding.tsbllMotionSensorPirRange.visibility = View.VISIBLE
                    }
                }
                getString(R.string.HY_HF) -> {
                    motionSensorElement!!.activeType = 2
                    viewBinding.tsbllMotionSensorHfRange.visibility = View.VISIBLE
                    viewBinding.tsbllMotionSensorPirRange.visibility = View.GONE
                }
                getString(R.string.HY_PifAndHF) -> {
                    motionSensorElement!!.activeType = 3
                    viewBinding.tsbllMotionSensorHfRange.visibility = View.VISIBLE
                    //判断PIR类型是否有，有就显示
                    if (motionSensorElement!!.pirType != 0 && deviceInfo?.motionSensorInfo != null
                        && deviceInfo?.motionSensorInfo?.motionSensorPirRangeType == DeviceManager.HYMotionSensorPirRangeType_Has
                    ) {
                        viewBinding.tsbllMotionSensorPirRange.visibility = View.VISIBLE
                    }
                }
                getString(R.string.HY_PirOrHF) -> {
                    motionSensorElement!!.activeType = 4
                    viewBinding.tsbllMotionSensorHfRange.visibility = View.VISIBLE
                    //判断PIR类型是否有，有就显示
                    if (motionSensorElement!!.pirType != 0 && deviceInfo?.motionSensorInfo != null
                        && deviceInfo?.motionSensorInfo?.motionSensorPirRangeType == DeviceManager.HYMotionSensorPirRangeType_Has
                    ) {
                        viewBinding.tsbllMotionSensorPirRange.visibility = View.VISIBLE
                    }
                }
            }
        }
        //HF范围
        viewBinding.tsbllMotionSensorHfRange.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                if (!isRefreshUi) {
                    viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
                }
                // NCS nodes store the slider index as it is, while other nodes store it plus one.
                // For example, index 2 is saved as 2 on NCS and as 3 otherwise.
                // refreshDoubleOrExitContent reverses this with setProgressIndex(hfRange) or
                // setProgressIndex(hfRange - 1).
                val value = if (selectNode!!.isNCS == 1) textSeekBarLL.getProgress() else textSeekBarLL.getProgress() + 1
                motionSensorElement!!.hfRange = value
            }

            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }
        })
        //PIR范围  sensorType为1或2时写入hfRange
        viewBinding.tsbllMotionSensorPirRange.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                if (!isRefreshUi) {
                    viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
                }
                // Uses the same offset rule as the HF slider: index plus one, or the bare index on
                // NCS nodes.
                var value = textSeekBarLL.getProgress() + 1
                //ncs的话 就需要从0开始  其他的是从1开始
                if (selectNode!!.isNCS == 1) {
                    value = textSeekBarLL.getProgress()
                }
                // A single-head sensor keeps its only range in hfRange, even when the PIR slider
                // is the one shown. This matches refreshDoubleOrExitContent, which loads the PIR
                // slider from hfRange for sensorType 2.
                if (sensorType == 1 || sensorType == 2) {
                    //设置hf的
                    motionSensorElement!!.hfRange = value
                } else {
                    motionSensorElement!!.pirRange = value
                }
            }

            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }
        })
        //滑块式的
        viewBinding.tsbllMotionSensorExitDistance.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                if (!isRefreshUi) {
                    viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
                }
                // In entrance/exit mode, the distance is stored one below the slider value. For
                // example, a slider at 4 stores pirRange 3, and refreshDoubleOrExitContent shows
                // it again as pirRange + 1 = 4.
                motionSensorElement!!.pirRange = (textSeekBarLL.progress - 1).toInt()
            }

            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }
        })
        viewBinding.tsbllMotionSensorExitStatic.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                if (!isRefreshUi) {
                    viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
                }
                // In entrance/exit mode, the static range is stored as the bare label index in
                // invalidRange and restored with setProgressIndex.
                motionSensorElement!!.invalidRange = textSeekBarLL.getProgress()
            }

            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }
        })
        viewBinding.tsbllMotionSensorExitMove.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                if (!isRefreshUi) {
                    viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
                }
                // In entrance/exit mode, the movement range reuses hfRange as a bare index. The
                // traditional HF slider also writes hfRange, but the two modes are never shown
                // together.
                motionSensorElement!!.hfRange = textSeekBarLL.getProgress()
            }

            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }
        })
        //场景区域
        viewBinding.ttsbllMotionSensorT1FadeOnTime.setOnSigTimeTextSeekBarChangeListener(
            sitTimeSeekBarListener
        )
        viewBinding.ttsbllMotionSensorT1FadeOffTime.setOnSigTimeTextSeekBarChangeListener(
            sitTimeSeekBarListener
        )
        // One listener serves both the T1 and T2 time bars and tells them apart by view id. The
        // fade bars use sitTimeSeekBarListener, and the lock bar uses lockTimeSeekBarListener.
        viewBinding.ttsbllMotionSensorT1Time.setOnTimeTextSeekBarChangeListener(
            timeSeekBarListener
        )
        viewBinding.ttsbllMotionSensorT2Time.setOnTimeTextSeekBarChangeListener(
            timeSeekBarListener
        )
        viewBinding.ttsbllMotionSensorLockTime.setOnSigTimeTextSeekBarChangeListener(
            lockTimeSeekBarListener
        )
        // The picker receives the slot's current scene id and the slot's request code. The result
        // is routed by that code in onActivityResult, which sets both the label and the element
        // field.
        viewBinding.tctllMotionSensorT1Scene1.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@MotionSensorSettingActivity,
                REQUEST_T1_SCENE_1_CODE,
                motionSensorElement!!.t1Scene1,
                false, false, false, false, true
            )
        }
        viewBinding.tctllMotionSensorT1Scene2.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@MotionSensorSettingActivity,
                REQUEST_T1_SCENE_2_CODE,
                motionSensorElement!!.t1Scene2,
                false, false, false, false, true
            )
        }
        viewBinding.tctllMotionSensorT2Scene1.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@MotionSensorSettingActivity,
                REQUEST_T2_SCENE_1_CODE,
                motionSensorElement!!.t2Scene1,
                false, false, false, false, true
            )
        }
        viewBinding.tctllMotionSensorT2Scene2.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@MotionSensorSettingActivity,
                REQUEST_T2_SCENE_2_CODE,
                motionSensorElement!!.t2Scene2,
                false, false, false, false, true
            )
        }
        //两项选择的监听
        viewBinding.tspllMotionSensorAuto.getSpinner()
            .setOnItemSelectedListener { view, position, id, item ->
                if (!isRefreshUi) {
                    viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
                }
                // The spinner position is stored as it is: 0 or 1, in the order the items were set
                // in initCreate.
                motionSensorElement!!.autoType = position
            }
        viewBinding.tspllMotionSensorManualClear.getSpinner()
            .setOnItemSelectedListener { view, position, id, item ->
                if (!isRefreshUi) {
                    viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
                }
                motionSensorElement!!.manualClear = position
            }
        //走廊功能 开关的监听
        viewBinding.tsllMotionSensorCorridor.setOnCheckedChangeListener { view, isChecked ->
            if (!isRefreshUi) {
                viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
            }
            // Switch states are stored as 1 or 0. The same encoding is used for ledEnable and
            // powerOnAutoSend below.
            motionSensorElement!!.corridorEnable = if (isChecked) 1 else 0
        }
        //灯状态的改变
        viewBinding.tsllMotionSensorLed.setOnCheckedChangeListener { view, isChecked ->
            if (!isRefreshUi) {
                viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
            }
            motionSensorElement!!.ledEnable = if (isChecked) 1 else 0
        }
        //自动上电发送哦
        viewBinding.tsllMotionSensorReStartSend.setOnCheckedChangeListener { view, isChecked ->
            if (!isRefreshUi) {
                viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
            }
            motionSensorElement!!.powerOnAutoSend = if (isChecked) 1 else 0
        }
        // isSaveSettings is set first so that, if a descriptor query is needed, its reply
        // continues with a set instead of a get.
        viewBinding.tvMotionSensorSave.setOnClickListener {
            //保存数据
            //判断是否有dspid
            isSaveSettings = true
            // The dspid is already known, so the set goes out immediately using startSendTimeOut.
            // The settings reply then refreshes the screen.
            if (isQueryDspid) {
                //已经有dspid了,发送seting保存指令
                startSendTimeOut()
                SendMessageUtil.setMotionSensorSetting(motionSensorElement!!.dspid, motionSensorElement, selectNode!!.productVersion)
            } else {
                //没dspid 走初始化流程
                startOrAnewTimeOut()
                // The dspid is not known yet. A descriptor query goes out first, and its reply
                // handler sends the set using the reply's property id.
                SendMessageUtil.getSensorDescriptor(motionSensorElement!!.unicast)
            }
        }
        //走动测试
        viewBinding.tsllMotionSensorWalkTest.setOnCheckedChangeListener { view, isChecked ->
            //true 开启 false：关闭
            if (isChecked) {
                // The settings area is swapped for the walk-test panel while testing, and polling
                // starts.
                viewBinding.interceptllMotionSensorSetting.visibility = View.GONE
                viewBinding.flMotionSensorWalkTest.visibility = View.VISIBLE
                //走动测试的话 开始持续发送
                startWalkTest()
            } else {
                //恢复设置区域的显示 隐藏走动测试区域
                viewBinding.interceptllMotionSensorSetting.visibility = View.VISIBLE
                viewBinding.flMotionSensorWalkTest.visibility = View.GONE
                //关闭功能 可能正在发送的持续走动的内容取消
                if (walkTestDisposable != null) {
                    walkTestDisposable!!.dispose();
                }
                if (walkTestActivityDisposable != null) {
                    walkTestActivityDisposable!!.dispose();
                }
            }
        }
        //判断是否进行初始化流程
        if (motionSensorElement!!.hfType == 0 && motionSensorElement!!.pirType == 0) {
            //走初始化流程
            sendInitOrder()
        } else {
            // A stored head type means stored settings exist, so the screen is drawn from the
            // database copy without querying the device. Pull-to-refresh can still reload from the
            // device.
            refreshUi()
        }
    }

    /**
     * Both disposables are also bound to the lifecycle. Disposing them here clears whatever the
     * fields still hold.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (walkTestDisposable != null) {
            walkTestDisposable!!.dispose();
        }
        if (walkTestActivityDisposable != null) {
            walkTestActivityDisposable!!.dispose();
        }
    }

    /**
     * Hides any leftover trigger icon, cancels earlier timers so only one poll runs, then starts a
     * new one.
     */
    fun startWalkTest() {
        //开始走动测试
        //先关闭显示
        viewBinding.ivMotionSensorActivate.visibility = View.GONE;
        //首先取消上一次的持续读取~~
        if (walkTestDisposable != null) {
            walkTestDisposable!!.dispose();
        }
        if (walkTestActivityDisposable != null) {
            walkTestActivityDisposable!!.dispose();
        }
        //持续发送指令
        Observable.intervalRange(0L, Long.MAX_VALUE, 0,2, TimeUnit.SECONDS)
            .compose(bindToLifecycle<Long>()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    walkTestDisposable = d
                }

                // intervalRange with a start delay of 0 and a period of 2 s sends the first sensor
                // get at once and then one every 2 s, until the poll is disposed.
                override fun onNext(t: Long) {
                    //持续发送sensorGet数据
                    SendMessageUtil.getSensor(motionSensorElement!!.unicast)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Stores the lock time as a unit and step pair, the same pair that refreshUi passes to
     * setProgressTime.
     */
    private val lockTimeSeekBarListener = object : SigLockTimeSeekBarLL.OnSigLockTimeSeekBarChangeListener {
        override fun onStopTrackingTouch(textSeekBarLL: SigLockTimeSeekBarLL) {
            if (!isRefreshUi) {
                viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
            }
            motionSensorElement!!.sensorLockTimeUnit = textSeekBarLL.timeUnit
            motionSensorElement!!.sensorLockTimeSteps = textSeekBarLL.timeSteps
        }

        override fun onSeeking(seekParams: SeekParams) {
        }
    }

    /**
     * T1 and T2 times are stored as a unit and step pair. A T1 change also moves the lock-time
     * maximum.
     */
    private val timeSeekBarListener = object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        override fun onStopTrackingTouch(textSeekBarLL: TimeTextSeekBarLL) {
            if (!isRefreshUi) {
                viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
            }
            when (textSeekBarLL.id) {
                R.id.ttsbll_motion_sensor_t1_time -> {
                    motionSensorElement!!.t1TimeUnit = textSeekBarLL.timeUnit
                    motionSensorElement!!.t1TimeSteps = textSeekBarLL.timeStep
                    //如果bar进行修改，最大值要进行调整 t1小于180的话就按照t1作为最大值 不然就按照180
                    val step = TimeStringUtil.getTimeUnitStepInt(
                        motionSensorElement!!.t1TimeUnit,
                        motionSensorElement!!.t1TimeSteps - 1
                    );
                    // The lock-time maximum follows T1 but never exceeds 180. For example, a step
                    // value of 240 gives 180, and a value of 90 gives 90. refreshUi applies the
                    // same cap.
                    val maxValue = if (step >= 180) 180 else step
                    viewBinding.ttsbllMotionSensorLockTime.setMaxValue(maxValue)
                }
                R.id.ttsbll_motion_sensor_t2_time -> {
                    motionSensorElement!!.t2TimeUnit = textSeekBarLL.timeUnit
                    motionSensorElement!!.t2TimeSteps = textSeekBarLL.timeStep
                }
                R.id.ttsbll_motion_sensor_lock_time -> {
                    motionSensorElement!!.sensorLockTimeUnit = textSeekBarLL.timeUnit
                    motionSensorElement!!.sensorLockTimeSteps = textSeekBarLL.timeStep
                }
            }

        }

        override fun onSeekingInterval(seekParams: SeekParams) {
        }
    }

    /**
     * Stores the T1 fade-on or fade-off time as a unit and step pair, selected by view id.
     */
    private val sitTimeSeekBarListener = object : SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
        override fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL) {
            if (!isRefreshUi) {
                viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
            }
            // The widget is cast to View to read its id, which decides whether the fade-on or the
            // fade-off fields are written.
            when ((textSeekBarLL as View).id) {
                R.id.ttsbll_motion_sensor_t1_fade_on_time -> {
                    motionSensorElement!!.t1FadeOnTimeUnit = textSeekBarLL.sigTimeUnit
                    motionSensorElement!!.t1FadeOnTimeSteps = textSeekBarLL.sigTimeStep
                }

                R.id.ttsbll_motion_sensor_t1_fade_off_time -> {
                    motionSensorElement!!.t1FadeOffTimeUnit = textSeekBarLL.sigTimeUnit
                    motionSensorElement!!.t1FadeOffTimeSteps = textSeekBarLL.sigTimeStep
                }
            }
        }

        override fun onSeeking(seekParams: SeekParams) {
        }
    }

    //发送初始化的指令 然后获取结果
    private fun sendInitOrder() {
        // Cleared so that a descriptor reply on this path leads to a settings get, not a set.
        isSaveSettings = false
        // Once the dspid is known, the descriptor step is skipped and the stored dspid is used for
        // the get.
        if (isQueryDspid) {
            //已经查询过dspid了  直接查询设置
            LogUtils.i("已经查询过dispid了  直接查询设置:${motionSensorElement!!.dspid}")
            SendMessageUtil.getSensorSetting(motionSensorElement!!.unicast, motionSensorElement!!.dspid, 1)
        } else {
            SendMessageUtil.getSensorDescriptor(motionSensorElement!!.unicast)
        }
        // The callback passed here shows the vMotionSensorSetting view.
        startOrAnewTimeOut(timeOutCallBack = {
            viewBinding.vMotionSensorSetting.visibility = View.VISIBLE
        })
    }

    /**
     * activeType 0 blocks the range and setting areas. The walk-test area is blocked too, unless
     * the walk test is already running. Any other activeType unblocks all three.
     */
    private fun refreshInterceptUi() {
        when {
            motionSensorElement!!.activeType == 0 -> {
                viewBinding.interceptllMotionSensorRange.setIntercept(true)
                viewBinding.interceptllMotionSensorSetting.setIntercept(true)
                if (viewBinding.tsllMotionSensorWalkTest.isChecked()) {
                    viewBinding.interceptllMotionSensorWalkTest.setIntercept(false)
                } else {
                    viewBinding.interceptllMotionSensorWalkTest.setIntercept(true)
                }
            }

            else -> {
                viewBinding.interceptllMotionSensorRange.setIntercept(false)
                viewBinding.interceptllMotionSensorWalkTest.setIntercept(false)
                viewBinding.interceptllMotionSensorSetting.setIntercept(false)
            }
        }
    }

    /**
     * Pushes every stored field into its widget. Each step keeps the same rules as the matching
     * listener, so a loaded value maps back to the same slider position.
     */
    private fun refreshUi() {
        // Set for the whole update, so listeners fired by the programmatic changes below leave
        // Save hidden.
        isRefreshUi = true
        setControlBean()
        //里面的数据回来后进行数据的刷新
        viewBinding.tctllMotionSensorControlObject.setContentText(
            DbDataUtil.getControlName(
                selectLightSensorItemBean!!.controlObjectAddress,
                getString(R.string.HY_MotionSensorControlSelf)
            )
        )//控制对象展示
        // Any nonzero activeType shows the trigger switch as on.
        viewBinding.tsllMotionSensorOnOff.setChecked(motionSensorElement!!.activeType != 0)//触发模块的状态
        //拦截控制显示的区域
        refreshInterceptUi()
        refreshDoubleOrExitContent()
        //场景区域-fadeOn上升时间
        viewBinding.ttsbllMotionSensorT1FadeOnTime.setProgressTime(
            motionSensorElement!!.t1FadeOnTimeUnit,
            motionSensorElement!!.t1FadeOnTimeSteps
        );
        //场景区域-fadeOff下降时间
        viewBinding.ttsbllMotionSensorT1FadeOffTime.setProgressTime(
            motionSensorElement!!.t1FadeOffTimeUnit,
            motionSensorElement!!.t1FadeOffTimeSteps
        )
        //场景区域-t1
        viewBinding.ttsbllMotionSensorT1Time.setProgressTime(
            motionSensorElement!!.t1TimeUnit,
            motionSensorElement!!.t1TimeSteps
        );
        //锁定时间的最大值要进行调整 t1小于180的话就按照t1作为最大值 不然就按照180
        viewBinding.ttsbllMotionSensorLockTime.setMinValue(0)
        // Uses the same step calculation and the same 180 cap as the T1 listener, so the lock
        // bar's maximum agrees however T1 was set.
        val stepInt = TimeStringUtil.getTimeUnitStepInt(
            motionSensorElement!!.t1TimeUnit,
            motionSensorElement!!.t1TimeSteps - 1
        );
        val maxValue = if (stepInt >= 180) 180 else stepInt
        viewBinding.ttsbllMotionSensorLockTime.setProgressTime(
            motionSensorElement!!.sensorLockTimeUnit,
            motionSensorElement!!.sensorLockTimeSteps
        );
        viewBinding.ttsbllMotionSensorLockTime.setMinInvalidValue(3)//判断当前条的无效值是否有效 有效的话就添加一条白色动作模块显示效果
        viewBinding.ttsbllMotionSensorLockTime.setMaxValue(maxValue);
        //场景区域-scene1
        setSceneName(viewBinding.tctllMotionSensorT1Scene1, motionSensorElement!!.t1Scene1);
        //场景区域-scene2
        setSceneName(viewBinding.tctllMotionSensorT1Scene2, motionSensorElement!!.t1Scene2);
        //场景区域-T2-scene1
        setSceneName(
            viewBinding.tctllMotionSensorT2Scene1,
            motionSensorElement!!.t2Scene1
        );
        //场景区域-T2-scene2
        setSceneName(
            viewBinding.tctllMotionSensorT2Scene2,
            motionSensorElement!!.t2Scene2
        );
        //场景区域-T2
        viewBinding.ttsbllMotionSensorT2Time.setProgressTime(
            motionSensorElement!!.t2TimeUnit,
            motionSensorElement!!.t2TimeSteps
        );
        //自动模式选择 半自动-全自动
        viewBinding.tspllMotionSensorAuto.getSpinner().selectedIndex = motionSensorElement!!.autoType
        //手动清除 决定着手动是否优先执行
        viewBinding.tspllMotionSensorManualClear.getSpinner().selectedIndex = motionSensorElement!!.manualClear
        //走廊功能
        viewBinding.tsllMotionSensorCorridor.setChecked(motionSensorElement!!.corridorEnable)
        //灯状态
        viewBinding.tsllMotionSensorLed.setChecked(motionSensorElement!!.ledEnable)
        //自动上电发送
        viewBinding.tsllMotionSensorReStartSend.setChecked(motionSensorElement!!.powerOnAutoSend)
        //四个场景都为none的话 提示一次
        if (motionSensorElement!!.t1Scene1 == 0 && motionSensorElement!!.t1Scene2 == 0
            && motionSensorElement!!.t2Scene1 == 0 && motionSensorElement!!.t2Scene2 == 0
        ) {
            // Shown each time refreshUi runs while all four scene ids are 0.
            SimpleTipDialog(this, getString(R.string.HY_InSimpleModeInfo)).show()
        }
        // From here on, changes come from the user, so the listeners may show Save again.
        isRefreshUi = false
    }

    /**
     * Chooses between the entrance/exit layout and the traditional HF/PIR layout, then fills range
     * sliders and mode selection from the element.
     */
    private fun refreshDoubleOrExitContent() {
        //判断在传统模式下还是进出口模式下
        if (selectNode!!.getDeviceInfo().motionSensorInfo != null && selectNode!!.getDeviceInfo().motionSensorInfo!!.sensorHeadType == 2) {
            viewBinding.llMotionSensorDoubleAllSetting.setVisibility(View.GONE);
            viewBinding.tsbllMotionSensorExitDistance.setVisibility(View.VISIBLE);
            viewBinding.tsbllMotionSensorExitStatic.setVisibility(View.VISIBLE);
            viewBinding.tsbllMotionSensorExitMove.setVisibility(View.VISIBLE);

            // On NCS nodes, slider limits come from the stored product parameters for this company
            // and device type, taken from the first motion-sensor element. Without those
            // parameters, the sliders keep their existing ranges.
            if (selectNode!!.getIsNCS() == 1) {
                val ncsProductNodeParams = MeshNetworkDb.getNcsProductNodeParamsDbTransfer()
                    .selectNCSProductInfo( selectNode!!.companyId, selectNode!!.deviceType)
                if (ncsProductNodeParams != null) {
                    val motionSensorParams =
                        ncsProductNodeParams.elements.stream().filter { p -> p.elementType == DeviceManager.HYElementType_MotionSensor }
                            .findFirst().orElse(null)
                    // The limits set label counts. For example, sce2Limit 5 gives static labels
                    // "1" to "5", and sce1Limit sets the distance maximum, with a minimum of 1.
                    if (motionSensorParams != null) {
                        viewBinding.tsbllMotionSensorExitDistance.setContentUnitText("")
                        viewBinding.tsbllMotionSensorExitDistance.max = motionSensorParams.sce1Limit.toFloat()
                        viewBinding.tsbllMotionSensorExitDistance.setMin(1f)
                        //静坐范围从1开始
                        viewBinding.tsbllMotionSensorExitStatic.initValueStrArray(
                            Array(motionSensorParams.sce2Limit.toInt()) { (it + 1).toString() }, "")
                        //走动范围从1开始
                        viewBinding.tsbllMotionSensorExitMove.initValueStrArray(
                            Array(motionSensorParams.sce3Limit.toInt()) { (it + 1).toString() }, "")
                    }
                }
            }
            // Undoes the minus one applied by the distance listener.
            viewBinding.tsbllMotionSensorExitDistance.setProgress((motionSensorElement!!.pirRange + 1))
            //------------------------出入口静坐-------------------------
            viewBinding.tsbllMotionSensorExitStatic.setProgressIndex(motionSensorElement!!.invalidRange .toInt())

            //--------------------出入口走动------------------------
            viewBinding.tsbllMotionSensorExitMove.setProgressIndex(motionSensorElement!!.hfRange)
        } else {
            viewBinding.llMotionSensorDoubleAllSetting.setVisibility(View.VISIBLE);
            //传统模式 隐藏出入口相关的三项
            viewBinding.tsbllMotionSensorExitDistance.setVisibility(View.GONE);
            viewBinding.tsbllMotionSensorExitStatic.setVisibility(View.GONE);
            viewBinding.tsbllMotionSensorExitMove.setVisibility(View.GONE);
            viewBinding.llMotionSensorDouble.visibility = View.GONE
            viewBinding.tsbllMotionSensorHfRange.visibility = View.GONE
            viewBinding.tsbllMotionSensorPirRange.visibility = View.GONE
            // Recomputed because a descriptor reply may have changed pirType and hfType since
            // initCreate. The slider choice below has to follow the current head types.
            hasPir = motionSensorElement!!.pirType != 0 && deviceInfo?.motionSensorInfo != null
                    && deviceInfo?.motionSensorInfo?.motionSensorPirRangeType == DeviceManager.HYMotionSensorPirRangeType_Has  //有PIR
            //hf类型判断
            hasHf = motionSensorElement!!.hfType != 0
            sensorType = when {
                hasHf && !hasPir -> 1 //一代
                !hasHf && hasPir -> 2
                //hf&&pir 二代
                hasHf && hasPir -> 3
                else -> 0
            }
            // HF only: only the HF slider is shown and the mode list has a single entry, so the
            // mode selector is hidden further down.
            if (sensorType == 1) {
                viewBinding.tsbllMotionSensorHfRange.visibility = View.VISIBLE
                viewBinding.tsbllMotionSensorHfRange.setTitleText(getString(R.string.HY_HFRange))
                viewBinding.btsllMotionSensorSetting.setArrStr(arrayOf(getString(R.string.HY_HF)))
                // On NCS nodes, hfRange is the label index as it is. Other nodes store index plus
                // one, hence hfRange - 1 in the else branch.
                if (selectNode!!.isNCS == 1) {
                    val ncsProductNodeParams =
                        MeshNetworkDb.getNcsProductNodeParamsDbTransfer().selectNCSProductInfo( selectNode!!.companyId, selectNode!!.deviceType)
                    if (ncsProductNodeParams != null) {
                        val motionSensorParams =
                            ncsProductNodeParams.elements.stream().filter { p -> p.elementType == DeviceManager.HYElementType_MotionSensor }
                                .findFirst().orElse(null)
                        if (motionSensorParams != null) {
                            viewBinding.tsbllMotionSensorHfRange.initValueStrArray(
                                Array(motionSensorParams.sce1Limit.toInt()) { (it + 1).toString() }, "")
                        }
                    }
                    viewBinding.tsbllMotionSensorHfRange.setProgressIndex(motionSensorElement!!.hfRange)
                } else {
                    viewBinding.tsbllMotionSensorHfRange.setProgressIndex(motionSensorElement!!.hfRange - 1)
                }
            } else if (sensorType == 2) {
                // PIR only: the PIR slider is shown under the HF range title, and it reads
                // hfRange, matching the PIR listener's rule for sensorType 1 and 2.
                viewBinding.tsbllMotionSensorPirRange.visibility = View.VISIBLE
                viewBinding.tsbllMotionSensorPirRange.setTitleText(getString(R.string.HY_HFRange))
                viewBinding.btsllMotionSensorSetting.setArrStr(arrayOf(getString(R.string.HY_Pir)))
                if (selectNode!!.isNCS == 1) {
                    val ncsProductNodeParams =
                        MeshNetworkDb.getNcsProductNodeParamsDbTransfer().selectNCSProductInfo( selectNode!!.companyId, selectNode!!.deviceType)
                    if (ncsProductNodeParams != null) {
                        val motionSensorParams =
                            ncsProductNodeParams.elements.stream().filter { p -> p.elementType == DeviceManager.HYElementType_MotionSensor }
                                .findFirst().orElse(null)
                        if (motionSensorParams != null) {
                            viewBinding.tsbllMotionSensorPirRange.initValueStrArray(
                                Array(motionSensorParams.pirRangeLimit.toInt()) { (it + 1).toString() }, "")
                        }
                    }
                    viewBinding.tsbllMotionSensorPirRange.setProgressIndex(motionSensorElement!!.hfRange)
                } else {
                    viewBinding.tsbllMotionSensorPirRange.setProgressIndex(motionSensorElement!!.hfRange - 1)
                }
            } else if (sensorType == 3) {
                // Both heads: the mode list is fixed at PIR, HF, PIR and HF, PIR or HF. This order
                // matches activeType 1 to 4.
                viewBinding.btsllMotionSensorSetting.setArrStr(arrayOf(getString(R.string.HY_Pir), getString(R.string.HY_HF), getString(R.string.HY_PifAndHF), getString(R.string.HY_PirOrHF)))
                viewBinding.llMotionSensorDouble.visibility = View.VISIBLE;
                // The sliders follow the mode. PIR alone hides HF. HF alone hides PIR. Both
                // combined modes show HF, and they show PIR when hasPir is true.
                if (motionSensorElement!!.activeType == 1) {
                    //pir
                    viewBinding.tsbllMotionSensorHfRange.visibility = View.GONE
                    //判断PIR类型是否有，有就显示
                    if (hasPir) {
                        viewBinding.tsbllMotionSensorPirRange.visibility = View.VISIBLE
                    }
                } else if (motionSensorElement!!.activeType == 2) {
                    viewBinding.tsbllMotionSensorHfRange.visibility = View.VISIBLE
                    viewBinding.tsbllMotionSensorPirRange.visibility = View.GONE
                } else if (motionSensorElement!!.activeType == 3) {
                    viewBinding.tsbllMotionSensorHfRange.visibility = View.VISIBLE
                    //判断PIR类型是否有，有就显示
                    if (hasPir) {
                        viewBinding.tsbllMotionSensorPirRange.visibility = View.VISIBLE
                    }
                } else if (motionSensorElement!!.activeType == 4) {
                    viewBinding.tsbllMotionSensorHfRange.visibility = View.VISIBLE
                    //判断PIR类型是否有，有就显示
                    if (hasPir) {
                        viewBinding.tsbllMotionSensorPirRange.visibility = View.VISIBLE
                    }
                }
                viewBinding.tsbllMotionSensorHfRange.setTitleText(getString(R.string.HY_MicrowaveRange))
                viewBinding.tsbllMotionSensorPirRange.setTitleText(getString(R.string.HY_PIRRange))
                // The NCS branch loads both sliders by bare index, with label counts from
                // sce1Limit and pirRangeLimit. The other branch subtracts one from each stored
                // value.
                if (selectNode!!.isNCS == 1) {
                    val ncsProductNodeParams =
                        MeshNetworkDb.getNcsProductNodeParamsDbTransfer().selectNCSProductInfo( selectNode!!.companyId, selectNode!!.deviceType)
                    if (ncsProductNodeParams != null) {
                        val motionSensorParams =
                            ncsProductNodeParams.elements.stream().filter { p -> p.elementType == DeviceManager.HYElementType_MotionSensor }
                                .findFirst().orElse(null)
                        if (motionSensorParams != null) {
                            viewBinding.tsbllMotionSensorHfRange.initValueStrArray(
                                Array(motionSensorParams.sce1Limit.toInt()) { (it + 1).toString() }, "")
                            viewBinding.tsbllMotionSensorPirRange.initValueStrArray(
                                Array(motionSensorParams.pirRangeLimit.toInt()) { (it + 1).toString() }, "")
                        }
                    }
                    viewBinding.tsbllMotionSensorHfRange.setProgressIndex(motionSensorElement!!.hfRange)
                    viewBinding.tsbllMotionSensorPirRange.setProgressIndex(motionSensorElement!!.pirRange)
                } else {
                    viewBinding.tsbllMotionSensorHfRange.setProgressIndex(motionSensorElement!!.hfRange - 1)
                    viewBinding.tsbllMotionSensorPirRange.setProgressIndex(motionSensorElement!!.pirRange - 1)
                }
            }
            // List position is activeType minus one. For example, activeType 3 selects position 2,
            // "PIR and HF".
            viewBinding.btsllMotionSensorSetting.setSelectPosition(motionSensorElement!!.activeType - 1)
            temporaryHfRange = motionSensorElement!!.activeType
            // The mode title and selector appear only when triggering is on and there is more than
            // one mode to choose.
            if (motionSensorElement!!.activeType != 0 && viewBinding.btsllMotionSensorSetting.getTitleList().size != 1) {
                viewBinding.tvMotionSensorDoubleTitle.visibility = View.VISIBLE
                viewBinding.btsllMotionSensorSetting.visibility = View.VISIBLE
            } else {
                viewBinding.tvMotionSensorDoubleTitle.visibility = View.GONE
                viewBinding.btsllMotionSensorSetting.visibility = View.GONE
            }
        }
    }

    /**
     * An empty or null name leaves the row's current text as it is.
     */
    private fun setSceneName(tctll: TextContentTextLL, sceneId: Int) {
        var sceneName = DbDataUtil.getSceneName(sceneId);
        if (!TextUtils.isEmpty(sceneName)) {
            tctll.setContentText(sceneName)
        }
    }

    /**
     * Builds the bean from the element's main unicast and publish address. The label falls back to
     * the "control self" string through DbDataUtil.getControlName.
     */
    private fun setControlBean() {
        if (motionSensorElement == null) {
            return
        }
        selectLightSensorItemBean = SelectLightSensorItemBean(
            selectNode,
            motionSensorElement!!.mainUnicast,
            DbDataUtil.getControlName(
                motionSensorElement!!.publishAddress,
                getString(R.string.HY_MotionSensorControlSelf)
            ),
            motionSensorElement!!.publishAddress
        );
    }

    /**
     * Only successful results with data are handled. Any handled result reveals Save, unless
     * refreshUi is running.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return
        if (!isRefreshUi) {
            viewBinding.tvMotionSensorSave.visibility = View.VISIBLE
        }
        when (requestCode) {
            // The picked control object's address becomes the element's publishAddress, so the
            // next save sends it.
            SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE -> {
                selectLightSensorItemBean = data.getParcelableExtra("selectLightSensorItemBean")
                //返回等于RESULT_OK，截取数据刷新界面
                motionSensorElement!!.publishAddress = selectLightSensorItemBean!!.controlObjectAddress
                viewBinding.tctllMotionSensorControlObject.setContentText(
                    DbDataUtil.getControlName(
                        selectLightSensorItemBean!!.controlObjectAddress,
                        getString(R.string.HY_MotionSensorControlSelf)
                    )
                )
            }

            REQUEST_T1_SCENE_1_CODE -> {
                // A missing scene shows "N/A" and stores id 0, the value refreshUi treats as "no
                // scene" for its tip dialog.
                val selectScene = data.getParcelableExtra<SigScene>("selectScene")
                viewBinding.tctllMotionSensorT1Scene1.setContentText(selectScene?.name ?: "N/A")
                motionSensorElement!!.t1Scene1 = selectScene?.sceneId ?: 0
            }

            REQUEST_T1_SCENE_2_CODE -> {
                val selectScene = data.getParcelableExtra<SigScene>("selectScene")
                viewBinding.tctllMotionSensorT1Scene2.setContentText(selectScene?.name ?: "N/A")
                motionSensorElement!!.t1Scene2 = selectScene?.sceneId ?: 0
            }

            REQUEST_T2_SCENE_1_CODE -> {
                val selectScene = data.getParcelableExtra<SigScene>("selectScene")
                viewBinding.tctllMotionSensorT2Scene1.setContentText(selectScene?.name ?: "N/A")
                motionSensorElement!!.t2Scene1 = selectScene?.sceneId ?: 0
            }

            REQUEST_T2_SCENE_2_CODE -> {
                val selectScene = data.getParcelableExtra<SigScene>("selectScene")
                viewBinding.tctllMotionSensorT2Scene2.setContentText(selectScene?.name ?: "N/A")
                motionSensorElement!!.t2Scene2 = selectScene?.sceneId ?: 0
            }
        }
    }
}
