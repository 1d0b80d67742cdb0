/*
 * Holds the minimum firmware product version for each feature as a hex Int, and compares a
 * device's version against one of these thresholds. The operator is passed as a string. The
 * SigNode overload returns true without comparing when the node's isNCS is 1. Otherwise it defers
 * to the plain comparison. Some features share a threshold; for example, 0x23 is used by three
 * constants.
 */
package com.lanlelix.sig

import kotlin.jvm.JvmStatic

import no.nordicsemi.android.meshprovisioner.table.SigNode

object KMinVersion {
     @JvmStatic val KMinVersionForSimple = 0x10
     @JvmStatic val KMinVersionForSunTimeScene = 0x10
     @JvmStatic val KMinVersionForSeqNum = 0x15
     @JvmStatic val KMinVersionForDaylightSavingTime = 0x16
     @JvmStatic val KMinVersionForRepowerDim = 0x1A
    @JvmStatic val KMinVersionForOnePush = 0x16
    @JvmStatic val KMinVersionForClearData = 0x18
    @JvmStatic val KMinVersionForPowerOnAndSensorOn = 0x19
    @JvmStatic val KMinVersionForSensorLockTime = 0x0E
    @JvmStatic val KMinVersionForDaliDimType = 0x1C
    @JvmStatic val KMinVersionForSimpleLuxSensor = 0x22

    @JvmStatic val KMinVersionForFullFuncPush = 0x1F
    @JvmStatic val KMinVersionForEnOceanLux = 0x23
    @JvmStatic val KMinVersionForDALIFadeTime = 0x23
    @JvmStatic val KMinVersionForEmergencyDALITestTime = 0x23
    @JvmStatic val KMinVersionForSendDaliData = 0x21
    @JvmStatic val KMinVersionForSensorControlSelf = 0x29

    @JvmStatic val KMinVersionForAnimationScene = 0x24
    @JvmStatic val KMinVersionForDALIDimRange = 0x24
    @JvmStatic val KMinVersionForPushPressDirector = 0x25

    @JvmStatic val KMinVersionForDaliData = 0x29

    @JvmStatic val KMinVersionForHytronikSwitchAndSensor = 0x29

    @JvmStatic val KMinVersionForLinPuSwitch124 = 0x2C
    @JvmStatic val KMinVersionForDaliBusSwitch = 0x2C
    @JvmStatic val KMinVersionForIdentifyEnable = 0x2E
    @JvmStatic val KMinVersionForNoLoadSetTime = 0x31
    @JvmStatic val KMinVersionGatewayChangeWifi = 0x1B
    @JvmStatic val KMinVersionGateway2AutomationStrategy = 0x0D
    @JvmStatic val kMinVersionSupportsSubareaDevice = 0x37

    /**
     * A null sigNode makes isNCS null, which is not 1, so the version comparison still runs.
     */
    @JvmStatic
    fun checkProductVersion(productVersion: Int, ineq: String, kMinVersion: Int, sigNode: SigNode?): Boolean{
        return if (sigNode?.isNCS == 1){
            true
        }else{
            checkProductVersion(productVersion,ineq,kMinVersion)
        }
    }

    /**
     * The device version is the left operand. For example, productVersion 0x24 with ">=" and
     * KMinVersionForAnimationScene (0x24) gives true, while ">" gives false. Any unrecognised
     * operator string returns false.
     */
    @JvmStatic
    fun checkProductVersion(productVersion: Int, ineq: String, kMinVersion: Int): Boolean{
        return when (ineq) {
            ">" -> {
                productVersion > kMinVersion
            }
            ">=" -> {
                productVersion >= kMinVersion
            }
            "<" -> {
                productVersion < kMinVersion
            }
            "<=" -> {
                productVersion <= kMinVersion
            }
            "==" -> {
                productVersion == kMinVersion
            }
            "!=" -> {
                productVersion != kMinVersion
            } else -> {
                false
            }
        }
    }
}
