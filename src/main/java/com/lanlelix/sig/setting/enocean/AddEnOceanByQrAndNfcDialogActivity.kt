/*
 * Shows a full-screen bottom-sheet menu that binds an EnOcean switch, lux sensor or Hytronik
 * switch or sensor to the mesh node passed in the intent. The device MAC and key come either from
 * a scanned QR code or from NfcActivity. Both paths end in bindEnOceanDevice, which checks the
 * data and the node's firmware, rejects duplicates, records the pending type in enOceanType and
 * sends the add command. Replies arrive on RxBus: for a switch, a BackDeviceReceive stores an
 * EnOcean row and updates the node. For a sensor, it stores a SigOceanLux row and sets a
 * publication address, and the ConfigModelPublicationByCustomOpCodeReceive reply ends the flow.
 * The static callBack set by showAddEnOceanMenuDialog receives the stored record before the screen
 * closes.
 */
package com.lanlelix.sig.setting.enocean

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.NCSLevelFunc
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.HYSwitchButtonType
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityAddEnOceanByQrAndNfcDialogBinding
import com.lanlelix.sig.device.setting.enoceanlux.EnOceanLuxActivity
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigModelPublicationByCustomOpCodeReceive
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.SimpleQrActivity
import com.lanlelix.sig.setting.enocean.nfc.NfcActivity
import com.lanlelix.sig.setting.enocean.nfc.WhereIsQrCodeByHBKSActivity
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.log2
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EnOcean
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

/**
 * Keeps the parsed device data in mutable fields so that the asynchronous reply handler in
 * setListener can build the database records after bindEnOceanDevice has sent the command.
 */
class AddEnOceanByQrAndNfcDialogActivity : BaseActivity<ActivityAddEnOceanByQrAndNfcDialogBinding>(){

    /**
     * Read from the "JumpType" extra and passed unchanged to NfcActivity; nothing else in this
     * class reads it.
     */
    var jumpType = 0
    /**
     * The target node, read from the "SelectNode" extra. The reply handler changes its switch
     * type, button mapping and EnOcean MAC slots in place, then persists them with paramsUpdate.
     */
    var selectNode: SigNode? = null
    /**
     * Returns an empty title; initCreate also hides the bar view.
     */
    override fun onTitleText(): String {
        return ""
    }


    /**
     * Device MAC as hex text. bindEnOceanDevice accepts it only when it has exactly 12 characters,
     * which is six bytes.
     */
    var macStr = ""
    /**
     * Device key as hex text. bindEnOceanDevice requires exactly 32 characters, which is sixteen
     * bytes. The HBKS and 5900+ QR paths fill it with a fixed constant string instead of a scanned
     * key.
     */
    var keyStr = ""
    /**
     * Byte form of macStr in storage order. bindEnOceanDevice sets it, and the reply handler reads
     * it later to compute the stored MAC as a long.
     */
    var macArray: ByteArray? = null
    /**
     * Type of the add in flight. It is set only after every check in bindEnOceanDevice passes,
     * right before the command is sent. The BackDeviceReceive handler reads it to choose between
     * the sensor and switch branches.
     */
    var enOceanType: AddEnOceanByQrAndNfcDialogActivity.HYEnOceanType? = null
    override fun createViewBinding(): ActivityAddEnOceanByQrAndNfcDialogBinding {
        return ActivityAddEnOceanByQrAndNfcDialogBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_en_ocean_by_qr_and_nfc_dialog
    }

