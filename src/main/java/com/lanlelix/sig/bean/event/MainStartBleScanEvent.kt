package com.lanlelix.sig.bean.event

/**
 * 在无扫描的情况下，点击搜索设备及配网，需要主动开启一次蓝牙扫描
 */
class MainStartBleScanEvent
