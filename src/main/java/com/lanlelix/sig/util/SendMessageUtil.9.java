package com.lanlelix.sig.util;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.MyApplication;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageUnacked;

/**
 * Builds vendor-model mesh messages whose payload starts with a one-byte command code. The
 * builders return the message for the caller to send. getLightElementRGBW and sendLightRGBW send
 * their messages themselves.
 */
public class SendMessageUtil {

    /**
     * Payload is [11, url byte length, url bytes]. The url is written as UTF-8, so the length
     * counts bytes, not characters.
     */
    public static VendorModelMessageAcked getGateway2SetWebURLMeshMessage(int dst, String url) {
        // A null url throws NullPointerException here, before anything is built.
        byte[] urlByte = url.getBytes(StandardCharsets.UTF_8);

        // Capacity equals the bytes written, so array() returns exactly the payload with no
        // trailing zero bytes.
        ByteBuffer paramsBuf = ByteBuffer.allocate(1 + 1 + urlByte.length).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuf.put((byte) 11);
        // The length is cast to one byte, so only its low 8 bits are sent.
        paramsBuf.put((byte) urlByte.length);
        paramsBuf.put(urlByte);

        // Every builder in this class passes these same four constructor values. Only the payload
        // bytes tell the commands apart.
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, paramsBuf.array());
        meshMessage.setUncaist(dst);
        return meshMessage;
    }

    /**
     * Payload is [12, url bytes]. There is no length field, so the url runs to the end of the
     * payload.
     */
    public static VendorModelMessageAcked getGateway2UpgradeDeviceMeshMessage(int dst, String url) {
        byte[] urlByte = url.getBytes(StandardCharsets.UTF_8);

        ByteBuffer paramsBuf = ByteBuffer.allocate(1 + urlByte.length).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuf.put((byte) 12);
        paramsBuf.put(urlByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, paramsBuf.array());
        meshMessage.setUncaist(dst);
        return meshMessage;
    }

    /**
     * Payload is [13, 0], a fixed two bytes. The trailing zero is part of the payload.
     */
    public static VendorModelMessageAcked getGateway2InitMqttMeshMessage(int elementAddress) {
        ByteBuffer paramsBuf = ByteBuffer.allocate(1 + 1).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuf.put((byte) 13);
        paramsBuf.put((byte) 0);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, paramsBuf.array());
        meshMessage.setUncaist(elementAddress);
        return meshMessage;
    }

    /**
     * Payload is [14, 0], laid out like the init command but with code 14.
     */
    public static VendorModelMessageAcked getGateway2ResetFactorDataMeshMessage(int elementAddress) {
        ByteBuffer paramsBuf = ByteBuffer.allocate(1 + 1).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuf.put((byte) 14);
        paramsBuf.put((byte) 0);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, paramsBuf.array());
        meshMessage.setUncaist(elementAddress);
        return meshMessage;
    }


    /**
     * The caller supplies the command code as the first byte, followed by the url bytes with no
     * length field.
     */
    public static VendorModelMessageAcked setGateway2SettingFor52840ModuleByUrl(int elementAddress, int openCode, String url) {
        byte[] urlByte = url.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + urlByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) openCode);
        b.put(urlByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(elementAddress);
        return meshMessage;
    }

    /**
     * Builds an acked message with payload [openCode, 0], although the declared return type is the
     * wider MeshMessage.
     */
    public static MeshMessage getThermalSensorCommandMessage(int dst, int openCode) {
        ByteBuffer paramsBuf = ByteBuffer.allocate(1 + 1).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuf.put((byte) openCode);
        paramsBuf.put((byte) 0);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, paramsBuf.array());
        meshMessage.setUncaist(dst);
        return meshMessage;
    }

    /**
     * Payload is [1, name length, name bytes, password bytes]. For example, "ab" and "xyz" give 1,
     * 2, 'a', 'b', 'x', 'y', 'z', which is 7 bytes.
     */
    public static VendorModelMessageAcked getSetThermalSensorWifiInfoMessage(int destAddress, String wifiUserName, String wifiPwd) {
        byte[] wifiUserNameByte = wifiUserName.getBytes(StandardCharsets.UTF_8);
        byte[] wifiPwdByte = wifiPwd.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + 1 + wifiUserNameByte.length + wifiPwdByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 1);
        b.put((byte) wifiUserNameByte.length);
        b.put(wifiUserNameByte);
        // The password carries no length, so the receiver can only find its end at the end of the
        // payload.
        b.put(wifiPwdByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    public static VendorModelMessageAcked getSetThermalSensorMQTTHostUrlMessage(int destAddress, String mqttUrl, int port) {
        mqttUrl = "mqtt://" + mqttUrl + ":" + port;
        byte[] mqttHostUrlByte = mqttUrl.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + mqttHostUrlByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 4);
        b.put(mqttHostUrlByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Same layout as the Wi-Fi message, with code 5: a one-byte user name length, then the
     * password to the end of the payload.
     */
    public static VendorModelMessageAcked getSetThermalSensorMQTTUserPwdMessage(int destAddress, String mqttUserName, String mqttPwd) {
        byte[] mqttUserNameByte = mqttUserName.getBytes(StandardCharsets.UTF_8);
        byte[] mqttPwdByte = mqttPwd.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + 1 + mqttUserNameByte.length + mqttPwdByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 5);
        b.put((byte) mqttUserNameByte.length);
        b.put(mqttUserNameByte);
        b.put(mqttPwdByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Payload is [6, client id bytes], with the client id taking the rest of the payload.
     */
    public static VendorModelMessageAcked getSetThermalSensorMQTTClientIdMessage(int destAddress, String clientId) {
        byte[] clientIdByte = clientId.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + clientIdByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 6);
        b.put(clientIdByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Codes 7, 8 and 9 share the [code, text bytes] layout and differ only in that first byte.
     */
    public static VendorModelMessageAcked getSetThermalSensorMQTTHeatMapPublishAddressMessage(int destAddress, String sceneMapPublish) {
        byte[] sceneMapPublishByte = sceneMapPublish.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + sceneMapPublishByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 7);
        b.put(sceneMapPublishByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    public static VendorModelMessageAcked getSetThermalSensorMQTTSubscriptionAddressMessage(int destAddress, String sceneMapSubscription) {
        byte[] sceneMapSubscriptionByte = sceneMapSubscription.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + sceneMapSubscriptionByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 8);
        b.put(sceneMapSubscriptionByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    public static VendorModelMessageAcked getSetThermalSensorMQTTSystemPublishAddressMessage(int destAddress, String sceneMapPublish) {
        byte[] sceneMapPublishByte = sceneMapPublish.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + sceneMapPublishByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 9);
        b.put(sceneMapPublishByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Produces the same payload as getGateway2UpgradeDeviceMeshMessage, [12, url bytes].
     */
    public static VendorModelMessageAcked getSetThermalSensorUpgradeDeviceMessage(int destAddress, String url) {
        byte[] urlByte = url.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + urlByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 12);
        b.put(urlByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Same [13, 0] payload as getGateway2InitMqttMeshMessage.
     */
    public static VendorModelMessageAcked getSetThermalSensorInitMQTTMessage(int destAddress) {
        ByteBuffer b = ByteBuffer.allocate(1 + 1).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 13);
        b.put((byte) 0);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Same [14, 0] payload as getGateway2ResetFactorDataMeshMessage.
     */
    public static VendorModelMessageAcked getSetThermalSensorResetFactorDataMessage(int destAddress) {
        ByteBuffer b = ByteBuffer.allocate(1 + 1).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 14);
        b.put((byte) 0);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Payload is six single bytes. Each int keeps only its low 8 bits, so 256 is sent as 0 and 300
     * as 44.
     */
    public static VendorModelMessageAcked getSetThermalSensorDoorCacheAreaMessage(int destAddress, int enable, int x, int y, int x1, int y1) {
        ByteBuffer b = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 15);
        b.put((byte) enable);
        b.put((byte) x);
        b.put((byte) y);
        b.put((byte) x1);
        b.put((byte) y1);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Payload is [16, count, then x, y, x1, y1 per area], which is 2 + 4 * n bytes. An empty list
     * gives the two bytes [16, 0].
     */
    public static VendorModelMessageAcked getSetThermalSensorFocusAreaMessage(int destAddress, List<Map<String, Integer>> areaList) {
        ByteBuffer b = ByteBuffer.allocate(2 + 4 * areaList.size()).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 16);
        // The count is one byte, so only the low 8 bits of the list size are sent.
        b.put((byte) areaList.size());

        for (Map<String, Integer> area : areaList) {
            // Each map must hold all four keys. A missing key unboxes null and throws
            // NullPointerException partway through filling the buffer.
            b.put((byte) (int) area.get("x"));
            b.put((byte) (int) area.get("y"));
            b.put((byte) (int) area.get("x1"));
            b.put((byte) (int) area.get("y1"));
        }

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Same layout as the focus area message, with code 17.
     */
    public static VendorModelMessageAcked getSetThermalSensorExclusionAreaMessage(int destAddress, List<Map<String, Integer>> areaList) {
        ByteBuffer b = ByteBuffer.allocate(2 + 4 * areaList.size()).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 17);
        b.put((byte) areaList.size());

        for (Map<String, Integer> area : areaList) {
            b.put((byte) (int) area.get("x"));
            b.put((byte) (int) area.get("y"));
            b.put((byte) (int) area.get("x1"));
            b.put((byte) (int) area.get("y1"));
        }

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    /**
     * Payload is three bytes: code 18, then delayTime as a little-endian 16-bit value.
     */
    public static VendorModelMessageAcked getSetThermalSensorResetCV(int destAddress, int delayTime) {
        ByteBuffer b = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 18);
        // Only the low 16 bits are kept. For example, 300 (0x012C) is sent as 2C 01.
        b.putShort((short) delayTime);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }

    public static VendorModelMessageAcked getSetThermalSensorAutoResetCV(int destAddress, int startTime, int intervalTime) {
        // opcode byte plus two 4-byte ints
        ByteBuffer b = ByteBuffer.allocate(1 + 4 + 4).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 19);
        // Little-endian order puts the low byte first. For example, startTime 1 is written as 01
        // 00 00 00.
        b.putInt(startTime);
        b.putInt(intervalTime);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, b.array());
        meshMessage.setUncaist(destAddress);
        return meshMessage;
    }


    /**
     * Sends an acked message with an empty payload, using constructor values that differ from the
     * builders above. Nothing is returned to the caller.
     */
    public static void getLightElementRGBW(int dstType) {
        ByteBuffer paramsBuf = ByteBuffer.allocate(0).order(ByteOrder.LITTLE_ENDIAN);

        VendorModelMessageAcked meshMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                89,
                249,
                251,
                paramsBuf.array());
        meshMessageAcked.setUncaist(dstType);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(dstType, meshMessageAcked);
    }

    /**
     * Payload is seven bytes: r, g, b, w, the value from getTid(), transitionTime and delay. Each
     * is truncated to 8 bits.
     */
    public static void sendLightRGBW(int dstType, int r, int g, int b, int w, int transitionTime, int delay, int needSaveDb) {
        ByteBuffer paramsBuf = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuf.put((byte) r);
        paramsBuf.put((byte) g);
        paramsBuf.put((byte) b);
        paramsBuf.put((byte) w);
        paramsBuf.put((byte) getTid());
        paramsBuf.put((byte) transitionTime);
        paramsBuf.put((byte) delay);
        LogUtils.d("sendLightRGBW", TimeUtils.date2String(TimeUtils.getNowDate(), "HH:mm:ss SSS"), needSaveDb, dstType, ConvertUtils.bytes2HexString(paramsBuf.array()));

        // The message is unacked, so the device sends no reply to confirm that the colour was
        // applied.
        VendorModelMessageUnacked meshMessageAcked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                89,
                250,
                paramsBuf.array());

        meshMessageAcked.setUncaist(dstType);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(dstType, meshMessageAcked);

        // The stored colour is updated right after the send call returns, without any confirmation
        // that the device received it.
        DbDataUtil.updateRoomOrGroupRGBW(dstType, needSaveDb, r, g, b, w);
    }

    /**
     * Maps a 16-bit lightness to a 0..100 percentage. Values of 65535 or more give 100, and values
     * of 0 or less give 0.
     */
    public static int getUseMaxMinLightnessFromSig(int sig_max_min_lightness) {
        int useMaxMinLightness;
        if (sig_max_min_lightness >= 65535) {
            useMaxMinLightness = 100;
        } else if (sig_max_min_lightness <= 0) {
            useMaxMinLightness = 0;
        } else {
            // 655.34 is 65534 / 100, so 1..65534 spans 0..100, and adding 0.5 before truncation
            // rounds half up. For example, 32768 gives 32767 / 655.34 = 50.0, which becomes 50,
            // and 65534 gives about 99.998, which becomes 100.
            useMaxMinLightness = (int) ((sig_max_min_lightness - 1) / 655.34 + 0.5);
        }
        return useMaxMinLightness;
    }
}