    /**
     * Turns the activity into a full-screen sheet and builds the two lists of supported devices
     * shown under the camera and NFC options.
     */
    override fun initCreate() {
        barView?.visibility = View.GONE
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setWindowAnimations(R.style.BottomSheetDialogAnimation)
        // Both extras are put by showAddEnOceanMenuDialog.
        jumpType = intent.getIntExtra("JumpType", 0)
        selectNode = intent.getParcelableExtra("SelectNode")

        // The underlined link joins two strings on separate lines; clicking it opens
        // WhereIsQrCodeByHBKSActivity.
        val tipSpannableString = SpannableString("${getString(R.string.HY_NotFindQRCodeTipAdd)}\n${getString(R.string.HY_NotFindQRCodeTip)}")
        tipSpannableString.setSpan(UnderlineSpan(), 0, tipSpannableString.length, 0)
        viewBinding.tvWhereIsQrcodeTip.text = tipSpannableString

        var hbksTip =  ""
        val cameraSpannableBuilder = SpannableStringBuilder("")
        val nfcSpannableBuilder = SpannableStringBuilder("")
        // Simple devices never get the HBKS line or the link, so the camera list can differ from
        // the NFC list only for non-simple nodes.
        if (!DeviceManager.isSimpleDevice(selectNode)){
            //固件版本满足时才显示HBKS开关
            if (KMinVersion.checkProductVersion(selectNode!!.productVersion, ">=", KMinVersion.KMinVersionForHytronikSwitchAndSensor, selectNode!!)){
                hbksTip = "- ${getString(R.string.HY_AddEnOceanTitle)}："
                // Firmware at or above the LinPuSwitch124 minimum lists the full HBKS family;
                // older firmware lists only HBKS03.
                if (KMinVersion.checkProductVersion(selectNode!!.productVersion, ">=", KMinVersion.KMinVersionForLinPuSwitch124, selectNode!!)){
                    hbksTip += "HBKS01,2,3,4"
                }else{
                    hbksTip += "HBKS03"
                }
                cameraSpannableBuilder.append(hbksTip)
                cameraSpannableBuilder.append("\n")
                viewBinding.tvWhereIsQrcodeTip.visibility = View.VISIBLE
            }else{
                viewBinding.tvWhereIsQrcodeTip.visibility = View.GONE
            }
        }else{
            viewBinding.tvWhereIsQrcodeTip.visibility = View.GONE
        }
        // Every node gets the Multi-Meter line in both lists. The HBKS line goes only into the
        // camera list, matching the fact that only the QR parser accepts HBKS codes.
        val multiMeterTip = "- Multi-Meter:HBLM01"
        cameraSpannableBuilder.append(multiMeterTip)
        cameraSpannableBuilder.append("\n")
        nfcSpannableBuilder.append(multiMeterTip)
        nfcSpannableBuilder.append("\n")

        // The EnOcean switch and lux lines are added only for non-simple nodes. The lux line needs
        // firmware at or above the lux minimum, and it starts with a newline because the switch
        // line has no trailing one.
        if (!DeviceManager.isSimpleDevice(selectNode)){
            val switchTip = "- EnOcean ${getString(R.string.HY_AddEnOceanTitle)}：PTM 215B/216B (HBES01) (EWSDB/EWSSB) (ESRPB/EDRPB)"
            cameraSpannableBuilder.append(switchTip)
            nfcSpannableBuilder.append(switchTip)
            if (KMinVersion.checkProductVersion(selectNode!!.productVersion, ">=", KMinVersion.KMinVersionForEnOceanLux, selectNode!!)){
                val luxTip = "- EnOcean ${getString(R.string.HY_EnoceanLux)}：STM 550B"
                cameraSpannableBuilder.append("\n")
                cameraSpannableBuilder.append(luxTip)
                nfcSpannableBuilder.append("\n")
                nfcSpannableBuilder.append(luxTip)
            }

            //HBKS开关的提示标红
            if (!TextUtils.isEmpty(hbksTip)){
                // The red span covers 0..hbksTip.length, so hbksTip must stay the first text appended to
                // cameraSpannableBuilder.
                cameraSpannableBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.pale_red)), 0, hbksTip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        viewBinding.tvAddEnOceanCameraSupportTip.text = cameraSpannableBuilder
        viewBinding.tvAddEnOceanNfcSupportTip.text = nfcSpannableBuilder


        // Without an NFC adapter, the NFC option is greyed out and isSupportNFC is cleared;
        // setListener checks this flag before attaching the NFC click listener.
        if (NfcAdapter.getDefaultAdapter(this) == null) {
            viewBinding.tvAddEnOceanNfc.text = getString(R.string.HY_NotSupportNFC)
            viewBinding.tvAddEnOceanNfc.setTextColor(ContextCompat.getColor(this, R.color.gray))
            viewBinding.tvAddEnOceanNfcSupportTip.setTextColor(ContextCompat.getColor(this, R.color.gray))
            isSupportNFC = false
        }
    }

