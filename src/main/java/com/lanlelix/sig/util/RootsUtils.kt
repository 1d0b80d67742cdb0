package com.lanlelix.sig.util

import java.io.File
import java.io.IOException

/**
 * Installs through the device's su shell, as the rooted gateway boards allow. Where there is no su,
 * or pm refuses the package, the failure is logged and false is returned.
 */
object RootsUtils {

    fun rootInstallApk(apkFile: File): Boolean {
        val quotedPath = apkFile.absolutePath.replace("'", "'\\''")
        return try {
            val process = Runtime.getRuntime().exec(arrayOf("su", "-c", "pm install -r '$quotedPath'"))
            val output = process.inputStream.bufferedReader().readText()
            val error = process.errorStream.bufferedReader().readText()
            val result = process.waitFor()
            process.destroy()
            LogUtil.i("静默安装：$result $output $error")
            // pm prints "Success" on a completed install, even where su itself exits 0 on failure.
            result == 0 && output.contains("Success")
        } catch (e: IOException) {
            LogUtil.e("静默安装失败，没有root权限", e)
            false
        } catch (e: InterruptedException) {
            LogUtil.e("静默安装被中断", e)
            false
        }
    }
}
