package com.lanlelix.sig.util;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.KMinVersion;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.protocol.DeviceManager;
import com.lanlelix.sig.setting.time.summer.DaylightSaveTimeRule;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.TimeZone;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionDelete;
import no.nordicsemi.android.meshprovisioner.transport.ConfigRelaySet;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;

/**
 * Static helpers that build Bluetooth mesh messages and either return them or send them at once
 * through the mesh manager API. Every vendor payload starts with a two-byte little-endian opcode,
 * so 0x001E goes out as 1E 00. Each buffer is allocated to the exact field total, so any added put
 * needs a larger allocate or it throws BufferOverflowException.
 */
public class SendMessageUtil {
    public static MeshMessage getSetSubscriptionMessage(int devUnicast, int subscriptionAddress, int groupAddress, int modelId) {
        // The trailing 32799 is the same in every subscription add and delete built here, so
        // changes to it must be made in all of them.
        ConfigModelSubscriptionAdd configModelSubscriptionAdd = new ConfigModelSubscriptionAdd(subscriptionAddress, groupAddress, modelId, 32799);
        configModelSubscriptionAdd.setUncaist(devUnicast);
        return configModelSubscriptionAdd;
    }

    public static void setSubscription(int devUnicast, int subscriptionAddress, int groupAddress, int companyIdentifier, int modelId) {
        MeshMessage meshMessage = getSetSubscriptionMessage(devUnicast, subscriptionAddress, groupAddress, companyIdentifier, modelId);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    public static MeshMessage getSetSubscriptionMessage(int devUnicast, int subscriptionAddress, int groupAddress, int companyIdentifier, int modelId) {
        ConfigModelSubscriptionAdd configModelSubscriptionAdd = new ConfigModelSubscriptionAdd(subscriptionAddress, groupAddress, companyIdentifier, modelId, 32799);
        configModelSubscriptionAdd.setUncaist(devUnicast);
        return configModelSubscriptionAdd;
    }

    public static void setSendSetSubscription(int sendUncaist, byte[] payloadParamters, int addr) {
        // Takes an already encoded parameter array, such as the one getSendSetSubscription
        // returns, together with a separate addr.
        ConfigModelSubscriptionAdd configModelSubscriptionAdd = new ConfigModelSubscriptionAdd(payloadParamters, 32799, addr);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendUncaist, configModelSubscriptionAdd);
    }

    /**
     * 获取订阅添加消息的 payload 参数
     */
    public static byte[] getSendSetSubscription(int subscriptionAddress, int groupAddress, int modelId) {
        // The message is built only to read its encoded parameters and is never sent from here.
        ConfigModelSubscriptionAdd configModelSubscriptionAdd = new ConfigModelSubscriptionAdd(subscriptionAddress, groupAddress, modelId, 32799);
        return configModelSubscriptionAdd.mParameters;
    }

