/*
 * Turns one BLE ScanResult into a classified scan entry. The constructor reads the advertised
 * service UUIDs. A gateway UUID yields GatewayDeviceInfo. Proxy, provisioning or OTA UUIDs yield a
 * ScannerNode scored against the current mesh network. With no UUID list, the MAC is looked up in
 * the current network's sigOceanLuxList and the manufacturer data is decoded into that SigOceanLux
 * by verifyLanleLixData or verifyEnOceanSensorData, chosen by company ID. The mesh and sensor
 * paths read AppGlobalData.getCurrentSigNetwork(), the EnOcean path also writes the shared
 * BleScannerManager.latestOldData list, and instances compare by device address and travel as
 * Parcelables.
 */
package com.lanlelix.sig.util.ble

import android.bluetooth.le.ScanResult
import android.os.Parcel
import android.os.Parcelable

import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.mesh.utils.Utils
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.protocol.GatewayDeviceInfo
import com.lanlelix.sig.protocol.GatewayDeviceManager
import com.lanlelix.sig.protocol.ScannerNode
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.LogUtil

import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

class ScannerBluetoothDevice : Parcelable {

    /**
     * Set only when a sensor parser reaches its write step. It then holds the same SigOceanLux
     * object found in the current network's list, so the updated readings are visible through that
     * list as well.
     */
    var scanSigOceanLux: SigOceanLux? = null

    var scanResult: ScanResult? = null

    // 網關廣播
    var gatewayDeviceInfo: GatewayDeviceInfo? = null

    /**
     * Set only on the proxy, provisioning or OTA path when ScannerNode resolves a deviceInfo. The
     * provisioning check can clear it again.
     */
    var scannerNode: ScannerNode? = null

    constructor()

