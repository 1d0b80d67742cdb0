/*
 * Lets the user set up a mesh light sensor: the control object it publishes to, its report
 * interval and an optional lux offset. It then syncs these settings to the node and stores them.
 * Launched for a result with a SelectLightSensorItemBean, it loads the matching LightSensorElement
 * from MeshNetworkDb and renders it in refreshUi. Every device reply arrives through one RxBus
 * subscription. A descriptor reply leads either to a setting read plus a lux reading, or, when
 * isSaveSetting is true, to a setting write. In save mode the setting reply sends the cadence,
 * persists the element and finishes with RESULT_OK, so isSaveSetting must be set before the
 * descriptor or setting query goes out.
 */
package com.lanlelix.sig.scene.create.selectlight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.databinding.ActivitySelectControlObjectBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorCadenceReceive
import com.lanlelix.sig.gateway.receive.SensorDescriptorReceive
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.gateway.receive.SensorSettingReceive
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SubTextAddLinearLayout
import com.lanlelix.sig.widget.TextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.math.log2
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import java.util.concurrent.TimeUnit

class SelectControlObjectActivity : BaseActivity<ActivitySelectControlObjectBinding>() {
    companion object {
        /**
         * Starts this screen for a result under SELECT_CONTROL_OBJECT. The bean travels under the
         * key "selectLightSensorItemBean", which is also the key initCreate reads and the key the
         * result intent and onActivityResult use, so all four must stay equal.
         */
        fun goControlActivity(activity: Activity, selectLightSensorItemBean: SelectLightSensorItemBean) {
            val intent = Intent(activity, SelectControlObjectActivity::class.java)
            intent.putExtra("selectLightSensorItemBean", selectLightSensorItemBean)
            activity.startActivityForResult(
                intent,
                SelectLightSensorActivity.SELECT_CONTROL_OBJECT
            )
        }
    }

    /**
     * Set to true by the Done button and the reset dialog, and set back to false by
     * pull-to-refresh. It decides whether descriptor and setting replies only read the device
     * state or write the user's values.
     */
    private var isSaveSetting:Boolean = false //是否点击确认
    var selectLightSensorItemBean: SelectLightSensorItemBean?=null
    var lightSensorElement: LightSensorElement?=null
    /**
     * Latest setting reply. While it is null, a save cannot write directly and first re-queries
     * the descriptor, which then writes with setting property id 1.
     */
    var sensorSettingReceive: SensorSettingReceive?=null
    var initAddress=-1
    /**
     * Bit flags combined into queryOrder. Each one is cleared when its reply arrives: the
     * descriptor reply clears this bit and the setting reply clears SENSOR_GET.
     */
    val PUBLICATION_GET = 1
    val SENSOR_GET = 2//传感器设置获取

    /**
     * Offset sent on save: the slider value when lux adjustment is checked, 0 when it is
     * unchecked, and 65534 from the reset dialog. It stays -1 until the first save.
     */
    private var sendLuxOffset: Int = -1

