/*
 * Lets the user pick the on and off fade times for one mesh node, sends them to the device, and
 * stores them only after the device replies. The node arrives as an intent extra, and its values
 * are loaded into the two time bars. The save button copies the bar values back into the node,
 * starts a send timeout and sends them. A bus subscriber waits for the global transition time
 * reply. When that reply arrives, it writes the values to the database, returns the node as the
 * activity result and closes the screen.
 */
package com.lanlelix.sig.device.setting.light

import android.content.Intent
import android.os.Parcelable

import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityDeviceFadeTimeSettingBinding
import com.lanlelix.sig.gateway.receive.BackTransitionTimeGlobalReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigNodeDbTransfer
import no.nordicsemi.android.meshprovisioner.table.SigNode

class DeviceFadeTimeSettingActivity : BaseActivity<ActivityDeviceFadeTimeSettingBinding>() {

    var node: SigNode? = null

    override fun createViewBinding(): ActivityDeviceFadeTimeSettingBinding =
        ActivityDeviceFadeTimeSettingBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int {
        return R.layout.activity_device_fade_time_setting
    }

    override fun onTitleText(): String =getString(R.string.HY_ScheduleFadeTime)

    override fun initCreate() {
        // The caller must pass a SigNode under selectNode, or the non-null assertions below throw.
        node = intent.getParcelableExtra("selectNode")
        viewBinding.tsbllDeviceFadeOnTime.setProgressTime(node!!.onFadeTimeUnit,node!!.onFadeTimeSteps)
        viewBinding.tsbllDeviceFadeOffTime.setProgressTime(node!!.offFadeTimeUnit,node!!.offFadeTimeSteps)
    }

    override fun setListener() {
        // The subscription is tied to the activity lifecycle and delivered on the main thread, so
        // it ends with the screen and can touch views and call finish.
        val flowable = RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
        flowable.subscribe { baseReceiveMessage ->
            //过滤出全局过渡时间设置回调信息
            successReceive()
            // successReceive runs for every bus message, before this type check. Only the global
            // transition time reply goes on to persist the values and close the screen.
            if (baseReceiveMessage is BackTransitionTimeGlobalReceive){
                val dbTransfer: SigNodeDbTransfer =
                    MeshNetworkDb.getSigNodeDbTransfer()

                //全局过渡时间
                val paramsMap: HashMap<String, Any> = HashMap()
                paramsMap["onFadeTimeUnit"] = node!!.onFadeTimeUnit
                paramsMap["onFadeTimeSteps"] = node!!.onFadeTimeSteps
                paramsMap["offFadeTimeUnit"] = node!!.offFadeTimeUnit
                paramsMap["offFadeTimeSteps"] = node!!.offFadeTimeSteps
                dbTransfer.paramsUpdate(node, paramsMap)

                // Hands the updated node back to the caller and asks the main fragment to refresh
                // its device fragment before the screen closes.
                val intent= Intent()
                intent.putExtra("selectNode",node as Parcelable?)
                setResult(RESULT_OK,intent)
                RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                finish()
            }
        }
        viewBinding.tvDeviceFadeSave.setOnClickListener {
            //全局过渡时间
            node!!.onFadeTimeUnit=viewBinding.tsbllDeviceFadeOnTime.timeUnit
            node!!.onFadeTimeSteps=viewBinding.tsbllDeviceFadeOnTime.timeStep
            node!!.offFadeTimeUnit=viewBinding.tsbllDeviceFadeOffTime.timeUnit
            node!!.offFadeTimeSteps=viewBinding.tsbllDeviceFadeOffTime.timeStep

            // Disposes any earlier send subscription before a new timeout is started for this
            // send.
            if (sendDisposable != null) {
                sendDisposable!!.dispose()
            }
            startSendTimeOut()
            // Sends the four values to the node's unicast address. Nothing is written to the
            // database here; that happens only when the reply arrives.
            SendMessageUtil.setDefaultTransitionGlobal(node!!.unicast,node!!.onFadeTimeUnit,node!!
                .onFadeTimeSteps,node!!.offFadeTimeUnit,node!!.offFadeTimeSteps)
        }
    }
}
