/*
 * Turns a request's outcome into a boolean callback: true on success and false on any failure.
 * failure does not call super.
 */
package com.lanlelix.sig

import com.lanlelix.sig.bean.http.SystemUtcBean
import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

class IsConnectedServiceObserver(private val l: (Boolean) -> Unit) : HttpObserver<SystemUtcBean>() {
    override fun success(result: SystemUtcBean) {
        l.invoke(true)
    }

    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        l.invoke(false)
    }
}
