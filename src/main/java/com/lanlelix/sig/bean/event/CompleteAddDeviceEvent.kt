package com.lanlelix.sig.bean.event

/**
 * 收到添加完成push时，返回全部选项，并且收到此通知，再去关闭别的页面
 */
class CompleteAddDeviceEvent
