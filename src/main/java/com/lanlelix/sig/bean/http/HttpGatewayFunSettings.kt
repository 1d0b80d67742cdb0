/*
 * Mutable gateway settings: a FuncSettings list plus meshStatus, status and offlineNotify
 * integers.
 */
package com.lanlelix.sig.bean.http

import java.util.ArrayList

data class HttpGatewayFunSettings(var funcSettings:ArrayList<FuncSettings> ,var meshStatus:Int ,var status:Int ,var offlineNotify:Int )
