package com.lanlelix.sig.setting.onekey.emergency

import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

/**
 * A copy, saved as a new profile, is stored on the server; the profile then goes on to the
 * emergency light selection.
 */
class CopyProfileObserver(private val activity: OneKeyEmergencySettingActivity) : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        activity.successGoSelectEmergencyActivity()
    }
}
