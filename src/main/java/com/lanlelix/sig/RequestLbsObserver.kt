/*
 * Receives the response to an LBS request and discards it: the success and failure callbacks both
 * do nothing, so the caller gets no feedback either way.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

class RequestLbsObserver: HttpObserver<BaseResponse>() {

    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
    }

    override fun success(response: BaseResponse) {

    }
}
