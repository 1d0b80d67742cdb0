/*
 * Runs a sensor walking test over the BLE connection. The screen shows a target and three time
 * sliders, and the start button sends their values with the target address in one command. A reply
 * arrives asynchronously as a BackDeviceReceive on RxBus, and one with dspid 0x20 is taken as
 * success. A timeout armed from the base class just before sending covers the case where no reply
 * comes. The target address starts as the all-lights value and changes only through a result from
 * the group or room picker.
 */
package com.lanlelix.sig.setting.walking

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityWalkingTestBinding
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 感应器行走测试
 */
class WalkingTestActivity : BaseActivity<ActivityWalkingTestBinding>() {

    override fun createViewBinding(): ActivityWalkingTestBinding {
        return ActivityWalkingTestBinding.inflate(layoutInflater)
    }

    override fun onTitleText() = "感应器行走测试"

    override fun getLayoutId(): Int = R.layout.activity_walking_test

    /**
     * Default target pairs with the all-lights label set in initCreate, until a pick on request
     * REQUEST_SELECT_CONTROL_CODE replaces both.
     */
    var address = 0xFFFF

    override fun initCreate() {
        viewBinding.tctllWalkingTestObjects.setContentText(getString(R.string.HY_AllLights))

        // These set up the two phase sliders and the total-time slider; only their timeStep and
        // timeUnit values are read when the test starts.
        viewBinding.ttsbllWalkingTestT1Time.setProgressTime(1, 2)
        viewBinding.ttsbllWalkingTestT2Time.setProgressTime(1, 2)
        viewBinding.ttsbllWalkingTestTotalTime.setProgressTime(1, 60)
    }

    override fun setListener() {
        super.setListener()
        viewBinding.tctllWalkingTestObjects.setOnClickListener {
        }
        viewBinding.tvWalkingTestStart.setOnClickListener {
            // Without a connected device nothing is sent and no timeout is armed; the user only
            // gets a toast.
            if (BleGattManager.isConnectedDevice()) {
                startSendTimeOut()//发送成功没有返回表示失败
                SendMessageUtil.setWalkingTest(
                    address,
                    viewBinding.ttsbllWalkingTestT1Time.timeStep,
                    viewBinding.ttsbllWalkingTestT1Time.timeUnit,
                    viewBinding.ttsbllWalkingTestT2Time.timeStep,
                    viewBinding.ttsbllWalkingTestT2Time.timeUnit,
                    viewBinding.ttsbllWalkingTestTotalTime.timeStep,
                    viewBinding.ttsbllWalkingTestTotalTime.timeUnit
                )
            } else {
                ToastUtils.showLong(getString(R.string.HY_ConnectFail))
            }
        }

        // The subscription is bound to the activity lifecycle and switched to the main thread
        // before the handler runs. Only dspid is checked, so any 0x20 reply counts as success
        // whatever its src.
        RxBus.toObservable(BackDeviceReceive::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.dspid ==0x20){
                    LogUtils.d("行走测试", it.src, it.dspid,  ConvertUtils.bytes2HexString(it.parameters))
                    successReceive()
                }
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_SELECT_CONTROL_CODE changes the target. An OK result with
        // no intent throws here, and a missing extra gives address 0.
        if (resultCode == Activity.RESULT_OK && requestCode == SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE){
            address = data!!.getIntExtra("controlObjectAddress",0)
            viewBinding.tctllWalkingTestObjects.setContentText(DbDataUtil.getControlName(address))
        }
    }


}