    public static void deleteSubscription(int devUnicast, int subscriptionAddress, int groupAddress, int modelId) {
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(subscriptionAddress, groupAddress, modelId, 32799);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, configModelSubscriptionDelete);
    }

    public static void setSendDeleteSubscription(int sendUncaist, byte[] payloadParamters, int addr) {
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(payloadParamters, 32799, addr);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendUncaist, configModelSubscriptionDelete);
    }

    public static byte[] getSendDeleteSubscription(int subscriptionAddress, int groupAddress, int modelId) {
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(subscriptionAddress, groupAddress, modelId, 32799);
        return configModelSubscriptionDelete.mParameters;
    }

    public static MeshMessage getSendDeleteSubscription(int devUnicast, int subscriptionAddress, int groupAddress, int modelId) {
        // Passes 0x0059 in the position where the five-argument overload takes companyIdentifier.
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(subscriptionAddress, groupAddress, 0x0059, modelId, 32799);
        configModelSubscriptionDelete.setUncaist(devUnicast);
        return configModelSubscriptionDelete;
    }

    public static MeshMessage getSendDeleteSubscription(int devUnicast, int subscriptionAddress, int groupAddress, int companyIdentifier, int modelId) {
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(subscriptionAddress, groupAddress, companyIdentifier, modelId, 32799);
        configModelSubscriptionDelete.setUncaist(devUnicast);
        return configModelSubscriptionDelete;
    }

    public static void setIsLine(int devUnicast, int state, int type) {
        MeshMessage meshMessage = getSetIsLineMessage(devUnicast, state, type);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    public static MeshMessage getSetIsLineMessage(int devUnicast, int state, int type) {
        ByteBuffer mBuffer;
        int opCode = 0x0004;
        // Four bytes: opcode, then type, then state. State 1 with type 2 gives 04 00 02 01.
        mBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short)opCode);
        mBuffer.put((byte)type);
        mBuffer.put((byte)state);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                mBuffer.array());
        messageAcked.setUncaist(devUnicast);
        messageAcked.setOneKeyType(1);
        return messageAcked;
    }

    /**
     * Query counterpart of getSetIsLineMessage. It uses the same opcode, 0x00EB instead of 0x00F1,
     * and has no state byte.
     */
    public static MeshMessage getIsLineMessage(int devUnicast, int type) {
        ByteBuffer mBuffer;
        int opCode = 0x0004;
        mBuffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short)opCode);
        mBuffer.put((byte)type);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00EB,
                0x00EC,
                mBuffer.array());
        messageAcked.setUncaist(devUnicast);
        messageAcked.setOneKeyType(1);
        return messageAcked;
    }
    // 设置日光学习参数
    public static MeshMessage getSetLuxStudyMessage(int devUnicast, int lux, int lightness, int mode, int threshold, int type) {
        ByteBuffer mBuffer;
        int opCode = 0x0002;
        int sendLightness = getSceneSendLightness(lightness);
        // Nine bytes: opcode (2), lux (2), lightness (2), threshold and mode (2), and type (1).
        // The size assumes intToTwoBytesLE yields exactly two bytes.
        mBuffer = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short)opCode);
        // Lux is cut to 16 bits, so values above 65535 wrap.
        mBuffer.putShort((short)lux);
        mBuffer.put(ByteUtil.intToTwoBytesLE(sendLightness));
        // Mode takes bit 0 and threshold the bits above it, so mode must be 0 or 1 or it spills
        // into threshold. Threshold 50 with mode 1 gives 101 = 0x65, sent as 65 00. Thresholds
        // above 32767 lose their top bit in the short cast.
        mBuffer.putShort((short)((threshold << 1) | mode ));
        mBuffer.put((byte)type);

        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                mBuffer.array());
        messageAcked.setUncaist(devUnicast);
        return messageAcked;
    }

    public static void setLoadType(int devUnicast, int productVersion, int productType, int type, int standardDaliDim, int relayType, int lightType) {
        // This sender always passes -1 as oneKeyType, while the line messages set 1.
        MeshMessage meshMessage = getSetLoadTypeMessage(devUnicast, productVersion, productType, type, standardDaliDim, relayType, lightType, -1);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    public static MeshMessage getSetLoadTypeMessage(int devUnicast, int productVersion, int productType, int type, int standardDaliDim, int relayType, int lightType, int oneKeyType) {
        ByteBuffer mBuffer;
        int opCode = 0x0008;
        // Four bytes: opcode, lightType, then the control bit field.
        mBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short)opCode);
        mBuffer.put((byte)lightType);
        // 标准DALI调光位只在固件版本足够且产品类型支持时发送
        int daliDim = 0;
        if (productVersion >= KMinVersion.getKMinVersionForDaliDimType()
                && productType <= DeviceManager.getHYLightProductType_Emergency_DimAndCCT()) {
            daliDim = standardDaliDim & 0x01;
        }
        // Bit 0 is type, bit 1 is the DALI dim flag, and bits 2 and up hold relayType, which is
        // not masked. Type 1, dim 1 and relayType 2 give 1 + 2 + 8 = 11 (0x0B). A relayType above
        // 63 reaches past the byte and is cut off by the cast.
        int controlType = (type & 0x01) | (daliDim << 1) | (relayType << 2);
        mBuffer.put((byte)controlType);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                mBuffer.array());
        messageAcked.setUncaist(devUnicast);
        messageAcked.setOneKeyType(oneKeyType);
        return messageAcked;
    }

    /**
     * Query form of opcode 0x0008. It uses the same opcode as getSetLoadTypeMessage, but with
     * 0x00EB in place of 0x00F1 and no control byte.
     */
    public static MeshMessage getLoadTypeMessage(int devUnicast, int lightType, int oneKeyType) {
        ByteBuffer mBuffer;
        int opCode = 0x0008;
        mBuffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short) opCode);
        mBuffer.put((byte)lightType);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00EB,
                0x00EC,
                mBuffer.array());
        messageAcked.setUncaist(devUnicast);
        messageAcked.setOneKeyType(oneKeyType);
        return messageAcked;
    }

    public static void sendIdentify(int devUnicast) {
        // The identify count is cut to one byte, so it wraps after 255.
        int androidVersion = AppGlobalData.getIdentifyCount();
        ByteBuffer builder;
        int opCode = 0x000A;
        builder = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        builder.put((byte)androidVersion);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                builder.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, messageAcked);
    }

    public static void sendIdentifyEnable(int devUnicast, int identifyEnable) {
        MeshMessage meshMessage = getSendIdentifyEnable(devUnicast, identifyEnable);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    public static MeshMessage getSendIdentifyEnable(int devUnicast, int identifyEnable) {
        ByteBuffer builder;
        int opCode = 0x001E;
        builder = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        builder.put((byte)identifyEnable);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                builder.array());
        return messageAcked.setUncaist(devUnicast);
    }

    public static void setSendRelayConfig(int devUnicast, int netTransmitParam) {
        final ConfigRelaySet relaySet = new ConfigRelaySet(netTransmitParam, 0, 0, 32808);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, relaySet);
    }

    /**
     * Sends the query right away. The same opcode followed by a pwr value is the set form built in
     * getSetDevicePowerConsumption.
     */
    public static void getDevicePowerConsumption(int devUnicast, int year) {
        ByteBuffer mBuffer;
        int opCode = 0x0010;
        mBuffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short) opCode);
        mBuffer.put((byte)year);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00EB,
                0x00EC,
                mBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, messageAcked);
    }

    public static MeshMessage getSetDevicePowerConsumption(int devUnicast, int year, long pwr) {
        ByteBuffer mBuffer;
        int opCode = 0x0010;
        // Seven bytes: opcode, year, then pwr as four little-endian bytes. The year is cast to one
        // byte, so only its low 8 bits are sent (300 becomes 44).
        mBuffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short) opCode);
        mBuffer.put((byte)year);
        mBuffer.put(ByteUtil.longTo4BytesLE(pwr));
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                mBuffer.array());
        messageAcked.setUncaist(devUnicast);
        return messageAcked;
    }
    public static void getLightCct(int devUnicast, int lightIndex) {
        ByteBuffer mBuffer;
        int opCode = 0x0011;
        mBuffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short) opCode);
        mBuffer.put((byte)lightIndex);

        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00EB,
                0x00EC,
                mBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, messageAcked);
    }

    /**
     * Same payload as getLightCct, but the message is returned with its destination set instead of
     * being sent.
     */
    public static MeshMessage getLightCctMessage(int devUnicast, int lightIndex) {
        ByteBuffer mBuffer;
        int opCode = 0x0011;
        mBuffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short) opCode);
        mBuffer.put((byte)lightIndex);

        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00EB,
                0x00EC,
                mBuffer.array());
        messageAcked.setUncaist(devUnicast);
        return messageAcked;
    }

    public static void setLatitudeLongitude(int devUnicast, float latitude, float longitude) {
        MeshMessage meshMessage = getLatitudeLongitude(devUnicast, latitude, longitude);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    public static MeshMessage getLatitudeLongitude(int devUnicast, float latitude, float longitude) {
        ByteBuffer builder;
        int opCode = 0x0012;
        // The layout is opcode (2), longitude float (4), latitude float (4) and zone hour (1),
        // which makes 11 bytes. The floats are written in little-endian IEEE 754 order.
        builder = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        // Longitude is written before latitude even though the parameters come in the other order.
        // Swapping these two puts would swap the fields in the payload.
        builder.putFloat(longitude);
        builder.putFloat(latitude);
        int zoneHour = TimeStringUtil.getTimeZoneHour();
        int lastSetTimeZoneHour = zoneHour;
        // The daylight check uses the default time zone at the moment of the call, so the same
        // inputs can give a different hour byte in summer and in winter. In daylight time one hour
        // is taken off, so 2 becomes 1.
        Date date = new Date();
        TimeZone tz = TimeZone.getDefault();
        boolean summerTime = tz.inDaylightTime(date);
        if (summerTime) {
            lastSetTimeZoneHour = zoneHour - 1;
        }
        // Negative offsets are sent in two's complement, so -5 becomes 0xFB.
        builder.put((byte)lastSetTimeZoneHour);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                builder.array());
        return messageAcked.setUncaist(devUnicast);
    }

    public static void setSummerDay(int devUnicast, DaylightSaveTimeRule rule1 , DaylightSaveTimeRule rule2) {
        MeshMessage meshMessage = getSummerDay(devUnicast, rule1, rule2);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    public static MeshMessage getSummerDayByGateway2(int devUnicast) {
        ByteBuffer builder;
        int opCode = 0x0013;
        // Only the opcode is written. ByteBuffer.allocate zero-fills, so the six rule bytes go out
        // as zeros and both enable bits are clear.
        builder = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                builder.array());
        return messageAcked.setUncaist(devUnicast);
    }

    /**
     * Both rules are dereferenced, so neither may be null.
     */
    public static MeshMessage getSummerDay(int devUnicast, DaylightSaveTimeRule rule1 , DaylightSaveTimeRule rule2) {
        ByteBuffer builder;
        int opCode = 0x0013;
        builder = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);

        // The first rule byte packs enable in bit 0, ruleType in bit 1, rfu in bits 2 and 3, and
        // month in bits 4 to 7. For example, enable 1, ruleType 0, rfu 0 and month 3 give 1 + 0 +
        // 0 + 48 = 0x31.
        int byte2 = rule1.getEnable() & 0x01;
        byte2 = byte2 | 2 * (rule1.getRuleType() & 0x01);
        byte2 = byte2 | 4 * (rule1.getRfu() & 0x03);
        byte2 |= 16 * (rule1.getMonth() & 0x0F);
        int byte3 = 0;
        int byte4 = 0;

        // With ruleType 0 the second byte holds weekDirection (bit 0), weekCount (bits 1 to 3),
        // weekDay (bits 4 to 6) and weekDayOffsetDirection (bit 7). The third byte holds
        // weekDayOffset in bits 0 to 2 and time in bits 3 to 7, so time is limited to 0 to 31.
        if (rule1.getRuleType() == 0) {
            int weekDayOffset = rule1.getWeekDayOffset() & 0x07;
            weekDayOffset = weekDayOffset | 8 * (rule1.getTime() & 0x1F);
            byte3 = rule1.getWeekDirection() & 0x01;
            byte3 = byte3 | 2 * (rule1.getWeekCount() & 0x07);
            byte3 = byte3 | 16 * (rule1.getWeekDay() & 0x07);
            byte3 = byte3 | 128 * (rule1.getWeekDayOffsetDirection() & 0x01);
            byte4 = weekDayOffset;
        } else {
            byte3 = rule1.getDay();
            byte4 = rule1.getTime();
        }

        // The second rule uses exactly the same layout as the first, so a change to one block must
        // be made in the other as well.
        int byte5 = rule2.getEnable() & 0x01;
        byte5 = byte5 | 2 * (rule2.getRuleType() & 0x01);
        byte5 = byte5 | 4 * (rule2.getRfu() & 0x03);
        byte5 |= 16 * (rule2.getMonth() & 0x0F);
        int byte6 = 0;
        int byte7 = 0;
        if (rule2.getRuleType() == 0) {
            int weekDayOffset = rule2.getWeekDayOffset() & 0x07;
            weekDayOffset = weekDayOffset | 8 * (rule2.getTime() & 0x1F);
            byte6 = rule2.getWeekDirection() & 0x01;
            byte6 = byte6 | 2 * (rule2.getWeekCount() & 0x07);
            byte6 = byte6 | 16 * (rule2.getWeekDay() & 0x07);
            byte6 = byte6 | 128 * (rule2.getWeekDayOffsetDirection() & 0x01);
            byte7 = weekDayOffset;
        } else {
            byte6 = rule2.getDay();
            byte7 = rule2.getTime();
        }

        // The six rule bytes are written only after both rules are encoded, giving 2 + 6 = 8 bytes
        // to match the allocation.
        builder.put((byte)byte2);
        builder.put((byte)byte3);
        builder.put((byte)byte4);
        builder.put((byte)byte5);
        builder.put((byte)byte6);
        builder.put((byte)byte7);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                builder.array());
        return messageAcked.setUncaist(devUnicast);
    }

    /**
     * 清除设备数据
     */
    public static void clearDeviceData(int devUnicast) {
        ByteBuffer builder;
        int opCode = 0x0014;
        // Two bytes, opcode only, so the device receives no further argument.
        builder = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                builder.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, messageAcked);
    }

    public static MeshMessage getClearDeviceDataMeshMessage(int devUnicast) {
        ByteBuffer builder;
        int opCode = 0x0014;
        builder = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                builder.array());
        messageAcked.setUncaist(devUnicast);
        return messageAcked;
    }

    public static void getLightDaliList(int devUnicast, int lightIndex) {
        ByteBuffer mBuffer;
        int opCode = 0x0018;
        mBuffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short) opCode);
        mBuffer.put((byte)lightIndex);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00EB,
                0x00EC,
                mBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, messageAcked);
    }

    public static void setDaliIdentify(int devUnicast, int lightIndex, int daliAddress) {
        ByteBuffer mBuffer;
        int opCode = 0x0019;
        // Five bytes: opcode, lightIndex, daliAddress and the identify count, each cast to one
        // byte.
        mBuffer = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short) opCode);
        mBuffer.put((byte)lightIndex);
        mBuffer.put((byte)daliAddress);
        mBuffer.put((byte)AppGlobalData.getIdentifyCount());
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                mBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, messageAcked);
    }


    /**
     * 设置dali单灯搜索状态
     */
    public static void setLightDaliSearchStatus(int devUnicast, int clear) {
        ByteBuffer builder;
        int opCode = 0x0016;
        builder = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        builder.put((byte)clear);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                builder.array());
        messageAcked.setUncaist(devUnicast);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, messageAcked);
    }

    /**
     * 设置DALI总线电源
     */
    public static void setDaliBusPower(int devUnicast, int busPower) {
        ByteBuffer builder;
        int opCode = 0x001C;
        builder = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        builder.put((byte)busPower);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00F1,
                0x00EC,
                builder.array());
        messageAcked.setUncaist(devUnicast);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, messageAcked);
    }

    /**
     * 获取设备的dali单灯搜索状态
     */
    public static void getLightDaliSearchStatus(int devUnicast) {
        MeshMessage meshMessage = getSendLightDaliSearchStatus(devUnicast).setUncaist(devUnicast);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    /**
     * 获取设备的dali单灯搜索状态
     */
    public static MeshMessage getSendLightDaliSearchStatus(int devUnicast) {
        // Query form of opcode 0x0016. It has no value byte and uses 0x00EB in place of the 0x00F1
        // used by setLightDaliSearchStatus.
        ByteBuffer builder;
        int opCode = 0x0016;
        builder = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        VendorModelMessageAcked messageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                0x0059,
                0x00EB,
                0x00EC,
                builder.array());
        messageAcked.setUncaist(devUnicast);
        return messageAcked;
    }
}
