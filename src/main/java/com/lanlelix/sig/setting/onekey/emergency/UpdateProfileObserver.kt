package com.lanlelix.sig.setting.onekey.emergency

import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

/**
 * The edited profile is stored on the server; the profile then goes on to the emergency light
 * selection.
 */
class UpdateProfileObserver(private val activity: OneKeyEmergencySettingActivity) : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        activity.successGoSelectEmergencyActivity()
    }
}
