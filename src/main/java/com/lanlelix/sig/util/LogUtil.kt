/*
 * Sends log calls to LogUtils. In gateway builds, messages are written to the log file and also to
 * the console when IS_DEBUG is true. In other builds they go to the console only. text accepts its
 * arguments and discards them.
 */
package com.lanlelix.sig.util

import com.blankj.utilcode.util.LogUtils
import com.lanlelix.sig.AppGlobalData
import kotlin.jvm.JvmStatic

object LogUtil {
    @JvmStatic
    fun i(vararg contents: Any?) {
        if (AppGlobalData.isGatewayApp()) {
            if (IS_DEBUG)
                LogUtils.i(contents)
            LogUtils.file(contents)
        } else {
            LogUtils.i(contents)
        }

    }

    @JvmStatic
    fun d(vararg contents: Any?) {
        if (AppGlobalData.isGatewayApp()) {
            if (IS_DEBUG)
                LogUtils.d(contents)
            LogUtils.file(contents)
        } else {
            LogUtils.d(contents)
        }

    }


    @JvmStatic
    fun e(vararg contents: Any?) {
        if (AppGlobalData.isGatewayApp()) {
            if (IS_DEBUG)
                LogUtils.e(contents)
            LogUtils.file(contents)
        } else {
            LogUtils.e(contents)
        }

    }

    @JvmStatic
    fun text(vararg contents: Any?) {
    }

    /**
     * Because this is false, gateway builds write logs only to the file.
     */
    val IS_DEBUG = false

}
