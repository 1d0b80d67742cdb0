/*
 * Turns an ADC reading into degrees Celsius. The reading becomes an NTC resistance through the
 * divider ratio against a reference resistor. That resistance is then linearly interpolated in a
 * table sorted by falling resistance. Values past either end of the table are extrapolated along
 * the outermost segment, not clamped.
 */
package com.lanlelix.sig.util

/**
 * NTC温度转换工具类
 * 将模数转换器数字量转换为温度值（摄氏度）
 */
object NTCTemperatureConverter {
    /**
     * 使用默认最大数字量和参考电阻获取温度值
     */
    fun getPreciseTemp(ad: Int): Float {
        return getPreciseTemp(ad, 4096, 10f)
    }

    /**
     * 获取精确温度值
     * @param ad 数字量电平值
     * @param adcMax 最大数字电平值（默认4096）
     * @param rRefK 参考电阻（默认10）
     * @return 摄氏度温度值
     */
    fun getPreciseTemp(
        ad: Int,
        adcMax: Int = 4096,
        rRefK: Float = 10f
    ): Float {
        // 计算电阻值
        val resistance = if (ad == adcMax) {
            // Avoids a division by zero; the largest float then extrapolates to negative infinity.
            Float.MAX_VALUE
        } else {
            // E.g. ad 2048 of 4096 with rRefK 10 gives 10, exactly the 25 °C row.
            rRefK * ad / (adcMax - ad)
        }

        // 查找对应的温度值
        // 处理边界情况
        if (resistance >= ntcLookup[0].res) {
            return interpolate(resistance, ntcLookup[0], ntcLookup[1])
        } else if (resistance <= ntcLookup[ntcLookup.size - 1].res) {
            return interpolate(resistance, ntcLookup[ntcLookup.size - 1], ntcLookup[ntcLookup.size - 2])
        }

        // 遍历查找表查找合适的温度区间
        for (i in ntcLookup.indices) {
            if (i == ntcLookup.size - 1) break

            val current = ntcLookup[i]
            val next = ntcLookup[i + 1]

            // Segments are (next.res, current.res], so 10.0 matches the 25–30 segment and returns
            // exactly 25.
            if (resistance <= current.res && resistance > next.res) {
                return interpolate(resistance, current, next)
            }
        }
        // Reached only when every comparison fails, as for a NaN resistance.
        return 0f // 默认温度值
    }

    /**
     * 线性插值计算温度
     */
    private fun interpolate(resistance: Float, start: NtcPoint, end: NtcPoint): Float {
        // E.g. 11.0 between 20 °C (12.099) and 25 °C (10.0) gives about 22.62.
        return start.temp + (resistance - start.res) * (end.temp - start.temp) / (end.res - start.res)
    }

    /**
     * NTC查找表数据类
     */
    data class NtcPoint(val temp: Float, val res: Float)

    /**
     * NTC电阻-温度对照表
     */
    private val ntcLookup = arrayOf(
        NtcPoint(-40.0f, 197.39f),
        NtcPoint(-30.0f, 114.34f),
        NtcPoint(-20.0f, 68.915f),
        NtcPoint(-10.0f, 42.889f),
        NtcPoint(0.0f, 27.445f),
        NtcPoint(10.0f, 18.01f),
        NtcPoint(20.0f, 12.099f),
        NtcPoint(25.0f, 10.0f),
        NtcPoint(30.0f, 8.309f),
        NtcPoint(40.0f, 5.824f),
        NtcPoint(50.0f, 4.16f),
        NtcPoint(60.0f, 3.024f),
        NtcPoint(70.0f, 2.233f),
        NtcPoint(80.0f, 1.673f),
        NtcPoint(90.0f, 1.27f),
        NtcPoint(100.0f, 0.976f),
        NtcPoint(110.0f, 0.759f),
        NtcPoint(120.0f, 0.598f),
        NtcPoint(125.0f, 0.532f)
    )
}
