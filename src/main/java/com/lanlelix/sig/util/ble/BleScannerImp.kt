package com.lanlelix.sig.util.ble

import java.util.UUID

interface BleScannerImp {

    /**
     * @param mac 按照设备mac过滤使用的
     * @param bleScannerCallBack 扫描结果回调
     * @param uuids 根据uuid进行过滤返回到扫描结果中
     * @param isCurrentNetwork 是否添加条件匹配当前网络
     * @param scanTime 扫描超时时间
     * */
    fun startScan(mac : String?, bleScannerCallBack: BleScannerCallBack, uuids : Array<UUID>?, isCurrentNetwork: Boolean, scanTime : Long)
    fun stopScan()

    /**
     * Results arrive as a list, so one callback may carry several devices.
     */
    interface BleScannerCallBack {
        fun scannerResult(results : List<ScannerBluetoothDevice>)
        fun timeOutStopScan()
    }
}
