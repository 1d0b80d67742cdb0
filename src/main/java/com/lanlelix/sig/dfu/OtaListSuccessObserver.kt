/*
 * Handles a successful OTA list response. It saves the response's timestamp and each non-empty
 * file list as JSON in SharedPreferences. It then rebuilds the activity's otaListBean from those
 * stored values and refreshes the device list.
 */
package com.lanlelix.sig.dfu

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.http.OtaListBean
import com.galrabex.novel.rx.HttpObserver

class OtaListSuccessObserver(private val activity: NeedDfuDeviceActivity) :  HttpObserver<OtaListBean>(){
    public override fun success(result: OtaListBean) {
        // 保存OTA文件列表到本地
        SPUtils.getInstance().put(AppGlobalData.SP_OTA_FILE_TIMESTAMP,result.editTime)
        // An empty list skips the write, so JSON stored by an earlier response stays in place.
        if(!ObjectUtils.isEmpty(result.otaFiles)) {
            SPUtils.getInstance().put(AppGlobalData.SP_OTA_FILE_JSON, GsonUtils.toJson(result.otaFiles))
        }
        //检查是否有需要ota的boot文件
        if(!ObjectUtils.isEmpty(result.bootloaderFiles)) {
            SPUtils.getInstance().put(AppGlobalData.SP_BOOTLOADER_FILE_JSON, GsonUtils.toJson(result.bootloaderFiles))
        }

        if(result.ncs !=null){
            if(!ObjectUtils.isEmpty(result.ncs.app)) {
                SPUtils.getInstance()
                        .put(AppGlobalData.SP_NCS_OTA_FILE_JSON, GsonUtils.toJson(result.ncs.app))
            }
            if(!ObjectUtils.isEmpty(result.ncs.boot)) {
                SPUtils.getInstance()
                        .put(
                            AppGlobalData.SP_NCS_BOOTLOADER_FILE_JSON,
                            GsonUtils.toJson(result.ncs.boot)
                        )
            }
        }
        // The bean is read back from storage rather than taken from result, so lists kept from
        // earlier responses are included. This must happen before updateDeviceList, which reads
        // otaListBean.
        activity.otaListBean = AppGlobalData.getStoreOtaFile()
        activity.updateDeviceList()
    }
}
