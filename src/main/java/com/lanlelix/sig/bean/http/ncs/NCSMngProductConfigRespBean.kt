package com.lanlelix.sig.bean.http.ncs

import com.lanlelix.sig.http.BaseResponse
import java.io.Serializable

/**
 * 获取产品配置列表 &获取组织配置列表
 */
data class NCSMngProductConfigRespBean(
    var msg: String = "",
    var data: MutableList<NCSMngProductConfigBean>? = arrayListOf(),
) : BaseResponse(-1), Serializable
