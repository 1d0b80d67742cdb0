/*
 * Captures BaseGatewayCmd<CentreScreenChangeLockPsd>? as a Gson type for deserializing
 * lock-password commands with their payload.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.bean.CentreScreenChangeLockPsd
import com.lanlelix.sig.gateway.model.BaseGatewayCmd

class ChangeLockPsdCmdType:TypeToken<BaseGatewayCmd<CentreScreenChangeLockPsd>?>(){}
