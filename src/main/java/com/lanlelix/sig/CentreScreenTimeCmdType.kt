/*
 * Captures BaseGatewayCmd<CentreScreenTimeEvent>? as a Gson type, so time commands deserialize
 * with their payload.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.bean.event.CentreScreenTimeEvent
import com.lanlelix.sig.gateway.model.BaseGatewayCmd

class CentreScreenTimeCmdType:TypeToken<BaseGatewayCmd<CentreScreenTimeEvent>?>(){
}
