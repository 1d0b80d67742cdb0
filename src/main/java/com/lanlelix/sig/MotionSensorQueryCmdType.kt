/*
 * Captures BaseGatewayCmd<GatewayMotionSensorQueryNumCmd>? as a Gson type for deserializing
 * motion-sensor query commands with their payload.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import com.lanlelix.sig.gateway.model.GatewayMotionSensorQueryNumCmd

class MotionSensorQueryCmdType: TypeToken<BaseGatewayCmd<GatewayMotionSensorQueryNumCmd>?>() {}
