/*
 * Shows a long toast when a log file upload succeeds. failure is not overridden, so the
 * HttpObserver base handles errors.
 */
package com.lanlelix.sig

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.bean.http.UploadFileBean
import com.galrabex.novel.rx.HttpObserver

class UploadLogFileObserver : HttpObserver<UploadFileBean>() {
    override fun success(result: UploadFileBean) {
        ToastUtils.showLong("upload log success")
    }
}
