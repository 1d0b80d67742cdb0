/*
 * Runs the Nordic DFU firmware update as a service. Any exception from the base intent handling is
 * logged, posted to RxBus as an OtaSdkErrorEvent, and then swallowed. The update notification
 * opens NeedDfuDeviceActivity.
 */
package com.lanlelix.sig.dfu

import android.app.Activity
import android.content.Intent

import com.lanlelix.sig.bean.event.OtaSdkErrorEvent
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.RxBus

import no.nordicsemi.android.dfu.DfuBaseService

/**
 * 固件升级服务
 */
class DfuService : DfuBaseService() {
    override fun onHandleIntent(intent: Intent?) {
        try {
            super.onHandleIntent(intent)
        } catch (e: Exception) {
            LogUtil.e("升级出现异常")
            RxBus.send(OtaSdkErrorEvent())
            e.printStackTrace()
        }
    }

    override fun getNotificationTarget(): Class<out Activity> = NeedDfuDeviceActivity::class.java
}
