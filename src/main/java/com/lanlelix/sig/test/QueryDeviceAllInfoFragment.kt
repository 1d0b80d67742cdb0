/*
 * Shows a per-channel debug dump for one mesh node, read over a direct Bluetooth LE GATT link.
 * initCreate loads the node and its light elements and drops any current link, and setListener
 * starts an automatic refresh that calls queryDeviceInfo. When no device is connected,
 * queryDeviceInfo scans for the node's MAC and connects through connectBleDevice; when one is
 * connected, it writes a debug request. Replies reach gattConnectCallBack.receiveData, which calls
 * refreshUi on the UI thread. refreshUi rebuilds mChannelList with one row list per channel, and
 * the channel selector picks which list the adapter shows.
 */
package com.lanlelix.sig.test

import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentQueryDeviceAllInfoBinding
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import java.nio.ByteBuffer
import java.nio.ByteOrder
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Expects a SigNode under the "SelectedNode" argument, which newInstance supplies; initCreate and
 * later code dereference sigNode with !!, so a missing argument throws.
 */
class QueryDeviceAllInfoFragment : BaseFragment<FragmentQueryDeviceAllInfoBinding>() {

    var sigNode: SigNode? = null
    /**
     * Light elements of this node, looked up by network id and main unicast; refreshUi uses the
     * channel number minus one as an index here to choose linear or logarithmic lightness.
     */
    var lightnList: List<LightElement>? = null

    var mAdapter: QueryDeviceInfoAdapter? = null

    /**
     * Lets queryDeviceInfo build the channel selector on the first successful query only, so later
     * refreshes keep the position the user picked.
     */
    var isFirstRun = true
    /**
     * Bit mask of requested channels, with one bit per light; for three lights the loop in
     * queryDeviceInfo produces 0b111 = 7.
     */
    var mChannel : Int = 0
    /**
     * Rebuilt on every parsed reply: index i holds the rows decoded from the i-th 22-byte block,
     * and the selector position indexes into it.
     */
    var mChannelList : MutableList<MutableList<DebugInfoItemBean>>? = null

    companion object {
        fun newInstance(sigNode: SigNode): QueryDeviceAllInfoFragment {
            val fragment = QueryDeviceAllInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("SelectedNode", sigNode)
            fragment.arguments = bundle
            return fragment
        }
    }

    data class DebugInfoItemBean(val title:String, val value:String)

