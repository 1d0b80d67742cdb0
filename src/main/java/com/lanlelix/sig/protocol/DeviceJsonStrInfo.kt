/*
 * Holds one compile-time JSON text and nothing else; nothing here parses it or looks anything up,
 * so each reader turns the string into beans on its own. The text is a single object with an empty
 * customization list, an editTime of 0 and a stander list of twelve products. Each product repeats
 * its companyId and hardwareVersion inside config, next to a deviceType and an ordered list of
 * elements. deviceType alone repeats across companies (1 appears for companies 1, 4 and 5), but
 * the pair of companyId and deviceType is distinct in every entry.
 */
package com.lanlelix.sig.protocol

/**
 * The built-in device catalogue, in the form the server sends it (HttpDeviceInfoBean). Used until
 * a list fetched from the server is stored under AppGlobalData.SP_DEVICE_INFO_LIST_STR. Company 5 is
 * where ScannerNode puts an NCS device of companies 0-4; its light's hasRGB (2: RGBW) gives the colour
 * screen.
 */
object DeviceJsonStrInfo {
    /**
     * This is a raw string, so its quotes need no escaping, and the leading newline and
     * indentation stay in the value, where JSON parsing skips them as whitespace; it holds no $
     * sign, so no template is applied. In every entry productId equals companyId × 1000 +
     * deviceType; for example, company 1 with deviceType 75 gives 1075. Every element value is a
     * quoted string, even the numeric codes, except suffixPushName, which is null or text. The
     * first element of each product has clockType and identifyType of 1, and every later element
     * has 0. Only the company 5 light element carries a hasRGB key.
     */
    const val DEVICE_JSON_STR_INFO = """
{"customization":[],"editTime":0,"stander":[
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1001,"productName":"DALI Sensor Controller","config":{"companyId":1,"deviceType":1,"hardwareVersion":1,"name":"DALI Sensor Controller","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"1","suffixPushName":null},
    {"clockType":"0","elementType":"2","identifyType":"0","isVirtualPush":"0","lightProductType":"1","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"1","sensorHeadType":"0","sensorSceneType":"3","suffixName":"","d4iType":"1","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"5","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"1","relayType":"0","rhythmType":"0","sensorHeadType":"1","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"4","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"1","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}},
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1003,"productName":"Dim Driver","config":{"companyId":1,"deviceType":3,"hardwareVersion":1,"name":"Dim Driver","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"2","identifyType":"0","isVirtualPush":"0","lightProductType":"6","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"4","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"5","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}},
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1004,"productName":"0-10V Controller","config":{"companyId":1,"deviceType":4,"hardwareVersion":1,"name":"0-10V Controller","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"2","identifyType":"0","isVirtualPush":"0","lightProductType":"8","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"4","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"5","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"1","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"4","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}},
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1005,"productName":"Relay Switch","config":{"companyId":1,"deviceType":5,"hardwareVersion":1,"name":"Relay Switch","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"2","identifyType":"0","isVirtualPush":"0","lightProductType":"11","motionSensorPirRangeType":"0","relayType":"1","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"2","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}},
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1006,"productName":"Emergency Driver","config":{"companyId":1,"deviceType":6,"hardwareVersion":1,"name":"Emergency Driver","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"6","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"7","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"2","identifyType":"0","isVirtualPush":"0","lightProductType":"7","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"4","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}},
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1007,"productName":"Push Button","config":{"companyId":1,"deviceType":7,"hardwareVersion":1,"name":"Push Button","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"3","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":"1"},
    {"clockType":"0","elementType":"3","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":"2"}
  ]}},
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1002,"productName":"BLE Panel","config":{"companyId":1,"deviceType":2,"hardwareVersion":1,"name":"BLE Panel","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"1","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}},
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1030,"productName":"BLE Panel 2","config":{"companyId":1,"deviceType":30,"hardwareVersion":1,"name":"BLE Panel 2","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"10","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}},
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1075,"productName":"DALI Bus Sensor","config":{"companyId":1,"deviceType":75,"hardwareVersion":1,"name":"DALI Bus Sensor","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"1","suffixPushName":null},
    {"clockType":"0","elementType":"5","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"1","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"4","identifyType":"0","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"1","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}},
  {"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productId":1084,"productName":"Mesh Gateway","config":{"companyId":1,"deviceType":84,"hardwareVersion":1,"name":"Mesh Gateway","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}},
  {"companyId":5,"hardwareVersion":1,"icon":"","largeIcon":"","productId":5001,"productName":"NCS RGBW Driver","config":{"companyId":5,"deviceType":1,"hardwareVersion":1,"name":"NCS RGBW Driver","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null},
    {"clockType":"0","elementType":"2","identifyType":"0","isVirtualPush":"0","lightProductType":"3","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"4","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null,"hasRGB":"2"}
  ]}},
  {"companyId":4,"hardwareVersion":1,"icon":"","largeIcon":"","productId":4001,"productName":"BMS Gateway","config":{"companyId":4,"deviceType":1,"hardwareVersion":1,"name":"BMS Gateway","productMaxVersion":0,"elements":[
    {"clockType":"1","elementType":"9","identifyType":"1","isVirtualPush":"0","lightProductType":"0","motionSensorPirRangeType":"0","relayType":"0","rhythmType":"0","sensorHeadType":"0","sensorSceneType":"0","suffixName":"","d4iType":"0","daliBusType":"","suffixPushName":null}
  ]}}
]}"""
}
