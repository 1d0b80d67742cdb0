/*
 * Captures BaseGatewayCmd<GatewayChangeWifiBean>? as a Gson type for deserializing Wi-Fi change
 * commands with their payload.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.bean.GatewayChangeWifiBean
import com.lanlelix.sig.gateway.model.BaseGatewayCmd

class ChangeWifiCmdType: TypeToken<BaseGatewayCmd<GatewayChangeWifiBean>?>() {
}
