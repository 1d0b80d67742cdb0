/*
 * Holds one chart line's y range, colour, unit scale and points, and maps a scale value to its
 * y-axis unit label.
 */
package com.lanlelix.linechart

data class LineChartData(
    val yMin: Float,
    var yMax: Float,
    val lineColor: Int,
    val addScale: Int,
    var pointList: MutableList<LineChartPoint>,
    var pointRealList: MutableList<LineChartPoint> = ArrayList(),
) {
    companion object {
        var addScaleLight = 1
        var addScaleLux = 10
        var addScaleCct = 50
        /**
         * Compares against the current companion values, which are var; for example, 50 gives
         * "CCT(K)", and an unmatched value such as 5 gives "--".
         */
        fun getYUnitStr(addScale: Int): String {
            return if (addScale == addScaleLight) {
                "Dim(%)"
            } else if (addScale == addScaleLux) {
                "Lux"
            } else if (addScale == addScaleCct) {
                "CCT(K)"
            } else {
                "--"
            }
        }
    }
}
