/*
 * Captures BaseGatewayCmd<CentreScreenChangeButtonBean>? as a Gson type for deserializing
 * button-change commands with their payload.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.bean.CentreScreenChangeButtonBean
import com.lanlelix.sig.gateway.model.BaseGatewayCmd

class ChangeButtonCmdType :TypeToken<BaseGatewayCmd<CentreScreenChangeButtonBean>?>(){}