    /**
     * setList on this adapter replaces all rows at once, so switching channels swaps the whole
     * list and nothing is merged.
     */
    data class QueryDeviceInfoAdapter(var dataList: MutableList<QueryDeviceAllInfoFragment.DebugInfoItemBean>) :
        BaseQuickAdapter<QueryDeviceAllInfoFragment.DebugInfoItemBean, BaseViewHolder>(R.layout.item_debug_all_info,dataList){
        override fun convert(holder: BaseViewHolder, item: DebugInfoItemBean) {
            holder.setText(R.id.tv_debug_title,item.title)
            holder.setText(R.id.tv_debug_value,item.value)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentQueryDeviceAllInfoBinding {
        return FragmentQueryDeviceAllInfoBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_query_device_all_info
    }

    override fun initCreate() {
        sigNode = arguments?.getParcelable("SelectedNode")
        lightnList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(
            sigNode!!.nid, sigNode!!.unicast
        )
        mAdapter = QueryDeviceInfoAdapter(mutableListOf())
        viewBinding.rvQueryDeviceInfo.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvQueryDeviceInfo.adapter =mAdapter
        // The link is dropped first, so the first query should take the scan-and-connect path,
        // which is where gattConnectCallBack is handed to BleGattManager.
        BleGattManager.disconnect{}
        // Stays hidden until queryDeviceInfo knows how many channels the node has.
        viewBinding.btsllQueryDeviceInfoChannel.visibility = View.GONE
    }

    override fun setListener() {
        super.setListener()
        viewBinding.btsllQueryDeviceInfoChannel.setOnItemSelectedListener { position, name ->
            var selectChannel = position
            if (mChannelList?.isNotEmpty() == true){
                if (selectChannel>=mChannelList!!.size){
                    selectChannel = mChannelList!!.size - 1
                }
                mAdapter?.setList(mChannelList!![selectChannel])
            }
        }
        viewBinding.srlQueryDeviceInfo.setOnRefreshListener {
            queryDeviceInfo()
        }
        // Starts the first query only after the refresh listener above is attached, so the
        // automatic refresh reaches queryDeviceInfo.
        viewBinding.srlQueryDeviceInfo.autoRefresh()
    }

    override fun onDestroyView() {
        // The link outlives this screen, so its later reports must not reach the gone view.
        BleGattManager.setConnectDeviceCallBack(null)
        super.onDestroyView()
    }

    /**
     * Every handler posts its view work with runOnUiThread, because the views may only be touched
     * on the main thread.
     */
    val gattConnectCallBack = object : BleGattImp.ConnectDeviceCallBack {
        override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {
           val bytes2HexString = ConvertUtils.bytes2HexString(data)
           // Only frames whose hex text begins with one of these two prefixes count as debug
           // replies. Other notifications are ignored, and the refresh spinner keeps running until
           // a matching frame or a disconnect arrives.
           if (bytes2HexString.startsWith("0006") || bytes2HexString.startsWith("0009")){
               requireActivity()!!.runOnUiThread {
                   viewBinding.srlQueryDeviceInfo.finishRefresh()
                   refreshUi(data)
               }
           }
        }

        // Once services are discovered, the query is sent again; this time isConnectedDevice is
        // true, so queryDeviceInfo writes the request instead of scanning.
        override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
            requireActivity()!!.runOnUiThread {
                (requireActivity() as BaseActivity<*>)!!.dismissReConnectView()
                queryDeviceInfo()
            }
        }

        // Clears the connecting overlay before showing the failure overlay, so only one message is
        // visible.
        override fun connectFail(ble: ScannerBluetoothDevice, gattBleFailMac: String) {
            requireActivity()!!.runOnUiThread {
                (requireActivity() as BaseActivity<*>)!!.dismissReConnectView()
                viewBinding.srlQueryDeviceInfo.finishRefresh()
                (requireActivity() as BaseActivity<*>).showReConnectView(getString(R.string.HY_ConnectFail))
            }
        }

        // The refresh is stopped here as well, so a pending pull-to-refresh does not spin forever
        // after the link drops.
        override fun disConnected(isUserDisconnect: Boolean, status: Int) {
            requireActivity()!!.runOnUiThread {
                viewBinding.srlQueryDeviceInfo.finishRefresh()
                (requireActivity() as BaseActivity<*>).showReConnectView(getString(R.string.HY_Disconnect))
            }
        }

    }

    /**
     * Connects with RESET_NOTIFY_UUID as the notify characteristic; notifications from it arrive
     * in gattConnectCallBack.receiveData.
     */
    fun connectBleDevice(ble: ScannerBluetoothDevice) {
        BleGattManager.connectDevice(
            GattAndConnectBean(
                ble,
                BleGattManager.RESET_NOTIFY_UUID,
                gattConnectCallBack
            )
        )
    }

    /**
     * Frame layout as parsed here: two leading bytes are skipped, bytes 2-5 hold the total
     * power-on time, then 22-byte channel blocks follow, each possibly trailed by extra debug
     * bytes. Only nodes with isNCS == 0 are parsed. For other nodes mChannelList stays empty and
     * the adapter keeps its old rows.
     */
    fun refreshUi(data:ByteArray) {
        LogUtil.e("xxxxxx","receiveData",ConvertUtils.bytes2HexString(data))
        if (data.isNotEmpty()){
            var timeUnit = 0
            var timeStep = 0
            var timeUnitStepInt = 0
            var timeUnit2 = 0
            var timeStep2 = 0
            var timeUnitStepInt2 = 0
            // Read cursor into data; it starts past the two leading bytes, moves past the time
            // field, then moves block by block.
            var debugData = 2
            var debugTotalTime = 0L
            var useDebug = 0L
            var debugIndex = 0
            // Reset on every reply, so channels from an earlier reply cannot linger when a shorter
            // frame arrives.
            mChannelList = mutableListOf()
            if (sigNode!!.isNCS == 0){
                if (data.size == 3 && mChannel == 0){
                    val debugPower = data[2]
                }
                if (data.size >= 6){
                    // Read as a big-endian 32-bit value and masked to unsigned, so values above
                    // Int.MAX_VALUE stay positive. Bytes 00 00 0E 10 give 3600.
                    debugTotalTime =
                        (ByteBuffer.wrap(data, debugData, 4)
                            .order(ByteOrder.BIG_ENDIAN).int.toLong() and 0xffffffffL)
                    debugData += 4
                }
                // When the payload is not a whole number of 22-byte blocks, extra debug bytes follow each block
                val difMode = if (data.size > 6 && (data.size - 6) %22 !=0) 1 else 0
                // Loops while a full 22-byte block remains at the cursor; a shorter tail is not
                // parsed as a block.
                while (data.size >= debugData + 22){
                    val blockEnd = debugData + 22
                    val newValue = data.copyOfRange(debugData,blockEnd)
                    var index = 0
                    // Byte 0: bits 0-1 channel, bit 2 manual status, bits 3-5 exit manual type,
                    // bit 6 schedule after sensor, bit 7 sensor lock
                    val lightModel = newValue[index].toInt() and 0xff
                    // The channel value from the low two bits is used below as a 1-based index
                    // into lightnList.
                    val debugModel = lightModel and 3
                    val faultAlgorithm=lightModel shr 2 and 0x01
                    val luxRangeStar = lightModel shr 3 and 0x07
                    val debugAutoMode=lightModel shr 6 and 0x01
                    val useSetAutoMode=lightModel shr 7 and 0x01
                    index++
                    val linearLuxStar = ByteUtil.twoByteToIntReversal(newValue[index], newValue[index+1])
                    index+=2
                    val linearLuxEnd = ByteUtil.twoByteToIntReversal(newValue[index], newValue[index+1])
                    index+=2
                    val linearLuxEndOffset = ByteUtil.twoByteToIntReversal(newValue[index],newValue[index+1])
                    index+=2
                    val useSceneId = ByteUtil.twoByteToIntReversal(newValue[index],newValue[index+1])
                    index+=2
                    val luxValue = ByteUtil.twoByteToIntReversal(newValue[index],newValue[index+1])
                    index+=2
                    val pirLuxValue = ByteUtil.twoByteToIntReversal(newValue[index],newValue[index+1])
                    index+=2
                    val t1SceneId = ByteUtil.twoByteToIntReversal(newValue[index],newValue[index+1])
                    index+=2
                    // One byte is split by TimeStringUtil into a unit and a step, then combined
                    // into the seconds value shown with an "s" suffix.
                    timeUnit = TimeStringUtil.getTimeUnit(newValue[index].toInt() and 0xff)
                    timeStep = TimeStringUtil.getTimeStep(newValue[index].toInt() and 0xff)
                    timeUnitStepInt = TimeStringUtil.getTimeUnitStepInt(timeUnit, timeStep)
                    index+=1
                    val t2SceneId = ByteUtil.twoByteToIntReversal(newValue[index],newValue[index+1])
                    index+=2
                    timeUnit2 = TimeStringUtil.getTimeUnit(newValue[index].toInt() and 0xff)
                    timeStep2 = TimeStringUtil.getTimeStep(newValue[index].toInt() and 0xff)
                    timeUnitStepInt2 = TimeStringUtil.getTimeUnitStepInt(timeUnit2, timeStep2)
                    index+=1
                    // The high nibble is the operate type and the low nibble the sensor state;
                    // 0x31 gives type 3 and state 1.
                    val b = newValue[index].toInt() and 0xff
                    val lightSensorType=b shr 4 and 0x0f
                    val pirSensorState=b and 0x0f
                    index+=1
                    val operateAddress = ByteUtil.twoByteToIntReversal(newValue[index],newValue[index+1])

                    val debugList = mutableListOf<DebugInfoItemBean>()
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_Channel),debugModel.toString()))
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_ManualStatus),faultAlgorithm.toString()))
                    // The default label covers 0 and any value outside 1-4.
                    var modelName = getString(R.string.HY_NotAutoExitManual)
                    when (luxRangeStar) {
                        1 -> {
                            modelName = getString(R.string.HY_CountDown)
                        }
                        2 -> {
                            modelName = getString(R.string.HY_AfterT1Exit)
                        }
                        3 -> {
                            modelName = getString(R.string.HY_AfterT2Exit)
                        }
                        4 -> {
                            modelName = getString(R.string.HY_CustomTime)
                        }
                    }
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_ExitManualType),"$luxRangeStar ($modelName)"))
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_ScheduleAfterSensorStatus),debugAutoMode.toString()))
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_SensorLockStatus),useSetAutoMode.toString()))
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_ExistManualTime),"${linearLuxStar}s"))

                    // The raw lightness is turned into a percent. When this channel's element has
                    // isLinear == 0, the percent is then passed through logarithmChangeToNormal
                    // before display.
                    var lightnessPercent = SendMessageUtil.getUseMaxMinLightnessFromSig(linearLuxEnd)
                    if (lightnList!![debugModel-1].isLinear == 0){
                        lightnessPercent = DbDataUtil.logarithmChangeToNormal(lightnessPercent.toDouble())
                    }
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_PointLight),"$linearLuxEnd ($lightnessPercent%)"))
                    // The CCT value from SendMessageUtil is offset by 2000 to give the Kelvin
                    // figure.
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_PointCCT),"${SendMessageUtil.getUseMaxCctFromSig(linearLuxEndOffset) + 2000} K"))

                    // Scene id 0 is shown as "null" without a database lookup, and an empty name
                    // found for a non-zero id is also shown as "null".
                    val sceneName = if (useSceneId>0) DbDataUtil.getSceneName(useSceneId) else "null"
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_Scene),"$useSceneId (${if (TextUtils.isEmpty(sceneName)) "null" else sceneName})"))

                    debugList.add(DebugInfoItemBean("Lux","$luxValue"))
                    debugList.add(DebugInfoItemBean("Pir Lux","$pirLuxValue"))

                    val t1SceneName = if (t1SceneId>0) DbDataUtil.getSceneName(t1SceneId) else "null"
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_T1Scene1),"$t1SceneId (${if (TextUtils.isEmpty(t1SceneName)) "null" else t1SceneName})"))
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_DimT1Time),"${timeUnitStepInt}s"))

                    val t2SceneName = if (t2SceneId>0) DbDataUtil.getSceneName(t2SceneId) else "null"
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_T2Scene1),"$t2SceneId (${if (TextUtils.isEmpty(t2SceneName)) "null" else t2SceneName})"))
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_DimT2Time),"${timeUnitStepInt2}s"))

                    // States outside 0-4 keep "null". States 0 and 1 reuse the T1 and T2 time
                    // labels as their names.
                    var deviceModeName = "null"
                    when (pirSensorState) {
                        0 -> {
                            deviceModeName = getString(R.string.HY_DimT1Time)
                        }
                        1 -> {
                            deviceModeName = getString(R.string.HY_DimT2Time)
                        }
                        2 -> {
                            deviceModeName = getString(R.string.HY_SetLuxConfig)
                        }
                        3 -> {
                            deviceModeName = getString(R.string.HY_CanBeTrigger)
                        }
                        4 -> {
                            deviceModeName = getString(R.string.HY_InManual)
                        }
                    }
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_CurrentSensorStatus),"$pirSensorState ($deviceModeName)"))

                    var debugTypeName = "null"
                    when (lightSensorType) {
                        0 -> {
                            debugTypeName = getString(R.string.HY_ManualDimming)
                        }
                        1 -> {
                            debugTypeName = getString(R.string.HY_Schedule)
                        }
                        2 -> {
                            debugTypeName = getString(R.string.HY_Scene)
                        }
                        3 -> {
                            debugTypeName = getString(R.string.HY_MotionSensor)
                        }
                        4 -> {
                            debugTypeName = getString(R.string.HY_LuxON)
                        }
                        5 -> {
                            debugTypeName = getString(R.string.HY_LuxOFF)
                        }
                    }
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_OperateLightType),"$lightSensorType ($debugTypeName)"))

                    // The operate address means a different thing for each type. For types 0 and 3
                    // it is an element address resolved to a node, for type 1 a schedule id in the
                    // current network, and for types 2 and 4 and above a scene id, where the name
                    // "N/A" is treated as no match.
                    var typeName = "null"
                    if (lightSensorType == 0 || lightSensorType == 3){
                        val node = getSigNodeByElementAddress(operateAddress)
                        if (node != null) {
                            typeName = "Node:${node.name}(${node.unicast})"
                        }
                    }else if (lightSensorType == 1){
                        val sigSchedule = MeshNetworkDb.getSigScheduleDbTransfer()
                            .selectByNidAndScheduleId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                operateAddress
                            )
                        if (sigSchedule != null) {
                            typeName = "${getString(R.string.HY_Schedule)}:${sigSchedule.name}"
                        }
                    }else if (lightSensorType == 2 || lightSensorType >= 4){
                        val operateSceneName = DbDataUtil.getSceneName(operateAddress)
                        if (!TextUtils.isEmpty(operateSceneName) && !operateSceneName.equals("N/A")) {
                            typeName = "${getString(R.string.HY_Scene)}:${operateSceneName}"
                        }
                    }
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_OperateLightAddress),"$operateAddress ($typeName)"))

                    // The total time is read once per frame, so every channel shows the same
                    // value.
                    debugList.add(DebugInfoItemBean(getString(R.string.HY_DevicePowerTime), TimeStringUtil.second2HHmmssStr(debugTotalTime.toInt())))

                    if (difMode == 1){
                        // Example with a 58-byte frame: block one ends at 28 and 58 <= 36 fails,
                        // so one extra byte is read and the cursor moves to 29. Block two ends at
                        // 51 and 58 <= 59 holds, so the last 7 bytes are read. At most 8 extra
                        // bytes are taken.
                        debugIndex = if (data.size>blockEnd && data.size <= debugData+30){
                            data.size - blockEnd
                        }else{
                            1
                        }
                        useDebug = 0L
                        for (i in 0 until debugIndex) {
                            // Bytes are combined big-endian, with the first byte as the most
                            // significant; 01 02 gives 258.
                            useDebug = (useDebug shl 8) or (data[blockEnd+i].toLong() and 0xFF)
                        }

                        debugData = blockEnd + debugIndex
                    }else{
                        // With no trailing debug bytes, the next block starts right at the end of
                        // this one and Debug shows 0.
                        debugData = blockEnd
                        useDebug = 0L
                    }
                    debugList.add(DebugInfoItemBean("Debug","$useDebug"))
                    // The whole frame's hex is added to every channel's list, so the raw data can
                    // be viewed from any channel.
                    debugList.add(DebugInfoItemBean("Hex Data",ConvertUtils.bytes2HexString(data)))

                    mChannelList!!.add(debugList)
                }
            }
        }else{
            ToastUtils.showLong("data is empty")
            return
        }

        if (mChannelList!=null&&mChannelList!!.isNotEmpty()){
            var selectChannel = 0
            // A hidden selector means a single channel, so the first list is shown. Otherwise the
            // current selection is kept and clamped to the parsed lists.
            if (viewBinding.btsllQueryDeviceInfoChannel.visibility == View.VISIBLE){
                selectChannel = viewBinding.btsllQueryDeviceInfoChannel.getSelectPosition()
            }
            if (selectChannel>=mChannelList!!.size){
                selectChannel = mChannelList!!.size - 1
            }
            mAdapter?.setList(mChannelList!![selectChannel])
        }
    }

    /**
     * Checks the light, motion sensor, light sensor and push element tables in that order. The
     * first element found at this address gives the main unicast, which is then looked up as a
     * node. Returns null if no table has the address or no node has that unicast.
     */
    fun getSigNodeByElementAddress(address: Int):SigNode? {
        var sigNode:SigNode? = null
        // -1 marks "no element found", so the node lookup below is skipped.
        var unicast = -1
        var lightElement: LightElement?
        var motionElement: MotionSensorElement?
        var lightSensorElement: LightSensorElement?
        lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, address)
        if (lightElement != null) {
            unicast = lightElement.mainUnicast
        } else {
            motionElement = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, address)
            if (motionElement != null) {
                unicast = motionElement.mainUnicast
            } else {
                lightSensorElement = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, address)
                if (lightSensorElement != null) {
                    unicast = lightSensorElement.mainUnicast
                } else {
                    val pushElement = MeshNetworkDb.getPushElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, address)
                    if (pushElement != null) {
                        unicast = pushElement.mainUnicast
                    }
                }
            }
        }
        if (unicast != -1) {
            sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, unicast)
        }
        return sigNode
    }

    /**
     * Preconditions are checked in order: Bluetooth on, then location on, then an existing link;
     * each failing check stops the refresh spinner and returns.
     */
    fun queryDeviceInfo(){
        if (!BluetoothUtil.isEnable()) {
            ToastUtils.showShort(getString(R.string.HY_BleOff))
            viewBinding.srlQueryDeviceInfo.finishRefresh()
            // The empty view only shows when the adapter has no rows, so rows from an earlier
            // query stay visible.
            val mEmptyView =
                View.inflate(requireContext(), R.layout.view_empty, null)
            (mEmptyView.findViewById<View>(R.id.tv_empty_tip) as TextView).text = getString(R.string.HY_BleOff) + "!!"
            if (mAdapter!=null){
                mAdapter!!.setEmptyView(mEmptyView)
            }
            return
        }
        if (!LocationUtil.isGpsLocationOpen()) {
            ToastUtils.showShort("GPS"+getString(R.string.HY_NotOpenLocationInfo))
            viewBinding.srlQueryDeviceInfo.finishRefresh()
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            // Opens the system location settings screen and uses LOCATION_REQUEST_CODE as the
            // request code.
            startActivityForResult(intent, BaseActivity.LOCATION_REQUEST_CODE)
            return
        }
        if (!BleGattManager.isConnectedDevice()){
            (requireActivity() as BaseActivity<*>).showReConnectView(getString(R.string.HY_BleSearching))
            // Scans for devices advertising MESH_PROXY_UUID, with 30 passed as the timeout
            // argument. A device matches when its address with the colons removed equals
            // sigNode.macAddress, so "AA:BB:CC:DD:EE:FF" compares as "AABBCCDDEEFF", and case
            // matters.
            BleScannerManager.startScanWidthUuids(object :BleScannerImp.BleScannerCallBack{
                override fun scannerResult(result: List<ScannerBluetoothDevice>) {
                    if (!ObjectUtils.isEmpty(result)){
                        for (item in result) {
                            if (item!!.scanResult!=null){
                                val replace = item!!.scanResult!!.device.address.replace(":", "")
                                if (replace == sigNode!!.macAddress) {
                                    // Scanning stops before connecting, and break ignores any
                                    // later results in the same batch.
                                    BleScannerManager.stopScan()
                                    LogUtils.e("xxxxxx",sigNode!!.name,sigNode!!.macAddress)
                                    (requireActivity() as BaseActivity<*>).showReConnectView(getString(R.string.HY_Connecting))
                                    connectBleDevice(item!!)
                                    break
                                }
                            }
                        }
                    }
                }

                // If the scan ends without a match, the user sees the connect-fail overlay.
                override fun timeOutStopScan() {
                    viewBinding.srlQueryDeviceInfo.finishRefresh()
                    (requireActivity() as BaseActivity<*>).showReConnectView(getString(R.string.HY_ConnectFail))
                }

            },arrayOf(BleGattManager.MESH_PROXY_UUID),30L)
        }else{
            if (sigNode!!.isNCS ==0){
                // lightInfoList gives the channel count; both it and deviceInfo are dereferenced
                // with !!, so a node without them throws here.
                val debugInfo = sigNode!!.deviceInfo!!
                val lightInfoList = debugInfo.lightInfoList!!
                val lightCount = lightInfoList.size
                if (isFirstRun){
                    isFirstRun = false
                    // A selector labelled "Channel 1".."Channel N" appears only when the node has
                    // more than one light; a single light needs no choice.
                    if (lightCount>1){
                        val list = mutableListOf<String>()
                        for (i in 0 until lightCount){
                            list.add("${getString(R.string.HY_Channel)+(i+1)}")
                        }
                        viewBinding.btsllQueryDeviceInfoChannel.setArrStr(list.toTypedArray())
                        viewBinding.btsllQueryDeviceInfoChannel.setSelectPosition(0)
                        viewBinding.btsllQueryDeviceInfoChannel.visibility = View.VISIBLE
                    }else{
                        viewBinding.btsllQueryDeviceInfoChannel.visibility = View.GONE
                    }
                }

                // All channels are requested in one write, whatever the selector shows; the
                // selector only filters the parsed reply.
                mChannel = 0
                for (channel in 0 until lightCount) {
                    mChannel = mChannel or (1 shl channel)
                }
                BleGattManager.writeToLastDevice(BleGattManager.RESET_WRITE_UUID, SendMessageUtil.getDeviceAllInfoDebugByte(mChannel))
            }else{
                // For NCS nodes the selector always offers "ALL" and channels 1-3, and the request
                // uses fixed arguments. refreshUi does not parse the reply for these nodes, so the
                // list is left unchanged.
                if (isFirstRun){
                    isFirstRun = false
                    val list = mutableListOf<String>()
                    list.add("ALL")
                    list.add("1")
                    list.add("2")
                    list.add("3")
                    viewBinding.btsllQueryDeviceInfoChannel.setArrStr(list.toTypedArray())
                    viewBinding.btsllQueryDeviceInfoChannel.setSelectPosition(0)
                    viewBinding.btsllQueryDeviceInfoChannel.visibility = View.VISIBLE
                }
                BleGattManager.writeToLastDevice(
                    BleGattManager.RESET_WRITE_UUID, SendMessageUtil.getNCSDeviceAllInfoDebugByte(
                        15, 1))

            }
        }
    }

}
