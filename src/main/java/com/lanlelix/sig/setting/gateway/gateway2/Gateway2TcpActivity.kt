/*
 * Screen for reading and changing a gateway node's TCP/IP settings (ipType, IP, mask, route) over
 * the mesh network, and for mirroring them to the server. On create it reads the node and an
 * optional stored record from the intent, fills the form, then sends a query command chosen by
 * jumpType. Replies come back through RxBus: an address reply refills the form and a set-status
 * reply reports the save result, and both can then push the form to the server with
 * updateGateway2TCP. sigNode must be in the intent, since every path dereferences it with !!.
 */
package com.lanlelix.sig.setting.gateway.gateway2

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.constant.HYGatewayNetStatus
import com.lanlelix.sig.databinding.ActivityGateway2TcpBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetIPAddressReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseStatusReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2SetStatusReceive
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.SendMessageUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.table.SigNode

class Gateway2TcpActivity : BaseActivity<ActivityGateway2TcpBinding>() {
    var gatewayDeviceB: GatewayDeviceB?=null
    var sigNode: SigNode?=null
    /**
     * Defaults to 0 when the intent has no extra. It picks the query opcode (1→147, 2→146, else
     * 145), the set path and opcode, the title and how netStatus is shown.
     */
    var jumpType=0// 1 wifi 2 lan

    override fun onTitleText(): String {
        return "TCP/IP"
    }

    override fun createViewBinding(): ActivityGateway2TcpBinding {
        return ActivityGateway2TcpBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gateway2_tcp
    }


    /**
     * The timeout is started before the command goes out, so a reply that calls successReceive can
     * end it. On pull-to-refresh the refresh layout is passed to startSendTimeOut; otherwise it is
     * called with no arguments.
     */
    fun queryGateway2IPAddress(isRefresh: Boolean = false){
        if(isRefresh) {
            startSendTimeOut(viewBinding.srlGateway2Tcp)
        }else {
            startSendTimeOut()
        }
        // This initial 145 is always overwritten by one of the when branches. Example: jumpType 2
        // sends opcode 146.
        var opcode:Int=145
        when(jumpType){
            1->{
                opcode=147
            }
            2->{
                opcode=146
            }
            else->{
                opcode=145
            }
        }
        SendMessageUtil.sendMeshMessage(SendMessageUtil.getGateway2CommandMessage(sigNode!!.unicast,opcode))
    }

    override fun initCreate() {

        // The as? cast gives null when the extra is missing or of another type, which sends setup
        // into the node-only branch below.
        gatewayDeviceB = intent.getSerializableExtra("gatewayDeviceB") as? GatewayDeviceB
        sigNode = intent.getParcelableExtra("sigNode")

        jumpType = intent.getIntExtra("jumpType", 0)

        // With no stored record the switch starts off and the fields are intercepted until the
        // device answers the query.
        if(gatewayDeviceB==null){
            if(jumpType==1){
                setTitleText("WIFI TCP/IP : ${sigNode!!.name}")
            }else if(jumpType==2){
                setTitleText("有线TCP/IP : ${sigNode!!.name}")
            }else{
                setTitleText("TCP/IP : ${sigNode!!.name}")

            }
            viewBinding.tsllGateway2TcpEnable.setChecked(false)
            viewBinding.itllGateway2View.setIntercept(true)

        }else{
            setTitleText("TCP/IP : ${gatewayDeviceB!!.name}")
            // Only ipType 0 turns the switch on and unlocks the fields; any other value keeps them
            // intercepted.
            viewBinding.tsllGateway2TcpEnable.setChecked(gatewayDeviceB!!.ipType==0)
            viewBinding.itllGateway2View.setIntercept(gatewayDeviceB!!.ipType!=0)
            viewBinding.illGateway2TcpIp.setContentText(gatewayDeviceB!!.ip)
            viewBinding.itllGateway2TcpMask.setContentText(gatewayDeviceB!!.mask)
            viewBinding.itllGateway2TcpRoute.setContentText(gatewayDeviceB!!.route)
        }

        // The query is sent after the form is filled, so a device reply overwrites the stored
        // values.
        queryGateway2IPAddress()
    }

