package com.lanlelix.sig.bean.event

/**
 * Not a data class; both fields are read-only after construction.
 */
class HasComplateAddDeviceEvent(jumpType: Int, objId: Int) {
    val jumpType = jumpType//设备类型  0=unprovisioner   1=接收到设备上报消息   2=查询全部设备列表
    val objId = objId//复用参数   当有值时，根据不同设备类型，寻找设备中的第一位的id
}
