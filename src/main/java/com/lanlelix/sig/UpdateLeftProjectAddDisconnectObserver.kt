/*
 * After a project is added, reloads the left project list from the server for the current nid,
 * passing true, unlike UpdateLeftProjectAddObserver.
 */
package com.lanlelix.sig

import com.lanlelix.sig.bean.http.AddProjectBean
import com.galrabex.novel.rx.HttpObserver

class UpdateLeftProjectAddDisconnectObserver(private val activity: MainActivity) : HttpObserver<AddProjectBean>() {
    /**
     * 这里是请求接口成功的处理
     */
    override fun success(t: AddProjectBean) {
        activity.updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), true)
    }
}
