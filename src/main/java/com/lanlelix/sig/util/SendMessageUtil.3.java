package com.lanlelix.sig.util;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.KMinVersion;
import com.lanlelix.sig.MyApplication;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement;
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;
import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.table.SigScene;
import no.nordicsemi.android.meshprovisioner.table.SigThythm;
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.SceneDelete;
import no.nordicsemi.android.meshprovisioner.transport.SceneDeleteUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.SensorDescriptorGet;
import no.nordicsemi.android.meshprovisioner.transport.SensorGet;
import no.nordicsemi.android.meshprovisioner.transport.SensorSettingGet;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class SendMessageUtil {

    /**
     * Builds the little-endian curve parameters: a header word, then one time word and one value
     * word per point. Returns null for a null curve or an empty point list.
     */
    public static byte[] getSendSetCurve(int dst, SigThythm sigThythm) {
        if (sigThythm == null)
            return null;
        List<ThythmPoint> pointList = sigThythm.getValues();
        if (pointList == null || pointList.isEmpty())
            return null;

        // The light element is looked up per destination only to choose the colour-temperature
        // conversion for type 3 below.
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), dst);
        boolean isSend = lightElement.isNCSDevice();

        // Each point takes 4 bytes (a 2-byte time word and a 2-byte value), after a 2-byte header.
        // For example, 3 points give 14 bytes.
        short paramsLen = (short) (pointList.size() * 4 + 2);
        ByteBuffer paramsBuffer = ByteBuffer.allocate(paramsLen).order(ByteOrder.LITTLE_ENDIAN);
        int type = sigThythm.getType();
        int pointType = sigThythm.getPointType();
        int rythmId = sigThythm.getRhythmId();
        // Bit 2 is always set. pointType starts at bit 3, type at bit 4 and rythmId at bit 6, so
        // type must fit in bits 4-5. For example, pointType 1, type 2 and rythmId 3 give
        // 4|8|32|192 = 236.
        short param0 = (short) (4 | (pointType << 3) | (type << 4) | (rythmId << 6));


        paramsBuffer.putShort(param0);
        for (ThythmPoint thythmPoint : pointList) {
            int value = thythmPoint.getValue();
            byte[] valueArray;

            int time = thythmPoint.getTime();

            // The time is shifted left 5 with bit 0 set. For example, time 10 gives 321. A time
            // must fit in 11 bits to survive the short cast.
            short minMax = (short) ((time) << 5 | 1);
            paramsBuffer.putShort(minMax);

            // 1: raw value, 2: lightness, 3: colour temperature, other: zero
            switch (type) {
                case 1:
                    valueArray = ByteUtil.intToTwoBytesLE(value);
                    break;
                case 3:
                    // Colour temperature is converted differently for NCS devices.
                    if (isSend) {
                        value = getSceneSendCctByNCSDevice(lightElement.getLightInfo(), value);
                    } else {
                        value = getSceneSendCct(value);
                    }
                    valueArray = ByteUtil.intToTwoBytesLE(value);
                    break;
                case 2:
                    value = getSceneSendLightness(value);
                    valueArray = ByteUtil.intToTwoBytesLE(value);
                    break;
                default:
                    valueArray = ByteUtil.intToTwoBytesLE(0);
                    break;
            }
            paramsBuffer.put(valueArray);
        }
        return paramsBuffer.array();
    }

    /**
     * Builds the acknowledged vendor message without sending it. The target is stored on the
     * message. It uses the same identifiers as setCurve.
     */
    public static MeshMessage getSetCurve(int dst, SigThythm sigThythm) {
        byte[] sendBytes = getSendSetCurve(dst, sigThythm);
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 210, 212, sendBytes);
        meshMessage.setUncaist(dst);
        return meshMessage;
    }

    /**
     * Sends already-encoded curve parameters, for example the output of getSendSetCurve.
     */
    public static void setCurve(int dst, byte[] array) {
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 210, 212, array);
        sendBaseVendorModelMessageAcked(dst, meshMessage);
    }

    public static MeshMessage getSetSendSetScene(SigScene sigScene, int unicast, int light, int cct) {
        byte[] sendBytes = getSendSetScene(sigScene, unicast, light, cct);
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 214, 216, sendBytes);
        meshMessage.setUncaist(unicast);
        return meshMessage;
    }

    //set one key type
    public static MeshMessage getSetSendSetScene(SigScene sigScene, int unicast, int light, int cct,
                                                 int oneKeyType) {
        byte[] sendBytes = getSendSetScene(sigScene, unicast, light, cct);
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 214, 216, sendBytes);
        meshMessage.setUncaist(unicast);
        meshMessage.setOneKeyType(oneKeyType);
        return meshMessage;
    }

    public static void setScene(int address, SigScene sigScene) {
        byte[] sendBytes = getSendSetScene(sigScene, address);
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 214, 216, sendBytes);
        sendBaseVendorModelMessageAcked(address, meshMessage);
    }

    public static void setScene(int address, byte[] sendBytes) {
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 214, 216, sendBytes);
        sendBaseVendorModelMessageAcked(address, meshMessage);
    }

    /**
     * Returns only the parameter bytes, for later use with sendsDeleteScene.
     */
    public static byte[] getSendDeleteScene(final int sceneId) {
        SceneDelete config = new SceneDelete(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sceneId, 33349);
        return config.mParameters;
    }


    public static MeshMessage getSceneDelete(int address, final int sceneId) {
        SceneDelete config = new SceneDelete(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sceneId, 33349);
        config.setUncaist(address);
        return config;
    }

    public static MeshMessage getSceneDeleteUnacknowledged(int address, final int sceneId) {
        SceneDeleteUnacknowledged config = new SceneDeleteUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sceneId, 33349);
        config.setUncaist(address);
        return config;
    }

    /**
     * Sends at once to address. Unlike getSceneDelete, it does not store the target on the
     * message.
     */
    public static void deleteScene(int address, final int sceneId) {
        SceneDelete config = new SceneDelete(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sceneId, 33349);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    public static void sendsDeleteScene(int address, byte[] sendBytes) {
        SceneDelete config = new SceneDelete(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sendBytes, 33349);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    public static void setPublicationAddress(int meshAddress, int elementAddress, int publishAddress, int modelIdentifier) {
        // Zero steps and resolution.
        setPublicationAddress(meshAddress, elementAddress, 0, 0, publishAddress, modelIdentifier);
    }

    public static void setPublicationAddress(int meshAddress, int elementAddress, int publicationSteps,
                                             int publicationResolution, int publishAddress, int modelIdentifier) {
        // A oneKeyType of -1 leaves the one key type unset, because only values above 0 are
        // applied.
        MeshMessage config1 = getSetPublicationAddress(meshAddress, elementAddress, publicationSteps, publicationResolution, publishAddress, modelIdentifier, -1);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(meshAddress, config1);
    }

    /**
     * Sends pre-encoded publication bytes with the same opcode as the built form.
     */
    public static void setPublicationAddress(int meshAddress, byte[] sendBytes) {
        MeshMessage config1 = getSetPublicationAddressByCustomOpCode(meshAddress, sendBytes, 32793);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(meshAddress, config1);
    }

    public static MeshMessage getSetPublicationAddress(int meshAddress, int elementAddress, int publicationSteps,
                                                       int publicationResolution, int publishAddress,
                                                       int modelIdentifier, int oneKeyType) {
        MeshMessage config1 = getSetPublicationAddressByCustomOpCode(meshAddress, elementAddress, publishAddress,
                0, false, AppGlobalData.DEFAULT_TTL, publicationSteps,
                publicationResolution, 0, 0, 0, modelIdentifier, 32793, oneKeyType);
        return config1;
    }

    public static MeshMessage getSetPublicationAddressCompanyId(int meshAddress, int elementAddress, int publicationSteps,
                                                                int publicationResolution, int publishAddress, int companyId,
                                                                int modelIdentifier, int oneKeyType) {
        MeshMessage config1 = getSetPublicationAddressByCustomOpCode(meshAddress, elementAddress, publishAddress,
                0, false, AppGlobalData.DEFAULT_TTL, publicationSteps,
                publicationResolution, 0, 0, companyId, modelIdentifier, 32793, oneKeyType);
        return config1;
    }

    public static byte[] getPublicationAddressBytes(int elementAddress, int publishAddress,
                                                    int modelIdentifier, int publicationResolution,
                                                    int publicationSteps, int companyId) {
        // Returns only the parameter bytes. With -1 as the target, no node is matched and no
        // target is stored.
        VendorModelMessageAcked config1 = getSetPublicationAddressByCustomOpCode(-1, elementAddress, publishAddress,
                0, false, AppGlobalData.DEFAULT_TTL, publicationSteps,
                publicationResolution, 0, 0, companyId, modelIdentifier, 32793, -1);
        return config1.mParameters;
    }

    public static VendorModelMessageAcked getSetPublicationAddressByCustomOpCode(int uncaist, int elementAddress, int publishAddress,
                                                                                 int appKeyIndex, boolean credentialFlag, int ttl,
                                                                                 int publicationSteps, int publicationResolution,
                                                                                 int retransmitCount, int retransmitIntervalSteps,
                                                                                 int companyId, int modelIdentifier, int opCode, int oneKeyType) {

        SigNode sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), uncaist);
        // For NCS nodes, a model 0x0002 publication at resolution 3 is rewritten to resolution 2
        // with 54 to 62 steps. 9 * Math.random() is in [0, 9), so rand is 0..8. Under Bluetooth
        // Mesh, resolution 2 is 10 s units, so this gives 540 to 620 s. Each call draws a new
        // value, so nodes configured one after another get different periods.
        if (sigNode != null && sigNode.getIsNCS() == 1) {
            if (modelIdentifier == 0x0002 && publicationResolution == 3) {
                publicationResolution = 2;
                int rand = (int) (9 * Math.random());
                publicationSteps = rand + 54;
            }
        }
        byte[] appIndexBytes = MeshParserUtils.addKeyIndexPadding(appKeyIndex);
        // The & 0xFF at the put below keeps only the low 4 bits of appIndexBytes[0], shifted into
        // the high nibble. The credential flag takes bit 0.
        int appKeyIndexRec = appIndexBytes[0] << 4 | (credentialFlag ? 1 : 0);
        // The count goes in bits 5-7 and the interval steps in bits 0-4. For example, count 2 with
        // steps 3 gives 0x43. The count is not masked, so it must stay 0..7 to fit the byte cast.
        int retransmit = (retransmitCount << 5) | (retransmitIntervalSteps & 0x1F);
        // The publication parameters are 11 bytes: element 2, publish 2, key index 2, ttl 1,
        // period 1, retransmit 1, model 2. A companyId above 0 inserts 2 more bytes before the
        // model id. The allocation size and the check at the conditional put must stay the same
        // test.
        ByteBuffer bufferedOutPut = ByteBuffer.allocate(companyId > 0 ? 13 : 11).order(ByteOrder.LITTLE_ENDIAN);
        bufferedOutPut.putShort((short) elementAddress);//elementAddress
        bufferedOutPut.putShort((short) publishAddress);//publishAddress
        bufferedOutPut.put(appIndexBytes[1]);//appKeyIndex
        bufferedOutPut.put((byte) (appKeyIndexRec & 0xFF));
        bufferedOutPut.put((byte) ttl);//ttl
        // The resolution goes in the top 2 bits and the steps in the low 6. For example,
        // resolution 2 with steps 58 gives 186. The steps are not masked, so they must stay 0..63.
        bufferedOutPut.put((byte) ((publicationResolution << 6) | publicationSteps));
        bufferedOutPut.put((byte) retransmit);
        if (companyId > 0)
            bufferedOutPut.putShort((short) companyId);
        bufferedOutPut.putShort((short) modelIdentifier);//modelIdentifier

        VendorModelMessageAcked config = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, modelIdentifier, 0x0059, 0xcc, opCode, bufferedOutPut.array());
        // Non-positive values such as the -1 from getPublicationAddressBytes leave the target and
        // one key type unset. The node lookup above then finds nothing, so the NCS adjustment is
        // skipped.
        if (uncaist > 0)
            config.setUncaist(uncaist);
        if (oneKeyType > 0)
            config.setOneKeyType(oneKeyType);
        return config;
    }

    public static VendorModelMessageAcked getSetPublicationAddressByCustomOpCode(int uncaist, byte[] sendBytes, int opCode) {
        // sendBytes must hold at least 11 bytes. The model id is read from offsets 9-10, which is
        // its position in the 11-byte layout without a company id. In the 13-byte layout those
        // offsets hold the company id instead.
        int modelIdentifier = ByteUtil.twoByteToIntReversal(sendBytes[9], sendBytes[10]);
        VendorModelMessageAcked config = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, modelIdentifier, 0x0059, 0xcc, opCode, sendBytes);
        config.setUncaist(uncaist);
        return config;
    }


    /**
     * 获取sensor属性
     *
     * @param address 传感器的地址
     */
    public static void getSensorDescriptor(int address) {
        MeshMessage config = getGetSensorDescriptor(address);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    //获取sensor描述符
    public static MeshMessage getGetSensorDescriptor(int address) {
        SensorDescriptorGet config = new SensorDescriptorGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 81);
        config.setOneKeyType(10);
        config.setUncaist(address);
        return config;
    }


    /**
     * 获取sensor属性
     *
     * @param address 传感器的地址
     */
    public static void getSensorSetting(int address, int sensorPropertyID, int settingPropertyIds) {
        MeshMessage config = getSensorSettingMessage(address, sensorPropertyID, settingPropertyIds);

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    public static MeshMessage getSensorSettingMessage(int address, int sensorPropertyID, int settingPropertyIds) {
        SensorSettingGet config = new SensorSettingGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sensorPropertyID, settingPropertyIds, 91);
        config.setUncaist(address);
        return config;
    }


    public static void setMotionSensorSetting(int propertyId, MotionSensorElement motionSensorElement, int productVersion) {

        MeshMessage msg = getSetMotionSensorSetting(propertyId, motionSensorElement, productVersion);

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(motionSensorElement.getUnicast(), msg);

    }


    /**
     * 获取sensor采样值
     *
     * @param address 传感器的地址
     */
    public static void getSensor(int address) {
        SensorGet config = new SensorGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 82);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    public static void getLuxSensor(int address) {

        LightSensorElement lightSensorElement = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), address);

        // Falls back to 0 when no light sensor element is stored for this address.
        int LUX_Sensor = 0;
        if (lightSensorElement != null) {
            LUX_Sensor = lightSensorElement.getPdType();
        } else {
            LUX_Sensor = 0;
        }
        SensorGet config = new SensorGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 82, true, LUX_Sensor);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    public static MeshMessage getSensorStatusMessage(int address, boolean isLightRemote) {
        // Light remotes use the lux form of SensorGet with the stored pdType. Other addresses get
        // the plain form.
        if (isLightRemote) {
            LightSensorElement lightSensorElement = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), address);

            int LUX_Sensor = 0;
            if (lightSensorElement != null) {
                LUX_Sensor = lightSensorElement.getPdType();
            } else {
                LUX_Sensor = 0;
            }
            SensorGet config = new SensorGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 82, true, LUX_Sensor);
            config.setUncaist(address);
            return config;
        } else {
            SensorGet config = new SensorGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 82);
            config.setUncaist(address);
            return config;
        }
    }

    public static MeshMessage getSetMotionSensorSetting(final int propertyId, final MotionSensorElement motionSensorElement, int productVersion) {
        // The node is looked up by the main unicast, but the message is addressed to the element's
        // own unicast.
        SigNode node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), motionSensorElement.getMainUnicast());
        int size = 18;

        if (KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForSensorLockTime(), node)) {
            size++;
        }
        // The base 18 bytes are: property 2, parameter id 2, four time bytes, four 2-byte scenes,
        // and two flag bytes. One lock-time byte is added on newer versions. The size check and
        // the final put must use the same version test, or the buffer overflows or ends with an
        // unused zero byte.
        ByteBuffer bufferedOutPut = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        bufferedOutPut.putShort((short) propertyId);
        int parmanetId = 0x0001;
        bufferedOutPut.putShort((short) parmanetId);


        bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByte(motionSensorElement.getT1FadeOnTimeUnit(),
                motionSensorElement.getT1FadeOnTimeSteps()));

        bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(motionSensorElement.getT1TimeUnit(),
                motionSensorElement.getT1TimeSteps()));

        bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByte(motionSensorElement.getT1FadeOffTimeUnit(),
                motionSensorElement.getT1FadeOffTimeSteps()));
        bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(motionSensorElement.getT2TimeUnit(),
                motionSensorElement.getT2TimeSteps()));
        bufferedOutPut.putShort((short) motionSensorElement.getT1Scene1());
        bufferedOutPut.putShort((short) motionSensorElement.getT1Scene2());
        bufferedOutPut.putShort((short) motionSensorElement.getT2Scene1());
        bufferedOutPut.putShort((short) motionSensorElement.getT2Scene2());
        int property0x0E = 0;
        // Bit layout: autoType in bit 0, manualClear in bit 1, activeType in bits 2-4, hfRange in
        // bits 5-7. For example, values 1, 0, 3 and 2 give 77.
        property0x0E = motionSensorElement.getAutoType() & 0x01;
        property0x0E = property0x0E | (motionSensorElement.getManualClear() & 0x01) << 1;
        property0x0E = property0x0E | (motionSensorElement.getActiveType() & 0x07) << 2;
        property0x0E = property0x0E | (motionSensorElement.getHfRange() & 0x07) << 5;
        bufferedOutPut.put((byte) (property0x0E));

        int property0x0F = 0;
        // corridorEnable fills bit 0 and is not masked. Older versions send only this bit.
        property0x0F = motionSensorElement.getCorridorEnable();
        if (KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForPowerOnAndSensorOn(), node)) {
            // ledEnable goes in bit 1, powerOnAutoSend in bit 2, pirRange in bits 3-5 and
            // invalidRange in bits 6-7. None are masked, so inputs must fit their fields.
            property0x0F |= motionSensorElement.getLedEnable() << 1;
            property0x0F |= motionSensorElement.getPowerOnAutoSend() << 2;
            property0x0F |= motionSensorElement.getPirRange() << 3;
            property0x0F |= motionSensorElement.getInvalidRange() << 6;
        }

        bufferedOutPut.put((byte) (property0x0F));
        if (KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForSensorLockTime(), node)) {
            bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(motionSensorElement.getSensorLockTimeUnit(), motionSensorElement.getSensorLockTimeSteps()));
        }
        VendorModelMessageAcked config = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 206, 91, bufferedOutPut.array());
        config.setUncaist(motionSensorElement.getUnicast());
        config.setOneKeyType(11);
        return config;
    }

    /**
     * Same layout as the element-based overload, built from raw values. isNCS forces the longer
     * layout and the extra flag bits whatever productVersion says, and the version is checked
     * without a node.
     */
    public static MeshMessage getSetMotionSensorSetting(final int unicast, final int propertyId, final int t1FadeOnTimeUnit,
                                                        final int t1FadeOnTimeSteps, final int t1TimeUnit,
                                                        final int t1TimeSteps, final int t1FadeOffTimeUnit,
                                                        final int t1FadeOffTimeSteps, final int t2TimeUnit,
                                                        final int t2TimeSteps, final int t1Scene1,
                                                        final int t1Scene2, final int t2Scene1,
                                                        final int t2Scene2, final int autoType,
                                                        final int manualClear, final int activeType,
                                                        final int hfRange, int corridorEnable,
                                                        int ledEnable, int powerOnAutoSend,
                                                        int sensorLockTimeUnit, int sensorLockTimeSteps,
                                                        int pirRange, int invalidRange,
                                                        int productVersion, boolean isNCS) {
        int size = 18;
        // This condition must match the one guarding the lock-time put below, or the buffer size
        // and the content disagree.
        if (isNCS || KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForSensorLockTime())) {
            size++;
        }

        ByteBuffer bufferedOutPut = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        bufferedOutPut.putShort((short) propertyId);
        int parmanetId = 0x0001;
        bufferedOutPut.putShort((short) parmanetId);

        bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByte(t1FadeOnTimeUnit,
                t1FadeOnTimeSteps));

        bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(t1TimeUnit,
                t1TimeSteps));

        bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByte(t1FadeOffTimeUnit,
                t1FadeOffTimeSteps));
        bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(t2TimeUnit,
                t2TimeSteps));
        bufferedOutPut.putShort((short) t1Scene1);
        bufferedOutPut.putShort((short) t1Scene2);
        bufferedOutPut.putShort((short) t2Scene1);
        bufferedOutPut.putShort((short) t2Scene2);
        int property0x0E = 0;
        property0x0E = autoType & 0x01;
        property0x0E = property0x0E | (manualClear & 0x01) << 1;
        property0x0E = property0x0E | (activeType & 0x07) << 2;
        property0x0E = property0x0E | (hfRange & 0x07) << 5;
        bufferedOutPut.put((byte) (property0x0E));

        int property0x0F = 0;
        property0x0F = corridorEnable;
        if (isNCS || KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForPowerOnAndSensorOn())) {
            property0x0F |= ledEnable << 1;
            property0x0F |= powerOnAutoSend << 2;
            property0x0F |= pirRange << 3;
            property0x0F |= invalidRange << 6;
        }
        bufferedOutPut.put((byte) property0x0F);
        if (isNCS || KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForSensorLockTime())) {
            bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(sensorLockTimeUnit, sensorLockTimeSteps));
        }
        VendorModelMessageAcked config = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 206, 91, bufferedOutPut.array());
        config.setOneKeyType(11);
        config.setUncaist(unicast);
        return config;
    }


    public static void setSubscription(int meshAddress, int elementAddress, int publisherAddress, int modelIdentifier) {

        MeshMessage config = getSetSubscriptionMessage(meshAddress, elementAddress, publisherAddress, modelIdentifier);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(meshAddress, config);
    }
}
