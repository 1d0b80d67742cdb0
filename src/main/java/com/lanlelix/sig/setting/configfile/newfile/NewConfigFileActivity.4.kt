package com.lanlelix.sig.setting.configfile.newfile

import com.blankj.utilcode.util.GsonUtils
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityNewConfigFileBinding
import com.lanlelix.sig.scene.create.typesetting.ConstantSettingFragment
import com.lanlelix.sig.scene.create.typesetting.NoConstantRhythmSceneFragment
import com.lanlelix.sig.util.HttpConfig
import no.nordicsemi.android.meshprovisioner.table.ConfigFile

class NewConfigFileActivity : BaseActivity<ActivityNewConfigFileBinding>() {
    /**
     * Must be set before getUpoladConfigFile runs, because every read there asserts non-null and
     * throws otherwise.
     */
    private var configFile: ConfigFile? = null

    /**
     * While a fragment is null, its copy step below is skipped and configFile keeps its earlier
     * values for those fields.
     */
    private var mConstantSettingFragment : ConstantSettingFragment? = null
    private var noConstantRhythmSceneFragment : NoConstantRhythmSceneFragment? = null

    // Gathers the values of the config file, updated from the scene fragments,
    // into a map of request parameters.
    private fun getUpoladConfigFile():Map<String, Any> {
        if (noConstantRhythmSceneFragment != null) {
            if (configFile!!.isRhythmSceneType) {
                // saveData runs before curveScene is read, so the JSON built below reflects the
                // fragment's latest edits.
                noConstantRhythmSceneFragment?.saveData()
                if(configFile!!.curveScene != null){
                    // A null point set leaves the matching rhythm string as it was, not cleared.
                    if(configFile!!.curveScene.rhythmPoints1 != null){
                        // The point set's values are stored as a JSON string, so the map sends
                        // text rather than a nested structure.
                        configFile!!.luxRhythm = GsonUtils.toJson(configFile!!.curveScene.rhythmPoints1.values)
                    }
                    if(configFile!!.curveScene.rhythmPoints2 != null){
                        configFile!!.lightnessRhythm = GsonUtils.toJson(configFile!!.curveScene.rhythmPoints2.values)
                    }
                    if(configFile!!.curveScene.rhythmPoints3 != null){
                        configFile!!.cctRhythm = GsonUtils.toJson(configFile!!.curveScene.rhythmPoints3.values)
                    }
                }
            }
        }

        if (mConstantSettingFragment != null) {
            if (configFile!!.sceneType == 3) {
                // Indices 1, 2 and 4 are read, so the list needs at least five points or this
                // throws IndexOutOfBoundsException.
                val pointList: List<LineChartPoint> = mConstantSettingFragment!!.point
                // toInt() drops any fraction toward zero, so an x of 12.9 is stored as 12.
                configFile!!.curveX1 = pointList[1].x.toInt()
                configFile!!.curveY1 = pointList[1].y.toInt()
                configFile!!.curveX2 = pointList[2].x.toInt()
                configFile!!.curveY2 = pointList[2].y.toInt()
                // Only the x of point 4 is kept. Its y and all of points 0 and 3 are not copied.
                configFile!!.luxOffValue = pointList[4].x.toInt()
            }
        }

        // Built after both fragment steps, so the curve and rhythm fields sent are the updated
        // ones. Values may be null. The uid and nid lookups throw if no user or network is set.
        var map  = mutableMapOf<String,Any?>(
            "uid" to AppGlobalData.sigUser!!.uid,
            "nid" to AppGlobalData.currentSigNetwork!!.nid,
            "configId" to configFile!!.configId,
            "configType" to configFile!!.configType,
            "isTemplate" to configFile!!.isTemplate,
            "name" to configFile!!.name,
            "remark" to configFile!!.remark,
            "date" to configFile!!.date,
            "staircaseScenes" to configFile!!.staircaseScenes,
            "publishAddress" to configFile!!.publishAddress,
            "hasMotionSensor" to configFile!!.hasMotionSensor,
            "hasLuxSensor" to configFile!!.hasLuxSensor,
            "sceneType" to configFile!!.sceneType,
            "t1Lightness" to configFile!!.t1Lightness,
            "t1CCT" to configFile!!.t1CCT,
            "t2Lightness" to configFile!!.t2Lightness,
            "t2CCT" to configFile!!.t2CCT,
            "t1SafeLightness" to configFile!!.t1SafeLightness,
            "t1SafeCCT" to configFile!!.t1SafeCCT,
            "sensorAddress" to configFile!!.sensorAddress,
            "sensorPriority" to configFile!!.sensorPriority,
            "allLighting" to configFile!!.allLighting,
            "luxOffEnable" to configFile!!.luxOffEnable,
            "luxOnEnable" to configFile!!.luxOnEnable,
            "curveX1" to configFile!!.curveX1,
            "curveX2" to configFile!!.curveX2,
            "curveY1" to configFile!!.curveY1,
            "curveY2" to configFile!!.curveY2,
            "luxOffValue" to configFile!!.luxOffValue,
            "lux" to configFile!!.lux,
            "luxMax" to configFile!!.luxMax,
            "luxMin" to configFile!!.luxMin,
            "deltaLux" to configFile!!.deltaLux,
            "offDelayTimeUnit" to configFile!!.offDelayTimeUnit,
            "offDelayTimeSteps" to configFile!!.offDelayTimeSteps,
            "onDelayTimeUnit" to configFile!!.onDelayTimeUnit,
            "onDelayTimeSteps" to configFile!!.onDelayTimeSteps,
            "speedTimeUnit" to configFile!!.speedTimeUnit,
            "speedTimeSteps" to configFile!!.speedTimeSteps,
            "cctRhythm" to configFile!!.cctRhythm,
            "lightnessRhythm" to configFile!!.lightnessRhythm,
            "luxRhythm" to configFile!!.luxRhythm,
            "t1FadeOnTimeUnit" to configFile!!.t1FadeOnTimeUnit,
            "t1FadeOnTimeSteps" to configFile!!.t1FadeOnTimeSteps,
            "t1TimeUnit" to configFile!!.t1TimeUnit,
            "t1TimeSteps" to configFile!!.t1TimeSteps,
            "t1FadeOffTimeUnit" to configFile!!.t1FadeOffTimeUnit,
            "t1FadeOffTimeSteps" to configFile!!.t1FadeOffTimeSteps,
            "t2TimeUnit" to configFile!!.t2TimeUnit,
            "t2TimeSteps" to configFile!!.t2TimeSteps,
            "autoType" to configFile!!.autoType,
            "manualClear" to configFile!!.manualClear,
            "activeType" to configFile!!.activeType,
            "hfRange" to configFile!!.hfRange,
            "corridorEnable" to configFile!!.corridorEnable,
            "safeLightingEnable" to configFile!!.safeLightingEnable,
            "hasCCT" to configFile!!.hasCCT,
            "isLinear" to configFile!!.isLinear,
            "loadTypeTail" to configFile!!.loadTypeTail,
            "loadType10V" to configFile!!.loadType10V,
            "loadTypeDali" to configFile!!.loadTypeDali,
            "maxLightness" to configFile!!.maxLightness,
            "minLightness" to configFile!!.minLightness,
            "maxCCT" to configFile!!.maxCCT,
            "minCCT" to configFile!!.minCCT,
            "powerOnStatus" to configFile!!.powerOnStatus,
            "powerOnLightness" to configFile!!.powerOnLightness,
            "powerOnCCT" to configFile!!.powerOnCCT,
            "clearManualType" to configFile!!.clearManualType,
            "clearManualEndAction" to configFile!!.clearManualEndAction,
            "clearManualEndTime" to configFile!!.clearManualEndTime,
            "standardDaliDim" to configFile!!.standardDaliDim,
            "enableEmergency" to configFile!!.enableEmergency,
            "selfCheckMonth" to configFile!!.selfCheckMonth,
            "selfCheckMinute" to configFile!!.selfCheckMinute,
            "beginYearCheckType" to configFile!!.beginYearCheckType,
            "endYearCheckType" to configFile!!.endYearCheckType,
            "dischargeType" to configFile!!.dischargeType,
            "extendEmergencyTime" to configFile!!.extendEmergencyTime,
            "enableDaliEmergency" to configFile!!.enableDaliEmergency,
            "startFunctionTestTime" to configFile!!.startFunctionTestTime,
            "startDurationTestTime" to configFile!!.startDurationTestTime,
            "functionTestInterval" to configFile!!.functionTestInterval,
            "durationTestInterval" to configFile!!.durationTestInterval,
            "maxTestDelay" to configFile!!.maxTestDelay,
            "extendDaliEmergencyTime" to configFile!!.extendDaliEmergencyTime,
            "emergencySelfTestTimes" to configFile!!.emergencySelfTestTimes
        )
        // The map goes out as the request parameters. A key added or renamed above changes what
        // gets sent.
        return HttpConfig.getBaseParamSign(map)
    }

}
