/*
 * Holds one room's lighting state for display: its publisher, on state, node and element counts,
 * current brightness and colour temperature with their allowed ranges, sensor flags, RGB channel
 * values and environment data. Every field is mutable and has a default, so an instance created
 * with no arguments is valid and is filled in afterwards.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.http.IotEnvironmentByZone
import java.io.Serializable
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * Defaults: light 0, cct 2000, lightness range 1 to 100, and the CCT range from the AppGlobalData
 * defaults. terabeeCount, terabeeTotalCount and the red, green, blue and white channels start at
 * -1 rather than 0. Java serialization of an instance also needs each non-null object it
 * references, such as sigPublisher or environment, to be serializable.
 */
class HomeRoomBean(
    var sigPublisher: SigPublisher? = null,
    var open: Boolean = false,
    var nodeCount: Int = 0,
    var light: Int = 0,//灯的明亮值
    var cct: Int = 2000,//灯的色温值
    var lightElementCount: Int = 0, //获取该组下有色温的lightElement数量
    var sigOceanLux: SigOceanLux? = null,
    /**
     * 当前组内是否有光敏传感器
     */
    var isHasLightSensor: Boolean = false,
    /**
     * 当前组内所有灯的最小明亮值
     */
    var minLightness: Int = 1,
    /**
     * 当前组内所有灯的最大明亮值
     */
    var maxLightness: Int = 100,
    /**
     * 当前组内所有灯的最小色温值
     */
    var minCCT: Int = AppGlobalData.DEFAULT_MIN_CCT,
    /**
     * 当前组内所有灯的最大色温值
     */
    var maxCCT: Int = AppGlobalData.DEFAULT_MAX_CCT,
    /**
     * 当前房间全部是否是ncs的灯
     */
    var isAllNCSDevice: Boolean = false,
    /**
     * 当前房间下的全部的灯的lightnessCmd、cctCmd、hslCmd等命令，是否是对数（Logarithm）
     */
    var isLogarithmRoom: Boolean = false,
    var terabeeCount:Int=-1,
    var terabeeTotalCount:Int=-1,
    var hasRGB:Int=0,//判断该组有没有RGB
    var rgbType:Int=0,//判断该组RGB的类型
    var red: Int =-1,
    var green: Int=-1,
    var blue:Int=-1,
    var white:Int=-1,
    var duv: Int = 0,
    var environment: IotEnvironmentByZone? = null,

) : Serializable
