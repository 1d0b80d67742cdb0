/*
 * Shows and edits the settings of one mesh panel node and its panel element, then pushes changed
 * values to the device. initCreate takes the node from the intent and loads the matching
 * SigBpElement from the mesh database by nid and main unicast. It then fills the pickers and calls
 * setContent to copy the stored values into the views. Listeners registered in setListener write
 * edits into the in-memory element and reveal the save button; saving sends panel and dimming
 * messages, and a BackDeviceReceive reply decides whether the element is written back to the
 * database. The control object, scene, dimming and CCT screens return their results through
 * onActivityResult, while the time-role picker sends and persists its value at once.
 */
package com.lanlelix.sig.device.setting.bp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityBpSettingBinding
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.CompileTimeReceive
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.lanlelix.sig.widget.TextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigBpElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Holds two pieces of shared state, selectNode and sigBpElement. Every listener and refresh method
 * reads them with !!, which throws if either is still null.
 */
@SuppressLint("CheckResult")
class BpSettingActivity : BaseActivity<ActivityBpSettingBinding>() {
    /**
     * Read from the "selectNode" intent extra only when not already set. It is also changed in
     * place for compileTime and timeRole before those fields are persisted.
     */
    var selectNode: SigNode? = null
    /**
     * Loaded asynchronously in initCreate and replaced as a whole when the scene, dimming or CCT
     * screen returns. Edits build up here until the save button sends them.
     */
    var sigBpElement: SigBpElement? = null
    /**
     * These codes tell results apart in onActivityResult. The CCT screen reuses
     * DIMMING_REQUEST_CODE, so its result is handled exactly like the dimming one.
     */
    val SELECT_CONTROL_OBJECT_REQUEST_CODE = 2300
    val SCENE_SETTING_REQUEST_CODE = 2301
    val DIMMING_REQUEST_CODE = 2302

    override fun onTitleText(): String {
        return getString(R.string.HY_BlePanel)
    }

    override fun createViewBinding(): ActivityBpSettingBinding {
        return ActivityBpSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bp_setting
    }

    override fun initCreate() {
        if (selectNode == null) {
            selectNode = intent.getParcelableExtra("selectNode")
        }
        setTitleText(selectNode!!.name)
        // Looks up the element whose node id and main unicast match the node. The view setup below
        // runs only when the query emits a result, so an empty result leaves the views unfilled
        // and sigBpElement null.
        MeshNetworkDb.getSigBpElementDbTransfer().selectNidAndMainUnicastRx(
            selectNode!!.nid,
            selectNode!!.unicast
        )
            .compose(SchedulerTransformer.transformerMayBe())
            .subscribe { t: SigBpElement? ->
                sigBpElement = t
                viewBinding.tspllBpSettingAuthorityTime.visibility = View.GONE

                viewBinding.tspllBpSettingAuthorityTime.getSpinner().setItems(
                    getString(R.string.HY_NOAuthorityTime),
                    getString(R.string.HY_YESAuthorityTime)
                )
                viewBinding.tspllBpSettingAuthorityTime.initShowInfo(getString(R.string.HY_InfoAuthoritativeTime))
                // timeRole 0 maps to index 0 and any other value to index 1. setContent applies
                // the same mapping again.
                viewBinding.tspllBpSettingAuthorityTime.getSpinner().setSelectedIndex(if (selectNode!!.timeRole == 0) 0 else 1)

                // Order matters here: the selection listener stores position + 1 as the vibrate
                // value, so weak, normal and strong become 1, 2 and 3, and 0 means vibration off.
                viewBinding.btsllVibration.setArrStr(
                    arrayOf<String>(
                        getString(R.string.HY_ShakeWeak),
                        getString(R.string.HY_ShakeNormal),
                        getString(R.string.HY_ShakeStrong)
                    )
                )

                // The on/off type is stored as the raw position: 0 is default switch, 1 is on
                // only, 2 is off only.
                viewBinding.btsllOnOffType.setArrStr(
                    arrayOf<String>(
                        getString(R.string.HY_DefaultSwitch),
                        getString(R.string.HY_OnlyON),
                        getString(R.string.HY_OnlyOFF)
                    )
                )

                // setContent selects positions in the pickers filled above, so it runs after them.
                setContent()
            }
    }

