package com.lanlelix.sig.util

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.rx.SchedulerTransformer
import kotlin.jvm.JvmStatic
import kotlin.math.absoluteValue
import kotlin.math.log10
import kotlin.math.pow
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class DbDataUtil {

    fun getEmergencyModeName(mode: Int): String {
        var modeNameStr = MyApplication.getInstance().getString(R.string.HY_Emergency)

        // Modes outside 1 to 10, including 0, keep the generic emergency label.
        when (mode) {
            1 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyMode)
            2 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyRelaxMode)
            3 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyForbitMode)
            4 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyExtendMode)
            5 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckFuncMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyManual) + ")"
            6 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckAllMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyManual) + ")"
            7 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckFuncMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyTestButton) + ")"
            8 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckAllMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyTestButton) + ")"
            9 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckFuncMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyAuto) + ")"
            10 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckAllMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyAuto) + ")"
        }

        return modeNameStr
    }

    fun getEmergencyDriverTypeName(driverType: Int, hasNotSet: Boolean = true): String {


        // 99 and 100 are handled before the table below.
        if (driverType == 99) {
            return MyApplication.getInstance().getString(R.string.HY_DaliEmergencyNoneDriver)
        } else if (driverType == 100) {
            return "DT1 + DT1...";
        }

        return when (driverType) {
            // 0 shows the not-searched text only when hasNotSet is true. Otherwise it gives an
            // empty string, as unknown types do.
            0 -> if (hasNotSet) MyApplication.getInstance().getString(R.string.HY_DaliEmergencyUnserachDriver) else ""
            1 -> "DT1"
            2 -> "DT1 + DT6"
            3 -> "DT1 + DT8"
            4 -> "DT1 + " + MyApplication.getInstance().getString(R.string.HY_Dim)
            5 -> "DT1 + ONOFF"
            6 -> "DT8"
            7 -> "DT6"
            8 -> "ONOFF"
            else -> ""
        }
    }

    fun getEmergencyStatusName(sigNode: SigNode, status: Int): String{
        var statusName = ""
        val invalidStr = MyApplication.getInstance().getString(R.string.HY_EmergencyFaultRepaired)

        // A status of 0 means no fault bit is set and is shown as repaired. Bits above 0x0800 are
        // ignored.
        if (status == 0x00) {
            return invalidStr
        }

        // The bit meaning depends on whether the node has DALI emergency info. The same bit reads
        // differently in each branch.
        val daliEmergencyInfo = sigNode.deviceInfo.daliEmergencyInfo

        if (daliEmergencyInfo != null) {
            if(status.and(0x0001) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyCircuitFault) + ","
            }

            if(status.and(0x0002) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultBatteryCapacityError) + ","
            }

            if(status.and(0x0004) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyBatteryFault) + ","
            }

            if(status.and(0x0008) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyLampFault) + ","
            }

            if(status.and(0x0010) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFunctionalTestDelay) + ","
            }

            if(status.and(0x0020) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyDurationTestDelay) + ","
            }

            if(status.and(0x0040) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFunctionFault) + ","
            }

            if(status.and(0x0080) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyDurationFault) + ","

            }

            if(status.and(0x0100) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultDischargeHighTem) + ","
            }

            if(status.and(0x0200) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultDischargeLowTem) + ","
            }

            if(status.and(0x0400) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultChargeHighTem) + ","
            }

            if(status.and(0x0800) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultChargeLowTem) + ","
            }

        } else {

            if(status.and(0x0001) != 0){
                // NCS nodes reporting a health fault get the plain load fault. Other nodes also
                // get which drive is affected.
                if (sigNode.isNCS == 1 && sigNode.ncsHealthFaultStatus > 0) {
                    statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultLoadOpenCircuit) + ","
                } else {
                    val faultStr = if (DeviceManager.isHBEM01(sigNode)) MyApplication.getInstance().getString(R.string.HY_EmergencyFaultAllDrive) else MyApplication.getInstance().getString(R.string.HY_EmergencyFaultEmergencyDrive)
                    statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultLoadOpenCircuit) + "/" +  faultStr + ","
                }
            }

            if(status.and(0x0002) != 0){
                if (sigNode.isNCS == 1 && sigNode.ncsHealthFaultStatus > 0) {
                    statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultLoadShortCircuit) + ","
                } else {
                    val faultStr = if (DeviceManager.isHBEM01(sigNode)) MyApplication.getInstance().getString(R.string.HY_EmergencyFaultAllDrive) else MyApplication.getInstance().getString(R.string.HY_EmergencyFaultEmergencyDrive)
                    statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultLoadShortCircuit) + "/" + faultStr + ","
                }
            }

            if(status.and(0x0004) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultBatteryOpenCircuit) + ","
            }

            if(status.and(0x0008) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultBatteryShortCircuit) + ","
            }

            if(status.and(0x0010) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultMainDrive) + ","
            }

            if(status.and(0x0020) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultEmergencyDrive) + ","
            }

            if(status.and(0x0040) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultChargingError) + ","
            }

            if(status.and(0x0080) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultBatteryCapacityError) + ","
            }

            if(status.and(0x0100) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultDischargeHighTem) + ","
            }

            if(status.and(0x0200) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultDischargeLowTem) + ","
            }

            if(status.and(0x0400) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultChargeHighTem) + ","
            }

            if(status.and(0x0800) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultChargeLowTem) + ","
            }
        }

        // Each label is added with a trailing comma, so only the last one is removed.
        if (statusName.isNotEmpty() && statusName.last().toString() == ",") {
            statusName = statusName.substring(0, statusName.length - 1)
        }
        return statusName
    }

    fun getEmergencyHealthFaultStatusToEmergencyStatus(healthFaultStatus: String?): Int {
        var emergencyStatus = 0
        if (healthFaultStatus.isNullOrBlank()) return emergencyStatus

        // Only a lowercase "0x" prefix is stripped. The rest is read as two-character hex codes,
        // so an odd length leaves a last single character that matches no key.
        val normalized = healthFaultStatus.removePrefix("0x").lowercase()
        val pairs = normalized.chunked(2)
        // Unknown codes are dropped, and a repeated code only sets the same bit again. For
        // example, "0x8a9b" gives 0x0001 or 0x0080, which is 0x0081.
        val codes = pairs.mapNotNull { emergencyHealthFaultMap[it] }

        codes.forEach { code -> emergencyStatus = emergencyStatus or code }
        return emergencyStatus
    }

    companion object{
        /**
         * These bits follow the same layout as the daliEmergencyInfo branch of
         * getEmergencyStatusName, so the result can be passed to it directly.
         */
        private val emergencyHealthFaultMap = mapOf(
            "8a" to 0x0001,    //应急回路故障 (HEX: 8A)
            "8c" to 0x0002,     //应急电池容量下降 (HEX: 8C)
            "8d" to 0x0004,    //应急电池故障 (HEX: 8D)
            "8e" to 0x0008,    //应急灯体故障 (HEX: 8E)
            "98" to 0x0010,    //功能测试延期 (HEX: 98)
            "99" to 0x0020,    //持续时间测试延期 (HEX: 99)
            "9a" to 0x0040,    //功能测试失败 (HEX: 9A)
            "9b" to 0x0080,    //持续时间测试失败 (HEX: 9B)
            "8b" to 0x0100,   //电池放电高温故障 (HEX: 8B)
            "89" to 0x0200,   //电池放电低温故障 (HEX: 89)
            "87" to 0x0400,   //电池充电高温故障 (HEX: 87)
            "85" to 0x0800
        )

        @JvmStatic
        fun setLightElementExtHandlerTime(roomOrUncaist: Int, lightCctReceive: LightCctReceive) {
            // Gateway builds that are not the centre screen never record this. Other builds record
            // it only while the mesh is connected or MQTT is subscribed.
            if (!AppGlobalData.isGatewayApp() || AppGlobalData.isCentreScreenApp()) {
                if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet() && !MqttAndroidManager.isSubscribed()) {
                    return
                }
            } else {
                return
            }
            LogUtil.d("LightElementExt", AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUncaist)
            // The database reads and writes run on an IO thread, so the caller returns before they
            // finish.
            val lightElementExtsObservableTransformer = SchedulerTransformer.runIoThread<Boolean>()
            lightElementExtsObservableTransformer.subscribe {
                // The time is read once in seconds, so every element in this batch gets the same
                // stamp.
                val handTime = System.currentTimeMillis() / 1000
                val delayTemp: MutableList<LightElement>
                // 0xFEFD selects every light element of the current network. Any other value is
                // tried first as a room id and then as a unicast.
                if (roomOrUncaist == 0xFEFD) {
                    delayTemp = MeshNetworkDb.getLightElementDbTransfer()
                        .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                } else {
                    val groupPublisher =
                        MeshNetworkDb.getSigPublisherDbTransfer()
                            .selectByNidAndRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                roomOrUncaist
                            )
                    // No publisher for the value means it is read as a single element's unicast.
                    // If no element has that unicast, nothing is written.
                    if (groupPublisher == null) {
                        val node = MeshNetworkDb.getLightElementDbTransfer()
                            .selectByNidAndUnicast(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                roomOrUncaist
                            )
                        if (!ObjectUtils.isEmpty(node)) {
                            delayTemp = ArrayList<LightElement>()
                            delayTemp.add(node)
                        } else {
                            return@subscribe
                        }
                    } else if (groupPublisher.publishType == 1) {
                        delayTemp = MeshNetworkDb.getLightElementDbTransfer()
                            .selectAllByNidAndRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                groupPublisher.publishAddress
                            )
                    } else {
                        // Other types collect the elements behind each subscription address.
                        // Addresses with no stored element are skipped.
                        if (ObjectUtils.isEmpty(groupPublisher.subscriptions)) {
                            return@subscribe
                        }
                        delayTemp = ArrayList<LightElement>()
                        for (subscription in groupPublisher.subscriptions) {
                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    subscription.elementAddress
                                )
                            if (!ObjectUtils.isEmpty(element)) {
                                delayTemp.add(element)
                            }
                        }
                    }
                }
                if (!ObjectUtils.isEmpty(delayTemp)) {
                    for (lightElement in delayTemp) {
                        MeshNetworkDb.getLightElementExtDbTransfer().insertOrUpdate(lightElement, handTime, lightCctReceive)
                    }
                }
            }
        }

        // Maps a 0-100 logarithmic level to the linear scale
        @JvmStatic
        fun logarithmChangeToNormal(logarithm: Double): Int {
            // Expects a level of 0 to 100 and maps it onto 0 to 100 on a power-of-ten curve,
            // cutting the fraction after adding 0.5. For example, 100 gives 10^1.99995 + 0.5,
            // which is 100; 50 gives 10^0.49998 + 0.5, which is 3; 0 gives about 0.0999 + 0.5,
            // which is 0.
            return (10.0.pow((logarithm * 655.35 - 1) / 21844.666666666668 - 1) + 0.5).toInt()
        }

        // Inverse of logarithmChangeToNormal
        @JvmStatic
        fun normalChangeToLogarithm(normal: Double): Int {
            // Cutting the fraction means a round trip can lose a step. For example, 100 gives (3 *
            // 84.333 + 1) / 2.54 + 0.1, which is 100, but 3 maps back to 49, not 50. A normal of 0
            // makes log10 return -Infinity, which toInt turns into Int.MIN_VALUE.
            return (((log10(normal) + 1) * 84.33333333333333 + 1) / 2.54 + 0.1).toInt()
        }

        @JvmStatic
        fun getDeviceKeyFromUnicast(dstUnicast: Int): ByteArray {
            // An empty array is returned when there is no network, no node at that unicast, or the
            // node is NCS. Callers must check the size before use.
            if (AppGlobalData.getCurrentSigNetwork() == null) {
                return ByteArray(0)
            }
            val node = AppGlobalData.getCurrentSigNetwork()!!.getProvisionedNode(dstUnicast) ?: return ByteArray(0)
            if (node.isNCS == 1) {
                return ByteArray(0)
            }
            return ConvertUtils.hexString2Bytes(node.deviceKey)
        }

        @JvmStatic
        fun getOperationTime4Db(): Long{
            val currentTime = System.currentTimeMillis() / 1000
            val lastNetworkDateTime =
                SPUtils.getInstance().getLong(AppGlobalData.SP_SERVER_DATETIME, 0)
            // When the device clock is more than 180 s away from the stored server time, the
            // stored time is used instead. If nothing is stored, the default 0 is returned.
            return if ((currentTime - lastNetworkDateTime).absoluteValue.toInt() > 3 * 60){
                lastNetworkDateTime
            }else{
                currentTime
            }
        }
    }
}
