/*
 * Serializable type built from a title and a DeviceInfo, neither kept as a property.
 */
package com.lanlelix.sig

import com.lanlelix.sig.protocol.DeviceInfo
import java.io.Serializable

class SVDeviceModelBean(title:String,deviceInfo: DeviceInfo):Serializable {


}
