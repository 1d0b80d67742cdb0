/*
 * Replaces the CentreScreen app under /system/app with the given APK by running shell commands as
 * root, then reboots the device. Each command runs in its own su process. A non-zero exit, or
 * failing to start su, throws; centreScreenOta catches that, prints it and returns false. The old
 * app directory is kept as a backup and is restored only if creating the new directory or copying
 * the APK fails.
 */
package com.lanlelix.sig.util

import java.io.IOException

object CentreScreenOtaUtils {


    /**
     * Returns true once the reboot command exits with zero. If chmod or reboot fails, it returns
     * false with the new APK already in place and the backup already deleted.
     */
    fun centreScreenOta(apkDevicePath:String): Boolean {
        println("apkDevicePath: $apkDevicePath")

        try {
            // 1. 挂载系统分区为可写
            executeRootCommand("mount -o rw,remount /system")
            println("/system 分区挂载为可写")

            // 2. 备份旧版本
            executeRootCommand("rm -rf /system/app/CentreScreen.bak")
            // The stale backup is removed first: if CentreScreen.bak still existed as a directory,
            // mv would move CentreScreen inside it instead of renaming it.
            executeRootCommand("if [ -d /system/app/CentreScreen ]; then mv /system/app/CentreScreen /system/app/CentreScreen.bak; fi")
            println("旧应用目录已备份")

            try {
                // 3. 创建应用目录
                executeRootCommand("mkdir -p /system/app/CentreScreen")
                println("应用目录已创建")

                // 4. 复制新 APK 到系统目录（转义路径中的单引号）
                val quotedPath = apkDevicePath.replace("'", "'\\''")
                executeRootCommand("cp '$quotedPath' /system/app/CentreScreen/CentreScreen.apk")
                println("APK 已复制到系统目录")
            } catch (e: Exception) {
                // Removes the partial new directory and moves the backup back, then rethrows so
                // the outer catch returns false; if this command itself fails, its exception
                // replaces e.
                executeRootCommand("rm -rf /system/app/CentreScreen; if [ -d /system/app/CentreScreen.bak ]; then mv /system/app/CentreScreen.bak /system/app/CentreScreen; fi")
                throw e
            }
            // The backup is deleted only after the copy has succeeded.
            executeRootCommand("rm -rf /system/app/CentreScreen.bak")

            // 5. 设置权限
            executeRootCommand("chmod 644 /system/app/CentreScreen/CentreScreen.apk")
            executeRootCommand("chmod 755 /system/app/CentreScreen")
            println("权限设置完成")

            // 6. 重启设备
            executeRootCommand("reboot")
            println("设备正在重启...")
            return true

        } catch (e: Exception) {
            println("升级失败: ${e.message}")
            return false
        }
    }

    // 执行 root 命令
    private fun executeRootCommand(command: String) {
        var process: Process? = null
        try {
            // The command goes to su's stdin followed by exit, so the shell runs it and quits, and
            // waitFor returns the command's exit status.
            process = Runtime.getRuntime().exec("su") // 请求 root 权限
            val os = process.outputStream

            // 写入命令
            os.write("$command\n".toByteArray())
            os.write("exit\n".toByteArray())
            os.flush()

            val result = process.waitFor()
            if (result != 0) {
                val error = process.errorStream.bufferedReader().readText()
                throw RuntimeException("Root 命令失败 (Exit $result): $error")
            }

            // 打印命令输出（调试用）
            val log = process.inputStream.bufferedReader().readText()
            if (log.isNotEmpty()) println("[ROOT LOG] $log")

        } catch (e: IOException) {
            // 无法启动 su 时会抛出
            throw RuntimeException("Root 权限错误: ${e.message}")
        } finally {
            process?.destroy()
        }
    }


}
