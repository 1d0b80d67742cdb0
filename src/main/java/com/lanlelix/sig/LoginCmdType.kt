/*
 * Captures BaseGatewayCmd<GatewayLoginCmd>? as a Gson type for deserializing gateway login
 * commands with their payload.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import com.lanlelix.sig.gateway.model.GatewayLoginCmd

class LoginCmdType: TypeToken<BaseGatewayCmd<GatewayLoginCmd>?>() {}
