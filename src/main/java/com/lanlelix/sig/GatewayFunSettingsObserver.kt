/*
 * Replaces the locally stored gateway function settings with the server's list, turning each
 * returned item into a GatewayFunSettings row whose JSON group list is parsed into integers. A
 * non-empty list clears the table and inserts the new rows. An empty list is logged as bad server
 * data, and default settings are rebuilt instead. In both cases RestartGatewayFunSettingEvent is
 * sent afterwards.
 */
package com.lanlelix.sig

import com.blankj.utilcode.util.GsonUtils
import com.lanlelix.sig.bean.event.RestartGatewayFunSettingEvent
import com.lanlelix.sig.bean.http.HttpGatewayFunBean
import com.lanlelix.sig.rx.SimpleErrorMaybeObserver
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings

class GatewayFunSettingsObserver(): HttpObserver<HttpGatewayFunBean>() {
    override fun success(result: HttpGatewayFunBean) {
        val funSettingList = mutableListOf<GatewayFunSettings>()
        // The reflected type is built once and reused for every item's group list.
        val groupListType = FuncSettingsGroupListType().type
        for (item in result.data.funcSettings) {
            funSettingList.add(
                GatewayFunSettings(
                    item.nid,
                    item.mac,
                    item.funType,
                    item.isActivate,
                    item.priorityNum,
                    item.intervalTime,
                    item.startMinute,
                    GsonUtils.fromJson(item.groupList, groupListType)
                )
            )
        }
        if (funSettingList.isNotEmpty()) {
            // deleteAll is a direct call, while insertList only runs once its result is subscribed
            // to, and its errors go to SimpleErrorMaybeObserver.
            MeshNetworkDb.getDatabase().gatewayFunSettingsDao().deleteAll()
            MeshNetworkDb.getDatabase().gatewayFunSettingsDao().insertList(funSettingList)
                .subscribe(SimpleErrorMaybeObserver())

        } else {
            LogUtil.e("服务器返回数据有问题")
            DbDataUtil.initGatewayFunSettingAndSaveDb()
        }
        // Sent on both branches, so listeners restart with whichever settings were just written.
        RxBus.send(RestartGatewayFunSettingEvent())
    }
}
