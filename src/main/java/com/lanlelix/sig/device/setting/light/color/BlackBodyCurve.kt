package com.lanlelix.sig.device.setting.light.color

//黑体曲线模型
 data class BlackBodyCurve(val cct: Int, val x: Double, val y: Double)
