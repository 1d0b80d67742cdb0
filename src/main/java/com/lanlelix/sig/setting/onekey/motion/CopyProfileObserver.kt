package com.lanlelix.sig.setting.onekey.motion

import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

/**
 * A copy, saved as a new profile, is stored on the server; the profile then goes on to the motion
 * sensor selection.
 */
class CopyProfileObserver(private val activity: OneKeyMotionSettingActivity) : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        activity.successGoSelectMotionSensorActivity()
    }
}
