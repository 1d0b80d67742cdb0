/*
 * Holds coordinates, country and a result code, which default to 0.0, "unknow" and 0; toString
 * prints everything except resultCode.
 */
package com.lanlelix.sig.bean

data class CountryLocation(
    var latitude: Double = 0.toDouble(), var longitude: Double = 0.toDouble(),
    var country: String = "unknow", var resultCode: Int = 0
) {


    override fun toString(): String {
        return "latitude:$latitude longitude:$longitude country:$country"
    }

    companion object {

        val NO_PERMISSION = 1
    }
}
