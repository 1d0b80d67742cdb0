/*
 * Turns a received mesh message into the matching BaseReceiveMessage subtype by switching on its
 * opcode. For opcodes 0xF8 and 0xEC it also switches on a dspid read from the payload. Each
 * subtype parses its payload in its constructor, so the returned object is ready to read. For many
 * replies the result is passed to DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage after
 * construction, and two opcodes write stored element data before returning. Unknown opcodes fall
 * back to an unparsed BaseReceiveMessage, so null comes back only for a null message.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetDescriptionReceive;
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetIPAddressReceive;
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetSystemPublishAddressReceive;
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetWifiNameReceive;
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseStatusReceive;
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2SetStatusReceive;
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2UpgradeInfoReceive;
import com.lanlelix.sig.util.DbDataUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class ParseMessageUtil {
    /**
     * The method is static and keeps no state. Each call builds new objects and, for some opcodes,
     * writes through DbDataUtil or MeshNetworkDb, so handling one message twice repeats those
     * writes.
     */
    public static BaseReceiveMessage parseMessage(final MeshMessage meshMessage) {
        if (meshMessage == null) {
            LogUtil.e("解析消息 parseMessage   meshMessage == null");
            return null;
        }

        LogUtil.i("ParseMessageUtil", meshMessage.toString());
        // Opcodes are compared as ints, covering both one-byte values and two-byte 0x80xx and
        // 0x82xx values. 0x04 and 0x05 share HealthFaultReceive.
        switch (meshMessage.mMessage.getOpCode()) {
            case 0x04:
            case 0x05:
                return new HealthFaultReceive(meshMessage);
            case 0x51:
                return new SensorDescriptorReceive(meshMessage);
            case 0x52:
                return new SensorReceive(meshMessage);
            case 0xF7:
                GetEmergenciesOpenCodeReceive getEmergenciesOpenCodeReceive = new GetEmergenciesOpenCodeReceive(meshMessage);
                // Cases that pass their object to updateSigNodeEditTimeByBaseReceiveMessage
                // refresh the node's stored edit time. Cases that return directly leave it
                // unchanged.
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(getEmergenciesOpenCodeReceive);
                return getEmergenciesOpenCodeReceive;
            case 0xF8:
                // This base object is parsed only to learn the dspid. The same message is then
                // parsed again into the subtype that matches that dspid.
                Gateway2BaseStatusReceive gatewayBaseStatusReceive = new Gateway2BaseStatusReceive(meshMessage);
                // Every dspid up to 0x007F is treated as a set-status reply. Values of 0x0080 and
                // above are routed by the inner switch.
                if (gatewayBaseStatusReceive.getDspid() <= 0x007F) {
                    gatewayBaseStatusReceive = new Gateway2SetStatusReceive(meshMessage);
                } else {
                    switch (gatewayBaseStatusReceive.getDspid()) {
                        case 0x0091:
                        case 0x0092:
                        case 0x0093://ip地址获取
                            gatewayBaseStatusReceive = new Gateway2BaseGetIPAddressReceive(meshMessage);
                            break;
                        case 0x0094://升级信息
                            gatewayBaseStatusReceive = new Gateway2UpgradeInfoReceive(meshMessage);
                            break;
                        case 0x0089://系统发布地址
                            gatewayBaseStatusReceive = new Gateway2BaseGetSystemPublishAddressReceive(meshMessage);
                            break;
                        case 0x0081://描述
                            gatewayBaseStatusReceive = new Gateway2BaseGetDescriptionReceive(meshMessage);
                            break;
                        case 0x0082://wifi名称
                            gatewayBaseStatusReceive = new Gateway2BaseGetWifiNameReceive(meshMessage);
                            break;
                        // A dspid above 0x007F that is not listed returns the base status object
                        // unchanged.
                        default:
                            break;
                    }
                }
                return gatewayBaseStatusReceive;
            case 0x57://获取人体感应器的数据
                SensorCadenceReceive sensorCadenceReceive = new SensorCadenceReceive(meshMessage);
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(sensorCadenceReceive);
                return sensorCadenceReceive;
            case 0x5B:
                SensorSettingReceive sensorSettingReceive = new SensorSettingReceive(meshMessage);
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(sensorSettingReceive);
                return sensorSettingReceive;
            case 0xC3:
                BaseReceiveMessage backLcAutoReceive = new BackLcAutoReceive(meshMessage);
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(backLcAutoReceive);
                return backLcAutoReceive;
            case 0xC6:
                return new BackAutoClearReceive(meshMessage);
            case 0xCA:
                return new BackTransitionTimeGlobalReceive(meshMessage);
            case 0xD4:
                return new CurveBackReceive(meshMessage);
            case 0xD8:
                return new BackSceneReceive(meshMessage);
            case 0xDA:
                return new BackSchedulingIndexReceive(meshMessage);
            case 0xDE:
                return new BackSchedulingReceive(meshMessage);
            case 0xE2:
                return new SunriseSunsetReceive(meshMessage);
            case 0xE6:
                return new DeviceTimeSettingReceive(meshMessage);
            case 0xEA:
                return new TimeRoleReceive(meshMessage);
            case 0xEC:
                // As with 0xF8, this object serves to read the dspid, and for a listed dspid the
                // message is parsed again into the specific subtype.
                BackDeviceReceive backDeviceReceive = new BackDeviceReceive(meshMessage);

                switch (backDeviceReceive.getDspid()) {
                    // In this switch only dspids 0x04, 0x08 and 0x11 update the node edit time.
                    // The other listed subtypes return without that update.
                    case 0x04:
                        BaseReceiveMessage isLineReceive = new IsLineReceive(meshMessage);
                        DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(isLineReceive);
                        return isLineReceive;
                    case 0x08: // 查询灯类型 设置灯类型 回复
                        BaseReceiveMessage loadTypeReceive = new LoadTypeReceive(meshMessage);
                        DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(loadTypeReceive);
                        return loadTypeReceive;
                    case 0x14:
                        return new ClearDataReceive(meshMessage);
                    case 0x24: // 查询亮灯次数 回复
                        return new DevicePowerOnCountReceive(meshMessage);
                    case 0x0A: // 光源标识 回复
                        return new IdentifyReceive(meshMessage);
                    case 0x0B: // 查询编译时间 回复
                        return new CompileTimeReceive(meshMessage);
                    case 0x10: // 查询灯使用时长 回复
                        return new PowerConsumptionReceive(meshMessage);
                    case 0x11: // 色温
                        BaseReceiveMessage lightCctReceive = new LightCctReceive(meshMessage);
                        DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(lightCctReceive);
                        return lightCctReceive;
                    case 0x1B:
                        return new DaliContentListReceive(meshMessage);
                    case 0x1C: // 总线电源
                        return new SetBusPowerReceive(meshMessage);
                    case 0x1E:
                        return new IdentifyEnableReceive(meshMessage);
                    case 0x1F: // 运动传感器
                        return new LightMotionSensorParamReceive(meshMessage);
                    case 0x16: // Dali 扫描状态
                        return new SearchDaliStatusReceive(meshMessage);
                    case 0x17:
                        return new DaliDetailBankReceive(meshMessage);
                    case 0x18: // Dali读取 设备 回复
                        return new LightDaliListReceive(meshMessage);
                    default:
                        break;
                }

                // Reached for any unlisted dspid. The first object goes to the edit-time update,
                // and a second BackDeviceReceive parsed from the same message is returned.
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(backDeviceReceive);

                return new BackDeviceReceive(meshMessage);
            case 0xF0:
                BaseReceiveMessage pushSettingReceive = new PushSettingReceive(meshMessage);
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(pushSettingReceive);
                return pushSettingReceive;
            case 0xFB:
                return new BackRGBWReceive(meshMessage);
            case 0x8019:
                return new ConfigModelPublicationByCustomOpCodeReceive(meshMessage);
            case 0x801F:
                return new ConfigModelSubscriptReceive(meshMessage);
            case 0x8028:
                return new ConfigRelayStatusReceive(meshMessage);
            case 0x8037:
                return new HealthPeriodReceive(meshMessage);
            case 0x804A:
                // Stored extended element records are deleted by the current network's nid from
                // AppGlobalData and by the message's source address. This happens before the reset
                // reply object is built.
                MeshNetworkDb.getLightElementExtDbTransfer()
                        .deleteByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), meshMessage.getSrc());
                return new ConfigNodeResetReceive(meshMessage);
            case 0x8204:
                // Records a handler time for the element at the message's source before the on/off
                // reply is built.
                DbDataUtil.setLightElementExtHandlerTime(meshMessage.getMessage().getSrc());
                return new BackOnOffReceive(meshMessage);
            case 0x8210:
                return new DefaultTransitionReceive(meshMessage);
            case 0x8212:
                BaseReceiveMessage genericOnPowerUpSetReceive = new GenericOnPowerUpSetReceive(meshMessage);
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(genericOnPowerUpSetReceive);
                return genericOnPowerUpSetReceive;
            case 0x8245:
                return new SceneRegisterReceive(meshMessage);
            case 0x8252:
                // 0x8252 and 0x8266 both decode through LightLightnessLinearReceive, which accepts
                // only a 5-byte payload.
                return new LightLightnessLinearReceive(meshMessage);
            case 0x8258:
                BaseReceiveMessage lightLightnessRangeReceive = new LightLightnessRangeReceive(meshMessage);
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(lightLightnessRangeReceive);
                return lightLightnessRangeReceive;
            case 0x8263:
                BaseReceiveMessage lightCtlRangeReceive = new LightCtlRangeReceive(meshMessage);
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(lightCtlRangeReceive);
                return lightCtlRangeReceive;
            case 0x8266:
                return new LightLightnessLinearReceive(meshMessage);
            case 0x8268:
                BaseReceiveMessage lightCtlDefaultSetReceive = new LightCtlDefaultSetReceive(meshMessage);
                DbDataUtil.updateSigNodeEditTimeByBaseReceiveMessage(lightCtlDefaultSetReceive);
                return lightCtlDefaultSetReceive;
            default:
                // The fallback keeps the raw message without any subtype parse, so callers must
                // check the type before casting.
                LogUtil.e("找不到对应返回的类型 直接返回原数据不解析");
                return new BaseReceiveMessage(meshMessage);
        }
    }
}
