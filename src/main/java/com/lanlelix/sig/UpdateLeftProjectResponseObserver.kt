/*
 * Does the same reload as the add observer, for replies that are a plain BaseResponse. Failures
 * keep HttpObserver's default handling.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

class UpdateLeftProjectResponseObserver(private val activity: MainActivity) : HttpObserver<BaseResponse>() {
    /**
     * 这里是请求接口成功的处理
     */
    override fun success(t: BaseResponse) {
        activity.updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), false)
    }
}
