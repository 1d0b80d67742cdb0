package com.lanlelix.sig.util;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.bean.LightMotionSensorParamBean;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationGet;
import no.nordicsemi.android.meshprovisioner.transport.GenericDefaultTransitionTimeSet;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageUnacked;

/**
 * Builders for mesh messages (vendor, configuration and generic) and helpers that
 * send them to nodes and gateways.
 */
public class SendMessageUtil {
    public static void getSigNodePowerOnCountInfo(int uicast) {
        // Little-endian order writes 0x0024 low byte first, as 24 00. Switching to big-endian
        // would send a different opcode.
        final ByteBuffer accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = 0x0024;
        accessMessage.putShort(vendorOpCodes);// 掉电数据 功能，需要注意LSB

        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00EB, 0x00EC, accessMessage.array());
        // The same unicast is stored on the message and passed to sendMeshMessage; keep the two
        // equal.
        meshMessage.setUncaist(uicast);

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uicast, meshMessage);

    }


    public static MeshMessage getDevicePushFunctionBatchSetMessage(int function) {
        final ByteBuffer accessMessage = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = 0x0025;
        accessMessage.putShort(vendorOpCodes);// op code
        // Only the low 8 bits of function are sent.
        accessMessage.put((byte) function);
        final MeshMessage emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00F1, 0x00EC, accessMessage.array());
        return emergenciesOpenMessage;
    }

    public static MeshMessage getDeviceStatusSetGroupDynamicAddressMessage(int[] groupAddress) {
        // 34 bytes is the 2-byte opcode plus 16 two-byte group addresses.
        final ByteBuffer accessMessage = ByteBuffer.allocate(34).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = 0x0022;
        accessMessage.putShort(vendorOpCodes);// op code
        // Any length other than 16 skips the loop, so the message still goes out as the opcode
        // followed by 32 zero bytes. Each int is cast to short, so only its low 16 bits are sent.
        if (groupAddress.length == 16) {
            for (int i = 0; i < groupAddress.length; i++) {
                accessMessage.putShort((short) groupAddress[i]);
            }
        }
        final MeshMessage emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00F1, 0x00EC, accessMessage.array());
        return emergenciesOpenMessage;
    }

    public static MeshMessage getConfigModelPublicationAddressMessage(int unicast, int address) {
        ConfigModelPublicationGet get = new ConfigModelPublicationGet(address, 0x0059, 0x0000);
        get.setUncaist(unicast);
        return get;
    }

    public static void getEmergenciesOpenCode(int uicast, int emergenciesOpen) {
        // Passing null gives a payload of just the emergenciesOpen byte.
        getEmergenciesOpenCode(uicast, emergenciesOpen, null);
    }

    public static void getEmergenciesOpenCode(int uicast, int emergenciesOpen, byte[] emergenciesOpenByte) {
        // 0x00f4 is the get form; setEmergenciesOpenCode sends the same payload with 0x00f5.
        getOrSetEmergenciesOpenCode(uicast, 0x00f4, emergenciesOpen, emergenciesOpenByte);
    }

    public static void setEmergenciesOpenCode(int uicast, int emergenciesOpen, byte[] emergenciesOpenByte) {
        getOrSetEmergenciesOpenCode(uicast, 0x00f5, emergenciesOpen, emergenciesOpenByte);
    }

    public static MeshMessage getSetEmergenciesOpenCode(int uicast, int emergenciesOpen, byte[] emergenciesOpenByte, int oneKeyType) {
        // Builds the 0x00f5 set message without sending it, always in the acked form.
        return getGetOrSetEmergenciesOpenCode(uicast, 0x00f5, emergenciesOpen, emergenciesOpenByte, oneKeyType);
    }

    public static void getOrSetEmergenciesOpenCode(int uicast, int fff4Code, int emergenciesOpen, byte[] emergenciesOpenByte) {
        // The payload is the one command byte plus any extra bytes. With null extras it is a
        // single byte; with 3 extra bytes it is 4.
        int arrayLenth = 1;
        if (null != emergenciesOpenByte) {
            arrayLenth += emergenciesOpenByte.length;
        }
        final ByteBuffer accessMessage = ByteBuffer.allocate(arrayLenth).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) emergenciesOpen);
        if (null != emergenciesOpenByte) {
            accessMessage.put(emergenciesOpenByte);
        }
        // A destination that is not a provisioned node, such as a group, gets an unacknowledged
        // message, so no reply is awaited. A known node gets the acked form, which expects reply
        // opcode 0x00F7.
        if (null == AppGlobalData.getCurrentSigNetwork().getProvisionedNode(uicast)) {
            LogUtil.i("不需要应答的 应急指令");
            final VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                    0x0000, 0x0059, fff4Code, accessMessage.array());
            MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uicast, vendorModelMessageUnacked);
        } else {
            final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                    0x0000, 0x0059, fff4Code, 0x00F7, accessMessage.array());
            MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uicast, emergenciesOpenMessage);
        }

    }

    /**
     * Unlike getOrSetEmergenciesOpenCode, this always builds the acked form and does not send it.
     * The caller sends it, and oneKeyType rides along on the message.
     */
    public static MeshMessage getGetOrSetEmergenciesOpenCode(int uicast, int fff4Code, int emergenciesOpen, byte[] emergenciesOpenByte, int oneKeyType) {
        int arrayLenth = 1;
        if (null != emergenciesOpenByte) {
            arrayLenth += emergenciesOpenByte.length;
        }
        final ByteBuffer accessMessage = ByteBuffer.allocate(arrayLenth).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) emergenciesOpen);
        if (null != emergenciesOpenByte) {
            accessMessage.put(emergenciesOpenByte);
        }
        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, fff4Code, 0x00F7, accessMessage.array());
        meshMessage.setUncaist(uicast);
        meshMessage.setOneKeyType(oneKeyType);
        return meshMessage;
    }

    /**
     * 设置默认过渡时间
     */
    public static void setDefaultTransitionTime(int uicast, int defaultTime) {
        final MeshMessage meshMessage = getSetDefaultTransitionTime(uicast, defaultTime);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uicast, meshMessage);

    }

    public static MeshMessage getSetDefaultTransitionTime(int uicast, int defaultTime) {
        // 0x8210 is passed unchanged with the default time; the message is only built here and
        // sent by the caller.
        final GenericDefaultTransitionTimeSet meshMessage = new GenericDefaultTransitionTimeSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), defaultTime, 0x8210);
        meshMessage.setUncaist(uicast);
        return meshMessage;
    }

    /**
     * 走路灯设置
     */
    public static void setWalkingTest(int address,
                                      int t1TimeStep, // 检测到人体后到开关动作的完成时间（亮）
                                      int t1TimeUnit,
                                      int t2TimeStep, // 检测到人体后到开关动作的完成时间（暗）
                                      int t2TimeUnit,
                                      int endTimeStep, // 无人体结束后到开关动作的完成时间
                                      int endTimeUnit) {

        // 5 bytes is the 2-byte opcode plus three packed time bytes: T1, T2 and end, in that
        // order.
        final ByteBuffer accessMessage = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = 0x0020;
        accessMessage.putShort(vendorOpCodes);// op code

        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(t1TimeUnit, t1TimeStep));
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(t2TimeUnit, t2TimeStep));
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(endTimeUnit, endTimeStep));

        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00F1, 0x00EC, accessMessage.array());
        meshMessage.setUncaist(address);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, meshMessage);
    }


    public static MeshMessage getLightMotionSensorParam(int uncaist, int lightIndex) {
        final ByteBuffer accessMessage = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        // Get and set share vendor opcode 0x001F. They differ in message opcode (0x00EB here,
        // 0x00F1 for set) and in payload length (3 bytes here, 16 for set).
        short vendorOpCodes = 0x001F;

        accessMessage.putShort(vendorOpCodes);// op code
        accessMessage.put((byte) lightIndex);

        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00EB, 0x00EC, accessMessage.array());
        emergenciesOpenMessage.setUncaist(uncaist);
        // Get and set both tag their messages with 0x21.
        emergenciesOpenMessage.setOneKeyType(0x21);
        return emergenciesOpenMessage;

    }

    public static MeshMessage getSetLightMotionSensorParam(int uncaist, int lightIndex, LightMotionSensorParamBean deviceBean) {
        // 16 bytes: 2 opcode, 1 light index, 4 time bytes, four 2-byte scenes, 1 flag byte.
        final ByteBuffer accessMessage = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = 0x001F;

        accessMessage.putShort(vendorOpCodes);// op code
        accessMessage.put((byte) lightIndex);
        int t1TimeUnit = 0;
        int t1TimeStep = 0;
        int t2TimeUnit = 0;
        int t2TimeStep = 0;
        // Hold times are copied only when activeType is 1 and at least one step is non-zero.
        // Otherwise both stay 0 and encode as zero hold times.
        if (deviceBean.getActiveType() == 1 && (deviceBean.getT1TimeSteps() != 0 || deviceBean.getT2TimeSteps() != 0)) {
            // 如果什么都没设置，就是一直开灯 不自动关闭
            t1TimeUnit = deviceBean.getT1TimeUnit();
            t1TimeStep = deviceBean.getT1TimeSteps();
            t2TimeUnit = deviceBean.getT2TimeUnit();
            t2TimeStep = deviceBean.getT2TimeSteps();
        }
        // The field order is fixed: fade-on, T1 hold, fade-off, T2 hold. Fade times use
        // mergeTimeUnitStepByte while hold times use the RemovePoint variant, so the two must not
        // be swapped.
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByte(deviceBean.getT1FadeOnTimeUnit(), deviceBean.getT1FadeOnTimeSteps()));
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(t1TimeUnit, t1TimeStep));
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByte(deviceBean.getT1FadeOffTimeUnit(), deviceBean.getT1FadeOffTimeSteps()));
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(t2TimeUnit, t2TimeStep));
        accessMessage.putShort((short) deviceBean.getT1Scene1());
        accessMessage.putShort((short) deviceBean.getT1Scene2());
        accessMessage.putShort((short) deviceBean.getT2Scene1());
        accessMessage.putShort((short) deviceBean.getT2Scene2());
        // Bit 0 holds autoType and bit 1 holds manualClear, each masked to one bit. For example,
        // autoType 1 and manualClear 1 give 0b11 = 3, and autoType 0 with manualClear 1 gives 2.
        byte byte6 = (byte) (deviceBean.getAutoType() & 0b1 | (deviceBean.getManualClear() & 0b1) << 1);

        accessMessage.put(byte6);// 开关类型 自动类型

        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00F1, 0x00EC, accessMessage.array());
        meshMessage.setUncaist(uncaist);
        meshMessage.setOneKeyType(0x21);
        return meshMessage;
    }


    /**
     * 向网关发送对应命令
     */
    public static MeshMessage getGateway2CommandMessage(int unCaist, int openCode) {
        final ByteBuffer accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        // The first byte selects the gateway command; the second is a fixed 0.
        accessMessage.put((byte) openCode);// op code
        accessMessage.put((byte) 0);

        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        return emergenciesOpenMessage;
    }

    public static MeshMessage setGateway2IndexMessage(int unCaist, int index) {
        final ByteBuffer accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        // Command 0 carries the index in the second byte, truncated to its low 8 bits.
        accessMessage.put((byte) 0);// op code
        accessMessage.put((byte) index);

        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        return emergenciesOpenMessage;
    }

    public static void sendGateway2WifiConnectUserPwd(int unCaist, String userName, String pwd) {
        byte[] userNameBytes = userName.getBytes(StandardCharsets.UTF_8);
        byte[] pwdBytes = pwd.getBytes(StandardCharsets.UTF_8);
        // The name has a one-byte length prefix but the password has none, so the password is
        // everything after the name. The prefix must be the UTF-8 byte count, not the character
        // count: "é" counts as 2. The cast keeps only the low 8 bits, so a name over 255 bytes is
        // sent with a wrapped length.
        final ByteBuffer accessMessage = ByteBuffer.allocate(2 + userNameBytes.length + pwdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 1);// op code
        // UTF-8 byte count of the name, not its character count.
        accessMessage.put((byte) userNameBytes.length);// 用户名数组长度

        accessMessage.put(userNameBytes);

        accessMessage.put(pwdBytes);

        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        // This overload takes no address. The destination is set only through setUncaist above, so
        // that call must stay before sending.
        sendMeshMessage(emergenciesOpenMessage);
    }

    public static void sendGateway2SetIPAddress(int unCaist, int ipLock, String ip, String mask, String gateway) {
        ByteBuffer accessMessage;
        // With ipLock 1, only the opcode and flag are sent. Any other value adds ip, mask and
        // gateway into the 12 bytes left after the 2 header bytes. If the three arrays total more
        // than 12 bytes, put throws BufferOverflowException.
        if (ipLock == 1) {
            accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
            accessMessage.put((byte) 17);// op code
            accessMessage.put((byte) ipLock);
        } else {
            accessMessage = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
            accessMessage.put((byte) 17);// op code
            accessMessage.put((byte) ipLock);
            accessMessage.put(ByteUtil.ipStringToBytes(ip, true));
            accessMessage.put(ByteUtil.ipStringToBytes(mask, true));
            accessMessage.put(ByteUtil.ipStringToBytes(gateway, true));
        }


        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        sendMeshMessage(emergenciesOpenMessage);
    }

    public static void sendGateway2SetBMSIPAddress(int unCaist, int directive, int ipLock, String ip, String mask, String gateway) {
        ByteBuffer accessMessage;
        // Same layout as sendGateway2SetIPAddress, except the caller chooses the command byte
        // instead of the fixed 17.
        if (ipLock == 1) {
            accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
            accessMessage.put((byte) directive);// op code
            accessMessage.put((byte) ipLock);
        } else {
            accessMessage = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
            accessMessage.put((byte) directive);// op code
            accessMessage.put((byte) ipLock);
            accessMessage.put(ByteUtil.ipStringToBytes(ip, true));
            accessMessage.put(ByteUtil.ipStringToBytes(mask, true));
            accessMessage.put(ByteUtil.ipStringToBytes(gateway, true));
        }


        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        sendMeshMessage(emergenciesOpenMessage);
    }

    public static void sendGateway2DeleteAllDevice(int unCaist) {
        final ByteBuffer accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        // Command 2 has no argument; the trailing 0 keeps the payload at 2 bytes like the other
        // short gateway commands.
        accessMessage.put((byte) 2);// op code
        accessMessage.put((byte) 0);


        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        sendMeshMessage(emergenciesOpenMessage);
    }

    public static void sendGateway2SetAddDevice(int unCaist, int mac) {
        final ByteBuffer accessMessage = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 3);// op code
        // 3 bytes is the command byte plus the two bytes from intTo2Bytes(mac).
        accessMessage.put(ByteUtil.intTo2Bytes(mac));


        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        sendMeshMessage(emergenciesOpenMessage);
    }

    public static VendorModelMessageAcked getGateway2SetMQTTHostUrlMeshMessage(int uncaist, String url, int port) {
        String urlHostAndPort = "mqtt://" + url + ":" + port;
        byte[] urlHostAndPortBytes = urlHostAndPort.getBytes(StandardCharsets.UTF_8);
        final ByteBuffer accessMessage = ByteBuffer.allocate(1 + urlHostAndPortBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 4); // op code
        accessMessage.put(urlHostAndPortBytes);
        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0006, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        meshMessage.setUncaist(uncaist);
        return meshMessage;
    }

    public static VendorModelMessageAcked getGateway2SetMQTTUserAndPWDMeshMessage(int uncaist, String userName, String pwd) {
        byte[] userNameBytes = userName.getBytes(StandardCharsets.UTF_8);
        byte[] pwdBytes = pwd.getBytes(StandardCharsets.UTF_8);
        // Same layout as the Wi-Fi credentials: a one-byte name length, then the name, then the
        // password to the end of the payload.
        final ByteBuffer accessMessage = ByteBuffer.allocate(2 + userNameBytes.length + pwdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 5); // op code
        accessMessage.put((byte) userNameBytes.length);
        accessMessage.put(userNameBytes);

        accessMessage.put(pwdBytes);

        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0006, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        meshMessage.setUncaist(uncaist);
        return meshMessage;
    }

    public static VendorModelMessageAcked getGateway2SetMQTTClientIdMeshMessage(int uncaist, String clientId) {

        byte[] clientIdBytes = clientId.getBytes(StandardCharsets.UTF_8);

        // No length prefix here; the receiver takes everything after the command byte as the
        // client id.
        final ByteBuffer accessMessage = ByteBuffer.allocate(1 + clientIdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 6); // op code

        accessMessage.put(clientIdBytes);
        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0006, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        meshMessage.setUncaist(uncaist);
        return meshMessage;
    }


    public static VendorModelMessageAcked getGateway2SetMQTTPublishAddressMeshMessage(int uncaist, String publishAddress) {

        byte[] clientIdBytes = publishAddress.getBytes(StandardCharsets.UTF_8);
        final ByteBuffer accessMessage = ByteBuffer.allocate(1 + clientIdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 7); // op code
        accessMessage.put(clientIdBytes);
        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0006, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        meshMessage.setUncaist(uncaist);
        return meshMessage;
    }

    public static VendorModelMessageAcked getGateway2SetMQTTSubscriptionAddressMeshMessage(int uncaist, String subscriptionAddress) {

        byte[] clientIdBytes = subscriptionAddress.getBytes(StandardCharsets.UTF_8);
        final ByteBuffer accessMessage = ByteBuffer.allocate(1 + clientIdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 8); // op code
        accessMessage.put(clientIdBytes);
        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0006, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        meshMessage.setUncaist(uncaist);
        return meshMessage;
    }

    public static VendorModelMessageAcked getGateway2MQTTSystemPublistAddressMeshMessage(int uncaist, String subscriptionAddress) {

        byte[] clientIdBytes = subscriptionAddress.getBytes(StandardCharsets.UTF_8);
        final ByteBuffer accessMessage = ByteBuffer.allocate(1 + clientIdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 9); // op code

        accessMessage.put(clientIdBytes);
        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0006, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        meshMessage.setUncaist(uncaist);
        return meshMessage;
    }


    public static VendorModelMessageAcked getGateway2SetWebUserAndPwdMeshMessage(int uncaist, String userName, String pwd) {

        byte[] userNameBytes = userName.getBytes(StandardCharsets.UTF_8);
        byte[] pwdBytes = pwd.getBytes(StandardCharsets.UTF_8);
        final ByteBuffer accessMessage = ByteBuffer.allocate(2 + userNameBytes.length + pwdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 10); // op code
        accessMessage.put((byte) userNameBytes.length);
        accessMessage.put(userNameBytes);

        accessMessage.put(pwdBytes);
        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0006, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        meshMessage.setUncaist(uncaist);
        return meshMessage;
    }
}
