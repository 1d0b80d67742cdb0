package com.lanlelix.sig.protocol

import com.blankj.utilcode.util.AppUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R

object GatewayDeviceManager {

    //网关类型
    val TX60_GATEWAY = 1
    //中心屏网关
    val QUAD_COREA133c3_GATEWAY = 5

    //网关连接状态
    object GatewayState{
        /**
         * 默认状态
         **/
        var Gateway_Init  = 0
        var Gateway_Connected  = 1 // 连接正常
        //已订阅
        var Gateway_Subscribed = 2
        //订阅失败
        var Gateway_Unsubscribed = 3
        //连接断开
        var Gateway_Disconnected = 4
        //放弃连接
        var Gateway_Abandon = 5
        //重连中
        var Gateway_reconnect = 6

    }

    //网关 mesh 连接状态
    object GatewayMeshState{
        var MESH_DISCONNECTED  = 0
        var MESH_CONNECTED  = 1
    }

    var gatewayDeviceInfo: GatewayDeviceInfo? = null

    /**
     * Only the com.lanlelix.gateway package caches its instance. Any other package gets a fresh
     * TX60 object on every call, so changes made to it are not kept.
     */
    fun getGatewayInfo(): GatewayDeviceInfo {
        if(gatewayDeviceInfo != null){
            return gatewayDeviceInfo!!
        }
        when(AppUtils.getAppPackageName()){
            "com.lanlelix.gateway" -> {
                // Built once, so the type from getGatewayType is fixed at the first call.
                gatewayDeviceInfo = GatewayDeviceInfo(
                        DeviceManager.KOOL_MESH_COMPANY_ID,
                        getGatewayType(),
                        DeviceManager.getGatewayName(),
                        "00:00:00:00:00:00",
                        null,
                        88,
                        R.mipmap.gateway_hbgw01
                )
                return gatewayDeviceInfo!!
            }
            else -> {
               return GatewayDeviceInfo(
                   DeviceManager.KOOL_MESH_COMPANY_ID,
                   TX60_GATEWAY,
                   DeviceManager.getGatewayName(),
                   "00:00:00:00:00:00",
                   null,
                   88,
                   R.mipmap.gateway_hbgw01
               )
            }
        }
    }

    /**
     * 固定返回 KOOL_MESH 公司 ID
     */
    fun getGatewayCompanyId():Int{
        return  DeviceManager.KOOL_MESH_COMPANY_ID
    }

    /**
     * The centre-screen app reports 5 (QUAD_COREA133c3_GATEWAY), and everything else reports 1
     * (TX60).
     */
    fun getGatewayType():Int{
        if(AppGlobalData.isCentreScreenApp()){
            return QUAD_COREA133c3_GATEWAY
        }else{
            return TX60_GATEWAY
        }
    }

}
