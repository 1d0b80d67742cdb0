package com.lanlelix.sig.setting.onekey.motion

import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

/**
 * The edited profile is stored on the server; the profile then goes on to the motion sensor
 * selection.
 */
class UpdateProfileObserver(private val activity: OneKeyMotionSettingActivity) : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        activity.successGoSelectMotionSensorActivity()
    }
}
