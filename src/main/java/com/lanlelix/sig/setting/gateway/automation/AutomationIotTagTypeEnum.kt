/*
 * Maps the numeric IoT tag type codes used by automation to a display name and a measurement unit.
 * Each name is read from the application's string resources once, when the enum class is first
 * initialized. So MyApplication.getInstance() must return a usable context by then, and the names
 * keep the language of that moment. The codes are not contiguous: 4 to 6 and 11 have no entry.
 */
package com.lanlelix.sig.setting.gateway.automation

import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R

enum class AutomationIotTagTypeEnum(val type: Int, val typeName: String, val unit: String) {

    Hy_Tag_Type_Temperature(
        1,
        MyApplication.getInstance().getString(R.string.HY_EnOceanLuxTemperature),
        "°C"
    ),
    Hy_Tag_Type_Humidity(2, MyApplication.getInstance().getString(R.string.HY_EnOceanLuxHumidity), "%rh"),
    Hy_Tag_Type_Lux(3, MyApplication.getInstance().getString(R.string.HY_EnOceanLuxSensor), "Lux"),
    Hy_Tag_Type_Co2(7, MyApplication.getInstance().getString(R.string.HY_CenterScreenStatisticItemC02), "PPM"),
    Hy_Tag_Type_Co(8, MyApplication.getInstance().getString(R.string.HY_CenterScreenStatisticItemC0), "PPM"),
    Hy_Tag_Type_Pm25(9, MyApplication.getInstance().getString(R.string.HY_CenterScreenStatisticItemPM25), "ug/m³"),
    Hy_Tag_Type_TVOC(10, MyApplication.getInstance().getString(R.string.HY_CenterScreenStatisticItemTVOC), "ug/m³"),
    /**
     * The two people-count types use an empty unit, so no suffix appears with their values.
     */
    Hy_Tag_Type_Zone_Poc(12, MyApplication.getInstance().getString(R.string.HY_PeopleByZone), ""),
    Hy_Tag_Type_Sensor_Poc(13, MyApplication.getInstance().getString(R.string.HY_PeopleBySensor), "");

    companion object {
        /**
         * Built once from each entry's code. Every code here is unique, so no entry is replaced in
         * the map.
         */
        private val typeMap: Map<Int, AutomationIotTagTypeEnum> =
            values().associateBy { it.type }

        /**
         * Returns null for codes without an entry, for example 4 or 11.
         */
        fun fromType(type: Int): AutomationIotTagTypeEnum? {
            return typeMap[type]
        }

        /**
         * Same lookup as fromType, but an unknown code throws IllegalArgumentException with the
         * code in the message.
         */
        fun fromTypeRequired(type: Int): AutomationIotTagTypeEnum {
            return typeMap[type]
                ?: throw IllegalArgumentException("No AutomationIotTagTypeEnum found for type: $type")
        }
    }
}
