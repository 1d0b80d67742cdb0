/*
 * Decides whether a device at a given level may use a feature. checkNCSLevelFunc reads a level
 * mask for the feature's main id and sub id from the mesh network database, then tests the bit
 * that belongs to the device level. A missing record or a mask of zero or below gives false. The
 * enums supply the main ids and sub ids for that lookup.
 */
package com.lanlelix.sig

import kotlin.jvm.JvmStatic
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

object NCSLevelFunc {
    @JvmStatic
    fun checkNCSLevelFunc(deviceLevel: Int, funcType: FuncType, subFuncType: Int = 1): Boolean {
        // Callers pass a subId from the sub-function enums; the default is 1.
        val levelF = getNCSLevelFunc(funcType,subFuncType)
        // The bit test runs only for a positive mask.
        if(levelF > 0) {
            return checkNCSDeviceLevelFunction(deviceLevel, levelF)
        }
        return false
    }


    private fun getNCSLevelFunc(funcType:FuncType, subFuncType: Int = 1): Int {
        // A null lookup result skips the early return, so the method yields 0.
        MeshNetworkDb.getNcsLevelDbTransfer().getNCSLevel(funcType.mainId, subFuncType)?.also {
            return it.level
        }
        return 0
    }

    // Device levels 1, 2 and 3 map to bits 0, 1 and 2 of the level mask
    private fun checkNCSDeviceLevelFunction(deviceLevel: Int, levelFunc: Int): Boolean {
        return when(deviceLevel){
            1 -> levelFunc and 1 != 0
            2 -> levelFunc and 2 != 0
            // For example, mask 5 (binary 101) passes levels 1 and 3 but fails level 2.
            3 -> levelFunc and 4 != 0
            else -> false
        }
    }

    enum class FuncType(val mainId:Int){
        FUNC_PUSH(1),
        FUNC_SOCIAL_RELATIONS(2),
        FUNC_EN_OCEAN_SWITCH(3),    //按键类子功能
        FUNC_HYTRONIK_SWITCH(4),
        FUNC_EN_OCEAN_MULTI_METER(5),
        FUNC_HYTRONIK_MULTI_METER(6),
        FUNC_ADVANCED_SCENE(7),
        FUNC_ADVANCED_DALI(8)

    }

    enum class PushSubFuncType(val subId:Int){
        DEFAULT_CLICK(1),
        DOUBLE_CLICK(2),
        FUNCTION_SENSOR(3),
        FUNCTION_ONOFF_SWITCH(4),
        FUNCTION_EMERGENCY(5),
        FUNCTION_FIRE(6)

    }

    /**
     * Sub ids here are not in declaration order, so match on subId rather than ordinal.
     */
    enum class SceneSubFuncType(val subId:Int){
        SUN_RHYTHM(1),
        SUN_NOT_CONSTANT_RHYTHM(4),
        ANIMATION_SCENE(2),
        TIMER_SCENE(3)

    }

    enum class DALISubFuncType(val subId:Int){
        D4I(1)
    }

}
