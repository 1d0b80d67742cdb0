/*
 * The default updateNid is recomputed by AppGlobalData.getCurrentNidOrSp() on each construction,
 * and needDisconnect defaults to false.
 */
package com.lanlelix.sig.bean.event

import com.lanlelix.sig.AppGlobalData

data class UpdateProjectListEvent(val isNeedRequestHttp : Boolean, val updateNid : Int = AppGlobalData.getCurrentNidOrSp(), val needDisconnect : Boolean = false)