    /**
     * Clears the shared static callBack only when the activity is really finishing. During a
     * configuration change isFinishing is false, so the callback stays set for the recreated
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            callBack = null
        }
    }

    /**
     * Stays true unless initCreate finds no NFC adapter.
     */
    var isSupportNFC = true
    /**
     * Wires the click listeners and the RxBus subscription that completes an add once the node
     * replies.
     */
    override fun setListener() {
        super.setListener()
        viewBinding.tvWhereIsQrcodeTip.setOnClickListener {
            goToActivity(WhereIsQrCodeByHBKSActivity::class.java)
        }
        // The subscription is bound to the activity lifecycle and observed on the main thread, so
        // the handler body, including its dialogs and finish calls, runs on the UI thread.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                // This is the last reply in the sensor flow and follows setPublicationAddress
                // below. The SigOceanLux row is found again by the current network nid and the
                // reply's source address.
                if (it is ConfigModelPublicationByCustomOpCodeReceive){
                    successReceive()
                    var sigOceanLux = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.src)
                    // A non-zero status resets the stored publishAddress to 0. The record still
                    // goes to the callback and the screen still closes.
                    if (it.status != 0){
                        sigOceanLux.publishAddress = 0
                        MeshNetworkDb.getSigOceanLuxDbTransfer().update(sigOceanLux).subscribe()
                    }
                    if (callBack != null){
                        callBack!!.success(sigOceanLux)
                    }
                    finish()
                }else if (it is BackDeviceReceive){
                    // Only replies with dspid 0xC are handled; any other BackDeviceReceive is
                    // ignored.
                    if(it.dspid == 0xC){
                        // Sensor types do not finish here. They store the record, start a wait and
                        // set the node's publication address, and the later
                        // ConfigModelPublicationByCustomOpCodeReceive reply closes the screen.
                        if(enOceanType == HYEnOceanType.LuxSensor || enOceanType == HYEnOceanType.HytronikSensor){
                            startOrAnewTimeOut(0,true, null, getString(R.string.HY_Syncing), null)
                            //保存后设置节点的发布地址
                            var name = "Multi-Sensor (${selectNode!!.name})"
                            if (enOceanType == HYEnOceanType.HytronikSensor){
                                name = "Hytronik $name"
                            }else if(enOceanType == HYEnOceanType.LuxSensor){
                                name = "EnOcean $name"
                            }
                            // luxType is 6 for the Hytronik sensor and 60 for the EnOcean lux
                            // sensor, and it is stored in the SigOceanLux row.
                            val luxType = if (enOceanType == HYEnOceanType.HytronikSensor){
                                6
                            }else{
                                60
                            }
                            // The MAC is stored as a long built from macArray, which
                            // bindEnOceanDevice left in storage order.
                            val sigOceanLux = SigOceanLux(selectNode!!.nid, selectNode!!.unicast,
                                selectNode!!.roomId, name, keyStr, (ByteUtil.macAddressBytesToLong(macArray)), 1, luxType, 5)
                            MeshNetworkDb.getSigOceanLuxDbTransfer().insert(sigOceanLux).subscribe()
                            // The third argument is 0x15 for NCS nodes and 0x5 for all other
                            // nodes; the remaining address arguments are fixed.
                            SendMessageUtil.setPublicationAddress(selectNode!!.unicast,
                                SendMessageUtil.getPublicationAddressBytes(selectNode!!.unicast,
                                    selectNode!!.roomId, if (selectNode!!.isNCS == 1){
                                        0x15
                                    }else{
                                        0x5
                                    }, 0,0, 0x59))
                        }else{
                            //成功收到返回才关闭上报的界面
                            successReceive()
                            // parameters[2] is the slot index the node reported. A value of 0 is
                            // treated as a failure and stops here with an error dialog whose OK
                            // closes the screen.
                            val index = it.parameters!![2]
                            if (index.toInt() == 0){
                                onErrorHandler(getString(R.string.HY_AddFail))
                                return@subscribe
                            }
                            // Builds the EnOcean row. The name suffix is log2(index)+1, so index
                            // 1, 2, 4 and 8 give 1, 2, 3 and 4. The same index picks the
                            // enOceanMac slot below.
                            val enOcean = EnOcean()
                            enOcean.nid = selectNode!!.nid
                            // Each type sets both the node's switchType and the name prefix. Any
                            // non-Switch type first gets LinPuThreeButton and "HBKS0x", and the
                            // five LinPu branches then overwrite both.
                            if (enOceanType == HYEnOceanType.Switch){
                                selectNode!!.switchType = HYSwitchButtonType.FourButton.type
                                enOcean.name =  "HBES01(EnOcean) ${(log2(index.toDouble())+1).toInt()}"
                            }else{
                                selectNode!!.switchType = HYSwitchButtonType.LinPuThreeButton.type
                                enOcean.name =  "HBKS0x ${(log2(index.toDouble())+1).toInt()}"

                                if (enOceanType == HYEnOceanType.LinPuSwitch4){
                                    selectNode!!.switchType = HYSwitchButtonType.FourButton.type
                                    enOcean.name =  "HBKS02D ${(log2(index.toDouble())+1).toInt()}"
                                }else if (enOceanType == HYEnOceanType.LinPuSwitch3){
                                    selectNode!!.switchType = HYSwitchButtonType.LinPuThreeButton.type
                                    enOcean.name =  "HBKS03 ${(log2(index.toDouble())+1).toInt()}"
                                }else if (enOceanType == HYEnOceanType.LinPuSwitch2){
                                    selectNode!!.switchType = HYSwitchButtonType.LinPuTwoButton.type
                                    enOcean.name =  "HBKS02 ${(log2(index.toDouble())+1).toInt()}"
                                }else if (enOceanType == HYEnOceanType.LinPuSwitch2_1){
                                    selectNode!!.switchType = HYSwitchButtonType.TwoButtonA.type
                                    enOcean.name =  "HBKS01D ${(log2(index.toDouble())+1).toInt()}"
                                }else if (enOceanType == HYEnOceanType.LinPuSwitch1){
                                    selectNode!!.switchType = HYSwitchButtonType.LinPuOneButton.type
                                    enOcean.name =  "HBKS01 ${(log2(index.toDouble())+1).toInt()}"
                                }
                            }

                            // macLong is computed once and used for both the EnOcean row and the
                            // node's MAC slot.
                            var macLong = (ByteUtil.macAddressBytesToLong(macArray))
                            enOcean.privateKey = keyStr
                            enOcean.macAddress = macLong
                            enOcean.nodeUnicast = selectNode!!.unicast
                            enOcean.nodeIndex = index.toInt()
                            enOcean.active = 1
                            MeshNetworkDb.getEnOceanDbTransfer().insert(enOcean).subscribe()

                            // paramsMap starts with switchType and gains every node field changed
                            // below; it is the map passed to paramsUpdate.
                            val paramsMap = hashMapOf<String, Any>("switchType" to  selectNode!!.switchType)
                            // Defaults are written only when every single and press value is 0, so
                            // a node with any existing button configuration keeps it.
                            if (selectNode!!.singleA0 == 0 && selectNode!!.singleA1 == 0 && selectNode!!.singleB0 == 0 && selectNode!!.singleB1 == 0){
                                if (selectNode!!.pressA0 == 0 && selectNode!!.pressA1 == 0 && selectNode!!.pressB0 == 0 && selectNode!!.pressB1 == 0){
                                    //尚未配置时写入默认的单击/按压配置
                                    if (enOceanType == HYEnOceanType.LinPuSwitch3 || enOceanType == HYEnOceanType.LinPuSwitch2  || enOceanType == HYEnOceanType.LinPuSwitch1 ){
                                        // The LinPu three-, two- and one-button types set 3 for
                                        // A0, A1 and B0 and leave B1 at 0.
                                        selectNode!!.pushIndexA0 = 0
                                        selectNode!!.singleA0 = 3
                                        selectNode!!.pressA0 = 3
                                        selectNode!!.pushIndexA1 = 0
                                        selectNode!!.singleA1 = 3
                                        selectNode!!.pressA1 = 3
                                        selectNode!!.pushIndexB0 = 0
                                        selectNode!!.singleB0 = 3
                                        selectNode!!.pressB0 = 3
                                        selectNode!!.pushIndexB1 = 0
                                        selectNode!!.singleB1 = 0
                                        selectNode!!.pressB1 = 0
                                    }else  if (enOceanType == HYEnOceanType.Switch || enOceanType == HYEnOceanType.LinPuSwitch4 || enOceanType == HYEnOceanType.LinPuSwitch2_1){
                                        // Switch, LinPuSwitch4 and LinPuSwitch2_1 use single 2
                                        // with press 1 on A0 and B0, and single 1 with press 2 on
                                        // A1 and B1.
                                        selectNode!!.pushIndexA0 = 0
                                        selectNode!!.singleA0 = 2
                                        selectNode!!.pressA0 = 1
                                        selectNode!!.pushIndexA1 = 0
                                        selectNode!!.singleA1 = 1
                                        selectNode!!.pressA1 = 2
                                        selectNode!!.pushIndexB0 = 0
                                        selectNode!!.singleB0 = 2
                                        selectNode!!.pressB0 = 1
                                        selectNode!!.pushIndexB1 = 0
                                        selectNode!!.singleB1 = 1
                                        selectNode!!.pressB1 = 2
                                    }
                                    // The map is filled after the defaults are set, so it holds
                                    // the same values that are sent to the node.
                                    paramsMap["pushIndexA0"] = selectNode!!.pushIndexA0
                                    paramsMap["singleA0"] = selectNode!!.singleA0
                                    paramsMap["pressA0"] = selectNode!!.pressA0
                                    paramsMap["pushIndexA1"] = selectNode!!.pushIndexA1
                                    paramsMap["singleA1"] = selectNode!!.singleA1
                                    paramsMap["pressA1"] = selectNode!!.pressA1
                                    paramsMap["pushIndexB0"] = selectNode!!.pushIndexB0
                                    paramsMap["singleB0"] = selectNode!!.singleB0
                                    paramsMap["pressB0"] = selectNode!!.pressB0
                                    paramsMap["pushIndexB1"] = selectNode!!.pushIndexB1
                                    paramsMap["singleB1"] = selectNode!!.singleB1
                                    paramsMap["pressB1"] = selectNode!!.pressB1
                                    //设置单击按压屏蔽
                                    Observable.timer(200, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe {
                                            // Runs 200 ms later on the io scheduler and reads the
                                            // selectNode fields at that moment.
                                            SendMessageUtil.setEnOceanSinglePress(selectNode!!.unicast,
                                                selectNode!!.singleA0, selectNode!!.pressA0, selectNode!!.pushIndexA0,
                                                selectNode!!.singleA1, selectNode!!.pressA1, selectNode!!.pushIndexA1,
                                                selectNode!!.singleB0, selectNode!!.pressB0, selectNode!!.pushIndexB0,
                                                selectNode!!.singleB1, selectNode!!.pressB1, selectNode!!.pushIndexB1)
                                        }
                                }
                            }

                            // index is treated as a single bit: 1, 2, 4 and 8 map to enOceanMac0
                            // through enOceanMac3. Any other value updates no MAC slot, but the
                            // row and switchType are still saved.
                            if (index.toInt() == 1){
                                selectNode!!.enOceanMac0 = macLong
                                paramsMap["enOceanMac0"] = selectNode!!.enOceanMac0
                            }else if (index.toInt() == 2){
                                selectNode!!.enOceanMac1 = macLong
                                paramsMap["enOceanMac1"] = selectNode!!.enOceanMac1
                            }else if (index.toInt() == 4){
                                selectNode!!.enOceanMac2 = macLong
                                paramsMap["enOceanMac2"] = selectNode!!.enOceanMac2
                            }else if (index.toInt() == 8){
                                selectNode!!.enOceanMac3 = macLong
                                paramsMap["enOceanMac3"] = selectNode!!.enOceanMac3
                            }
                            // Persists the changed node fields, then asks the main fragment to
                            // refresh its device view before the caller receives the EnOcean row.
                            MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(selectNode!!,paramsMap)
                            RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                            if (callBack != null){
                                callBack!!.success(enOcean)
                            }
                            finish()
                        }
                    }
                }
            }

