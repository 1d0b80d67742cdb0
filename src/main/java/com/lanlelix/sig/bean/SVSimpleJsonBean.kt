/*
 * Holds one scene's settings as plain mutable fields with defaults: two sets of on/off, lightness
 * and CCT values, lux thresholds, curve points, on and off delays, two rhythm ids and a sensor
 * address. The constructor that takes sceneType fills the lux and CCT rhythms only when
 * SigScene.isRhythmType accepts that type. The empty constructor leaves both rhythms null. copy
 * builds a fresh instance field by field, so a caller can edit the copy's numbers without changing
 * the original.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import no.nordicsemi.android.meshprovisioner.table.SigScene

class SVSimpleJsonBean {
    var sceneType: Int = 1
    var t1onOff: Int = 1
    var t1Lightness: Int = 100
    var t1CCT: Int = 6500

    var t2onOff: Int = 1
    var t2Lightness: Int = 10
    var t2CCT: Int = 6500

    var luxOffEnable: Int = 1
    var sensorPriority: Int = 1

    var curveX1: Int = 30
    var curveX2: Int = 550
    var curveY1: Int = 100
    var curveY2: Int = 10

    var luxOffValue: Int = 700
    var lux: Int = 400
    var luxMax: Int = 1100
    var luxMin: Int = 1100
    var deltaLux: Int = 5

    var offDelayTimeUnit: Int = 2
    var offDelayTimeSteps: Int = 30

    var onDelayTimeUnit: Int = 1
    var onDelayTimeSteps: Int = 10

    var rhythmId: Int = DbDataUtil.SV_CURVE_1
    var rhythmId2: Int = DbDataUtil.SV_CURVE_2

    var luxRhythm: SVThythm? = null
    var CCTRhythm: SVThythm? = null

    var sensorAddress: Int = 0

    /**
     * The property initializers run before this body, so every field other than sceneType and the
     * two rhythms keeps its declared default.
     */
    constructor(sceneType: Int) {
        this.sceneType = sceneType

        // rhythm scenes start with the default office lux and CCT curves
        if (SigScene.isRhythmType(sceneType)) {
            luxRhythm = AppInitUtil.getOfficeLuxSVThythm()
            CCTRhythm = AppInitUtil.getOfficeCctSVThythm()
        }
    }

    /**
     * Leaves both rhythms null whatever sceneType is set to later.
     */
    constructor()

    fun copy(): SVSimpleJsonBean {
        val ret = SVSimpleJsonBean()
        ret.sceneType = this.sceneType
        ret.t1onOff = this.t1onOff
        ret.t1Lightness = this.t1Lightness
        ret.t1CCT = this.t1CCT
        ret.t2onOff = this.t2onOff
        ret.t2Lightness = this.t2Lightness
        ret.t2CCT = this.t2CCT
        ret.luxOffEnable = this.luxOffEnable
        ret.curveX1 = this.curveX1
        ret.curveX2 = this.curveX2
        ret.curveY1 = this.curveY1
        ret.curveY2 = this.curveY2
        ret.luxOffValue = this.luxOffValue
        ret.lux = this.lux
        ret.luxMax = this.luxMax
        ret.luxMin = this.luxMin
        ret.deltaLux = this.deltaLux
        ret.offDelayTimeUnit = this.offDelayTimeUnit
        ret.offDelayTimeSteps = this.offDelayTimeSteps
        ret.onDelayTimeUnit = this.onDelayTimeUnit
        ret.onDelayTimeSteps = this.onDelayTimeSteps
        ret.rhythmId = this.rhythmId
        ret.rhythmId2 = this.rhythmId2
        ret.sensorAddress = this.sensorAddress
        ret.sensorPriority = this.sensorPriority
        // The rhythms are assigned by reference, so the copy and the original share the same
        // SVThythm objects. When the source rhythm is null, the copy keeps the null from the empty
        // constructor.
        if (this.luxRhythm != null) {
            ret.luxRhythm = luxRhythm!!
        }
        if (this.CCTRhythm != null) {
            ret.CCTRhythm = CCTRhythm!!
        }

        return ret
    }

    /**
     * A single time paired with a value.
     */
    data class Rhythm(
        var time: Int,
        var value: Int
    ) {
    }

    /**
     * Holds a named rhythm's times and values as two separate lists.
     */
    data class SVThythm(
        var name: String,
        var rhythmId: Int,
        var sceneId: Int,
        var transitionEffect: Int,
        var pointType: Int,
        var type: Int,
        var timesArray: List<Int>,
        var valuesArray: List<Int>,
    )
}
