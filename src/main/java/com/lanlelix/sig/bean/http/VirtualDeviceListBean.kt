/*
 * Serializable BaseResponse subclass carrying a message string and a list of VirtualDeviceBean.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse
import java.io.Serializable

class VirtualDeviceListBean(val msg:String,val data: List<VirtualDeviceBean>) : BaseResponse() ,
    Serializable