    /**
     * Any early return skips the timestamp at the end of this constructor, so a scan dropped on
     * any path keeps scanTime at 0. scanRecord is asserted non-null on the first line, so a result
     * without a scan record throws here.
     */
    constructor(scanResult: ScanResult) : this() {
        this.scanResult = scanResult

        // A present UUID list routes to the gateway or mesh checks. An absent list is treated as a
        // sensor advert in the else branch.
        if (scanResult.scanRecord!!.serviceUuids != null) {
            for (uuid in scanResult.scanRecord!!.serviceUuids) {
                // For a gateway advert, GatewayDeviceInfo is built only when the manufacturer data
                // under the gateway company ID is exactly 9 bytes; any other length or missing
                // data only logs. The break ends the UUID scan in every case.
                if (BleGattManager.GATEWAY_UUID_SERVICE == uuid.uuid) {
                    // 网关广播数据

                    // 匹配公司ID，然后根据公司ID 具体进行判断
                    val bytes = scanResult.scanRecord?.getManufacturerSpecificData(GatewayDeviceManager.getGatewayCompanyId())
                    if (bytes != null){
                        if (bytes.size == 9) {
                            gatewayDeviceInfo = GatewayDeviceInfo(scanResult)
                        } else {
                            LogUtil.e("扫描出来网关广播数据有问题")
                        }
                    }else{
                        LogUtil.e("扫描出来网关广播数据有问题")
                    }

                    break
                } else if (BleGattManager.MESH_PROXY_UUID == uuid.uuid
                        || BleGattManager.MESH_PROVISIONING_UUID == uuid.uuid
                        || BleGattManager.MESH_OTA_ING == uuid.uuid
                ) {
                    // Mesh adverts need the current network for the network-ID and node lookups
                    // below. Without it, the whole scan is dropped.
                    if (AppGlobalData.getCurrentSigNetwork() == null) {
                        LogUtil.e("扫描出来的设备但是 AppGlobalData.getCurrentSigNetwork() == null 检查代码")
                        return
                    }

                    // A mesh advert with no manufacturer data, or with an empty set of it, is
                    // dropped before any ScannerNode is built.
                    if (scanResult.scanRecord?.manufacturerSpecificData != null) {
                        if (scanResult.scanRecord?.manufacturerSpecificData!!.size() == 0) {
                            return
                        }
                    }else
                    {
                        return
                    }

                    // This local shadows the field until it is accepted, so a rejected node never
                    // becomes visible on the instance.
                    val scannerNode = ScannerNode(scanResult, uuid.uuid)
                    if (scannerNode.deviceInfo == null) {
                        // 匹配之后 没有匹配到具体的设备类型则代表扫描不在需要的数据
                        return
                    } else {
                        // The UUID loop has no break after the mesh branches. A later matching
                        // UUID in the same advert builds a fresh ScannerNode and replaces this
                        // one.
                        this.scannerNode = scannerNode
                    }

                    // 扫描到下列uuid判断出 设备所在的网络类型
                    // 0: 网络不匹配, 2: 网络匹配且本地无此节点, 1: 网络匹配且本地已有此节点
                    if (uuid.uuid == BleGattManager.MESH_PROXY_UUID) {

                        // Scoring runs only when the mesh API exists; otherwise deviceNetType is
                        // left untouched. For example, a network-ID match gives 2, and if the MAC
                        // is also in sigNodeList the result becomes 1.
                        if (MyApplication.getInstance().nrfMeshRepository.meshManagerApi != null) {
                            if (MyApplication.getInstance().nrfMeshRepository.meshManagerApi!!.isAdvertisingWithNetworkIdentity(scannerNode.serviceData)) {
                                var deviceNetType = 0
                                //判斷是否屬於當前網路
                                if (MyApplication.getInstance().nrfMeshRepository.meshManagerApi!!.networkIdMatches(AppGlobalData.getCurrentSigNetwork()!!.netKeyBytes, scannerNode.serviceData)) {
                                    deviceNetType = 2
                                    if (isInCurrentNet(scannerNode.mac)) {
                                        deviceNetType = 1
                                    }
                                }
                                scannerNode.deviceNetType = deviceNetType
                            } else if (MyApplication.getInstance().nrfMeshRepository.meshManagerApi!!.isAdvertisedWithNodeIdentity(scannerNode.serviceData)) {

                                // Node-identity adverts are scored exactly like network-identity
                                // adverts, against the same current net key.
                                var deviceNetType = 0
                                if (MyApplication.getInstance().nrfMeshRepository.meshManagerApi!!.networkIdMatches(AppGlobalData.getCurrentSigNetwork()!!.netKeyBytes, scannerNode.serviceData)) {
                                    deviceNetType = 2
                                    if (isInCurrentNet(scannerNode.mac)) {
                                        deviceNetType = 1
                                    }
                                }
                                scannerNode.deviceNetType = deviceNetType
                            }

                        }
                    } else if (uuid.uuid == BleGattManager.MESH_PROVISIONING_UUID) {

                        // Provisioning adverts keep the node only if the provisioning service data
                        // exists and yields a device UUID. meshManagerApi is asserted non-null
                        // here, unlike the guarded proxy branch.
                        val provisionServiceData = Utils.getServiceData(
                                scanResult,
                                BleGattManager.MESH_PROVISIONING_UUID
                        )
                        if (provisionServiceData == null || MyApplication.getInstance().nrfMeshRepository.meshManagerApi!!.getDeviceUuid(provisionServiceData) == null) {
                            LogUtil.e("扫描配网时候 判断了provisionServiceData  ==null 丢弃扫描 这个优化了配网")
                            this.scannerNode = null
                        }

                    }
                }
            }
        } else {// Ocean-Sensor

            // 取得自定義廣播數據
            if (scanResult.scanRecord?.manufacturerSpecificData == null) {
                return
            } else {
                if (scanResult.scanRecord?.manufacturerSpecificData!!.size() == 0) {
                    return
                }
            }


            // 取得scan result的macAddress
            val macAddressScanned =    scanResult.device.address


            // 取得本地db的InNetworkSol
            val sigOceanLux = getInNetworkSol(macAddressScanned)

            // Only MACs already stored in the current network's sigOceanLuxList are decoded.
            // Unknown sensors are dropped before any state changes.
            if (sigOceanLux == null) {
                return
            }

            // 更新模組RSSI
            sigOceanLux.deviceRSSI = scanResult.rssi


            // 取得自定義廣播數據company id
            val manufacturerIdx =  scanResult.scanRecord!!.manufacturerSpecificData!!.keyAt(0)


            // 取得自定義廣播數據 manufacturerSpecificData
            val data =
                scanResult.scanRecord!!.getManufacturerSpecificData(manufacturerIdx)
            // Only the first company ID in the manufacturer data (keyAt(0)) is examined.
            // deviceRSSI was already written above, so even a packet rejected from here on updates
            // the stored RSSI.
            if (data == null) {
                return
            }


            // The 10-byte minimum applies to both company IDs. It also keeps the EnOcean slice
            // below from getting an end index smaller than its start of 4.
            if (data.size < 10) {// 如果長度小於10
                LogUtil.i("广播数据小于 10 size")
                return
            }

            // 由原廠自行定義的廣播數據內研判數據合理性
            val scannedMac =    scanResult.device.address



            // Data under company ID 0x59 goes to the LanleLix parser whole, including any sequence
            // bytes.
            if (manufacturerIdx == 0x59) { //89
                verifyLanleLixData(
                    data,
                    scannedMac!!,
                    sigOceanLux
                )
            } else if (manufacturerIdx == DeviceManager.EN_OCEAN_COMPANY_ID) {// EnOcean Company ID

                // 取得熟悉的OceanLux seq
                val oceanSeq = data.copyOfRange(0, 4)

                // 取得OceanLux 單純廣播資料
                val oceanLightSensorOnly = data.copyOfRange(4, data.size - 4)

                // The first four bytes act as a sequence tag. The record slice drops them and the
                // last four bytes, so a 20-byte payload leaves bytes 4..15 (12 bytes) for the
                // parser. The tag is checked against the shared list before decoding.
                if (BleScannerManager.latestOldData.contains(oceanSeq)) {
                    LogUtil.i("已经收过了seq $oceanSeq");
                    return
                }

                // The shared list grows to ten entries. After that, each new tag overwrites index
                // 0 and the other nine entries stay as they are.
                if (BleScannerManager.latestOldData.size < 10) {
                    BleScannerManager.latestOldData.add(oceanSeq)
                } else {
                    BleScannerManager.latestOldData[0] = oceanSeq
                }



                verifyEnOceanSensorData(
                    oceanLightSensorOnly, sigOceanLux
                )



            }
        }

        // Reached only when no early return fired; it records when this scan was accepted.
        // virtualId and virtualName are reset to their initial values.
        scanTime = System.currentTimeMillis()
        virtualId = 0
        virtualName = ""
    }

