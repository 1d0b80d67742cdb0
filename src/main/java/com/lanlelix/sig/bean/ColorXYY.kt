package com.lanlelix.sig.bean

/**
 * Auxiliary color model-XYY color space
 * */
data class ColorXYY(val x: Double, val y: Double, val bigY: Double)
