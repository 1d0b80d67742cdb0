/*
 * Handles the server's edit-time response, which carries a timestamp for each kind of cached data.
 * The result is stored in AppGlobalData.editTime, and products are always fetched again. Levels,
 * icons, OTA files and config files are fetched again only when the timestamp stored in
 * SharedPreferences differs from the server's. Levels are also fetched when the local table is
 * empty. The network timestamp is saved last.
 */
package com.lanlelix.sig

import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.bean.EditTimeBean
import com.galrabex.novel.rx.HttpObserver
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class FetchEditTimeObserver: HttpObserver<EditTimeBean>() {
    override fun success(result: EditTimeBean) {
        AppGlobalData.editTime = result.data
        AppGlobalData.fetchNCSProducts()
        val levelTime = SPUtils.getInstance().getInt(AppGlobalData.SP_NCS_LEVEL_TIMESTAMP)
        // An empty local level table forces a fetch whatever the stored timestamp is.
        if (MeshNetworkDb.getNcsLevelDbTransfer().selectAllCount() > 0 ){
            if (AppGlobalData.editTime!!.levelTime != levelTime) {
                AppGlobalData.fetchNCSLevels()
            }
        } else {
            AppGlobalData.fetchNCSLevels()
        }

        val iconTime = SPUtils.getInstance().getInt(AppGlobalData.SP_SYSTEM_ICON_TIMESTAMP)
        if (AppGlobalData.editTime!!.iconTime != iconTime) {
            AppGlobalData.fetchIcons()
        }
        val otaFileTime = SPUtils.getInstance().getInt(AppGlobalData.SP_OTA_FILE_TIMESTAMP)
        if (AppGlobalData.editTime!!.otaFileTime != otaFileTime) {
            AppGlobalData.fetchOtaFiles()
        }

        val configFileTime = SPUtils.getInstance().getInt(AppGlobalData.SP_SYSTEM_CONFIG_FILE_TIMESTAMP)
        if (AppGlobalData.editTime!!.configTime != configFileTime) {
            AppGlobalData.fetchConfigFiles()
        }

        // Unlike the other timestamps, the network timestamp is stored without starting any fetch
        // in this method.
        SPUtils.getInstance().put(AppGlobalData.SP_NETWORK_TIMESTAMP,AppGlobalData.editTime!!.networkTime)
    }
}