    // 舊seq 紀錄
    var lanleLixOldSeq = 0
    /**
     * Decodes a LanleLix payload into sigOceanLux. From index 6 on, each record is a type byte
     * (low 6 bits) followed by one or two value bytes. The stored sensor is updated only if
     * temperature lands in 0..50, humidity in 0..100 and a luxForEye record was read; otherwise
     * every decoded value is discarded.
     */
    fun verifyLanleLixData(
        manufacturer: ByteArray,
        macAddress: String,
        sigOceanLux: SigOceanLux
    ) {
        val sensorDataMap = linkedMapOf<String, Float?>()
        // Eight bytes is the floor because seq sits at index 6 and the first record needs indexes
        // 6 and 7.
        if (manufacturer.size < 8) { // 长度小于8 必然解析有问题

            LogUtil.e("lanlelix 桌面传感器长度有误")
            return
        }


        // seq is the unsigned byte at index 6, in the range 0..255.
        val seq = (manufacturer[6]).toInt() and 0xff

        // 傳入mac 與 get mac來比較 OceanLux是否存在db
        val macLong = ByteUtil.macToLong(macAddress)

        if (sigOceanLux.privateKey.length < 2 || sigOceanLux.privateKey == "00000000000000000000000000000000") {
            if (macLong != null) {
                if (macLong == sigOceanLux.macAddress) {
                    // 暂留
                }
            }
        }


        // lanleLixOldSeq belongs to this instance and starts at 0, so only repeats seen by this
        // same object are skipped.
        if (lanleLixOldSeq == seq) {
            return
        }

        lanleLixOldSeq = seq

        // The defaults double as error markers. -1 and 128 fail the checks in the finally block,
        // so a packet missing temperature, humidity or luxForEye changes nothing. magnetContact
        // and accelerateStatus have no LanleLix record type, so they are always written as 3 and
        // 4.
        sensorDataMap["batteryLevel"] = -1.0f // 0x05
        sensorDataMap["batteryVoltage"] = -1.0f //0x06 -1 为数据错误
        sensorDataMap["luxForEye"] = -1.0f  //0x03
        sensorDataMap["luxForEnergy"] = -1.0f //0x04 -1 为数据错误
        sensorDataMap["humidity"] = -1.0f //0x02
        sensorDataMap["temperature"] = 128.0f // 128 为数据错误  //0x01
        sensorDataMap["magnetContact"] = 3.0f // 3 为数据错误
        sensorDataMap["accelerateStatus"] = 4.0f // 4 为数据错误
        try {
            var i = 6
            // A record needs its type byte plus at least one value byte. A two-byte value cut off
            // at the end throws, and the inner catch turns that into a stop while keeping values
            // already read. Unknown types consume only their type byte.
            while (manufacturer.size >= i + 2) {
                val dataType = (manufacturer[i++]).toInt() and 0x3F// 最后6位是类型

                try {
                    when (dataType) {
                        // Temperature arrives scaled by 100. For example, a type 0x01 record at
                        // index 6 reads bytes 7 and 8, moving i to 9, and a raw 2345 gives 23.45.
                        0x01 -> {
                            // Lanlelix 温度规范  是 *100传过来的
                            sensorDataMap["temperature"] = ByteUtil.twoByteToIntReversal(
                                manufacturer[i++],
                                manufacturer[i++]
                            ) / 100.0f // 保留两位小数
                        }

                        // Humidity is one unsigned byte in half-percent steps, so raw 90 gives
                        // 45.0.
                        0x02 -> {
                            sensorDataMap["humidity"] =
                                ((manufacturer[i++]).toInt() and 0xff) / 2.0f
                        }

                        0x03 -> {
                            sensorDataMap["luxForEye"] = ByteUtil.twoByteToIntReversal(
                                manufacturer[i++],
                                manufacturer[i++]
                            ).toFloat()
                        }

                        0x04 -> {

                            sensorDataMap["luxForEnergy"] = ByteUtil.twoByteToIntReversal(
                                manufacturer[i++],
                                manufacturer[i++]
                            ).toFloat()
                        }

                        // Battery level uses the same half-step scale, so raw 200 gives 100.0.
                        0x05 -> {
                            sensorDataMap["batteryLevel"] =
                                ((manufacturer[i++]).toInt() and 0xff) / 2.0f
                        }

                        // Voltage is kept as the raw count here, without the /2000 scaling the
                        // EnOcean parser applies.
                        0x06 -> {
                            sensorDataMap["batteryVoltage"] = ByteUtil.twoByteToIntReversal(
                                manufacturer[i++],
                                manufacturer[i++]
                            ).toFloat()
                        }

                        else -> {

                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }

            }
        } finally {


            // Bounds are inclusive, so 0 and 50 pass. Returning from finally drops the update and
            // also any exception still in flight from the walk.
            if ((sensorDataMap["temperature"] ?: 0.0f) < 0 || (sensorDataMap["temperature"]
                    ?: 0.0f) > 50
            ) {
                LogUtil.e("扫描出来的桌面传感器 广播数据有误，可以反馈给硬件1")
                return
            }

            if ((sensorDataMap["humidity"] ?: 0.0f) < 0 || (sensorDataMap["humidity"]
                    ?: 0.0f) > 100
            ) {
                LogUtil.e("扫描出来的桌面传感器 广播数据有误，可以反馈给硬件2")
                return
            }

            // luxForEye 为 -1 就 return 一切都不用更新到SigOceanLux
            if (sensorDataMap["luxForEye"] == -1f) {
                LogUtil.e("扫描出来的桌面传感器 广播数据有误，可以反馈给硬件")
                return
            }

            // These !! assertions hold because every key was given a non-null default before
            // parsing.
            sigOceanLux.batteryLevel = sensorDataMap["batteryLevel"]!!
            sigOceanLux.batteryVoltage = sensorDataMap["batteryVoltage"]!!
            sigOceanLux.luxForEye = sensorDataMap["luxForEye"]!!.toInt()
            sigOceanLux.luxForEnergy = sensorDataMap["luxForEnergy"]!!.toInt()
            sigOceanLux.humidity = sensorDataMap["humidity"]!!
            sigOceanLux.temperature = sensorDataMap["temperature"]!!
            sigOceanLux.magnetContact = sensorDataMap["magnetContact"]!!.toInt()
            sigOceanLux.accelerateStatus = sensorDataMap["accelerateStatus"]!!.toInt()
            // latestUpdateTime is stored in whole seconds, not milliseconds.
            sigOceanLux.latestUpdateTime = System.currentTimeMillis() / 1000

            LogUtil.i("读取出来的en：$sigOceanLux")


            scanSigOceanLux = sigOceanLux
        }
    }

    /**
     * Linear search of the current network's sigOceanLuxList by bleMac, comparing the full address
     * string including colons. It returns null when there is no network, the list is empty, or
     * nothing matches.
     */
    private fun getInNetworkSol(macAddress: String): SigOceanLux? {

        //確保 AppGlobalData.getCurrentSigNetwork().getSigOceanLuxList()非空
        if (ObjectUtils.isEmpty(AppGlobalData.getCurrentSigNetwork()?.sigOceanLuxList)) {
            return null
        }

        // 取得現在所在sig network
        val currentSigNetwork = AppGlobalData.getCurrentSigNetwork()

        // 遍歷所有OceanLux是否存在db
        for (oceanLux in  currentSigNetwork!!.sigOceanLuxList) {

            val oceanLuxMac = oceanLux.bleMac

            if (oceanLuxMac == macAddress) {
                return oceanLux
            }

        }

        return null
    }


    // 解析传感器数据方法

    private fun verifyEnOceanSensorData(
        manufacturerSpecificData: ByteArray,
        enInNetWork: SigOceanLux
    ) {
        // Uses the same map-of-defaults pattern as the LanleLix parser, plus three accelerometer
        // axes that default to 0. Type bytes are read as full unsigned bytes rather than masked to
        // 6 bits.
        val sensorDataMap = linkedMapOf<String, Float?>()

        // 數據初始化
        sensorDataMap["batteryLevel"] = -1.0f
        sensorDataMap["batteryVoltage"] = -1.0f // -1 为数据错误
        sensorDataMap["luxForEye"] = -1.0f
        sensorDataMap["luxForEnergy"] = -1.0f // -1 为数据错误
        sensorDataMap["humidity"] = -1.0f
        sensorDataMap["temperature"] = 128.0f // 128 为数据错误
        sensorDataMap["magnetContact"] = 3.0f // 3 为数据错误
        sensorDataMap["accelerateStatus"] = 4.0f // 4 为数据错误
        sensorDataMap["accelerateX"] = 0f
        sensorDataMap["accelerateY"] = 0f
        sensorDataMap["accelerateZ"] = 0f



        try {
            var i = 0
            // A record needs a type byte and one value byte. A two- or four-byte record running
            // past the end throws and stops the walk. Unknown types consume only their type byte.
            while (i + 2 <= manufacturerSpecificData.size) {
                val type = (manufacturerSpecificData[i++]).toInt() and 0xFF
                try {
                    when (type) {
                        // Battery level is one byte in half steps, so raw 200 gives 100.0.
                        0x02 -> {
                            sensorDataMap["batteryLevel"] =
                                ((manufacturerSpecificData[i++]).toInt() and 0xff) / 2.0f
                        }

                        0x06 -> {

                            sensorDataMap["humidity"] =
                                ((manufacturerSpecificData[i++]).toInt() and 0xff) / 2.0f
                        }

                        // Voltage is a two-byte count divided by 2000, so raw 6000 gives 3.0.
                        0x41 -> {

                            sensorDataMap["batteryVoltage"] = ByteUtil.twoByteToIntReversal(
                                manufacturerSpecificData[i++],
                                manufacturerSpecificData[i++]
                            ).toFloat() / 2000.0f

                        }

                        0x44 -> {

                            sensorDataMap["luxForEnergy"] = ByteUtil.twoByteToIntReversal(
                                manufacturerSpecificData[i++],
                                manufacturerSpecificData[i++]
                            ).toFloat()
                        }

                        // 0x45 feeds luxForEye and 0x44 feeds luxForEnergy. Both are taken as
                        // whole counts and later truncated to Int.
                        0x45 -> {

                            sensorDataMap["luxForEye"] = ByteUtil.twoByteToIntReversal(
                                manufacturerSpecificData[i++],
                                manufacturerSpecificData[i++]
                            ).toFloat()
                        }

                        0x40 -> {

                            sensorDataMap["temperature"] = ByteUtil.twoByteToIntReversal(
                                manufacturerSpecificData[i++],
                                manufacturerSpecificData[i++]
                            ) / 100.0f // 保留两位小数
                        }

                        0x23 -> {

                            val data = (manufacturerSpecificData[i++]).toInt() and 0xff
                            // A contact value of 2 is folded into 0. Any other byte is stored as
                            // is, including values above 3.
                            if (data == 2) {
                                sensorDataMap["magnetContact"] = 0.0f
                            } else {
                                sensorDataMap["magnetContact"] = data.toFloat()
                            }

                        }

                        // The four bytes form one 32-bit word. Bits 30-31 hold the status (0..3
                        // after masking), while bits 0-9, 10-19 and 20-29 hold X, Y and Z, each
                        // offset by 512 and divided by 100. An X field of 612 gives 1.00 and 412
                        // gives -1.00.
                        0x8A -> {


                            // 解析g-sensor数据模块
                            val accelerateBitStringData =
                                ByteUtil.fourByteToIntReversal(
                                    manufacturerSpecificData[i++],
                                    manufacturerSpecificData[i++],
                                    manufacturerSpecificData[i++],
                                    manufacturerSpecificData[i++]
                                )
                            val status = (accelerateBitStringData shr 30) and 0x3
                            val accelerateX =
                                ((accelerateBitStringData and 0x3FF) - 512) / 100.0f // 保留两位小数
                            val accelerateY =
                                (((accelerateBitStringData shr 10) and 0x3FF) - 512) / 100.0f // 保留两位小数
                            val accelerateZ =
                                ((accelerateBitStringData shr 20 and 0x3FF) - 512) / 100.0f // 保留两位小数
                            sensorDataMap["accelerateStatus"] = status.toFloat()
                            sensorDataMap["accelerateX"] = accelerateX
                            sensorDataMap["accelerateY"] = accelerateY
                            sensorDataMap["accelerateZ"] = accelerateZ
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }

            }
        } finally {


            // Unlike the LanleLix path, nothing is range-checked here. Any record missing from the
            // packet is written as its default (-1, 128, 3, 4 or 0).
            enInNetWork.batteryLevel = sensorDataMap["batteryLevel"]!!
            enInNetWork.batteryVoltage = sensorDataMap["batteryVoltage"]!!
            enInNetWork.luxForEye = sensorDataMap["luxForEye"]!!.toInt()
            enInNetWork.luxForEnergy = sensorDataMap["luxForEnergy"]!!.toInt()
            enInNetWork.humidity = sensorDataMap["humidity"]!!
            enInNetWork.temperature = sensorDataMap["temperature"]!!
            enInNetWork.magnetContact = sensorDataMap["magnetContact"]!!.toInt()
            enInNetWork.accelerateStatus = sensorDataMap["accelerateStatus"]!!.toInt()
            enInNetWork.accelerateX = sensorDataMap["accelerateX"]!!
            enInNetWork.accelerateY = sensorDataMap["accelerateY"]!!
            enInNetWork.accelerateZ = sensorDataMap["accelerateZ"]!!
            enInNetWork.latestUpdateTime = System.currentTimeMillis() / 1000





            LogUtil.i("读取出来的en：$enInNetWork")

            scanSigOceanLux = enInNetWork
        }
    }

    /**
     * Compares each stored node's macAddress with the scanned MAC after its colons are removed, so
     * 11:22:33:44:55:66 becomes 112233445566; the match is case-sensitive. It is called only after
     * the current network was checked non-null.
     */
    private fun isInCurrentNet(mac: String): Boolean {
        val sigNodes = AppGlobalData.getCurrentSigNetwork()!!.sigNodeList
        for (n in sigNodes) {
            if (n.macAddress == mac.replace(":", "")) {
                return true
            }
        }
        return false
    }

    /**
     * 扫描到的时间
     */
    var scanTime: Long = 0

    /**
     * 虚拟的ID
     */
    var virtualId = 0

    /**
     * 虚拟的名字
     */
    var virtualName = ""

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later field. scanSigOceanLux and lanleLixOldSeq are not parcelled, so a restored
     * instance holds null and 0 there.
     */
    constructor(parcel: Parcel) : this() {
        scanResult = parcel.readParcelable(ScanResult::class.java.classLoader)
        scannerNode = parcel.readParcelable(ScannerNode::class.java.classLoader)
        gatewayDeviceInfo = parcel.readParcelable(GatewayDeviceInfo::class.java.classLoader)
        scanTime = parcel.readLong()
        virtualId = parcel.readInt()
        virtualName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(scanResult, flags)
        parcel.writeParcelable(scannerNode, flags)
        parcel.writeParcelable(gatewayDeviceInfo, flags)
        parcel.writeLong(scanTime)
        parcel.writeInt(virtualId)
        parcel.writeString(virtualName)
    }

    /**
     * Equality uses only the device address. Kotlin's nullable equals treats two missing addresses
     * as equal, matching the 0 hash below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScannerBluetoothDevice) return false
        return scanResult?.device?.address.equals(other.scanResult?.device?.address)
    }


    /**
     * The hash is built from the same address used by equals, so equal instances always hash
     * alike.
     */
    override fun hashCode(): Int {
        return scanResult?.device?.address?.hashCode() ?: 0
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the CREATOR name, so the companion object keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<ScannerBluetoothDevice> {
        override fun createFromParcel(parcel: Parcel): ScannerBluetoothDevice {
            return ScannerBluetoothDevice(parcel)
        }

        override fun newArray(size: Int): Array<ScannerBluetoothDevice?> {
            return arrayOfNulls(size)
        }
    }

}