    /**
     * Sends the current form to the server, trimmed, with ipType 0 when the switch is on and 1
     * otherwise. The user and current network are dereferenced with !!, so both must be set. The
     * observer ignores the result and any error, so a failed upload leaves no trace on screen.
     */
    fun updateGateway2TCP(){
        //nid,gatewayMac,ipType,gatewayIp,mask,route

        HttpCall.service.updateGateway2TCPInfo(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "gatewayMac" to sigNode!!.macAddress,
                    "gatewayMac" to sigNode!!.macAddress,
                    "ipType" to if (viewBinding.tsllGateway2TcpEnable.isChecked()) {
                        0
                    } else {
                        1
                    },
                    "gatewayIp" to viewBinding.illGateway2TcpIp.getContentText().trim(),
                    "mask" to viewBinding.itllGateway2TcpMask.getContentText().trim(),
                    "route" to viewBinding.itllGateway2TcpRoute.getContentText().trim(),

                )
            )
        ).compose(NetTransformer.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun setListener() {
        super.setListener()
        // Pull-to-refresh sends the same query again, with the timeout tied to the refresh layout.
        viewBinding.srlGateway2Tcp.setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout ->
            //刷新触发
            queryGateway2IPAddress(true)
        })
        viewBinding.tvGateway2IpSave.setOnClickListener { v: View? ->
            val ipType: Int = if (!viewBinding.tsllGateway2TcpEnable.isChecked()) {
                1
            } else {
                0
            }
            var ip = viewBinding.illGateway2TcpIp.getContentText()
            var mask = viewBinding.itllGateway2TcpMask.getContentText()
            var route = viewBinding.itllGateway2TcpRoute.getContentText()
            var isContinue = true
            if (ipType == 0) {
                if (!RegexUtils.isIP(ip) || !RegexUtils.isIP(mask) || !RegexUtils.isIP(route)) {
                    isContinue = false
                }
            }
            if (isContinue) {
                val sendSuccessMsg = getString(R.string.HY_Saving)
                // The timeout starts before the command is sent, with the saving text as its
                // message. Its callback shows the save-failed toast.
                startSendTimeOut(null, false, false, sendSuccessMsg) {
                    ToastUtils.showLong(
                        R.string.HY_SaveFail
                    )
                }
                // jumpType 1 sends opcode 19 and jumpType 2 sends opcode 18 through the BMS set
                // call. jumpType 0 uses the plain set call, which takes no opcode.
                if(jumpType!=0){
                    var opcode=19
                    if(jumpType==2){
                        opcode=18
                    }
                    SendMessageUtil.sendGateway2SetBMSIPAddress(
                        sigNode!!.unicast, opcode, ipType, ip, mask,
                        route
                    )
                }else{
                    SendMessageUtil.sendGateway2SetIPAddress(
                        sigNode!!.unicast, ipType, ip, mask,
                        route
                    )
                }

            } else {
                ToastUtils.showLong(getString(R.string.HY_GatewayContentTypeError))
            }
        }
        // bindToLifecycle ties the subscription to the activity's lifecycle. Every
        // Gateway2BaseStatusReceive first calls successReceive, which pairs with the
        // startSendTimeOut calls above, and only then branches on the concrete reply type.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose<BaseReceiveMessage>(bindToLifecycle<BaseReceiveMessage>())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
                if (message is Gateway2BaseStatusReceive) {
                    successReceive()
                    if (message is Gateway2BaseGetIPAddressReceive) {
                        runOnUiThread {
                            if(jumpType==1){
                                viewBinding.illGateway2TcpIp.setTitleText("IP(${HYGatewayNetStatus.getWifiStatusTxt(message.netStatus)})")
                            }else if(jumpType==2){
                                viewBinding.illGateway2TcpIp.setTitleText("IP(${HYGatewayNetStatus.getNetStatusTxt(message.netStatus)})")
                            }else{
                                // For jumpType 0 the IP title changes only when netStatus is 2 or
                                // 3; any other status leaves the earlier title in place.
                                if (message.netStatus == 2 || message.netStatus == 3) {
                                    viewBinding.illGateway2TcpIp.setTitleText("IP(${getString(R.string.HY_GatewayNetWifi)})")
                                }

                            }
                            // Applies the same ipType rule as the stored-record branch in
                            // initCreate, so the device's answer decides the switch and the lock.
                            viewBinding.tsllGateway2TcpEnable.setChecked(message.ipType == 0)
                            viewBinding.itllGateway2View.setIntercept(message.ipType != 0)
                            // Null or empty values become "", so the fields never show the text
                            // "null". The same guard is used for mask and route.
                            viewBinding.illGateway2TcpIp.setContentText(
                                if (TextUtils.isEmpty(
                                        message.ip
                                    )
                                ) "" else message.ip.toString()
                            )
                            viewBinding.itllGateway2TcpMask.setContentText(
                                if (TextUtils.isEmpty(
                                        message.mask
                                    )
                                ) "" else message.mask.toString()
                            )
                            viewBinding.itllGateway2TcpRoute.setContentText(
                                if (TextUtils.isEmpty(
                                        message.route
                                    )
                                ) "" else message.route.toString()
                            )

                            // Each address reply, including replies to pull-to-refresh, copies the
                            // values just shown to the server.
                            updateGateway2TCP()
                        }
                    } else if (message is Gateway2SetStatusReceive) {

                        // Only statusCode 1 counts as success. On success the save button is
                        // hidden until the next edit and the server copy is updated; any other
                        // code shows the failure toast and sends nothing to the server.
                        if (message?.statusCode == 1) {
                            ToastUtils.showLong(getString(R.string.HY_Success))
                            viewBinding.tvGateway2IpSave.setVisibility(View.GONE)
                            updateGateway2TCP()
                        } else {
                            ToastUtils.showLong(getString(R.string.HY_SaveFail))
                        }
                    }
                }
            }

        // Turning the switch off intercepts the address fields. Any toggle shows the save button
        // again.
        viewBinding.tsllGateway2TcpEnable.setOnCheckedChangeListener { switchButton, isChecked ->
            viewBinding.itllGateway2View.setIntercept(!isChecked)
            viewBinding.tvGateway2IpSave.setVisibility(View.VISIBLE)
        }
        // Confirming an edit in any of the three fields shows the save button again, as the mask
        // and route listeners below also do.
        viewBinding.illGateway2TcpIp.setOkOnClickListener {
            viewBinding.tvGateway2IpSave.setVisibility(View.VISIBLE)
        }
        viewBinding.itllGateway2TcpMask.setOkOnClickListener {
            viewBinding.tvGateway2IpSave.setVisibility(View.VISIBLE)
        }
        viewBinding.itllGateway2TcpRoute.setOkOnClickListener {
            viewBinding.tvGateway2IpSave.setVisibility(View.VISIBLE)
        }
    }
}