        // Tapping the body layout, like the cancel button, closes the screen without calling back.
        viewBinding.llAddEnoceanDialogBody.setOnClickListener {
            finish()
        }

        viewBinding.tvAddEnOceanCancel.setOnClickListener {
            finish()
        }

        // The scan result comes back to onActivityResult under REQUEST_SCAN_QRCODE_CODE.
        viewBinding.llAddEnOceanCamera.setOnClickListener {
            SimpleQrActivity.goSimpleQrActivityForResult(this, getString(R.string.HY_UseCameraAddInfo), SimpleQrActivity.REQUEST_SCAN_QRCODE_CODE)
        }

        // Evaluated once when listeners are set. If isSupportNFC was cleared before this runs, the
        // NFC row gets no click listener.
        if (isSupportNFC){
            viewBinding.llAddEnOceanNfc.setOnClickListener {
                val intent = Intent(this, NfcActivity::class.java)
                intent.putExtra("JumpType", jumpType)
                startActivityForResult(intent, NfcActivity.REQUEST_NFC_CODE)
            }
        }
    }

    /**
     * RESULT_OK from either child feeds the binding flow, and RESULT_CANCELED from either child
     * closes this screen too; other result codes do nothing.
     */
    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode){
            if (requestCode == NfcActivity.REQUEST_NFC_CODE){
                macStr = (data!!.getStringExtra("macStr") ?: "")
                keyStr = (data.getStringExtra("keyStr") ?: "")
                // NFC data picks the type from the MAC prefix: E500 means lux sensor and E215
                // means switch. Otherwise, only a key equal to the fixed constant selects the
                // Hytronik sensor. If nothing matches, no branch runs and the screen stays open.
                if (macStr.startsWith("E500")){
                    bindEnOceanDevice(HYEnOceanType.LuxSensor)
                }else if (macStr.startsWith("E215")){
                    bindEnOceanDevice(HYEnOceanType.Switch)
                }else if (keyStr == "00000000000000000000000000000000"){
                    bindEnOceanDevice(HYEnOceanType.HytronikSensor)
                }
            }else if (requestCode == SimpleQrActivity.REQUEST_SCAN_QRCODE_CODE){
                // The scanned text is read from the intent and parsed 50 ms later on the main
                // looper.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    val scanResult = data!!.getStringExtra("QRCODE")!!
                    qrBindEnOcean(scanResult);
                }, 50)
            }
        }else if (resultCode == Activity.RESULT_CANCELED){
            finish()
        }
    }

    /**
     * Tries each known QR layout in turn. Every recognised layout returns after handing off, and
     * any text that falls through ends in the invalid-QR dialog.
     */
    private fun qrBindEnOcean(result:String){
        // HBKS layout: the first 12 characters, uppercased, are the MAC and must end in 00C0. The
        // suffix picks the switch variant, and LinPuSwitch4 is used when no listed suffix matches.
        if (result.contains("+09E2") && result.length >= 28){
            macStr = result.substring(0,12).uppercase(Locale.ROOT)
            if (!macStr.endsWith("00C0")){
                onErrorHandler(getString(R.string.HY_UnknownType))
                return
            }
            // This local variable shadows the field; the field itself is set only later, inside
            // bindEnOceanDevice.
            var enOceanType = HYEnOceanType.LinPuSwitch4

            if (result.endsWith("+01")){
                enOceanType = HYEnOceanType.LinPuSwitch1
            }else if (result.endsWith("+02")){
                enOceanType = HYEnOceanType.LinPuSwitch2
            }else if (result.endsWith("+03")){
                enOceanType = HYEnOceanType.LinPuSwitch3
            }else if (result.endsWith("+09")){
                enOceanType = HYEnOceanType.LinPuSwitch2_1
            }else if (result.endsWith("+0A")){
                enOceanType = HYEnOceanType.LinPuSwitch4
            }


            // The MAC is sent to the server's checkHbks call before binding. On success, the fixed
            // key constant is used. On failure, the dialog title changes to the offline message
            // when the phone has no network.
            HttpCall.service.checkHbks(
                HttpConfig.getBaseParamSign(mutableMapOf("macAddress" to macStr))
            )
                .compose(NetTransformer.transformer())
                .subscribe(object : HttpObserver<BaseResponse>() {
                    override fun success(result: BaseResponse) {
                        keyStr = "00000000000000000000000000000000"
                        bindEnOceanDevice(enOceanType)
                    }

                    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                        var title = getString(R.string.HY_NotSupportDevice)
                        var content = getString(R.string.HY_CheckQRCodeError)
                        if(!NetworkUtils.isConnected()){
                            title = getString(R.string.HY_PhoneOffLineInfo)
                        }
                        onErrorHandler(content, title)
                    }
                })
            return
        }


        // 5900+ layout: characters 5 to 16 are the MAC, for example "5900+" followed by 12 hex
        // digits and "+01". The key is set to the fixed constant.
        if (result.startsWith("5900+") && result.endsWith("+01") && result.length >= 23){
            keyStr = "00000000000000000000000000000000"
            macStr = result.substring(5,17)
            bindEnOceanDevice(HYEnOceanType.HytronikSensor)
            return
        } else if (result.startsWith("30S") && result.contains("+Z") && result.contains("+30P") && result.length > 50) {
            val subResult = result.substring(15, 17)
            if (subResult == "+Z") {
                macStr = result.substring(3, 15).uppercase(Locale.ROOT)
                keyStr = result.substring(17, 49).uppercase(Locale.ROOT)
                if (macStr.startsWith("E500")){
                    bindEnOceanDevice(HYEnOceanType.LuxSensor)
                }else if (macStr.startsWith("E215")){
                    bindEnOceanDevice(HYEnOceanType.Switch)
                }
                return
            }
        }else if (result.contains("OOB") && result.contains("ID") && result.length > 48){
            //ID后12位为MAC，OOB后32位为密钥
            val oobIndex = result.indexOf("OOB")
            val idIndex = result.indexOf("ID")
            // The bounds check keeps both substrings inside the text, since ID needs 2+12
            // characters and OOB needs 3+32. Only the first occurrence of each marker is used, and
            // a MAC with neither prefix returns without binding.
            if (idIndex >= 0 && idIndex+14 <= result.length && oobIndex >= 0 && oobIndex+35 <= result.length){
                val idStr = result.substring(idIndex+2,idIndex+14).uppercase(Locale.ROOT)
                macStr = idStr
                val passwordStr = result.substring(oobIndex+3,oobIndex+35).uppercase(Locale.ROOT)
                keyStr = passwordStr
                if (macStr.startsWith("E500")){
                    bindEnOceanDevice(HYEnOceanType.LuxSensor)
                }else if (macStr.startsWith("E215")){
                    bindEnOceanDevice(HYEnOceanType.Switch)
                }
                return
            }
        }
        // Reached by every layout that did not return, including an HBKS-like text shorter than 28
        // characters.
        onErrorHandler(getString(R.string.HY_InvalidQRCode))
    }

    /**
     * Shows a one-button tip dialog whose OK closes this screen, so every error ends the add flow.
     * An empty or null message falls back to HY_AddFail, and a null title becomes empty.
     */
    fun onErrorHandler(msg:String?= "", title:String? = "") {
        var content = if(TextUtils.isEmpty(msg)){
            getString(R.string.HY_AddFail)
        }else{
            msg
        }
        SimpleTipDialog(this, content!!, false, title ?: "").setOkOnClickListener {
            finish()
        }.show()
    }

    /**
     * Declaration order matters: bindEnOceanDevice compares types with >= and <, which use the
     * ordinal, so the three types before LinPuSwitch4 count as non-LinPu. The constructor value is
     * neither stored nor read.
     */
    enum class HYEnOceanType(type :Int) {
        Switch(1), LuxSensor(2), HytronikSensor(3),
        LinPuSwitch4(4), LinPuSwitch3(5), LinPuSwitch2(6), LinPuSwitch2_1(7), LinPuSwitch1(8),
    }

    /**
     * success receives a SigOceanLux for the two sensor types and an EnOcean row for every switch
     * type.
     */
    interface OnAddEnOceanByQrAndNfcDialogActivityCallBack{
        fun success(any: Any)
    }

    /**
     * The checks run in this order: data length, node and firmware support, duplicate binding,
     * then connection. Each failure shows a dialog and returns. Only when all checks pass is
     * enOceanType set and the add command sent.
     */
    fun bindEnOceanDevice(type:HYEnOceanType){
        if (macStr.length != 12 || keyStr.length != 32){
            onErrorHandler(getString(R.string.HY_EnoceanDataError), getString(R.string.HY_AddFail))
            return
        }

        //需要判断一下当前节点所在的版本
        if (type == HYEnOceanType.LuxSensor){
            // Lux sensors are never added to simple devices.
            if (DeviceManager.isSimpleDevice(selectNode)){
                onErrorHandler(getString(R.string.HY_EnoceanLuxAddUnsupportInfo)+"\n"+getString(R.string.HY_UnsupportedBindInfo), getString(R.string.HY_AddFail))
                return
            }
            //非NCS节点需要满足最低固件版本
            if (selectNode!!.isNCS == 0 && selectNode!!.productVersion < KMinVersion.KMinVersionForEnOceanLux){
                onErrorHandler(getString(R.string.HY_EnoceanLuxAddUnsupportInfo)+"\n"+getString(R.string.HY_UnsupportedBindInfo), getString(R.string.HY_AddFail))
                return
            }
        }
        if (type == HYEnOceanType.HytronikSensor){
            //非NCS节点需要满足最低固件版本
            if (selectNode!!.isNCS == 0 && selectNode!!.productVersion  < KMinVersion.KMinVersionForHytronikSwitchAndSensor){
                onErrorHandler(getString(R.string.HY_EnoceanLuxAddUnsupportInfo)+"\n"+getString(R.string.HY_UnsupportedBindInfo), getString(R.string.HY_AddFail))
                return
            }
        }
        // 添加固件判断
        if (type == HYEnOceanType.Switch
            || type == HYEnOceanType.LinPuSwitch1
            || type == HYEnOceanType.LinPuSwitch2
            || type == HYEnOceanType.LinPuSwitch2_1
            || type == HYEnOceanType.LinPuSwitch3
            || type == HYEnOceanType.LinPuSwitch4){
            // A plain EnOcean switch is refused on simple devices. On NCS nodes it also needs the
            // switch function at the node's config level, where a missing configLevel counts as 0.
            if (type == HYEnOceanType.Switch){
                if (DeviceManager.isSimpleDevice(selectNode)){
                    onErrorHandler(getString(R.string.HY_EnoceanAddUnsupportInfo)+"\n"+getString(R.string.HY_UnsupportedBindInfo), getString(R.string.HY_AddFail))
                    return
                }
                //NCS节点需要具体判断是否支持该功能
                if (selectNode!!.isNCS == 1){
                    if (!NCSLevelFunc.checkNCSLevelFunc(selectNode!!.deviceInfo.configLevel ?: 0, NCSLevelFunc.FuncType.FUNC_EN_OCEAN_SWITCH)){
                        onErrorHandler(getString(R.string.HY_EnoceanAddUnsupportInfo)+"\n"+getString(R.string.HY_UnsupportedBindInfo), getString(R.string.HY_AddFail))
                        return
                    }
                }
            }

            //开关需要节点具备推送元素且固件版本满足
            var canUsePush = DeviceManager.isHasPushElement(selectNode) && !DeviceManager.isSimpleDevice(selectNode)
            // Firmware narrows push support only on non-NCS nodes: LinPuSwitch3 needs the Hytronik
            // minimum, and the other LinPu types need the LinPuSwitch124 minimum. NCS nodes skip
            // these version checks.
            if (canUsePush){
                if (type == HYEnOceanType.LinPuSwitch3){
                    if (selectNode!!.isNCS == 0 && selectNode!!.productVersion < KMinVersion.KMinVersionForHytronikSwitchAndSensor){
                        canUsePush = false
                    }
                }
                if (type == HYEnOceanType.LinPuSwitch4
                    || type == HYEnOceanType.LinPuSwitch2
                    || type == HYEnOceanType.LinPuSwitch2_1
                    || type == HYEnOceanType.LinPuSwitch1
                ){
                    if (selectNode!!.isNCS == 0 && selectNode!!.productVersion < KMinVersion.KMinVersionForLinPuSwitch124){
                        canUsePush = false
                    }
                }
            }
            if (!canUsePush){
                onErrorHandler(getString(R.string.HY_EnoceanAddUnsupportInfo)+"\n"+getString(R.string.HY_UnsupportedBindInfo), getString(R.string.HY_AddFail))
                return
            }
        }else if (type == HYEnOceanType.LuxSensor){
            // NCS nodes must report the multi-meter function at their config level; non-NCS nodes
            // were already checked by version above.
            if (!DeviceManager.isSimpleDevice(selectNode)){
                if (selectNode!!.isNCS == 1){
                    if (!NCSLevelFunc.checkNCSLevelFunc(selectNode!!.deviceInfo.configLevel ?: 0, NCSLevelFunc.FuncType.FUNC_EN_OCEAN_MULTI_METER)){
                        onErrorHandler(getString(R.string.HY_EnoceanLuxAddUnsupportInfo)+"\n"+getString(R.string.HY_UnsupportedBindInfo), getString(R.string.HY_AddFail))
                        return
                    }
                }
            }
        }else if (type == HYEnOceanType.HytronikSensor){
            // Hytronik sensors on NCS nodes need the Hytronik multi-meter function at the config
            // level.
            if (selectNode!!.isNCS == 1){
                if (!NCSLevelFunc.checkNCSLevelFunc(selectNode!!.deviceInfo.configLevel ?: 0, NCSLevelFunc.FuncType.FUNC_HYTRONIK_MULTI_METER)){
                    onErrorHandler(getString(R.string.HY_EnoceanLuxAddUnsupportInfo)+"\n"+getString(R.string.HY_UnsupportedBindInfo), getString(R.string.HY_AddFail))
                    return
                }
            }
        }

        // macArray is the form looked up in the database and stored as the MAC; sendMacArray is the
        // form sent to the node. For LinPu switches only macArray is reversed, and for the other
        // types only sendMacArray is. So the stored and sent byte orders are always opposite.
        macArray = ConvertUtils.hexString2Bytes(macStr)
        // Example: for macStr E215000012AB with type Switch, macArray stays E2 15 00 00 12 AB and
        // sendMacArray becomes AB 12 00 00 15 E2. For a LinPu type, the two arrays swap roles.
        val sendMacArray = ConvertUtils.hexString2Bytes(macStr)
        if (type >= HYEnOceanType.LinPuSwitch4){
            ArrayUtils.reverse(macArray)
        }
        // Switch types are looked up by nid and MAC, while sensor types must also match the key. A
        // hit opens the already-bound dialog instead of sending.
        var sigOceanLux:Any?
        if (type == HYEnOceanType.Switch
            || type == HYEnOceanType.LinPuSwitch1
            || type == HYEnOceanType.LinPuSwitch2
            || type == HYEnOceanType.LinPuSwitch2_1
            || type == HYEnOceanType.LinPuSwitch3
            || type == HYEnOceanType.LinPuSwitch4
        ){
            sigOceanLux =  MeshNetworkDb.getEnOceanDbTransfer().selectAllByNidAndMacAddress(
                selectNode!!.nid, (ByteUtil.macAddressBytesToLong(macArray)))
            if (sigOceanLux != null){
                hasBindEnOceanDialog(sigOceanLux)
                return
            }
        }else{
            sigOceanLux =  MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndKeyAndMac(selectNode!!.nid, keyStr, (ByteUtil.macAddressBytesToLong(macArray)))
            if (sigOceanLux != null){
                hasBindEnOceanLuxDialog(sigOceanLux)
                return
            }
        }

        // Reversal happens after the duplicate check, which reads only macArray.
        if (type < HYEnOceanType.LinPuSwitch4){
            ArrayUtils.reverse(sendMacArray)
        }

        enOceanType = type
        val prikeyArray = ConvertUtils.hexString2Bytes(keyStr)
        // If neither the mesh connection nor the MQTT subscription is up, no command is sent and
        // the retry dialog appears at once.
        if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet()
            && !MqttAndroidManager.isSubscribed()){
            tryAgainAdd(type)
            return
        }
        // The timeout offers the same retry. The reply handler in setListener is what completes
        // the add.
        startSendTimeOut {
            tryAgainAdd(type)
        }
        SendMessageUtil.addEnOcean(selectNode!!.unicast, sendMacArray, prikeyArray)
    }

    /**
     * Retry reruns the whole of bindEnOceanDevice with the current macStr and keyStr, so those
     * fields must still hold the scanned data.
     */
    fun tryAgainAdd(type:HYEnOceanType){
        OkCancelDialog(this, getString(R.string.HY_MaybeDeviceOffLine), getString(R.string.HY_AddFail),  getString(R.string.HY_TryAgain),  getString(R.string.HY_Cancel)).setOkOnClickListener {
            bindEnOceanDevice(type)
        }.show()
    }



    /**
     * Offered when the lux sensor is already stored. Jump looks up the owning node by the record's
     * nodeUnicast in the current network, opens EnOceanLuxActivity with CLEAR_TOP and closes this
     * screen. Both buttons set RESULT_CANCELED.
     */
    fun hasBindEnOceanLuxDialog(enOcean:SigOceanLux){
        OkCancelDialog(this, getString(R.string.HY_JumpToEnOceanSetting),
            getString(R.string.HY_EnOceanLuxHasBind), getString(R.string.HY_Jump), getString(R.string.HY_Cancel)).setOkOnClickListener {
            val selectNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                AppGlobalData.getCurrentSigNetwork()!!.nid, enOcean.nodeUnicast)
            val intent = Intent(this, EnOceanLuxActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("selectNode", (selectNode as Parcelable))
            intent.putExtra("sigOceanLux", (enOcean as Parcelable))
            startActivity(intent)
            setResult(RESULT_CANCELED)
            finish()
        }.setCancelOnClickListener{
            setResult(RESULT_CANCELED)
            finish()
        }.show()
    }


    /**
     * Works like the lux variant but opens AddSetEnOceanActivity with the stored MAC long. This
     * one sets no result before finishing.
     */
    fun hasBindEnOceanDialog(enOcean:EnOcean){
        OkCancelDialog(this, getString(R.string.HY_JumpToEnOceanSetting),
            getString(R.string.HY_EnOceanHasBind), getString(R.string.HY_Jump), getString(R.string.HY_Cancel)).setOkOnClickListener {
            val selectNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                AppGlobalData.getCurrentSigNetwork()!!.nid, enOcean.nodeUnicast)
            val intent = Intent(this, AddSetEnOceanActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("selectNode", (selectNode as Parcelable))
            intent.putExtra("selectMacAddress", enOcean.macAddress)
            startActivity(intent)
            finish()
        }.setCancelOnClickListener{
            finish()
        }.show()
    }

    companion object {


        /**
         * This is shared by all instances. Each showAddEnOceanMenuDialog call replaces it, the
         * success paths read it, and it is cleared when the activity finishes.
         */
        public var callBack:OnAddEnOceanByQrAndNfcDialogActivityCallBack? = null

        /**
         * 三个类型统一添加入口
         */
        fun showAddEnOceanMenuDialog(context: Context, jumpType:Int, selectNode:SigNode, callBack: OnAddEnOceanByQrAndNfcDialogActivityCallBack){
            // callBack is assigned before the activity starts so the reply handler can reach it. A
            // second call replaces the earlier caller's callback.
            this.callBack = callBack
            var intent = Intent(context, AddEnOceanByQrAndNfcDialogActivity::class.java)
            intent.putExtra("JumpType", jumpType)
            intent.putExtra("SelectNode", selectNode)
            context.startActivity(intent)
        }
    }

}