    override fun setListener() {
        // Every message on the bus first calls successReceive, whatever its type. Only
        // compile-time and back-device replies are handled after that.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { baseReceiveMessage: BaseReceiveMessage? ->
                successReceive()
                if (baseReceiveMessage is CompileTimeReceive) {
                    val compileTimeReceive = baseReceiveMessage
                    val parameters: ByteArray = compileTimeReceive.parameters
                    // A valid compile-time reply is exactly six bytes long. Bytes 2 to 5 are
                    // combined into one int, which showDeviceProductInfo later treats as seconds
                    // since the epoch.
                    if (parameters.size == 6) {
                        //查询编译时间回复
                        val compileTime = ByteUtil.fourByteToIntReversal(
                            compileTimeReceive.parameters[2],
                            compileTimeReceive.parameters[3],
                            compileTimeReceive.parameters[4],
                            compileTimeReceive.parameters[5]
                        )
                        // Kept as a decimal string, which showDeviceProductInfo parses back with
                        // toLong. The reply always redraws the info text and expands the panel,
                        // even if the user has collapsed it in the meantime.
                        selectNode!!.compileTime = compileTime.toString()
                        // 更新数据库
                        MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                            selectNode,
                            hashMapOf(
                                Pair(
                                    "compileTime",
                                    selectNode!!.compileTime
                                )
                            )
                        )
                        //更新产品信息
                        showDeviceProductInfo(true)
                    } else {
                        // Any other length is only logged, and compileTime and the panel stay
                        // unchanged.
                        LogUtil.e("查询编译时间失败 长度")
                    }
                } else if (baseReceiveMessage is BackDeviceReceive) {
                    // A dspid of -1 marks a rejected write. Any other value counts as success: it
                    // hides the save button and persists the current in-memory element, so the
                    // database changes only after the device confirms.
                    if (baseReceiveMessage.dspid != -1) {
                        viewBinding.tvBpPanelSave.visibility = View.GONE
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                        MeshNetworkDb.getSigBpElementDbTransfer().update(sigBpElement).subscribe()
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_SetFail))
                    }
                }
            }
        // Expanding sends a compile-time query and shows the panel at once with the cached
        // compileTime; the reply handler redraws it when the time arrives. Collapsing sends
        // nothing.
        viewBinding.llDeviceSettingVersionTitle.setOnClickListener { v: View? ->
            if (viewBinding.cvDeviceSettingVersionMore.visibility == View.GONE) {
                SendMessageUtil.getDeviceCompileTime(selectNode!!.unicast)
                showDeviceProductInfo(true)
            } else {
                showDeviceProductInfo(false)
            }
        }
        // Passes the element's four current publish addresses along. The result comes back under
        // SELECT_CONTROL_OBJECT_REQUEST_CODE.
        viewBinding.tctllBpSettingControlObject.setOnClickListener { v: View? ->
            BpControlActivity.goBpControlActivity(
                this,
                selectNode!!,
                sigBpElement!!,
                sigBpElement!!.getOnOffPublishAddress(),
                sigBpElement!!.getLevelPublishAddress(),
                sigBpElement!!.getScenePublishAddress(),
                sigBpElement!!.getManualPublishAddress(),
                SELECT_CONTROL_OBJECT_REQUEST_CODE
            )
        }
        // If setContent's setChecked calls fire this listener within the first 500 ms,
        // isFirstSettingValue keeps the save button hidden. The element is updated either way.
        viewBinding.tsllBpSettingSounds.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isFirstSettingValue)
                viewBinding.tvBpPanelSave.visibility = View.VISIBLE
            sigBpElement!!.setVoiceFlag(if (isChecked) 1 else 0)
        }
        // Switching on stores 1 (weak) and switching off stores 0, which also hides the strength
        // picker. A level of 2 or 3 set earlier is overwritten by 1.
        viewBinding.tsllBpSettingVibration.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isFirstSettingValue)
                viewBinding.tvBpPanelSave.visibility = View.VISIBLE
            sigBpElement!!.setVibrate(if (isChecked) 1 else 0)
            viewBinding.llBpSettingVibration.visibility =
                if (sigBpElement!!.getVibrate() == 0) View.GONE else View.VISIBLE
        }
        // Positions 0 to 2 become vibrate 1 to 3; for example, strong at position 2 stores 3.
        viewBinding.btsllVibration.setOnItemSelectedListener { position, vibration ->
            if (!isFirstSettingValue)
                viewBinding.tvBpPanelSave.visibility = View.VISIBLE
            sigBpElement!!.setVibrate(position + 1)
        }

        viewBinding.btsllOnOffType.setOnItemSelectedListener { position, vibration ->
            if (!isFirstSettingValue)
                viewBinding.tvBpPanelSave.visibility = View.VISIBLE
            sigBpElement!!.setOnOffType(position)
        }
        // Only the end of a drag is acted on. The float progress is truncated to an int and stored
        // as the quit-clean time, and this listener does not check isFirstSettingValue.
        viewBinding.tsbllBpSettingOutClearTime.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                viewBinding.tvBpPanelSave.visibility = View.VISIBLE
                sigBpElement!!.setQuitCleanTime(textSeekBarLL.progress.toInt())
            }
        })
        // The scene screen receives the whole element, and its result replaces sigBpElement in
        // onActivityResult.
        viewBinding.tctllBpSettingSceneSetting.setOnClickListener { v: View? ->
            val intent = Intent(this, BpSceneSettingActivity::class.java)
            intent.putExtra("sigBpElement", sigBpElement!!)
            startActivityForResult(intent, SCENE_SETTING_REQUEST_CODE)
        }
        // Unlike the other settings, a time-role change is sent to the device, saved to the node
        // table and announced to the device list right away, with no save step. Index 0 is no
        // authority time and 1 is authority time.
        viewBinding.tspllBpSettingAuthorityTime.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            SendMessageUtil.setTimeRole(selectNode!!.unicast, position)
            selectNode!!.timeRole = position
            MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                selectNode,
                hashMapOf(Pair("timeRole", selectNode!!.timeRole))
            )
            RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
        }
        viewBinding.tctllBpSettingDimming.setOnClickListener { v: View? ->
            val intent = Intent(this, BpDimmingActivity::class.java)
            intent.putExtra("sigBpElement", sigBpElement!!)
            startActivityForResult(intent, DIMMING_REQUEST_CODE)
        }

        viewBinding.tctllBpSettingCctDelta.setOnClickListener { v: View? ->
            val intent = Intent(this, BpCctActivity::class.java)
            intent.putExtra("sigBpElement", sigBpElement!!)
            startActivityForResult(intent, DIMMING_REQUEST_CODE)
        }
        // Sends two messages built from the in-memory element: panel settings (voice, vibrate,
        // on/off type, quit-clean time) and dimming settings. Each fade or delta time is a unit
        // and a step count, merged into one byte by TimeStringUtil.mergeTimeUnitStepByte and then
        // widened to Int. The save button stays visible until a successful BackDeviceReceive hides
        // it.
        viewBinding.tvBpPanelSave.setOnClickListener { v: View? ->
            startSendTimeOut()
            SendMessageUtil.setBpPanelSetting(
                sigBpElement!!.getMainUnicast(), sigBpElement!!.getVoiceFlag(),
                sigBpElement!!.getVibrate(), sigBpElement!!.getOnOffType(),
                sigBpElement!!.getQuitCleanTime()
            )
            SendMessageUtil.setBpDimmingSetting(
                sigBpElement!!.getMainUnicast(), TimeStringUtil.mergeTimeUnitStepByte(
                    sigBpElement!!.getOnFadeTimeUnit(), sigBpElement!!.getOnFadeTimeSteps()
                ).toInt(),
                TimeStringUtil.mergeTimeUnitStepByte(
                    sigBpElement!!.getOffFadeTimeUnit(), sigBpElement!!.getOffFadeTimeSteps()
                ).toInt(),
                sigBpElement!!.getLevelType(),
                sigBpElement!!.getDeltaLevel(),
                TimeStringUtil.mergeTimeUnitStepByte(
                    sigBpElement!!.getDeltaLevelTimeUnit(), sigBpElement!!.getDeltaLevelTimeSteps()
                ).toInt()
            )
        }
        // The on and off fade pickers each hold a unit and a step count. Both values are copied
        // together when the drag ends, and the save button merges that pair.
        viewBinding.ttsbllBpDimmingOn.setOnSigTimeTextSeekBarChangeListener(object :
            SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL) {
                viewBinding.tvBpPanelSave.visibility = View.VISIBLE
                sigBpElement!!.setOnFadeTimeUnit(textSeekBarLL.sigTimeUnit)
                sigBpElement!!.setOnFadeTimeSteps(textSeekBarLL.sigTimeStep)
            }
        })
        viewBinding.ttsbllBpDimmingOff.setOnSigTimeTextSeekBarChangeListener(object :
            SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL) {
                viewBinding.tvBpPanelSave.visibility = View.VISIBLE
                sigBpElement!!.setOffFadeTimeUnit(textSeekBarLL.sigTimeUnit)
                sigBpElement!!.setOffFadeTimeSteps(textSeekBarLL.sigTimeStep)
            }
        })
    }

    /**
     * Starts true so that listeners fired by setContent's programmatic updates do not reveal the
     * save button. setContent clears it 500 ms later.
     */
    var isFirstSettingValue = true
    private fun setContent() {
        // Device type 30 gets a different info text for the quit-clean time; other types keep
        // whatever info text the view already has.
        if (selectNode!!.deviceType == 30) {
            viewBinding.tsbllBpSettingOutClearTime.setInfoText(getString(R.string.HY_InfoPanelCleanTime2))
        }
        // Builds V：company.type.hardware.product (MAC) (date). addTime is in seconds, so it is
        // multiplied by 1000 before being formatted as yyyy-MM-dd.
        viewBinding.tvDeviceSettingVersion.text =
            "V：" + selectNode!!.companyId + "." + selectNode!!.deviceType + "." + selectNode!!.hardwareVersion + "." + selectNode!!.productVersion + " (" + selectNode!!.macAddress + ") (" + TimeUtils.millis2String(
                selectNode!!.addTime.toLong() * 1000,
                "yyyy-MM-dd"
            ) + ")"

        refreshControlObject()
        viewBinding.tsllBpSettingSounds.setChecked(sigBpElement!!.getVoiceFlag())
        // The value is read before setChecked because the toggle listener, if it fires, rewrites
        // vibrate to 1 or 0; restoring it afterwards keeps a stored 2 or 3. Vibrate 0 means off,
        // and 1 to 3 select the strength at picker index vibrate - 1; for example, a stored 2
        // selects normal at index 1.
        val storedVibrate = sigBpElement!!.getVibrate()
        viewBinding.tsllBpSettingVibration.setChecked(storedVibrate != 0)
        sigBpElement!!.setVibrate(storedVibrate)
        viewBinding.llBpSettingVibration.visibility =
            if (sigBpElement!!.getVibrate() == 0) View.GONE else View.VISIBLE
        viewBinding.btsllVibration.setSelectPosition(sigBpElement!!.getVibrate() - 1)
        viewBinding.btsllOnOffType.setSelectPosition(sigBpElement!!.getOnOffType())
        viewBinding.tsbllBpSettingOutClearTime.setProgress(
            sigBpElement!!.getQuitCleanTime().toFloat())

        refreshDimming()

        viewBinding.tspllBpSettingAuthorityTime.getSpinner().setSelectedIndex(if (selectNode!!.timeRole == 0) 0 else 1)

        // Device type 2 gets the scene_button icon, and every other type gets panelscene2.
        if (selectNode!!.deviceType == 2) {
            viewBinding.tctllBpSettingSceneSetting.setImageResource(R.mipmap.scene_button)
        } else {
            viewBinding.tctllBpSettingSceneSetting.setImageResource(R.mipmap.panelscene2)
        }
        // Changes made while the initial values are being applied do not show the save button
        viewBinding.tvBpPanelSave.postDelayed(
            { isFirstSettingValue = false },
            500
        )
    }

    /**
     * Redraws only the dimming-related views from sigBpElement. This is what runs after the scene,
     * dimming or CCT screen returns.
     */
    private fun refreshDimming() {
        viewBinding.tctllBpSettingDimming.contentText = getDimmingStr(sigBpElement!!.getLevelType())
        viewBinding.tctllBpSettingCctDelta.contentText = getDimmingStr(sigBpElement!!.getCctType())
        viewBinding.ttsbllBpDimmingOn.setProgressTime(
            sigBpElement!!.getOnFadeTimeUnit(),
            sigBpElement!!.getOnFadeTimeSteps()
        )
        viewBinding.ttsbllBpDimmingOff.setProgressTime(
            sigBpElement!!.getOffFadeTimeUnit(),
            sigBpElement!!.getOffFadeTimeSteps()
        )
    }

    /**
     * Summarises the on/off, level and scene publish addresses. If all three are equal and
     * non-zero, it shows that target's name; if all are 0x0000, it shows not set; any mismatch
     * shows independent control. For example, 0xC001, 0xC001, 0xC002 gives independent control,
     * and the manual address is not considered.
     */
    private fun refreshControlObject() {
        var strControlObject = getString(R.string.HY_NotSet)
        if (sigBpElement!!.getOnOffPublishAddress() == sigBpElement!!.getLevelPublishAddress()) {
            if (sigBpElement!!.getLevelPublishAddress() == sigBpElement!!.getScenePublishAddress()) {
                if (sigBpElement!!.getOnOffPublishAddress() != 0x0000) {
                    strControlObject =
                        DbDataUtil.getControlName(sigBpElement!!.getOnOffPublishAddress())
                }
            } else {
                strControlObject = getString(R.string.HY_IndependentControl)
            }
        } else {
            strControlObject = getString(R.string.HY_IndependentControl)
        }
        viewBinding.tctllBpSettingControlObject.setContentText(strControlObject)
    }

    /**
     * Maps a level or CCT type to its label: 1 is set adjust, 2 is delta adjust, and any other
     * value, including 0, is inactive.
     */
    private fun getDimmingStr(level: Int): String {
        var strDimming: String
        when (level) {
            1 -> {
                strDimming = getString(R.string.HY_SetAdjust)
            }

            2 -> {
                strDimming = getString(R.string.HY_DeltaAdjust)
            }

            else -> {
                strDimming = getString(R.string.HY_Inactive)
            }
        }
        return strDimming
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or carry no data are ignored, and the element stays as it
        // was.
        if (resultCode == RESULT_OK && data != null) {
            // 绑定控制对象选择
            if (requestCode == SELECT_CONTROL_OBJECT_REQUEST_CODE) {
                // Each address falls back to the element's current value when its extra is
                // missing, so a partial result changes only the addresses it includes.
                val onOffPublishAddress =
                    data.getIntExtra("onOffPublishAddress", sigBpElement!!.getOnOffPublishAddress())
                val levelPublishAddress =
                    data.getIntExtra(
                        "levelPublishAddress",
                        sigBpElement!!.getLevelPublishAddress()
                    )
                val scenePublishAddress =
                    data.getIntExtra(
                        "scenePublishAddress",
                        sigBpElement!!.getScenePublishAddress()
                    )
                val outPublishAddress =
                    data.getIntExtra(
                        "outPublishAddress",
                        sigBpElement!!.getManualPublishAddress()
                    )
                sigBpElement!!.setOnOffPublishAddress(onOffPublishAddress)
                sigBpElement!!.setLevelPublishAddress(levelPublishAddress)
                sigBpElement!!.setScenePublishAddress(scenePublishAddress)
                sigBpElement!!.setManualPublishAddress(outPublishAddress.toInt())
                // Only the in-memory element and the summary change here; nothing is sent or
                // persisted at this point.
                refreshControlObject()
            } else if (requestCode == SCENE_SETTING_REQUEST_CODE || requestCode == DIMMING_REQUEST_CODE) {
                // 重新接收新Element
                sigBpElement = data.getParcelableExtra(
                    "sigBpElement"
                )
                // The returned element replaces the old one, so later saves use its values. Only
                // the dimming views are refreshed.
                refreshDimming()
            }
        }
    }

    /**
     * Expanding rebuilds the whole info text from selectNode each time. Collapsing only hides it,
     * and the bold version line marks the expanded state.
     */
    private fun showDeviceProductInfo(isShow: Boolean) {
        if (isShow) {
            viewBinding.cvDeviceSettingVersionMore.visibility = View.VISIBLE
            viewBinding.ivDeviceSettingVersionArrow.setImageResource(R.mipmap.tree_show)
            // The product code puts companyId in the upper 16 bits and adds deviceType; for
            // example, companyId 1 and deviceType 2 give 65538.
            var pinfo =
                getString(R.string.HY_ProductCode) + "：" + ((selectNode!!.deviceInfo.companyId shl 16) + selectNode!!.deviceInfo.deviceType) + "\n"
            pinfo += getString(R.string.HY_CompanyID) + "：" + selectNode!!.deviceInfo.companyId + "\n"
            pinfo += getString(R.string.HY_ProductID) + "：" + selectNode!!.deviceInfo.deviceType + "\n"
            // When isNCS is 1, the hardware version is labelled as a configuration version and the
            // extra section below is added.
            pinfo += getString(if (selectNode!!.isNCS == 1) R.string.HY_ConfigVersion else R.string.HY_HardVersion) + "：" + selectNode!!.hardwareVersion + "\n"
            pinfo += getString(R.string.HY_SoftVersion) + "：" + selectNode!!.productVersion + "\n\n"
            pinfo += "MAC：" + selectNode!!.macAddress + "\n"
            pinfo += getString(R.string.HY_PowerAddTimeTotal) + "：" + TimeUtils.millis2String(
                selectNode!!.addTime.toLong() * 1000,
                "yyyy-MM-dd HH:mm:ss"
            ) + "\n"
            // compileTime holds seconds as a string, and an empty value is shown as --.
            pinfo += if (!TextUtils.isEmpty(selectNode!!.compileTime)) getString(R.string.HY_CompileTime) + "：" + TimeUtils.millis2String(
                selectNode!!.compileTime.toLong() * 1000,
                "yyyy-MM-dd HH:mm:ss"
            ) else getString(
                R.string.HY_CompileTime
            ) + "：--"
            if (selectNode!!.isNCS == 1) {
                pinfo += "\n\n"
                pinfo += getString(R.string.HY_ProductLevel) + "：" + selectNode!!.deviceInfo.configLevel
                // If company and OEM are both set and equal, both lines are shown; if both are set
                // but different, only the OEM line appears. If only one is set, that one is shown,
                // and if neither is set, nothing is added.
                if (!TextUtils.isEmpty(selectNode!!.deviceInfo.companyName) && !TextUtils.isEmpty(
                        selectNode!!.deviceInfo.oem
                    )
                ) {
                    if (selectNode!!.deviceInfo.companyName.equals(selectNode!!.deviceInfo.oem)) {
                        pinfo += "\n" + getString(R.string.HY_CompanyName) + "：" + selectNode!!.deviceInfo.companyName + "\nOEM：" + selectNode!!.deviceInfo.oem
                    } else {
                        pinfo += "\nOEM：" + selectNode!!.deviceInfo.oem
                    }
                } else if (!TextUtils.isEmpty(selectNode!!.deviceInfo.companyName) && TextUtils.isEmpty(
                        selectNode!!.deviceInfo.oem
                    )
                ) {
                    pinfo += "\n" + getString(R.string.HY_CompanyName) + "：" + selectNode!!.deviceInfo.companyName
                } else if (TextUtils.isEmpty(selectNode!!.deviceInfo.companyName) && !TextUtils.isEmpty(
                        selectNode!!.deviceInfo.oem
                    )
                ) {
                    pinfo += "\nOEM：" + selectNode!!.deviceInfo.oem
                }
            }
            viewBinding.tvDeviceSettingVersionMore.text = pinfo
            viewBinding.tvDeviceSettingVersion.setTypeface(null, Typeface.BOLD)
        } else {
            viewBinding.cvDeviceSettingVersionMore.visibility = View.GONE
            viewBinding.ivDeviceSettingVersionArrow.setImageResource(R.mipmap.tree_shrink)
            viewBinding.tvDeviceSettingVersion.setTypeface(null, Typeface.NORMAL)
        }
    }
}
