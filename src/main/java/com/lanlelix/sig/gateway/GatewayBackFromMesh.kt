/*
 * Matches a reply coming up from the mesh against the commands cached in
 * GatewayReceiveFromMqtt.receiveCmd and forwards it over MQTT to the app clients stored with the
 * matching command. The whole scan runs under that list's lock, and it drops entries older than
 * MAX_CMD_TIME_OUT as it goes. A reply with no match is broadcast on RxBus instead. On a match,
 * the reply takes the command's cmdStrId and is published to the stored app list. When the
 * command's useParamsType is 2, its pending timeout entry in webNeedBackBeanList is also disposed
 * and removed.
 */
package com.lanlelix.sig.gateway

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigNodeResetReceive
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.rx.RxBus
import kotlin.jvm.JvmStatic

/** 转发收到MESH的指令到APP */
object GatewayBackFromMesh {
    /**
     * Returns the matched command's useParamsType. It returns 1 when nothing matched and -1 when
     * serialization gives an empty string.
     */
    @JvmStatic fun gatewayBackApp(receiveMessage: BaseReceiveMessage):Int {
        //必须加锁 否则会出现并发问题
        synchronized(GatewayReceiveFromMqtt.receiveCmd){
            // This string is used only for the empty check and the log; the published payload is
            // serialized again after matching, so it carries the cmdStrId assigned below.
            val backJsonStr = GsonUtils.toJson(receiveMessage)
            if (!(TextUtils.isEmpty(backJsonStr))){
                //通过opcode 和 请求地址 底层路由转发 去查找请求 先从缓存中找对应的MESH回复
                var destAppList:MutableList<BaseGatewayCmd.AppMqttInfo>? = null
                var userParamsType:Int = -1 //2. 有响应返回的
                val receiveIterator = GatewayReceiveFromMqtt.receiveCmd.iterator()
                while (receiveIterator.hasNext()){
                    val it = receiveIterator.next()
                    // Example: with the 9000 ms limit, an entry received 9001 ms ago is removed
                    // and skipped even if its opcode matches.
                    val diffTime = System.currentTimeMillis() - it.receiveTime
                    if (diffTime > MAX_CMD_TIME_OUT){ //超时就不在队列中
                        LogUtil.i("缓存的指令有超时的 移除")
                        receiveIterator.remove()
                        continue
                    }

                    // Only the first suitable entry is consumed per reply. A reply sent to
                    // EMERGENCY_ADDRESS never matches, so it falls through to the RxBus broadcast.
                    if ((receiveMessage.opCode == it.receiveOpenCode)){
                        if (receiveMessage.dst != DbDataUtil.EMERGENCY_ADDRESS){ //不是紧急广播的的消息 进行转发处理
                            // For a unicast target, the reply's src must equal the address sent
                            // to. For example, an entry sent to 5 ignores a reply from 6 and the
                            // scan moves on to later entries with the same opcode.
                            if (it.sendAddress in 1..0x7fff){
                                if (receiveMessage.src == it.sendAddress){ //是单播 并且 SRC是相应的目标 才推送
                                    destAppList = it.appInfoList
                                    userParamsType = it.useParamsType
                                    receiveMessage.cmdStrId = it.cmdStrId //赋值cmdStrId id
                                    LogUtil.i("找到了要回的 remove:" + GsonUtils.toJson(it.appInfoList))
                                    receiveIterator.remove()
                                    break
                                }
                                continue
                            }
                            //不是单播全部存APP中
                            destAppList = it.appInfoList
                            userParamsType = it.useParamsType
                            receiveMessage.cmdStrId = it.cmdStrId //赋值cmdStrId id
                            LogUtil.i("找到了要回的 remove:" + GsonUtils.toJson(it.appInfoList))
                            receiveIterator.remove()
                            break
                        }
                    }
                }

                if (destAppList == null){
                    LogUtil.i("这条从Mesh接收的指令不再缓存列表 receiveCmd 不用回复  可能是数据收集等 广播出去")
                    RxBus.send(receiveMessage)
                    return 1
                }

                LogUtil.i("backJsonStr:$backJsonStr  useParamsType:$userParamsType")

                // For a node reset reply or opcode 0x804A, any BLE connection tied to the replying
                // src is dropped, but only while a device is connected.
                if (( receiveMessage is ConfigNodeResetReceive) //移除蓝牙连接的地址
                    || (receiveMessage.opCode.toInt() == 0x804A)){
                    if (BleGattManager.isConnectedDevice()){
                        BleGattManager.isDeleteDeviceBleConnectBySrc(receiveMessage.src)
                    }
                }

                //发送回应
                MqttAndroidManager.gatewayPublish(destAppList, GsonUtils.toJson(receiveMessage))
                // Removing from webNeedBackBeanList inside the for loop is followed at once by
                // break, so the iteration never continues over the changed list.
                if (userParamsType == 2) { //针对需要 会先返回受到cmd指令 后再发命令的
                    synchronized(GatewayReceiveFromMqtt.webNeedBackBeanList){
                        for (webNeedBackBean in GatewayReceiveFromMqtt.webNeedBackBeanList) {
                            if (webNeedBackBean.baseGatewayCmd.cmdStrId == receiveMessage.cmdStrId){
                                val cmdStrId = webNeedBackBean.baseGatewayCmd.cmdStrId
                                LogUtil.i("移除超时定时器 cmdStrId：$cmdStrId")
                                webNeedBackBean.webDisposable?.dispose()
                                GatewayReceiveFromMqtt.webNeedBackBeanList.remove(webNeedBackBean) //删除
                                break
                            }
                        }
                    }
                }
                return userParamsType
            }else {
                LogUtil.e("消息解析异常：$receiveMessage")
            }
            return -1
        }
    }

    //最大超时时间 单位为毫秒
     val MAX_CMD_TIME_OUT:Int = (9 * 1000)

}
