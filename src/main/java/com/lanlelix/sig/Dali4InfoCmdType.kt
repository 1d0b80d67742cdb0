/*
 * Captures BaseGatewayCmd<GatewayGetDali4InfoCmd>? as a Gson type for deserializing DALI4 info
 * commands with their payload.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import com.lanlelix.sig.gateway.model.GatewayGetDali4InfoCmd

class Dali4InfoCmdType:TypeToken<BaseGatewayCmd<GatewayGetDali4InfoCmd>?>() {}
