/*
 * Identity subset of VirtualDeviceBean's fields; neither Serializable nor a data class.
 */
package com.lanlelix.sig.bean.http

class VirtualDeviceSelectItemBean(
    val id: Int,
    val nid: Int,
    val roomId: Int,
    val name: String,
    val companyId: Int,
    val deviceType: Int){


}
