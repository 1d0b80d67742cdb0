/*
 * Extends BaseResponse with lists of OTA and bootloader files, plus msg, sign and editTime.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class OtaListBean(
    val bootloaderFiles: List<BootloaderFile>,
    val msg: String,
    val otaFiles: List<OtaFile>,
    val ncs: NCSBean,
    val sign: String,
    val editTime: Int
):BaseResponse()
