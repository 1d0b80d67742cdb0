/*
 * Handles the end of a firmware download. On success it decrypts the downloaded archive on an IO
 * thread, then hands off to one of two OTA paths on the UI thread; on failure it closes both
 * dialogs and shows the error text. The decryption key is the selected device's otaFile zipCode,
 * decoded first. The output path is stored on the activity as saveFileNamePath before decryption
 * starts, so the later OTA steps can read it from there.
 */
package com.lanlelix.sig.dfu

import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DownManager
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.SchedulerTransformer

import zlc.season.rxdownload4.file

class DownloadCallback(private val activity: NeedDfuDeviceActivity) : DownManager.DownCallBack {
    override fun completeDown(filePath: String) {
        LogUtil.i("下载完成 filePath:" + filePath)

        SchedulerTransformer.runIoThread().subscribe {
            // The zipCode is itself encrypted; an empty result from decoding stops the flow before
            // any decrypted file is written.
            val zipCode = AES256Cipher.AES_Decode(activity.selectDevice!!.otaFile!!.zipCode)
            if (TextUtils.isEmpty(zipCode)) {
                LogUtil.e("获取文件秘钥错误")
                activity.tipDialog?.dismiss()
                ToastUtils.showShort(activity.getString(R.string.HY_UpdateOTAFail))
                return@subscribe
            } else {
                // The output name is the name of the File that fileUrl.file() gives, with .zip
                // appended, placed in the DFU directory.
                activity.saveFileNamePath = AppInitUtil.getDfuPath() + activity.selectDevice!!.otaFile!!.fileUrl.file().name + ".zip"

                LogUtil.i("ota文件解密后准备保存路径：" + activity.saveFileNamePath)
                AES256Cipher.decryptFile(zipCode, filePath, activity.saveFileNamePath, object : AES256Cipher.SaveFileCallBack {
                    override fun isSuccess(success: Boolean) {
                        activity.runOnUiThread {
                            if (success) {
                                LogUtil.i("AES256Cipher success")

                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    // An isNCS of 0 enters DFU mode; any other value goes to the
                                    // NCS OTA path.
                                    if (activity.selectDevice!!.bluetoothDevice!!.scannerNode!!.isNCS == 0) {
                                        activity.enterDfuModel()
                                    } else {
                                        activity.startNCSOTA()
                                    }
                                }
                            } else {
                                LogUtil.e("AES256Cipher 失败")
                                ToastUtils.showLong(activity.getString(R.string.HY_LoadFail))
                                activity.tipDialog?.dismiss()
                            }
                        }
                    }

                })
            }
        }
    }

    override fun failDown(err: String) {
        activity.otaDialog?.dismiss()
        activity.tipDialog?.dismiss()
        ToastUtils.showLong(err)
    }
}
