package com.lanlelix.sig.bean.event

/**
 * 刷新首页主控制view的值
 */
class RefreshCentreBgSaver
