package com.lanlelix.sig.device.setting.emergency.log

/**
 * @Description : 日志备注
 */
data class LogRemark(
    var author: String = "", var uid: Int = 0, var time: Long = 0, var remark: String = ""
)