    override fun createViewBinding(): ActivitySelectControlObjectBinding {
        return ActivitySelectControlObjectBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_control_object
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_LuxSensorsSetting)//"光照传感设置"
    }

    override fun queryOrder(): Int {
        // Both flags set, so the value is 3 until replies clear the bits.
        return PUBLICATION_GET or SENSOR_GET
    }

    override fun initCreate() {
        // Without the bean nothing can be looked up, so the screen closes at once.
        val p = intent.getParcelableExtra<SelectLightSensorItemBean>("selectLightSensorItemBean")
        if (p==null){
            ToastUtils.showShort("The query is wrong")
            finish()
            return
        }
        selectLightSensorItemBean=p

        // Looks up the element by the node's nid and unicast. The !! calls mean the bean must
        // carry a sigNode, and a missing element also closes the screen.
        lightSensorElement  = MeshNetworkDb.getLightSensorElementDbTransfer()
            .selectByNidAndMainUnicast(
                selectLightSensorItemBean!!.sigNode!!.nid,
                selectLightSensorItemBean!!.sigNode!!.unicast
            )
        if (lightSensorElement==null){
            ToastUtils.showShort("The query is wrong")
            finish()
            return
        }
        refreshUi()
        lightSensorElement!!.publishAddress=selectLightSensorItemBean!!.controlObjectAddress
        setTitleText(getString(R.string.HY_LuxSensorsSetting)+":"+lightSensorElement!!.name)//"光照传感设置"

    }

    @SuppressLint("CheckResult")
    override fun setListener() {
        // The single handler for all device replies, bound to the activity lifecycle and observed
        // on the main thread because most branches update views.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is SensorDescriptorReceive) {
                    viewBinding.srlLightSensor.finishRefresh()
                    //传感器返回信息是一个数组列表 但是只有类型相同的多个 所以只需要取一个就ok了
                    queryOrder = queryOrder and (PUBLICATION_GET.inv())

                    //获取传感器属性id
                    val sensorPropertyId = it.sensorPropertyId
                    //光照传感器: 0 光照探头 1 光照分析接口 2 光照接口
                    val pdType = ((sensorPropertyId and 0xFF shr 4) and 0x03)
                    // The property id is masked to its low byte, shifted right 4 and masked with
                    // 0x03. For example, 0x25 gives 0x25 shr 4 = 2, and 2 and 3 = 2, so 2 is
                    // stored as the pdType.
                    lightSensorElement!!.pdType = pdType
                    // Persists only the pdType column, not the whole element.
                    MeshNetworkDb.getLightSensorElementDbTransfer()
                        .paramsUpdate(
                            lightSensorElement, hashMapOf(
                                Pair("pdType", lightSensorElement!!.pdType)
                            )
                        )

                    // An id of 0 means no sensor head. In save mode this ends the save with a
                    // failure toast; otherwise the lux row shows the no-head text.
                    if (sensorPropertyId == 0) {
                        //没有改属性
                        if (isSaveSetting) {
                            ToastUtils.showShort(R.string.HY_SaveFail);
                        } else {
                            viewBinding.tvSelectControlObjectLuxShow.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.textColorPrimary
                                )
                            )
                            viewBinding.tvSelectControlObjectLuxShow.setText(getString(R.string.HY_NotSensorHead))//"无传感探头"
                            viewBinding.iVSelectControlObjectLuxShow.visibility = View.VISIBLE
                            ToastUtils.showShort(R.string.HY_NotSensorHead);//"无传感探头"
                        }
                    } else {
                        if (isSaveSetting) {
                            // Write path reached when saving before any setting reply was cached.
                            // It uses setting property id 1 instead of the ids from a setting
                            // reply.
                            startOrAnewTimeOut(
                                0, true, msg = getString(R.string.HY_Syncing)
                            )
                            val value = viewBinding.tsbllSelectControlObjectTime.progress
                            SendMessageUtil.setLightSensorSetting(
                                lightSensorElement!!.unicast,
                                it.sensorPropertyId,
                                1,
                                sendLuxOffset,
                                0,
                                TimeStringUtil.intTimeTransitionSigTime(value).toInt()
                            )
                        } else {
                            //发送获取光照传感设置属性
                            startOrAnewTimeOut()
                            // Read path: request the current settings; the reply lands in the
                            // SensorSettingReceive branch.
                            SendMessageUtil.getSensorSetting(
                                lightSensorElement!!.unicast,
                                it.sensorPropertyId,
                                1
                            )
                            // A lux reading is requested 1000 ms later, on the subscription's
                            // schedulers, and is dropped if the activity is destroyed first.
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .compose(SchedulerTransformer.transformer())
                                .bindToLifecycle(this)
                                .subscribe(object : Observer<Any> {
                                    override fun onSubscribe(d: Disposable) {}

                                    override fun onNext(t: Any) {
                                        SendMessageUtil.getLuxSensor(lightSensorElement!!.unicast)
                                    }

                                    // Timer errors are ignored; the lux row simply is not updated.
                                    override fun onError(e: Throwable) {
                                    }

                                    override fun onComplete() {}
                                })
                        }
                    }
                } else if (it is SensorSettingReceive) {
                    // Cached so that later saves can write with the device's own property and
                    // setting ids.
                    sensorSettingReceive = it
                    successReceive()
                    //判断当前是否保存设置
                    if (isSaveSetting) {
                        val value = viewBinding.tsbllSelectControlObjectTime.progress
                        // The cadence message is skipped for the reset value 65534.
                        if (sendLuxOffset!=65534){
                            // Slider values up to 6 map to 10. Above that the value is log2(1024 ×
                            // value) truncated, so 8 gives log2(8192) = 13.
                            val cadence =
                                if (value <= 6f) 10 else log2(1024 * value).toInt()

                            SendMessageUtil.setSensorCadenceUnacknowledged(
                                lightSensorElement!!.unicast,
                                it.sensorPropertyId,
                                cadence
                            )

                        }
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess));//"同步成功"
                        setResult(Activity.RESULT_OK)

                        // The slider value is converted to mesh time and split into unit and
                        // steps, which is the form refreshUi later turns back into slider progress
                        // through getTimeUnitStep.
                        val intTimeTransitionSigTime = TimeStringUtil.intTimeTransitionSigTime(value)
                        lightSensorElement!!.luxIntervalUnit =
                            TimeStringUtil.getTimeUnit(intTimeTransitionSigTime)
                        lightSensorElement!!.luxIntervalSteps =
                            TimeStringUtil.getTimeStep(intTimeTransitionSigTime)

                        lightSensorElement!!.luxOffset=sendLuxOffset
                        // The update is subscribed with no handlers, so the screen finishes
                        // without waiting for the write.
                        MeshNetworkDb.getLightSensorElementDbTransfer().update(lightSensorElement)
                            .subscribe()
                        // The caller receives the bean back, including any control object chosen
                        // on this screen.
                        intent.putExtra("selectLightSensorItemBean", selectLightSensorItemBean)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        // Read mode only marks the setting query as answered.
                        queryOrder = queryOrder and (SENSOR_GET.inv())
                    }
                } else if (it is SensorCadenceReceive) {

                } else if (it is SensorReceive) {
                    successReceive()

                    @SuppressLint("SetTextI18n")
                    if (it.src != (lightSensorElement!!.unicast)) {
                        return@subscribe
                    }
                    // A negative value counts as absent, and the row is updated only if at least
                    // one value is present. For example, luxValue1 = 120, pdType = 2 and luxValue2
                    // = 80 show the current label, then ":120Lux", then ",  Photocell Advance
                    // 80Lux".
                    if ((it.luxValue1 >= 0 ) || it.luxValue2 >= 0) {
                        var lux =
                            getString(R.string.HY_Current) + ":" + (if (it.luxValue1 >= 0) it.luxValue1.toString() + "Lux" else "")
                        if (it.pdType==2){
                            if (it.luxValue2!=-1){
                                lux += "," + "  Photocell Advance " + it.luxValue2 + "Lux"
                            }
                        }

                        viewBinding.tvSelectControlObjectLuxShow.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.red
                            )
                        )
                        viewBinding.tvSelectControlObjectLuxShow.text = lux
                        viewBinding.iVSelectControlObjectLuxShow.visibility = View.VISIBLE
                    }
                }
            }
        // Opens the group or room picker for this element; its result comes back through
        // onActivityResult, which re-renders the screen.
        viewBinding.tctllSelectControlObject.setOnClickListener {
            SelectGroupOrRoomActivity.goSelectControlActivity(
                this,
                selectLightSensorItemBean!!,
                lightSensorElement!!,
                0,
                lightSensorElement!!.unicast
            )
        }


        viewBinding. tvSelectControlObjectDone.setOnClickListener {
            // The interval is read before any device message goes out, and the same progress value
            // is read again when the reply comes back.
            val value = viewBinding.tsbllSelectControlObjectTime.progress
            isSaveSetting = true//保存设置
            if (viewBinding.icbSelectControlLuxSelect.isChecked){
                // The adjustment slider's value is used only when lux adjustment is checked;
                // otherwise the offset sent is 0.
                sendLuxOffset =  viewBinding.stallSelectControlLuxValue.progress.toInt()
            }else{
                sendLuxOffset = 0
            }

            // 同步传感器设置
            if (sensorSettingReceive == null) {
                // No setting reply is cached yet, so the descriptor is queried and the save
                // continues in the descriptor branch because isSaveSetting is already true.
                sendSensorDescriptorMessage()
                return@setOnClickListener
            }
            startOrAnewTimeOut(
                0, true, msg = getString(R.string.HY_Syncing)
            )
            // Writes with the property and setting ids the device reported in its last setting
            // reply.
            SendMessageUtil.setLightSensorSetting(
                lightSensorElement!!.unicast,
                sensorSettingReceive!!.sensorPropertyId,
                sensorSettingReceive!!.sensorSettingPropertyIds,
                sendLuxOffset,
                0,
                TimeStringUtil.intTimeTransitionSigTime(value).toInt()
            )
        }

        viewBinding.tsbllSelectControlObjectTime.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                //拖动过程中

            }

            // The Done button becomes visible only after the interval slider is released.
            override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                //拖动结束
                viewBinding.tvSelectControlObjectDone.visibility = View.VISIBLE

            }
        })

        viewBinding.llSelectControlObjectLuxShow.setOnClickListener {
            //获取照度
            startSendTimeOut()
            // Manual lux reading; the reply is handled by the SensorReceive branch.
            SendMessageUtil.getLuxSensor(lightSensorElement!!.unicast)
        }

        // The first descriptor query starts the read chain as soon as listeners are attached.
        sendSensorDescriptorMessage()
        viewBinding.srlLightSensor.setOnRefreshListener {
            // Clearing save mode makes the following descriptor reply read the settings instead of
            // writing them.
            isSaveSetting = false
            sendSensorDescriptorMessage()
        }

    }

    private fun sendSensorDescriptorMessage() {
        // 获取传感器类型
        startSendTimeOut{
            // Passed to the send timeout so the pull-to-refresh indicator is ended through that
            // path too.
            viewBinding.srlLightSensor.finishRefresh()
        }
        SendMessageUtil.getSensorDescriptor(lightSensorElement!!.unicast)
    }

    /**
     * Copies the element's main unicast into the bean and the bean's control address into the
     * element, then redraws from both. It runs on create and after a new control object is picked.
     */
    private fun refreshUi() {
        //刷新ui
        selectLightSensorItemBean!!.elementUnicast = lightSensorElement!!.mainUnicast
        lightSensorElement?.publishAddress = selectLightSensorItemBean!!.controlObjectAddress

        // When the control address has no stored name, the self-control label is used as the
        // fallback.
        viewBinding.tctllSelectControlObject.setContentText(
            DbDataUtil.getControlName(
                selectLightSensorItemBean!!.controlObjectAddress,
                getString(R.string.HY_MotionSensorControlSelf)
            )
        )//自控
        // 如果控制对象是自己就不需要拦截 如果控制其他对象就需要拦截 当前拦截不能设置
        if (lightSensorElement!!.publishAddress > 0) {
            // A publish address above 0 lifts the intercept on the settings area. An address of 0
            // or below keeps the settings blocked.
            viewBinding.interceptllLightSensor.setIntercept(false)
        } else {
            viewBinding.interceptllLightSensor.setIntercept(true)
        }
        //刷新上报间隔时间
        viewBinding.tsbllSelectControlObjectTime.setProgress(TimeStringUtil.getTimeUnitStep(
            lightSensorElement!!.luxIntervalUnit,
            lightSensorElement!!.luxIntervalSteps
        ).toInt())
        // 刷新传感器调整值
        val productVersion = selectLightSensorItemBean!!.sigNode!!.productVersion
        // Lux adjustment controls are wired only for nodes meeting KMinVersionForSunTimeScene;
        // other nodes have the whole lux section hidden.
        if (KMinVersion.checkProductVersion(
                productVersion, ">=",
                KMinVersion.KMinVersionForSunTimeScene,
                selectLightSensorItemBean!!.sigNode
            )
        ) {

            // Reset asks for confirmation, then saves with offset 65534 along the same paths as
            // the Done button, which also skips the cadence message.
            viewBinding.ivSelectControlLuxReset.setOnClickListener {
                OkCancelDialog(
                    this,
                    getString(R.string.HY_ResetLuxAdjustmentInfo),
                    getString(R.string.HY_Reset)
                )//"重设照度调整信息", "重设"
                    .setOkOnClickListener {
                        isSaveSetting = true//保存设置
                        val value = viewBinding.tsbllSelectControlObjectTime.progress
                        sendLuxOffset = 65534//如果选择采用默认设置

                        // 同步传感器设置
                        if (sensorSettingReceive == null) {
                            sendSensorDescriptorMessage()
                            return@setOkOnClickListener
                        }
                        startOrAnewTimeOut(
                            0, true, msg = getString(R.string.HY_Syncing)
                        )
                        SendMessageUtil.setLightSensorSetting(
                            lightSensorElement!!.unicast,
                            sensorSettingReceive!!.sensorPropertyId,
                            sensorSettingReceive!!.sensorSettingPropertyIds,
                            sendLuxOffset,
                            0,
                            TimeStringUtil.intTimeTransitionSigTime(value).toInt()
                        )
                    }.show()
            }
            viewBinding.stallSelectControlLuxValue.setOnValueChange(object :
                SubTextAddLinearLayout.OnValueChange {
                override fun valueChange(
                    subTextAddLinearLayout: SubTextAddLinearLayout,
                    value: Float
                ) {
                    // Any change to the offset makes Done visible so it can be saved.
                    viewBinding.tvSelectControlObjectDone.visibility = View.VISIBLE
                }

                override fun valueChangeStop(
                    subTextAddLinearLayout: SubTextAddLinearLayout,
                    value: Float
                ) {

                }

                override fun valueChangeScale(scale: Float) {
                }
            })
            /*开启照度调整*/
            viewBinding.icbSelectControlLuxSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                if (selectLightSensorItemBean==null){
                    ToastUtils.showShort(getString(R.string.HY_NotControlObjectInfo))//"无控制对象信息"
                    buttonView.isChecked=false
                    return@setOnCheckedChangeListener
                }
                // Toggling adjustment also counts as a change, so Done is shown.
                viewBinding.tvSelectControlObjectDone.visibility = View.VISIBLE
                if (isChecked){
                    //开启,显示重设和微调
                    viewBinding.flSelectControlLuxReset.visibility=View.VISIBLE
                    viewBinding.stallSelectControlLuxValue.visibility=View.VISIBLE
                    // The slider starts from the offset stored for this element, not from the last
                    // value sent.
                    viewBinding.stallSelectControlLuxValue.setProgress(lightSensorElement!!.luxOffset.toFloat())
                }else{
                    viewBinding.flSelectControlLuxReset.visibility=View.GONE
                    viewBinding.stallSelectControlLuxValue.visibility=View.GONE
                }
            }
        } else {
            // Older nodes get no lux adjustment, so the offset sent on save stays 0.
            viewBinding.llSelectControlLux.visibility = View.GONE
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for REQUEST_SELECT_CONTROL_CODE with RESULT_OK and data are handled.
        // Anything else leaves the current bean and the UI unchanged.
        if (requestCode == SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val p = data.getParcelableExtra<SelectLightSensorItemBean>("selectLightSensorItemBean")
                // The returned bean replaces the current one, and refreshUi re-derives the
                // intercept state and the control object name from it.
                selectLightSensorItemBean=p
                refreshUi()
            }
        }
    }
}
