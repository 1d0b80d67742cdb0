/*
 * Captures the type BaseGatewayCmd<CentreScreenLanguageBean>? so Gson can deserialize language
 * commands with their payload type.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.bean.CentreScreenLanguageBean
import com.lanlelix.sig.gateway.model.BaseGatewayCmd

class CentreScreenLanguageCmdType :TypeToken<BaseGatewayCmd<CentreScreenLanguageBean>?>(){
}
