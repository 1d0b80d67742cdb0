/*
 * Screen for sending Wi-Fi credentials to a mesh gateway node. On create it reads an optional
 * gateway record and the SigNode from the intent, sets the title and 5G tip, then calls
 * refreshWifiName, which asks the node for its Wi-Fi name (only when a gateway record exists) and
 * shows the phone's own SSID. Replies arrive as BaseReceiveMessage on RxBus and are handled on the
 * main thread for the activity's lifetime. Choosing a network in ShellySelectWifiActivity fills
 * the name field, and Next validates the input and sends the name and password to the node.
 */
package com.lanlelix.sig.setting.gateway.gateway2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.databinding.ActivityGateway2WifiBinding
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetWifiNameReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseStatusReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2SetStatusReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.shelly.ShellySelectWifiActivity
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.table.SigNode

class Gateway2WifiActivity : BaseActivity<ActivityGateway2WifiBinding>() {
    /**
     * Assigned in initCreate before refreshWifiName runs, because getPhoneWifiName reads it and
     * would throw if it were still uninitialised.
     */
    private lateinit var wifiManager : WifiManager

    /**
     * Null when the intent has no "gatewayDeviceB" extra or it is another type; refreshWifiName
     * then hides the gateway Wi-Fi row and sends no query.
     */
    var gatewayDeviceB : GatewayDeviceB?=null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Dereferenced with !! throughout, so the intent must carry a "sigNode" extra or the screen
     * crashes.
     */
    var sigNode : SigNode?=null


    override fun onTitleText(): String {
        return getString(R.string.HY_GatewayNetAddWifi)
    }

    override fun createViewBinding(): ActivityGateway2WifiBinding {
        return ActivityGateway2WifiBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gateway2_wifi
    }

    override fun initCreate() {
        gatewayDeviceB = intent.getSerializableExtra("gatewayDeviceB") as? GatewayDeviceB
        sigNode = intent.getParcelableExtra("sigNode")
        // The title uses the gateway record's name when present, otherwise the node's name.
        if (gatewayDeviceB != null) {
            setTitleText(getString(R.string.HY_GatewayNetAddWifi)+": "+gatewayDeviceB!!.name)
        } else {
            setTitleText(getString(R.string.HY_GatewayNetAddWifi)+": "+sigNode!!.name)
        }

        val deviceInfo = sigNode!!.deviceInfo
        // The tip is shown only for nodes without a 5G module; the same check is passed to the
        // network picker.
        if (DeviceManager.isGateway2NodeOf5GModule(deviceInfo)) {
            viewBinding.tvNotSupport5gTip.visibility = View.GONE
        } else {
            viewBinding.tvNotSupport5gTip.visibility = View.VISIBLE
        }
        setBarContent({ view ->
            IMsgPopupWindow(this, getString(R.string.HY_GatewayNetworkInfo), view).onClick(view)
        }, "", R.mipmap.help_right)
        wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        viewBinding.tvGateway2SetupWifiTitle.text = getString(R.string.HY_GatewayWifiName) + ":"
        viewBinding.tvGateway2CurrentWifiTitle.text = getString(R.string.HY_GatewayCurrentWifiName) + ":"
        refreshWifiName()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun setListener() {
        super.setListener()
        viewBinding.tvGateway2Next.setOnClickListener { v -> beginConfig() }
        viewBinding.ivWifiMore.setOnClickListener { v: View? ->
            val intent = Intent()
            intent.setClass(this, ShellySelectWifiActivity::class.java)
            val deviceInfo = sigNode!!.deviceInfo
            intent.putExtra("isSupport5GWifi", DeviceManager.isGateway2NodeOf5GModule(deviceInfo))
            startActivityForResult(intent, REQUEST_SELECT_WIFI)
        }
        viewBinding.icbGateway2WifiEye.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding.etWifiPsd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etWifiPsd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the password after the display mode changes.
            viewBinding.etWifiPsd.setSelection(viewBinding.etWifiPsd!!.text.length)
        }
        // bindToLifecycle ends this subscription with the activity, so late replies do not touch a
        // destroyed view.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message ->
                if (message is Gateway2BaseStatusReceive) {
                    // Any status reply ends the pending loading timeout, whether it answers the
                    // name query or the credential update.
                    successReceive()
                    if (message is Gateway2BaseGetWifiNameReceive) {
                        // 读取当前网关连接的wifi成功
                        runOnUiThread(Runnable {
                            viewBinding.tvGateway2SetupWifiName.text = message.wifiName
                            viewBinding.etWifiName.setText(message.wifiName)
                        })
                    }
                    else if (message is Gateway2SetStatusReceive) {
                        // Only status code 1 closes the screen with RESULT_OK; any other code
                        // shows an error and leaves the fields for another try.
                        if (message.statusCode == 1) {
                            ToastUtils.showLong(getString(R.string.HY_SyncSuccess))
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.showLong(getString(R.string.HY_ShellySettingWifiError))
                        }
                    }
                }
            }
    }

    private fun refreshWifiName() {
        if (gatewayDeviceB == null) {
            viewBinding.llGateway2SetupWifi.visibility = View.GONE
        } else {
            viewBinding.llGateway2SetupWifi.visibility = View.VISIBLE
            // The loading timeout starts before the query so the user sees progress until a status
            // reply calls successReceive.
            startSendTimeOut(null, false, false, getString(R.string.HY_Loading), null)
            SendMessageUtil.sendMeshMessage(
                SendMessageUtil.getGateway2CommandMessage(
                    sigNode!!.unicast,
                    130
                )
            )
        }
        // 再获取手机当前的wifi名称展示
        val wifiName = getPhoneWifiName()
        // Shown whether or not a gateway record exists.
        viewBinding.tvGateway2CurrentWifiName.text = wifiName
    }

    /**
     * 获取手机上当前的wifi名称
     */
    private fun getPhoneWifiName(): String {
        val wifiInfo = wifiManager.connectionInfo
        // The SSID is stripped of every double quote, so "\"Home\"" becomes Home; a null
        // connectionInfo gives an empty string.
        return if (wifiInfo != null) wifiInfo.ssid!!.replace("\"", "") else ""
    }

    /**
     * Request code that onActivityResult matches to the picker launched from ivWifiMore.
     */
    private val REQUEST_SELECT_WIFI = 10001

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes leave the fields unchanged.
        if (requestCode == REQUEST_SELECT_WIFI && resultCode == Activity.RESULT_OK) {
            val ssid = data!!.getStringExtra("ssid")
            viewBinding.etWifiName.setText(ssid)
            // The old password is cleared because it was typed for the previous network.
            viewBinding.etWifiPsd.setText("")
        }
    }

    private fun beginConfig() {
        val wifiName = viewBinding.etWifiName.text
        val wifiPsd = viewBinding.etWifiPsd.text
        // An empty name stops here with a toast and nothing is sent.
        if (wifiName.length < 1) {
            // wifi名字不能为空
            ToastUtils.showLong(getString(R.string.HY_ShellyWifiAccountEmptyError))
            return
        }
        // A password shorter than 8 characters, for example 7, is rejected before any message goes
        // out.
        if (wifiPsd.length < 8) {
            // wifi密码不能少于8位
            ToastUtils.showLong(getString(R.string.HY_GatwayPasswordInfo))
            return
        }

        // 发送指令
        startSendTimeOut(null, false, false, getString(R.string.HY_ShellySettingWifi), null)
        // 发送修改wifi用户密码的指令
        SendMessageUtil.sendGateway2WifiConnectUserPwd(
            sigNode!!.unicast,
            wifiName.toString(), wifiPsd.toString()
        )
    }




}
