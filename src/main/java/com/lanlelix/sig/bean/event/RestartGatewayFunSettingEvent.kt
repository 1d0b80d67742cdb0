/*
 * Carries no data, so its class type is its whole message.
 */
package com.lanlelix.sig.bean.event

class RestartGatewayFunSettingEvent
