/*
 * Captures BaseGatewayCmd<GatewaySetTimeCmd>? as a Gson type for deserializing gateway set-time
 * commands with their payload.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import com.lanlelix.sig.gateway.model.GatewaySetTimeCmd

class SetTimeCmdType: TypeToken<BaseGatewayCmd<GatewaySetTimeCmd>?>() {}
