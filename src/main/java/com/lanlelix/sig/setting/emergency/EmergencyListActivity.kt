/*
 * Shows an emergency-light tree and sends mode commands to the devices it covers. The intent's
 * jumpType picks the target: 0 uses the passed SigPublisher's publish address and name, while 1
 * and 2 use 0xFFFF with a fixed title. Each of the four action rows opens a dialog. Its OK handler
 * calls startSendTimeOut, schedules successReceive through sendSuccess and sends a
 * setEmergenciesOpenCode mode byte with its parameters. Replies arrive over RxBus as
 * GetEmergenciesOpenCodeReceive: each one calls successReceive, and for three reply codes it also
 * stores the element's currentMode and refreshes the fragment.
 */
package com.lanlelix.sig.setting.emergency

import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.databinding.ActivityEmergencyListBinding
import com.lanlelix.sig.device.simpleemergency.click.SimpleClickEmergencyFragment
import com.lanlelix.sig.dialog.EmergencyEnterBanDialog
import com.lanlelix.sig.dialog.EmergencyStartMonthCheckDialog
import com.lanlelix.sig.dialog.EmergencyStartYearCheckDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class EmergencyListActivity : BaseActivity<ActivityEmergencyListBinding>() {
    /**
     * Read as 0, 1 or 2 from the intent; any other value leaves the title empty and sendAddress at
     * 0xFFFF.
     */
    private var jumpType = 0
    private var sigPublisher: SigPublisher? = null
    /**
     * Created in initCreate; the mode methods read its queryType to choose between the detailed
     * dialog and the one-tap dialog.
     */
    var mFragment: SimpleClickEmergencyFragment? = null
    var emergencyEnterBanDialog: EmergencyEnterBanDialog? = null
    private var sendOrderDisposable: Disposable? = null
    /**
     * Target of every mode command; it is replaced by the publisher's publishAddress only when
     * jumpType is 0.
     */
    private var sendAddress = 0xFFFF
    /**
     * Last confirmed forbid time, fed back into the prohibit dialog each time it is shown; it is
     * 90 before the first confirm.
     */
    private var forbidTime = 90L

    var emergencyStartMonthCheckDialog: EmergencyStartMonthCheckDialog? = null
    /**
     * Last chosen check type for the monthly test; it ends up in bit 7 of the command's last byte.
     */
    private var beginMonthCheckType = 1

    var emergencyStartYearCheckDialog: EmergencyStartYearCheckDialog? = null
    /**
     * Annual-test choices remembered between showings of the year dialog.
     */
    private var dischargeType = 1
    private var beginYearCheckType = 1


    override fun createViewBinding(): ActivityEmergencyListBinding {
        return ActivityEmergencyListBinding.inflate(layoutInflater)
    }

    override fun getLayoutId() = R.layout.activity_emergency_list
    override fun initCreate() {
        jumpType = intent.getIntExtra("jumpType", 0)
        sigPublisher = intent.getParcelableExtra("sigPublisher")
        val title = when(jumpType){
            0->{
                // jumpType 0 needs a SigPublisher in the intent; without one, the !! throws here.
                sendAddress = sigPublisher!!.publishAddress
                sigPublisher!!.name
            }
            1->{
                sendAddress = 0xFFFF
                getString(R.string.HY_HybridEmergencys)
            }
            2->{
                sendAddress = 0xFFFF
                getString(R.string.HY_DaliEmergencys)
            }
            else -> ""
        }
        setTitleText(title)
        // The fragment receives the publisher, which may be null outside jumpType 0, together with
        // jumpType.
        mFragment = SimpleClickEmergencyFragment(sigPublisher,jumpType)
        supportFragmentManager.beginTransaction().replace(R.id.fl_emergency_list_content, mFragment!!)
            .commit()
        SendMessageUtil.sendWhiteModel()
        SendMessageUtil.proxyConfigAddAddressToFilter(ArrayList())
        // The right bar button calls setTreeAllExpandOrCollapse on the fragment; the subscription
        // in onResume swaps its icon when a BaseNodeExpandChangedEvent arrives.
        setBarContent({ mFragment!!.setTreeAllExpandOrCollapse() },"",R.mipmap.tree_show)
    }

    override fun onResume() {
        super.onResume()
        // Subscribed on every resume; bindToLifecycle ends the subscription at the matching pause,
        // so subscriptions do not pile up.
        RxBus.toObservable(BaseNodeExpandChangedEvent::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isAllExpand){
                    setBarRightImageResource(R.mipmap.tree_show)
                }else{
                    setBarRightImageResource(R.mipmap.tree_shrink)
                }
            }
    }

    override fun onTitleText() :String{
        // Placeholder; initCreate replaces it through setTitleText.
        return "--"
    }

    override fun setListener() {
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when(it){
                    is GetEmergenciesOpenCodeReceive ->{
                        // Any open-code reply counts as a response, whatever its second code.
                        successReceive()
                        if (it.secondOpenCode == SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK
                                || it.secondOpenCode == SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING
                                || it.secondOpenCode == SendMessageUtil.EMERGENCY_DALI_87
                        ){
                            // The element is found by the current network's nid and the reply's
                            // source unicast; an unknown source leaves both the database and the
                            // list untouched.
                            val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer()
                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.src)
                            if (emergencyElement != null){
                                emergencyElement.currentMode = it.currentMode
                                MeshNetworkDb.getEmergencyElementDbTransfer()
                                    .paramsUpdate(emergencyElement, hashMapOf(Pair("currentMode",emergencyElement.currentMode)))
                                mFragment!!.setRoomList()
                            }
                        }
                    }
                }
            }
        viewBinding.itllEmergencyListReturnNormal.setOnClickListener{
            // jumpType 1 gets one message; 0 and 2 get the manual-normal and terminated-test texts
            // joined by a slash.
            OkCancelDialog(this,if (jumpType == 1){
                getString(R.string.HY_EmergencChangeToNormal)
            }else{
                "${getString(R.string.HY_EmergencyManualNormal)}/${getString(R.string.HY_EmergencyTerminatedTest)}"
            }
            ).setOkOnClickListener {
                startSendTimeOut()
                sendSuccess()
                // Mode 0: back to normal
                SendMessageUtil.setEmergenciesOpenCode(sendAddress, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                    byteArrayOf(0))
                // For jumpType 0 and 2, a second command follows mode 0, with code
                // EMERGENCY_DALI_87 and no parameters.
                if (jumpType == 0 || jumpType == 2){
                    SendMessageUtil.setEmergenciesOpenCode(sendAddress, SendMessageUtil.EMERGENCY_DALI_87, null)
                }
            }.show()
        }
        viewBinding.itllEmergencyListEnterBanModel.setOnClickListener {
            enterProhibitedMode()
        }
        viewBinding.itllEmergencyListStartMoth.setOnClickListener {
            beginMonthlyTest()
        }
        viewBinding.itllEmergencyListStartYear.setOnClickListener {
            beginAnnualTest()
        }
    }

    private fun sendSuccess(){
        // Calls successReceive two seconds after a send whether or not a reply came; a reply also
        // calls it through setListener.
        Observable.timer(2000L, TimeUnit.MILLISECONDS).subscribe {
            successReceive()
        }
    }


    private fun enterProhibitedMode(){
        // The detailed dialog is used unless jumpType is 2, or jumpType is 0 with the fragment's
        // queryType at 2. Those cases get a one-tap confirm that sends the bare mode byte.
        if (jumpType != 2 && !(jumpType == 0 && mFragment!!.queryType == 2)){
            if (emergencyEnterBanDialog == null){
                // Built once and then reused. The lambda's forbidTime shadows the field, so
                // this.forbidTime stores the chosen value for the next showing.
                emergencyEnterBanDialog = EmergencyEnterBanDialog(this, forbidTime).setOkOnClickListener { forbidTime ->
                    this.forbidTime = forbidTime
                    startSendTimeOut()
                    sendSuccess()
                    // The two bytes from intTo2Bytes are sent as params[1] first, then params[0].
                    val params = ByteUtil.intTo2Bytes(this.forbidTime.toInt())
                    // Mode 3: prohibited, followed by the forbid time
                    SendMessageUtil.setEmergenciesOpenCode(sendAddress, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING, byteArrayOf(3,params[1],params[0]))
                }
            }else{
                // Reuse path: the remembered value is pushed back into the existing dialog before
                // it is shown.
                emergencyEnterBanDialog!!.forbidTime = forbidTime.toInt()
            }
            emergencyEnterBanDialog!!.show()
            return
        }
        // One-tap path: mode 3 is sent without a forbid time.
        OkCancelDialog(this, getString(R.string.HY_EmergencyIntoInhibitAtOnce)).setOkOnClickListener {
            sendSuccess()
            startSendTimeOut()
            SendMessageUtil.setEmergenciesOpenCode(sendAddress, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                byteArrayOf(3))
        }.show()
    }

    private fun beginMonthlyTest(){
        if (jumpType != 2 && !(jumpType == 0 && mFragment!!.queryType == 2)){
            if (emergencyStartMonthCheckDialog == null){
                // Built once and then reused; the lambda's beginMonthCheckType shadows the field
                // and is copied into it for later showings.
                emergencyStartMonthCheckDialog = EmergencyStartMonthCheckDialog(this,beginMonthCheckType).setOkOnClickListener { beginMonthCheckType, beginTime ->
                    this.beginMonthCheckType = beginMonthCheckType
                    startSendTimeOut()
                    // Example payload: beginTime 300 (0x12C) with check type 1 gives the bytes 5,
                    // 0x2C and (1 shl 7) or 1 = 0x81. The low byte of beginTime goes second, and
                    // its higher bits share the last byte with the check type.
                    sendSuccess()
                    // Mode 5: monthly test; check type in the top bit of the last byte
                    SendMessageUtil.setEmergenciesOpenCode(sendAddress,
                        SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                        byteArrayOf(5,
                            beginTime.and(0xFF).toByte(),
                            (beginMonthCheckType.shl(7).or(beginTime.shr(8).toInt())).toByte()))
                }
            }else{
                // Reuse path: the last chosen check type is restored into the existing dialog.
                emergencyStartMonthCheckDialog!!.beginMonthCheckType = beginMonthCheckType
            }
            emergencyStartMonthCheckDialog!!.show()
            return
        }
        // One-tap path: mode 5 is sent with no time byte and no check-type byte.
        OkCancelDialog(this, getString(R.string.HY_EmergencyCheckSelfMonthChargeAtOnce)).setOkOnClickListener {
            startSendTimeOut()
            sendSuccess()
            SendMessageUtil.setEmergenciesOpenCode(sendAddress, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                byteArrayOf(5))
        }.show()
    }


    private fun beginAnnualTest(){
        if (jumpType != 2 && !(jumpType == 0 && mFragment!!.queryType == 2)){
            if (emergencyStartYearCheckDialog == null){
                emergencyStartYearCheckDialog = EmergencyStartYearCheckDialog(this,
                    if (dischargeType >= 2) 1 else dischargeType,
                    beginYearCheckType
                ).setOkOnClickListener { dischargeType, beginYearCheckType, beginTime ->
                    this.dischargeType = dischargeType
                    this.beginYearCheckType = beginYearCheckType
                    startSendTimeOut()
                    // Example payload: beginTime 300, dischargeType 1 and check type 1 give the
                    // bytes 6, 0x2C and 64 or 1 or 128 = 0xC1. dischargeType takes bit 6, the
                    // check type takes bit 7 and the high part of beginTime takes the low bits.
                    sendSuccess()
                    // Mode 6: annual test; discharge and check types in the top bits of the last byte
                    SendMessageUtil.setEmergenciesOpenCode(sendAddress,
                        SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                        byteArrayOf(6,
                            beginTime.and(0xFF).toByte(),
                            (dischargeType.shl(6).or(beginTime.shr(8)).or(beginYearCheckType.shl(7))).toByte()))
                }
            }else{
                // Reuse path: both remembered values go back into the existing dialog as they are,
                // without the clamp applied at creation.
                emergencyStartYearCheckDialog!!.dischargeType = dischargeType
                emergencyStartYearCheckDialog!!.beginYearCheckType = beginYearCheckType
            }
            emergencyStartYearCheckDialog!!.show()
            return
        }
        // One-tap path: mode 6 is sent alone.
        OkCancelDialog(this, getString(R.string.HY_EmergencyCheckSelfChargeAtOnce)).setOkOnClickListener {
            startSendTimeOut()
            sendSuccess()
            SendMessageUtil.setEmergenciesOpenCode(sendAddress, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                byteArrayOf(6))
        }.show()
    }

}
