/*
 * When a network edit request succeeds, reloads the activity's left project list from the server
 * for the current nid, with false as the second argument.
 */
package com.lanlelix.sig

import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

class NetworkEditDialogRefreshObserver(private val activity: MainActivity) : HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        activity.updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), false)
    }
}
