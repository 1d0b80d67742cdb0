package com.lanlelix.sig.util;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.MyApplication;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import no.nordicsemi.android.meshprovisioner.table.SigSchedule;
import no.nordicsemi.android.meshprovisioner.transport.BaseGatewayGenericMessage;
import no.nordicsemi.android.meshprovisioner.transport.HealthPeriodSet;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigAddAddressToFilter;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigRemoveAddressFromFilter;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigSetFilterType;
import no.nordicsemi.android.meshprovisioner.transport.SensorCadenceSet;
import no.nordicsemi.android.meshprovisioner.transport.SensorCadenceSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageUnacked;
import no.nordicsemi.android.meshprovisioner.utils.AddressArray;
import no.nordicsemi.android.meshprovisioner.utils.ProxyFilterType;

public class SendMessageUtil {

    /**
     * Asks one node for the schedule at deviceIndex; only the low 8 bits of the index are sent.
     */
    public static void getScheduling(int uncaist, int deviceIndex)
    {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte) deviceIndex);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0x1100, 0x59, 0xDB, 0xDE,byteBuffer.array());
        vendorModelMessageAcked.setUncaist(uncaist);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uncaist, vendorModelMessageAcked);
    }

    /**
     * Same request with an empty payload, on opcode 0xD9 instead of 0xDB.
     */
    public static void getSchedulingIndex(int uncaist)
    {
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0x1100, 0x59, 0xD9, 0xDA,new byte[]{});
        vendorModelMessageAcked.setUncaist(uncaist);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uncaist, vendorModelMessageAcked);
    }

    public static byte[] getSendSetScheduling(SigSchedule sigSchedule) {
        return getSchedulingSend(sigSchedule).array();
    }

    /**
     * Packs a schedule into the 11-byte little-endian record used by the set and delete scheduling
     * messages. Fields are bit-packed across byte boundaries and none is masked to its width, so
     * every value must already fit its field or it spills into the neighbouring bits.
     */
    public static ByteBuffer getSchedulingSend(SigSchedule sigSchedule) {


        // A sun-based schedule always goes out with second 0. This writes back into the caller's
        // SigSchedule, so the object is changed even if the message is never sent.
        if (sigSchedule.getSunType() != 0) {
            sigSchedule.setSecond(0);
        }

        // All 11 bytes are written, so array() has no unwritten tail.
        ByteBuffer byteBuffer = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte) sigSchedule.getScheduleId());

        // Month is a 12-bit field split three ways. Bit 0 sits here in bit 7, above the 7-bit
        // year. Bits 1..8 fill the next byte, and bits 9..11 go in the low 3 bits of byte 3.
        // Example: year 24 with month 0x803 gives 0x98 here, then 0x01, then 4 under the day.
        byteBuffer.put((byte) (sigSchedule.getYear() | ((sigSchedule.getMonth() & 0x01) << 7)));

        byteBuffer.put((byte) ((sigSchedule.getMonth() >> 1) & 0xFF));

        // Day takes bits 3..7, so it must stay below 32.
        byteBuffer.put((byte) ((sigSchedule.getDay() << 3) | (sigSchedule.getMonth() >> 9)));

        // Minute is split: its low 3 bits sit above the 5-bit hour, and its high 3 bits go into
        // the next byte. Example: hour 13 with minute 45 gives 0xAD.
        byteBuffer.put((byte) (sigSchedule.getHour() | ((sigSchedule.getMinute() & 0x07) << 5)));

        // Second is 6 bits: bits 0..4 sit above the minute's high bits, and bit 5 goes into the
        // next byte. Example: second 30 after minute 45 gives 0xF5.
        byteBuffer.put((byte) ((sigSchedule.getSecond() << 3) | (sigSchedule.getMinute() >> 3)));

        // Day of week takes bits 1..7, beside second bit 5.
        byteBuffer.put((byte) ((sigSchedule.getDayOfWeek() << 1) | ((sigSchedule.getSecond() >> 5) & 0x01)));

        // 第8字节（用af合并两个值）
        byte af = TimeStringUtil.mergeTimeUnitStepByte(sigSchedule.getTransitionTimeUnit(), sigSchedule.getTransitionTimeSteps());
        // The low nibble holds the action only when isActive is exactly 1; any other value sends
        // 15, which marks the entry inactive. The low nibble of the merged transition byte goes in
        // the high nibble.
        byteBuffer.put((byte) (((af & 0xf) << 4) | (sigSchedule.getIsActive() == 1? sigSchedule.getAction() : 15)));

        // 第9字节
        byteBuffer.put((byte) ((sigSchedule.getSceneNumber() << 4) | (af >> 4)));

        // 第10字节
        byteBuffer.put((byte) ((sigSchedule.getSceneNumber() >> 4) & 0xFF));

        // 第11字节
        byteBuffer.put((byte) (((sigSchedule.getSunType() << 6)) | (sigSchedule.getSensorEnable() << 4)
                | (sigSchedule.getSunDirection() << 5) | (sigSchedule.getSceneNumber() >> 12)));
        // Scene number spans the high nibble of byte 8, all of byte 9 and the low nibble of byte
        // 10. The top of byte 10 carries sensor enable in bit 4, sun direction in bit 5 and sun
        // type in bits 6..7. The buffer comes back full with its position at the end, so callers
        // take array() rather than reading from it.
        return byteBuffer;
    }

    /**
     * Builds the acknowledged set-schedule message without sending it; the caller decides when to
     * send. The unicast address is also stored on the message.
     */
    public static MeshMessage getSchedulingSendMeshMessage(int unicastAddress,SigSchedule sigSchedule) {
        VendorModelMessageAcked vendorModelMessageAcked =  new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x1100, 0x59, 0xDC, 0xDE,  getSchedulingSend(sigSchedule).array());
        vendorModelMessageAcked.setUncaist(unicastAddress);
        return vendorModelMessageAcked;
    }

    public static void sendDeleteSchedulingBroadcast(int index){
        // Delete sends an all-zero record for this id with 15 in the action nibble, the same value
        // an inactive schedule gets, on opcode 0xDC, which the set message also uses.
        ByteBuffer byteBuffer = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte) index);
        byteBuffer.put((byte) 0);
        byteBuffer.put((byte) 0);

        byteBuffer.put((byte) 0);

        byteBuffer.put((byte) 0);

        byteBuffer.put((byte) 0);

        byteBuffer.put((byte) 0);
        byteBuffer.put((byte) 15);

        byteBuffer.put((byte) 0);

        byteBuffer.put((byte) 0);

        byteBuffer.put((byte) 0);

        VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x59, 0x1100, 0xDC, byteBuffer.array());
        // Sent to group 0xFEFD without acknowledgement, so no node confirms the delete.
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0xFEFD, vendorModelMessageUnacked);
    }

    /**
     * The payload is four little-endian 16-bit values: light address, old room, new room, and
     * 0x1002, the same value given to the constructor. The message uses the supplied device key
     * rather than the network's app key, and it is sent to mainAddress, not to address.
     */
    public static void setLightChangeRoom(int mainAddress, int address, int oldRoomAddress, int newRoomAddress, final byte[] devKey) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) address);
        byteBuffer.putShort((short) oldRoomAddress);
        byteBuffer.putShort((short) newRoomAddress);
        byteBuffer.putShort((short) 0x1002);

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(devKey, 0, 0x1002, 0x59, 0xCB, 0x801F, byteBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mainAddress, vendorModelMessageAcked);
    }

    public static void setLightSensorSetting(int sendAddress, int lightSensorStatusPropertyId, int setLightSensorActionPropertyId
            , int lightSensorStartLuminousIntensity, int lightSensorEndLuminousIntensity, int actionActiveDelay) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getSetLightSensorSetting(sendAddress, lightSensorStatusPropertyId, setLightSensorActionPropertyId, lightSensorStartLuminousIntensity, lightSensorEndLuminousIntensity, actionActiveDelay));
    }

    /**
     * 9 bytes: four 16-bit values, then one byte for the delay. Property ids and intensities are
     * cut to 16 bits and the delay to 8 bits, so an intensity of 70000 goes out as 4464.
     */
    public static MeshMessage getSetLightSensorSetting(int sendAddress, int lightSensorStatusPropertyId, int setLightSensorActionPropertyId
            , int lightSensorStartLuminousIntensity, int lightSensorEndLuminousIntensity, int actionActiveDelay) {

        ByteBuffer byteBuffer = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) lightSensorStatusPropertyId);
        byteBuffer.putShort((short) setLightSensorActionPropertyId);
        byteBuffer.putShort((short) lightSensorStartLuminousIntensity);
        byteBuffer.putShort((short) lightSensorEndLuminousIntensity);
        byteBuffer.put((byte) actionActiveDelay);

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x1100, 0x59, 0xCE, 0x5B, byteBuffer.array());
        vendorModelMessageAcked.setUncaist(sendAddress);
        return vendorModelMessageAcked;
    }

    /**
     * 环境感应设置
     *
     * @param propertyId
     * @param publishTime
     */
    public static void setSensorCadence(int sendAddress, int propertyId, int publishTime) {
        SensorCadenceSet sensorCadenceSet = new SensorCadenceSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), propertyId, publishTime, 0x57);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress, sensorCadenceSet);
    }

    /**
     * 无响应的环境感应设置
     *
     * @param propertyId
     * @param publishTime
     */
    public static void setSensorCadenceUnacknowledged(int sendAddress, int propertyId, int publishTime) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress, getSetSensorCadenceUnacknowledged(sendAddress, propertyId, publishTime));
    }

    public static MeshMessage getSetSensorCadenceUnacknowledged(int sendAddress, int propertyId, int publishTime) {
        SensorCadenceSetUnacknowledged set = new SensorCadenceSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), propertyId, publishTime);
        set.setUncaist(sendAddress);
        return set;
    }

    /**
     * 警报设置
     * @param sendAddress
     * @param período
     */
    public static void setHealthPeriod(int sendAddress, int período) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress, getSetHealthPeriod(sendAddress, período));
    }

    public static MeshMessage getSetHealthPeriod(int sendAddress, int período) {
        HealthPeriodSet set = new HealthPeriodSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), período, 0x8037);
        set.setUncaist(sendAddress);
        return set;
    }

    /**
     * 场景控制设置
     * @param sendAddress
     * @param ddt
     * @param group1
     * @param group2
     * @param group3
     * @param group4
     * @param group5
     * @param group6
     * @param beepOnOffState
     */
    public static void setBpSceneSetting(int sendAddress, int ddt, int group1, int group2, int group3, int group4, int group5, int group6, int beepOnOffState) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getSetBpSceneSetting(sendAddress, ddt, group1, group2, group3, group4, group5, group6, beepOnOffState));
    }

    /**
     * The leading 16-bit value selects the setting on the shared 0xF1 opcode: 7 here, 9 panel, 5
     * dimming, 6 flicker, and 12, 14, 21 and 15 for the EnOcean calls. Each buffer is sized to fit
     * its fields exactly (here 2+1+6×2+1 = 16), so adding a field without raising the allocation
     * throws BufferOverflowException.
     */
    public static MeshMessage getSetBpSceneSetting(int sendAddress, int ddt, int group1, int group2, int group3, int group4, int group5, int group6, int beepOnOffState) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x10).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) 7);
        byteBuffer.put((byte) ddt);
        byteBuffer.putShort((short) group1);
        byteBuffer.putShort((short) group2);
        byteBuffer.putShort((short) group3);
        byteBuffer.putShort((short) group4);
        byteBuffer.putShort((short) group5);
        byteBuffer.putShort((short) group6);
        byteBuffer.put((byte) beepOnOffState);

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x1100, 0x59, 0xF1, 0xEC, byteBuffer.array());
        vendorModelMessageAcked.setUncaist(sendAddress);
        return vendorModelMessageAcked;
    }

    /**
     * 面板灯配置
     * @param sendAddress
     * @param beepOnOffState
     * @param vibrateState
     * @param lightStartState
     * @param autoExitTime
     */
    public static void setBpPanelSetting(int sendAddress, int beepOnOffState, int vibrateState, int lightStartState, int autoExitTime) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getSetBpPanelSetting(sendAddress, beepOnOffState, vibrateState, lightStartState, autoExitTime));
    }

    /**
     * 2+1+1+1+2 = 7 bytes; autoExitTime is the only 16-bit field.
     */
    public static MeshMessage getSetBpPanelSetting(int sendAddress, int beepOnOffState, int vibrateState, int lightStartState, int autoExitTime) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x7).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) 9);
        byteBuffer.put((byte) beepOnOffState);
        byteBuffer.put((byte) vibrateState);
        byteBuffer.put((byte) lightStartState);
        byteBuffer.putShort((short) autoExitTime);

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x1100, 0x59, 0xF1, 0xEC, byteBuffer.array());
        vendorModelMessageAcked.setUncaist(sendAddress);
        return vendorModelMessageAcked;
    }

    /**
     * 调光器配置
     * @param sendAddress
     * @param poweredOnTransitionTime
     * @param poweredOffTransitionTime
     * @param intoBrightness
     * @param brightness
     * @param brightnessTimeSetting
     */
    public static void setBpDimmingSetting (int sendAddress, int poweredOnTransitionTime, int poweredOffTransitionTime, int intoBrightness, int brightness, int brightnessTimeSetting) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getSetBpDimmingSetting(sendAddress, poweredOnTransitionTime, poweredOffTransitionTime, intoBrightness, brightness, brightnessTimeSetting));
    }

    /**
     * 2+1+1+1+2+1 = 8 bytes; brightness is 16-bit, while the transition times and into brightness
     * are single bytes.
     */
    public static MeshMessage getSetBpDimmingSetting (int sendAddress, int poweredOnTransitionTime, int poweredOffTransitionTime, int intoBrightness, int brightness, int brightnessTimeSetting) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x8).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) 5);
        byteBuffer.put((byte) poweredOnTransitionTime);
        byteBuffer.put((byte) poweredOffTransitionTime);
        byteBuffer.put((byte) intoBrightness);
        byteBuffer.putShort((short) brightness);
        byteBuffer.put((byte) brightnessTimeSetting);

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x1100, 0x59, 0xF1, 0xEC, byteBuffer.array());
        vendorModelMessageAcked.setUncaist(sendAddress);
        return vendorModelMessageAcked;
    }

    /**
     * 闪烁配置
     * @param sendAddress
     * @param flickerTimeSetting
     * @param flickerCctRange
     * @param flickerBassRange
     */
    public static void setBpCctSetting(int sendAddress, int flickerTimeSetting, int flickerCctRange, int flickerBassRange) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getSetBpCctSetting(sendAddress, flickerTimeSetting, flickerCctRange, flickerBassRange));
    }

    /**
     * 2+1+2+1 = 6 bytes; the CCT range is 16-bit and the other two are single bytes.
     */
    public static MeshMessage getSetBpCctSetting(int sendAddress, int flickerTimeSetting, int flickerCctRange, int flickerBassRange) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x6).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) 6);
        byteBuffer.put((byte) flickerTimeSetting);
        byteBuffer.putShort((short) flickerCctRange);
        byteBuffer.put((byte) flickerBassRange);

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x1100, 0x59, 0xF1, 0xEC, byteBuffer.array());
        vendorModelMessageAcked.setUncaist(sendAddress);
        return vendorModelMessageAcked;
    }

    /**
     * 静止模式设置
     */
    public static void sendQuietness() {
        // Fixed state 1 and fixed delay 0x92, broadcast unacknowledged to 0xFFFF, the all-nodes
        // address, so every node receives it and none replies.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x2).order(ByteOrder.LITTLE_ENDIAN);
        // 状态
        byteBuffer.put((byte) 0x01);
        // 定时时长
        byteBuffer.put((byte) 0x92);

        VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59, 0xF3, byteBuffer.array());

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0xFFFF, vendorModelMessageUnacked);
    }

    /** 静止模式设置
     * @param state
     * @param delay
     */
    public static void sendQuietness(int state, int delay) {
        // Same as the fixed version, but state and delay are each cut to one byte.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x2).order(ByteOrder.LITTLE_ENDIAN);
        // 状态
        byteBuffer.put((byte) state);
        // 定时时长
        byteBuffer.put((byte) delay);

        VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59,  0xF3, byteBuffer.array());

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0xFFFF, vendorModelMessageUnacked);
    }

    /**
     * 退出静止模式
     */
    public static void outQuietness() {
        // Exit carries only the state byte 0, with no delay byte.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x1).order(ByteOrder.LITTLE_ENDIAN);
        // 状态
        byteBuffer.put((byte) 0x00);

        VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59,  0xF3, byteBuffer.array());

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0xFFFF, vendorModelMessageUnacked);
    }

    /**
     * EnOcean添加
     */
    public static void addEnOcean(int sendAddress, byte[] mac, byte[] key) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getAddEnOcean(sendAddress, mac, key));
    }

    /**
     * mac and key together must be exactly 22 bytes to fill the 24-byte buffer after the 2-byte
     * selector, for example a 6-byte mac with a 16-byte key. More throws BufferOverflowException,
     * and fewer leaves zero padding at the end. A null array fails first, at the length logging.
     */
    public static MeshMessage getAddEnOcean(int sendAddress, byte[] mac, byte[] key) {

        LogUtil.i("getAddEnOcean macArray:"+mac.length);
        LogUtil.i("getAddEnOcean keyArray:"+key.length);

        ByteBuffer byteBuffer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) 12);
        byteBuffer.put(mac);
        byteBuffer.put(key);

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59, 0xF1, 0xEC, byteBuffer.array());
        vendorModelMessageAcked.setUncaist(sendAddress);
        return vendorModelMessageAcked;
    }

    /**
     * 激活或者停用EnOcean开关
     * @param sendAddress
     * @param numKey
     * @param status
     */
    public static void activateEnOcean(int sendAddress, int numKey, int status) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getActivateEnOcean(sendAddress, numKey, status));
    }

    public static MeshMessage getActivateEnOcean(int sendAddress, int numKey, int status) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x3).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) 14);
        // & binds before |, so this is the key number in bits 0..3 with the unmasked status
        // shifted above it. Example: numKey 3 with status 1 gives 0x13.
        byteBuffer.put((byte) (numKey & 0x0F | status << 4));

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59, 0xF1, 0xEC, byteBuffer.array());
        vendorModelMessageAcked.setUncaist(sendAddress);
        return vendorModelMessageAcked;
    }

    /**
     * 激活或者停用EnOcean照度
     * @param sendAddress
     * @param numKey
     */
    public static void activateEnOceanLux(int sendAddress, int numKey) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getActivateEnOceanLux(sendAddress, numKey));
    }

    public static MeshMessage getActivateEnOceanLux(int sendAddress, int numKey) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x3).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) 21);
        // Only the low 2 bits of numKey are sent.
        byteBuffer.put((byte) (numKey & 0x03));

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59, 0xF1, 0xEC, byteBuffer.array());
        vendorModelMessageAcked.setUncaist(sendAddress);
        return vendorModelMessageAcked;
    }

    /**
     * 设置EnOcean各按键的控制参数
     * @param sendAddress
     * @param singleA0
     * @param multicastA0
     * @param isAgedA0
     * @param singleA1
     * @param multicastA1
     * @param isAgedA1
     * @param singleB0
     * @param multicastB0
     * @param isAgedB0
     * @param singleB1
     * @param multicastB1
     * @param isAgedB1
     */
    public static void setEnOceanSinglePress(int sendAddress, int singleA0, int multicastA0, int isAgedA0,
                                             int singleA1, int multicastA1, int isAgedA1,
                                             int singleB0, int multicastB0, int isAgedB0,
                                             int singleB1, int multicastB1, int isAgedB1) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getSetEnOceanSinglePress(sendAddress, singleA0, multicastA0, isAgedA0, singleA1, multicastA1, isAgedA1,
                        singleB0, multicastB0, isAgedB0, singleB1, multicastB1, isAgedB1));
    }

    public static MeshMessage getSetEnOceanSinglePress(int sendAddress, int singleA0, int multicastA0, int isAgedA0,
                                                       int singleA1, int multicastA1, int isAgedA1,
                                                       int singleB0, int multicastB0, int isAgedB0,
                                                       int singleB1, int multicastB1, int isAgedB1) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x6).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) 15);
        // Per key, single takes bits 0..3, multicast starts at bit 4 and aged at bit 6. Single and
        // multicast are not masked, so they must stay within 0..15 and 0..3. Example: single 2,
        // multicast 1, aged 1 gives 0x52. Keys go out in the order A0, A1, B0, B1.
        byteBuffer.put((byte) (singleA0 | (multicastA0 << 0x4) | (isAgedA0 << 0x6)));
        byteBuffer.put((byte) ((multicastA1 << 0x4) | singleA1 | (isAgedA1 << 0x6)));
        byteBuffer.put((byte) ((multicastB0 << 0x4) | singleB0 | (isAgedB0 << 0x6)));
        byteBuffer.put((byte) ((multicastB1 << 0x4) | singleB1 | (isAgedB1 << 0x6)));

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59, 0xF1, 0xEC, byteBuffer.array());
        vendorModelMessageAcked.setUncaist(sendAddress);
        return vendorModelMessageAcked;
    }

    /**
     * The destination comes from the message itself.
     */
    public static void sendBaseGatewayParams(BaseGatewayGenericMessage message) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(message.getSendAddress(), message);
    }

    public static void sendWhiteModel() {
        ProxyConfigSetFilterType proxyConfigSetFilterType = new ProxyConfigSetFilterType(new ProxyFilterType(0x00));
        // Proxy configuration is handled by the connected proxy node itself, hence destination
        // 0x0000. Filter type 0 is the accept list.
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0x00, proxyConfigSetFilterType);
    }

    public static void sendBlackModel() {
        ProxyConfigSetFilterType proxyConfigSetFilterType = new ProxyConfigSetFilterType(new ProxyFilterType(0x1));
        // Filter type 1 is the reject list, so addresses added afterwards are blocked rather than
        // let through.
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0x00, proxyConfigSetFilterType);
    }

    public static void proxyConfigAddAddressToFilter(ArrayList<AddressArray> addresses){
        // Both inserts go to index 0, so the list ends up as emergency address, provisioner
        // address, then the caller's entries. The caller's list is modified, and calling twice
        // with the same list adds both addresses again.
        addresses.add(0,new AddressArray(AppGlobalData.getProvisionerAddress()));//默认加入配置者地址
        addresses.add(0,new AddressArray(DbDataUtil.getEMERGENCY_ADDRESS()));//默认加入紧急地址
        ProxyConfigAddAddressToFilter proxyConfigAddAddressToFilter= new ProxyConfigAddAddressToFilter(addresses);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0x00, proxyConfigAddAddressToFilter);
    }

    public static void removeProxyConfigAddAddressToFilter(ArrayList<AddressArray> addresses){
        // Unlike the add path, nothing is inserted here, so the emergency and provisioner
        // addresses stay in the filter unless the caller lists them.
        ProxyConfigRemoveAddressFromFilter proxyConfigRemoveAddressFromFilter= new ProxyConfigRemoveAddressFromFilter(addresses);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0x00, proxyConfigRemoveAddressFromFilter);
    }
}
