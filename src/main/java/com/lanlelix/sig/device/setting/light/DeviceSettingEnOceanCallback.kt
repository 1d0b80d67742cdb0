/*
 * Routes the result of the QR/NFC add dialog for the device settings screen. A SigOceanLux result
 * registers the activity's lux sensor with the global network data, opens the lux screen and posts
 * a main-fragment refresh. An EnOcean result opens the EnOcean setup screen for that MAC address.
 * Both screens receive the activity's selected node and use FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.lanlelix.sig.device.setting.light

import android.content.Intent

import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.device.setting.enoceanlux.EnOceanLuxActivity
import com.lanlelix.sig.setting.enocean.AddEnOceanByQrAndNfcDialogActivity
import com.lanlelix.sig.setting.enocean.AddSetEnOceanActivity
import com.galrabex.novel.rx.RxBus

import no.nordicsemi.android.meshprovisioner.table.EnOcean
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

class DeviceSettingEnOceanCallback(private val activity: DeviceSettingActivity) : AddEnOceanByQrAndNfcDialogActivity.OnAddEnOceanByQrAndNfcDialogActivityCallBack {

    override fun success(any: Any) {
        if (any is SigOceanLux) {
            activity.setOnEnOceanLux()
            // The lux screen opens only if oceanLux is non-null after setOnEnOceanLux(). The
            // registered and forwarded object is the activity's oceanLux, not the passed result,
            // and the refresh event is sent either way.
            if (activity.oceanLux != null) {
                val sigOceanLux = activity.oceanLux!!
                AppGlobalData.addSigOceanLux4SigNetwork(sigOceanLux)
                val intent = Intent(activity, EnOceanLuxActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("selectNode", activity.selectNode)
                intent.putExtra("sigOceanLux", activity.oceanLux)
                activity.startActivity(intent)
            }
            RxBus.send(UpdateMainFragmentEvent())
        } else if (any is EnOcean) {
            val intent = Intent(activity, AddSetEnOceanActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("selectNode", activity.selectNode)
            intent.putExtra("selectMacAddress", any.macAddress)
            activity.startActivity(intent)
        }
    }
}
