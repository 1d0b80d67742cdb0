/*
 * Builds and sends the app's Bluetooth mesh messages. Some are standard messages from the mesh
 * library: on/off, level, scene, sensor, configuration and proxy filter. Others are vendor model
 * messages whose little-endian payloads are packed by hand in this class. Most features come as a
 * pair of methods. A get... builder returns a MeshMessage with its destination stored through
 * setUncaist and, where needed, a one-key tag. A plain method builds the same payload and passes
 * it straight to the MeshManagerApi held by MyApplication's NrfMeshRepository. Most builders read
 * the app key from AppGlobalData.getCurrentSigNetwork(), so a current network must be selected
 * first. Control methods such as sendOnOff, setLightness, setCct, callScene and sendLightRGBW also
 * write the new state to MeshNetworkDb, directly or through DbDataUtil, and post RxBus events so
 * screens refresh.
 */
package com.lanlelix.sig.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galrabex.novel.rx.RxBus;
import com.galrabex.novel.rx.SchedulerTransformer;
import com.google.gson.reflect.TypeToken;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.KMinVersion;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.R;
import com.lanlelix.sig.bean.LightMotionSensorParamBean;
import com.lanlelix.sig.bean.SunriseSunsetTime;
import com.lanlelix.sig.bean.event.UpdateCentreScreenPageItemEvent;
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent;
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity;
import com.lanlelix.sig.gateway.receive.PushSettingReceive;
import com.lanlelix.sig.protocol.DeviceManager;
import com.lanlelix.sig.protocol.LightInfo;
import com.lanlelix.sig.setting.time.summer.DaylightSaveTimeRule;
import com.lanlelix.sig.util.ble.BleGattManager;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement;
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;
import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.table.SigPublisher;
import no.nordicsemi.android.meshprovisioner.table.SigPushElement;
import no.nordicsemi.android.meshprovisioner.table.SigScene;
import no.nordicsemi.android.meshprovisioner.table.SigSchedule;
import no.nordicsemi.android.meshprovisioner.table.SigThythm;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime;
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions;
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint;
import no.nordicsemi.android.meshprovisioner.transport.BaseGatewayGenericMessage;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigCompositionDataGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionDelete;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNodeReset;
import no.nordicsemi.android.meshprovisioner.transport.ConfigRelaySet;
import no.nordicsemi.android.meshprovisioner.transport.GenericDefaultTransitionTimeSet;
import no.nordicsemi.android.meshprovisioner.transport.GenericLevelDeltaSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.GenericLevelSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffSet;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnPowerUpGet;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnPowerUpSet;
import no.nordicsemi.android.meshprovisioner.transport.HealthPeriodSet;
import no.nordicsemi.android.meshprovisioner.transport.LightCTLTemperatureSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.LightCtlDefaultGet;
import no.nordicsemi.android.meshprovisioner.transport.LightCtlDefaultSet;
import no.nordicsemi.android.meshprovisioner.transport.LightCtlRangeGet;
import no.nordicsemi.android.meshprovisioner.transport.LightCtlRangeSet;
import no.nordicsemi.android.meshprovisioner.transport.LightLightnessRangeGet;
import no.nordicsemi.android.meshprovisioner.transport.LightLightnessRangeSet;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigAddAddressToFilter;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigRemoveAddressFromFilter;
import no.nordicsemi.android.meshprovisioner.transport.ProxyConfigSetFilterType;
import no.nordicsemi.android.meshprovisioner.transport.SceneDelete;
import no.nordicsemi.android.meshprovisioner.transport.SceneDeleteUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.SceneRecallUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.SensorCadenceSet;
import no.nordicsemi.android.meshprovisioner.transport.SensorCadenceSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.SensorDescriptorGet;
import no.nordicsemi.android.meshprovisioner.transport.SensorGet;
import no.nordicsemi.android.meshprovisioner.transport.SensorSettingGet;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageUnacked;
import no.nordicsemi.android.meshprovisioner.utils.AddressArray;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.meshprovisioner.utils.ProxyFilterType;

/**
 * Has only static members and keeps no state of its own. Everything a call needs is read fresh
 * from AppGlobalData, MeshNetworkDb, DbDataUtil and MyApplication at the moment of the call, so
 * results follow whichever network is current at that time.
 */
public class SendMessageUtil {


    /**
     * Opcode written by clearDeviceData and getClearDeviceDataMeshMessage as the two leading
     * payload bytes. In little-endian order that is 14 00.
     */
    public static final int DEVICE_CLEAR_DATA = 0x14;
    /**
     * sendOnOff, setLightness, setCct and setNCSCct treat this address as the whole network.
     * On/off then calls updateOnOff with the network id only, and the NCS check asks
     * isAllNCSDevice about every node of the network. sendDeleteSchedulingBroadcast sends to the
     * same value, written there as the literal 0xFEFD.
     */
    public static final int ALL_LIGHTNESS_ADDRESS = 0xfefd;
    /**
     * Destination of the device time get and set messages, and the publish address setTimeRole
     * gives to nodes with a non-zero role. The literal 65279 in setTestDeviceTime and
     * getSetDeviceTime is this same value.
     */
    public static final int ALL_TIME_ADDRESS = 0xfeff;
    /**
     * callScene always sends its recall here. The scene number travels inside the message, not in
     * the destination.
     */
    public static final int ALL_SCENE_ADDRESS = 0xfefb;
    /**
     * Destination of the three quietness messages, which are unacknowledged.
     */
    public static final int BROADCAST_ADDRESS = 0xFFFF;
    
    public static final int MESH_SUCCESS_DEFAULT_CODE = 0;

    public static final long SEND_SIG_MESH_TIME = 250L;

    /**
     * Each DEVICE_ value this class uses is a vendor opcode written first into its payload as a
     * little-endian short. For example, DEVICE_GET_POWER_ON_COUNT 36 goes out as 24 00 and
     * DEVICE_STATE_LOAD_TYPE 8 as 08 00.
     */
    public static final int DEVICE_BATCH_SET_PUSH_FUNCTION = 37;
    public static final int DEVICE_GET_DALI_CONTENT_LIST = 27;
    public static final int DEVICE_GET_LIGHT_DALI_DETAIL_BANK = 23;
    public static final int DEVICE_GET_LIGHT_DALI_LIST = 24;
    public static final int DEVICE_GET_LIGHT_DALI_SEARCH_STATUS = 22;
    public static final int DEVICE_GET_POWER_ON_COUNT = 36;
    public static final int DEVICE_IDENTIFY = 25;
    public static final int DEVICE_INDENTIFY_ENABLE = 30;
    public static final int DEVICE_LATITUDE_LONGITUDE = 18;
    public static final int DEVICE_SET_DALI_BUS_POWER = 28;
    public static final int DEVICE_SET_GROUP_DYNAMIC_ADDRESS = 34;
    public static final int DEVICE_SET_LIGHT_MOTION_SENSOR_PARAM = 31;
    public static final int DEVICE_STATE_ADC = 3;
    public static final int DEVICE_STATE_CURRENT = 1;
    public static final int DEVICE_STATE_DALI_CHANGE = 4;
    public static final int DEVICE_STATE_GET_COMPILE_TIME = 11;
    public static final int DEVICE_STATE_IDENTIFY = 10;
    public static final int DEVICE_STATE_LOAD_TYPE = 8;
    public static final int DEVICE_STATE_POWER_CONSUMPTION = 16;
    public static final int DEVICE_STATE_SCENE_LUX = 2;
    public static final int DEVICE_SUMMER = 19;
    public static int EMERGENCY_DALI_81 = 129;
    public static int EMERGENCY_DALI_82 = 130;
    public static int EMERGENCY_DALI_83 = 131;
    public static int EMERGENCY_DALI_85 = 133;
    public static int EMERGENCY_DALI_87 = 135;
    public static int EMERGENCY_DRIVER_TYPE = 128;
    public static int EMERGENCY_LOG = 8;
    public static int EMERGENCY_SECOND_DALI_EMERGENCY_86 = 134;
    public static int EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT = 7;
    public static int EMERGENCY_SECOND_EMERGENCY_STATUS_BACK = 4;
    public static int EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME = 2;
    public static int EMERGENCY_SECOND_MODE_SETTING = 1;
    /**
     * Opcode of the light and cct query in getLightCct and getLightCctMessage. It goes out as 11
     * 00, followed by the light index byte.
     */
    public static final int GET_DEVICE_STATE_LIGHT_AND_CCT = 17;
    /**
     * ONE_KEY_ values are tags stored on outgoing messages with setOneKeyType. For example, the
     * power-up builders tag ONE_KEY_POWER_UP and both motion sensor setting builders tag
     * ONE_KEY_MOTION_SENSOR_SETTING. The light motion sensor builders write the literal 0x21,
     * which equals ONE_KEY_LIGHT_MOTION_SENSOR_PARAM.
     */
    public static final int ONE_KEY_0_10V = 2;
    public static final int ONE_KEY_DALI = 3;
    public static final int ONE_KEY_DEFAULT_LIGHT_CCT = 7;
    public static final int ONE_KEY_DEVICE_CLEAR_DATA_SETTING = 15;
    public static final int ONE_KEY_DEVICE_INDENTIFY_ENABLE = 32;
    public static final int ONE_KEY_DEVICE_STATUS_SETTING = 36;
    public static final int ONE_KEY_EMERGENCY_DALI_SETTING = 14;
    public static final int ONE_KEY_EMERGENCY_EXTEND_TIME_SETTING = 12;
    public static final int ONE_KEY_EMERGENCY_MONTH_CHECK_SETTING = 13;
    public static final int ONE_KEY_GROUP_SUBSCRIPTION_ADD_CCT_SETTING = 25;
    public static final int ONE_KEY_GROUP_SUBSCRIPTION_ADD_SETTING = 24;
    public static final int ONE_KEY_GROUP_SUBSCRIPTION_DELETE_CCT_SETTING = 27;
    public static final int ONE_KEY_GROUP_SUBSCRIPTION_DELETE_SETTING = 26;
    public static final int ONE_KEY_IS_LINE = 1;
    public static final int ONE_KEY_LIGHT_MOTION_SENSOR_PARAM = 33;
    public static final int ONE_KEY_LUX_SENSOR_SETTING = 16;
    public static final int ONE_KEY_MAX_MIN_CCT = 5;
    public static final int ONE_KEY_MAX_MIN_LIGHT = 4;
    public static final int ONE_KEY_MOTION_SENSOR_CONTROL_OBJECT = 9;
    public static final int ONE_KEY_MOTION_SENSOR_DSPID = 10;
    public static final int ONE_KEY_MOTION_SENSOR_SETTING = 11;
    public static final int ONE_KEY_OUT_MANUAL_MODE = 8;
    public static final int ONE_KEY_POWER_UP = 6;
    public static final int ONE_KEY_PUSH_LEVEL_CONTROL_OBJECT = 29;
    public static final int ONE_KEY_PUSH_ONOFF_CONTROL_OBJECT = 28;
    public static final int ONE_KEY_PUSH_SCENE_CONTROL_OBJECT = 30;
    public static final int ONE_KEY_PUSH_SENSOR_CONTROL_OBJECT = 31;
    public static final int ONE_KEY_SCENE_CREATE_SETTING = 21;
    public static final int ONE_KEY_SCENE_DELETE_SETTING = 20;
    public static final int ONE_KEY_SCENE_RHYTHM_SETTING = 19;
    public static final int ONE_KEY_SCHEDULING_DELETE_SETTING = 23;
    public static final int ONE_KEY_SCHEDULING_SETTING = 22;
    public static final int ONE_KEY_SUBAREA_SUBSCRIPTION_SUBGROUP = 37;
    public static final int ONE_KEY_SUBAREA_SUBSCRIPTION_SUBGROUP_CCT = 38;
    public static final int ONE_KEY_SV_T1_SCENE_SETTING = 17;
    public static final int ONE_KEY_SV_T2_SCENE_SETTING = 18;
    public static final int ONE_KEY_UNASCKNOWLEDGED_MESSAGE = 99;
    public static final long SEND_INTERVAL_TIME = 100L;

    /**
     * Queries the database on every call. The result is the tid argument of the on/off, level, CTL
     * temperature and scene recall messages in this class, and sendLightRGBW keeps only its low
     * byte.
     */
    public static int getTid() {//取内存与数据库中较大的seqnum
        int dbSeqNum = MeshNetworkDb.getSigNetworkDbTransfer().selectSequenceNumberByNid(AppGlobalData.getCurrentSigNetwork().getNid());
        int meshSeqNum = AppGlobalData.getCurrentSigNetwork().getSequenceNumber();
        return Math.max(meshSeqNum, dbSeqNum);
    }

    /**
     * Two bytes: 0x05, then value cast to a byte. The cast keeps only the low eight bits, so 300
     * (0x12C) becomes 05 2C.
     */
    public static byte[] getEnterBytes(int value) {
        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x05);
        buffer.put((byte) value);
        return buffer.array();
    }

    /**
     * Two bytes: 0x03, then the low byte of AppGlobalData.getIdentifyCount().
     * getSuccessIdentifyByte embeds this pair after a status byte.
     */
    public static byte[] getIdentify() {
        int identifyCount = AppGlobalData.getIdentifyCount();
        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x03);
        buffer.put((byte) identifyCount);
        return buffer.array();
    }

    /**
     * Fixed pair 09 01. getDaliEmergencyStopMonthIdentify returns the same layout with 00 in place
     * of 01.
     */
    public static byte[] getDaliEmergencyStartMonthIdentify() {

        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x09);
        buffer.put((byte) 0x01);
        return buffer.array();
    }

    public static byte[] getDaliEmergencyStopMonthIdentify() {

        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x09);
        buffer.put((byte) 0x00);
        return buffer.array();
    }


    /**
     * Three bytes: a 0x00 lead byte, then the two bytes of getIdentify. An identify count of 5
     * therefore gives 00 03 05.
     */
    public static byte[] getSuccessIdentifyByte() {
        ByteBuffer buffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x00);
        buffer.put(getIdentify());
        return buffer.array();
    }

    /**
     * value must be at most two bytes long. More throws BufferOverflowException on the three-byte
     * buffer; fewer leaves zero bytes at the end.
     */
    public static byte[] getSuccessIdentifyByte(byte[] value) {
        ByteBuffer buffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x00);
        buffer.put(value);
        return buffer.array();
    }


    /**
     * Two bytes: 0x06, then the low byte of isOpen. The hex form is written to the log before the
     * array is returned.
     */
    public static byte[] getDeviceAllInfoDebugByte(int isOpen) {
        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x06);
        buffer.put((byte) isOpen);
        LogUtils.e("xxxxxx","getDeviceAllInfoDebugByte",ConvertUtils.bytes2HexString(buffer.array()));
        return buffer.array();
    }

    public static byte[] getNCSDeviceAllInfoDebugByte(int isUpload, int isOpen) {
        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x09);

        // isOpen fills bit 0 and isUpload bit 1, so isUpload 1 with isOpen 1 gives 3 and the
        // payload 09 03. Neither value is masked, so anything above 1 spills into higher bits.
        int all = isOpen | (isUpload << 1);
        buffer.put((byte) all);
        LogUtils.e("xxxxxx","getNCSDeviceAllInfoDebugByte",ConvertUtils.bytes2HexString(buffer.array()));
        return buffer.array();
    }


    /**
     * Writes straight to the last connected BLE device through BleGattManager, not through the
     * mesh stack. The command is 0x02 followed by three little-endian shorts, seven bytes in all.
     */
    public static void changeConnectionSpeed(int ms, int mmsize, int timeOut) {
        ByteBuffer buffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x02);

        //每个值保留低14位，高位作为类型标记
        short mMinInterval = (short) (0x4000 | (ms & 0x3FFF));

        // Like the first value, mmsize keeps its low 14 bits under the 0x4000 tag. For example,
        // mmsize 24 gives 0x4018, sent as 18 40.
        short mMinConnectionInterval = (short) (0x4000 | (mmsize & 0x3FFF));
        // timeOut is multiplied by 100 before masking and is tagged with 0x8000 instead of 0x4000.
        // timeOut 4 gives 400 = 0x190 and the short 0x8190, sent as 90 81. A scaled value above
        // 0x3FFF loses its high bits.
        short mTimeOut = (short) (0x8000 | ((timeOut * 100) & 0x3FFF));

        buffer.putShort(mMinInterval);
        buffer.putShort(mMinConnectionInterval);
        buffer.putShort(mTimeOut);

        // The array goes to the reset write characteristic that BleGattManager exposes, the same
        // one setSeqNum uses.
        BleGattManager.INSTANCE.writeToLastDevice(BleGattManager.INSTANCE.getRESET_WRITE_UUID(), buffer.array());
    }

    /**
     * Writes only when NeedDfuDeviceActivity holds a non-zero sequence number; a zero value is
     * logged and nothing is sent. The command is 0x07 followed by the number as a four-byte
     * little-endian int, five bytes in all, written to the last BLE device.
     */
    public static void setSeqNum() {
        if (NeedDfuDeviceActivity.Companion.getSequenceNo() != 0) {
            LogUtil.i("设置SeqNum:" + NeedDfuDeviceActivity.Companion.getSequenceNo());
            ByteBuffer buffer = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte)0x07);
            buffer.putInt(NeedDfuDeviceActivity.Companion.getSequenceNo());
            BleGattManager.INSTANCE.writeToLastDevice(BleGattManager.INSTANCE.getRESET_WRITE_UUID(), buffer.array());
        } else {
            LogUtil.e("设置SeqNum == 0");
        }
    }

    /**
     * Routes the message by the destination stored on it with setUncaist. It suits the messages
     * the get... builders return, and relies on that destination having been set.
     */
    public static void sendMeshMessage(MeshMessage meshMessag) {

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(meshMessag.getUncaist(), meshMessag);
    }

    /**
     * A null message is ignored without any log. Otherwise the message goes to unicast, not to any
     * destination stored on it.
     */
    public static void sendBaseVendorModelMessageAcked(int unicast, VendorModelMessageAcked meshMessage) {
        if (meshMessage == null) {
            return;
        }

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(unicast, meshMessage);
    }

    /**
     * light : 0-100
     * NCS设备返回0-65535，其他设备返回-32767-32767
     */
    public static short getSendLightness(int light, boolean isNCSDevice) {
        // light is first clamped to 0..100. On the signed path 50 gives 32767.5 - 32768 = -0.5,
        // which the cast truncates to 0, and 100 gives 32767.
        if (light < 0) {
            light = 0;
        } else if (light > 100) {
            light = 100;
        }
        // NCS path: 0..100 scales to 0..65535 and is cast to short. 100 therefore returns the bit
        // pattern 0xFFFF, which Java reads as -1, and 50 returns 32767.
        if (isNCSDevice) {
            return (short) ((65535d * (0.01d * light)));
        }
        // The double result is cast to short by truncating toward zero, so fractional steps never
        // round up.
        short sendLight = (short) ((65535d * (0.01d * light)) - 32768d);
        LogUtil.i("原始getSendLightness:" + light);
        LogUtil.i("getSendLightness:" + (sendLight == 0 ? 1 : sendLight));

        // Light 0 maps to exactly -32768, which is replaced by -32767, so -32767 is the lowest
        // value this path returns. The log line above still prints 1 in place of a result of 0;
        // the returned value itself is unchanged.
        if (sendLight == -32768) {
            sendLight = -32767;
        }

        return sendLight;
    }


    /**
     * NCS设备直接发送限制范围后的cct，其他设备按2000-8000映射到-32767-32767
     */
    public static short getSendCct(int cct, boolean isNCSDevice) {
        // NCS devices get the kelvin value itself. It is only clamped to AppGlobalData's NCS
        // limits and cast to short, with no scaling.
        if (isNCSDevice) {
            if (cct < AppGlobalData.getNCS_MIN_CCT()) {
                cct = AppGlobalData.getNCS_MIN_CCT();
            }
            if (cct > AppGlobalData.getNCS_MAX_CCT()) {
                cct = AppGlobalData.getNCS_MAX_CCT();
            }
            return (short) cct;
        }

        // Other devices are clamped to the default limits. The formula then stretches 2000..8000 K
        // over 65535 steps and shifts the result down by 32768. 5000 K gives 32767.5 - 32768 =
        // -0.5, truncated to 0, and 8000 K gives 32767.
        if (cct < AppGlobalData.getDEFAULT_MIN_CCT()) {
            cct = AppGlobalData.getDEFAULT_MIN_CCT();
        }
        if (cct > AppGlobalData.getDEFAULT_MAX_CCT()) {
            cct = AppGlobalData.getDEFAULT_MAX_CCT();
        }

        // The 2000 and 6000 in the formula are fixed, independent of the AppGlobalData limits used
        // for clamping. A default minimum below 2000 K would therefore give a value below the
        // signed floor before the cast.
        short sendCct = (short) (((65535d * ((cct - 2000) / 6000d)) - 32768d));
        LogUtil.i("原始getSendCct:" + cct);
        LogUtil.i("getSendCct:" + (sendCct == 0 ? 1 : sendCct));

        // 2000 K maps to exactly -32768, which becomes -32767. This is the same floor
        // getSendLightness keeps.
        if (sendCct == -32768) {
            sendCct = -32767;
        }

        return sendCct;
    }

    /**
     * Unsigned mapping used inside scene and curve payloads. After clamping, 2000 K maps to 1,
     * 5000 K to 65534 * 0.5 + 1 = 32768, and 8000 K to 65535.
     */
    private static int getSceneSendCct(int cct) {
        if (cct < AppGlobalData.getDEFAULT_MIN_CCT()) {
            cct = AppGlobalData.getDEFAULT_MIN_CCT();
        }
        if (cct > AppGlobalData.getDEFAULT_MAX_CCT()) {
            cct = AppGlobalData.getDEFAULT_MAX_CCT();
        }

        //按2000-8000映射到1-65535
        int sendCct = (int) (((65534d * ((cct - 2000) / 6000d)) + 1));
        LogUtil.i("原始getSendCct:" + cct);
        LogUtil.i(new Object[]{"getSendCct:" + sendCct});
        return sendCct;
    }


    /**
     * Clamps cct to the light's own limits where they exist. A null LightInfo or a null limit
     * leaves that side unclamped. The result is still kelvin: no 16-bit mapping is applied, and
     * NCS scene and curve payloads carry it as is.
     */
    public static int getSceneSendCctByNCSDevice(LightInfo lightInfo, int cct) {
        if (lightInfo != null) {
            if (lightInfo.getMinCct() != null) {
                if (cct < lightInfo.getMinCct()) {
                    cct = lightInfo.getMinCct();
                }
            }
        }
        if (lightInfo != null) {
            if (lightInfo.getMaxCct() != null) {
                if (cct > lightInfo.getMaxCct()) {
                    cct = lightInfo.getMaxCct();
                }
            }
        }
        return cct;
    }


    /**
     * Values of 0 or below return 0, so an off light is encoded as 0 and never as 1. Values above
     * 100 are cut to 100.
     */
    private static int getSceneSendLightness(int light) {
        if (light <= 0) {
            return 0;
        }
        if (light > 100) {
            light = 100;
        }
        // Maps 1..100 onto 1..65535. For example, 1 gives 655.34 + 1 = 656.34, truncated to 656;
        // 50 gives 32768; and 100 gives 65535. getUseMaxMinLightnessFromSig inverts this mapping.
        int sendLight = (int) (65534 * light * 0.01 + 1);
        LogUtil.i("原始getSendLightness:" + light);
        LogUtil.i(new Object[]{"getSendLightness:" + sendLight});
        return sendLight;
    }


    /**
     * Short form that saves with type 1, so the changed elements are stored through
     * upldateByOnlyDb.
     */
    public static void sendOnOff(int roomOrUncaist, boolean isOn) {
        sendOnOff(roomOrUncaist, isOn, 1);
    }

    /**
     * 开关
     *
     * @param type 0不保存数据 1用upldateByOnlyDb保存数据 2用paramsUpdate保存数据
     */
    public static void sendOnOff(int roomOrUncaist, boolean isOn, int type) {
        // The handling time for the room or element is stamped in DbDataUtil before any message
        // goes out. The tid is read separately for each of the two sends below.
        DbDataUtil.setLightElementExtHandlerTime(roomOrUncaist);
        //同一条开关消息发送两次
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(roomOrUncaist, new GenericOnOffSetUnacknowledged(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isOn,
                getTid(),
                7, 0, 0));
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(roomOrUncaist, new GenericOnOffSetUnacknowledged(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isOn,
                getTid(),
                7, 0, 0));

        // With type 0 only the two mesh messages go out: neither the database nor any screen is
        // updated.
        if (type > 0) {
            // For the network-wide address every light element of the current network is updated
            // on the calling thread, and an event is always posted. Centre-screen builds get event
            // type 0 with -1 for lightness and cct.
            if (roomOrUncaist == SendMessageUtil.ALL_LIGHTNESS_ADDRESS) {
                MeshNetworkDb.getLightElementDbTransfer().updateOnOff(
                        AppGlobalData.getCurrentSigNetwork().getNid(),
                        isOn);
                if (AppGlobalData.isCentreScreenApp()){
                    RxBus.INSTANCE.send(new UpdateCentreScreenPageItemEvent(0,SendMessageUtil.ALL_LIGHTNESS_ADDRESS,-1,-1,0));
                }else {
                    RxBus.INSTANCE.send(new UpdateSigPublisherEvent());
                }
            } else {
                // Every other address is resolved on an IO thread. A SigPublisher found for the
                // address means a room or group; otherwise it is treated as a single light
                // element. Events are posted from that same thread once the writes are done.
                SchedulerTransformer.runIoThread().subscribe(integer -> {
                    int eventType = 1;
                    SigPublisher sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork().getNid(), roomOrUncaist);
                    LightElement lightElement = null;
                    if (sigPublisher != null) {
                        // Publish type 1 updates all elements under the publisher's publish
                        // address with one updateOnOff call. Any other type walks the subscription
                        // list and updates each light element it finds, skipping addresses that
                        // have no stored element.
                        if (sigPublisher.getPublishType() == 1) {
                            MeshNetworkDb.getLightElementDbTransfer().updateOnOff(
                                    AppGlobalData.getCurrentSigNetwork().getNid(),
                                    sigPublisher.getPublishAddress(),
                                    isOn);
                        } else {
                            // An empty or null subscription list updates nothing, but eventType
                            // still becomes 2, so an event is still posted.
                            if (!ObjectUtils.isEmpty(sigPublisher.getSubscriptions())) {
                                for (SigSubscriptions sigSubscriptions : sigPublisher.getSubscriptions()) {
                                    LightElement lightElementBySubscription = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                                            AppGlobalData.getCurrentSigNetwork().getNid(),
                                            sigSubscriptions.getElementAddress());
                                    if (lightElementBySubscription != null) {
                                        lightElementBySubscription.setOnOff(isOn ? 1 : 0);
                                        // Type 2 writes only the onOff column through
                                        // paramsUpdate. Type 1 rewrites the whole element through
                                        // upldateByOnlyDb.
                                        if (type == 2) {
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("onOff", lightElementBySubscription.getOnOff());
                                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(lightElementBySubscription, map);
                                        } else {
                                            MeshNetworkDb.getLightElementDbTransfer().upldateByOnlyDb(lightElementBySubscription);
                                        }
                                    }
                                }
                            }
                            eventType = 2;
                        }
                    } else {
                        // eventType 4 marks the single-element case. With type 1 this case posts
                        // no event at all, as the condition below shows; with type 2 it does.
                        eventType = 4;
                        lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                                AppGlobalData.getCurrentSigNetwork().getNid(),
                                roomOrUncaist);
                        if (lightElement != null) {
                            lightElement.setOnOff(isOn ? 1 : 0);
                            if (type == 2) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("onOff", lightElement.getOnOff());
                                MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(lightElement, map);
                            } else {
                                MeshNetworkDb.getLightElementDbTransfer().upldateByOnlyDb(lightElement);
                            }
                        }
                    }
                    // Centre-screen builds get a page item event. A room or group carries -1 for
                    // lightness and cct, while a single element carries its stored lightness, cct
                    // and on/off. If neither was found, no event is sent. Other builds get a plain
                    // UpdateSigPublisherEvent.
                    if (type == 2 || eventType != 4) {
                        if (AppGlobalData.isCentreScreenApp()){
                            if (sigPublisher != null) {
                                RxBus.INSTANCE.send(new UpdateCentreScreenPageItemEvent(eventType, roomOrUncaist, -1, -1, 0));
                            } else if (lightElement != null){
                                RxBus.INSTANCE.send(new UpdateCentreScreenPageItemEvent(eventType, roomOrUncaist,lightElement.getLightness(),lightElement.getCct(),lightElement.getOnOff()));
                            }
                        }else {
                            RxBus.INSTANCE.send(new UpdateSigPublisherEvent());
                        }
                    }
                });
            }
        }
    }

    /**
     * 每隔一秒切换一次开关，共10次
     */
    public static void customIdentifyLight(int mRelayNodeUnicast, boolean onOff) {
        // Each call creates its own single-thread scheduler, which shuts itself down after the
        // last run. Overlapping calls therefore run independent blink sequences on separate
        // threads.
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.schedule(new Runnable() {
            int count = 0;
            boolean isOn = onOff;

            @Override
            public void run() {
                // The state is inverted before each send, so the first message is the opposite of
                // onOff. With onOff true the ten messages go false, true, false and so on, and the
                // tenth sends true, ending where the caller started.
                isOn = !isOn;
                GenericOnOffSet genericOnOffSet = new GenericOnOffSet(
                        AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isOn,
                        getTid(),
                        7, 0, 0,  0x8204);
                MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mRelayNodeUnicast, genericOnOffSet);

                count++;
                // The first run starts at once and each run schedules the next one 1000 ms later.
                // The ten messages therefore span about nine seconds. The count lives in the
                // anonymous Runnable, so the sequence cannot be cut short from outside.
                if (count < 10) {
                    scheduledExecutorService.schedule(this, 1000, TimeUnit.MILLISECONDS);
                } else {
                    scheduledExecutorService.shutdown();
                }

            }
        }, 0, TimeUnit.MILLISECONDS);

    }



    /**
     * Acknowledged on/off with the same trailing constructor arguments as customIdentifyLight. It
     * is sent once, and neither the database nor the handling time is touched.
     */
    public static void sendOnOffAsd(int address, boolean isOn) {

        GenericOnOffSet genericOnOffAsds = new GenericOnOffSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isOn,
                getTid(), 7, 0, 0, 0x8204);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(address, genericOnOffAsds);
    }

    /**
     * Short form with needSaveDb 1.
     */
    public static void callScene(int unicats) {
        callScene(unicats, 1);
    }

    /**
     * unicats is the scene number, not a destination: the recall always goes to ALL_SCENE_ADDRESS,
     * so every device listening there recalls that scene.
     */
    public static void callScene(int unicats, int needSaveDb) {
        DbDataUtil.setLightElementExtHandlerTimeForScene(unicats);
        SceneRecallUnacknowledged sceneRecallUnacknowledged = new SceneRecallUnacknowledged(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                7, 0, 0, unicats, getTid());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(ALL_SCENE_ADDRESS, sceneRecallUnacknowledged);
        // After sending, DbDataUtil copies the scene's stored lightness and cct into the database
        // according to needSaveDb. The stored values are not read back from the devices.
        DbDataUtil.updateLightnessCctByScene(unicats,needSaveDb);
    }

    /**
     * true saves with needSaveDb 1, false with 0.
     */
    public static void setLightness(int roomUnicast, int lightness, boolean isUpdateDb) {
        setLightness(roomUnicast, lightness, isUpdateDb ? 1 : 0);
    }

    /**
     * The handling time is stamped first, as in sendOnOff. The database state is written only
     * after the level message is sent.
     */
    public static void setLightness(int roomUnicast, int lightness, int needSaveDb) {
        DbDataUtil.setLightElementExtHandlerTime(roomUnicast);
        boolean isNCS = false;
        // NCS is decided by the target. The network-wide address asks whether every node is NCS, a
        // room or group uses its SigPublisher's isAllNCS, and a single element uses its own flag.
        // An address with neither record counts as non-NCS.
        if (roomUnicast == ALL_LIGHTNESS_ADDRESS) {
            isNCS = MeshNetworkDb.getSigNodeDbTransfer().isAllNCSDevice(AppGlobalData.getCurrentSigNetwork().getNid());
        } else {
            SigPublisher sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork().getNid(), roomUnicast);
            if (sigPublisher != null) {
                isNCS = sigPublisher.isAllNCS();
            } else {
                LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), roomUnicast);
                if (lightElement != null) {
                    isNCS = lightElement.isNCSDevice();
                }
            }
        }
        // The level value always comes from the signed mapping of getSendLightness for 0..100. The
        // isNCS flag is passed to the message constructor as a separate argument.
        GenericLevelSetUnacknowledged levelSetUnacknowledged = new GenericLevelSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                3, 0, 0
                , getSendLightness(lightness, false), getTid(), isNCS);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast, levelSetUnacknowledged);
        // Stores the percentage, not the level value. cct and the last argument are null, so only
        // lightness changes in the stored state.
        DbDataUtil.updateRoomOrGroupLightnessCct(roomUnicast, needSaveDb, lightness, null, null);
    }


    /**
     * delta is a percentage of full range: 10 gives (10 / 100) * 65535 = 6553.5, truncated to
     * 6553. A negative delta gives a negative step. Nothing is written to the database.
     */
    public static void setDeltaLightness(int roomUnicast, float delta) {
        GenericLevelDeltaSetUnacknowledged levelDeltaSetUnacknowledged = new GenericLevelDeltaSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                3, 0, 0, (int) ((delta / 100f) * 65535), getTid());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast, levelDeltaSetUnacknowledged);
    }

    /**
     * delta is in kelvin over a 6000 K span: 600 gives 0.1 * 65535 = 6553.5, truncated to 6553.
     * The message goes to roomUnicast + 1, the same offset every colour temperature method here
     * uses.
     */
    public static void setDeltaCct(int roomUnicast, float delta) {
        GenericLevelDeltaSetUnacknowledged levelDeltaSetUnacknowledged = new GenericLevelDeltaSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                3, 0, 0, (int) ((delta / 6000) * 65535), getTid());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast + 1, levelDeltaSetUnacknowledged);
    }

    /**
     * true saves with needSaveDb 1, false with 0.
     */
    public static void setCct(int roomUnicast, int cct, boolean isUpdateDb) {
        setCct(roomUnicast, cct, isUpdateDb ? 1 : 0);
    }

    /**
     * Colour temperature is addressed to roomUnicast + 1. The NCS decision below still looks up
     * roomUnicast itself, as setLightness does.
     */
    public static void setCct(int roomUnicast, int cct, int needSaveDb) {
        DbDataUtil.setLightElementExtHandlerTime(roomUnicast);
        LogUtil.i("setCct:" + (roomUnicast + 1));

        boolean isNCS = false;
        if (roomUnicast == ALL_LIGHTNESS_ADDRESS) {
            isNCS = MeshNetworkDb.getSigNodeDbTransfer().isAllNCSDevice(AppGlobalData.getCurrentSigNetwork().getNid());
        } else {
            SigPublisher sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork().getNid(), roomUnicast);
            if (sigPublisher != null) {
                isNCS = sigPublisher.isAllNCS();
            } else {
                LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), roomUnicast);
                if (lightElement != null) {
                    isNCS = lightElement.isNCSDevice();
                }
            }
        }
        // For non-NCS targets this is the signed mapping of the clamped kelvin. NCS targets have
        // it replaced in the next block.
        int sendCct = getSendCct(cct, isNCS);
        // For NCS targets the unclamped input is used: 4000 K is sent as 4000 - 32768 = -28768.
        if (isNCS) {
            // NCS devices take the raw value shifted into the signed level range
            sendCct = cct - 32768;
        }
        GenericLevelSetUnacknowledged levelSetUnacknowledged = new GenericLevelSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                3, 0, 0
                , sendCct, getTid(), isNCS);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast + 1, levelSetUnacknowledged);
        // The database keeps the kelvin value, with lightness null and 100 passed as the final
        // argument.
        DbDataUtil.updateRoomOrGroupLightnessCct(roomUnicast, needSaveDb, null, cct, 100);
    }

    /**
     * Same NCS resolution as setCct, but the value goes out in a CTL temperature message together
     * with duv. The database then stores both cct and duv.
     */
    public static void setNCSCct(int roomUnicast, int cct, int duv, int needSaveDb) {
        DbDataUtil.setLightElementExtHandlerTime(roomUnicast);
        LogUtil.i("setCct:" + (roomUnicast + 1));
        boolean isNCS = false;
        if (roomUnicast == ALL_LIGHTNESS_ADDRESS) {
            isNCS = MeshNetworkDb.getSigNodeDbTransfer().isAllNCSDevice(AppGlobalData.getCurrentSigNetwork().getNid());
        } else {
            SigPublisher sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork().getNid(), roomUnicast);
            if (sigPublisher != null) {
                isNCS = sigPublisher.isAllNCS();
            } else {
                LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), roomUnicast);
                if (lightElement != null) {
                    isNCS = lightElement.isNCSDevice();
                }
            }
        }
        // NCS targets send the clamped kelvin and others the signed mapping; either way the value
        // is cast to short when the message is built.
        int sendCct = getSendCct(cct, isNCS);
        LightCTLTemperatureSetUnacknowledged levelSetUnacknowledged = new LightCTLTemperatureSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                (short) sendCct, duv, getTid(), 3, 0, 0);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast + 1, levelSetUnacknowledged);
        DbDataUtil.updateRoomOrGroupLightnessCct(roomUnicast, needSaveDb, null, cct, duv);
    }

    /**
     * Only scene type 1 is packed. The payload is the scene id as two bytes, the type as one byte,
     * then scene lightness and scene cct as two bytes each, seven bytes in all.
     */
    public static byte[] getSvBasicSendSetScene(SigScene sigScene, int lightness, int cct) {
        ByteBuffer byteBuffer = null;
        switch (sigScene.getSceneType()) {
            case 1:
                byteBuffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());
                byteBuffer.put(ByteUtil.intToTwoBytesLE(getSceneSendLightness(lightness)));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(getSceneSendCct(cct)));
                break;

        }
        return byteBuffer.array();
    }

    /**
     * Delegates with lightness and cct 0. These only apply when the scene has no entry for
     * unicast: 0 lightness is then encoded as 0, and 0 K clamps up to the default minimum.
     */
    public static byte[] getSendSetScene(SigScene orgionSigScene, int unicast) {
        return getSendSetScene(orgionSigScene, unicast, 0, 0);
    }

    public static byte[] getSendSetScene(SigScene orgionSigScene, int unicast, int lightness, int cct) {
        // The Gson round trip makes a separate copy, so the sensor priority cap below never
        // changes the scene object the caller holds.
        SigScene sigScene = GsonUtils.fromJson(GsonUtils.toJson(orgionSigScene), SigScene.class);
        // sensorPriority is packed into bit 4 of the flag byte. Capping it at 1 keeps it from
        // reaching the bits above.
        if (sigScene.getSensorPriority() > 1) {
            sigScene.setSensorPriority(1);
        }

        // Defaults built from the arguments. They are replaced below when the scene lists unicast
        // among its lights.
        int realLightness = getSceneSendLightness(lightness);
        int realCct = getSceneSendCct(cct);


        int channelLength = 0;
        boolean isNCS = false;
        int red = -1;
        int green = -1;
        int blue = -1;
        int white = -1;
        int duv = 0;
        if (sigScene.getLights() != null && sigScene.getLights().size() > 0) {
            for (SceneLightElement sceneLightElement : sigScene.getLights()) {
                // Only the first entry whose element id equals unicast is used; the loop breaks
                // right after it.
                if (sceneLightElement.getElementId() == unicast) {
                    //如果灯是开灯的就取灯保存的亮度，否则就发送0
                    if (sceneLightElement.getOnOff() == 1) {
                        realLightness = getSceneSendLightness(sceneLightElement.getLightness());
                    } else {
                        realLightness = 0;
                    }
                    // The stored element's NCS flag decides how cct is encoded, and whether
                    // channel bytes are appended after the type-specific body.
                    LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), sceneLightElement.getElementId());
                    isNCS = lightElement.isNCSDevice();
                    if (isNCS) {
                        realCct = getSceneSendCctByNCSDevice(lightElement.getLightInfo(), sceneLightElement.getCct());
                        // All four RGBW values present and non-negative add six trailing bytes:
                        // duv plus four colour bytes. Otherwise an NCS light adds only the two duv
                        // bytes. duv stays 0 when the entry has none.
                        if (sceneLightElement.getRed() != null && sceneLightElement.getRed() >= 0 && sceneLightElement.getGreen() != null && sceneLightElement.getGreen() >= 0 && sceneLightElement.getBlue() != null && sceneLightElement.getBlue() >= 0 && sceneLightElement.getWhite() != null && sceneLightElement.getWhite() >= 0) {
                            if (sceneLightElement.getDuv() != null) {
                                duv = sceneLightElement.getDuv();
                            }
                            channelLength = 1 * 6;
                            red = sceneLightElement.getRed();
                            green = sceneLightElement.getGreen();
                            blue = sceneLightElement.getBlue();
                            white = sceneLightElement.getWhite();
                        } else {
                            channelLength = 1 * 2;
                            if (sceneLightElement.getDuv() != null) {
                                duv = sceneLightElement.getDuv();
                            }
                        }
                    } else {
                        // Non-NCS lights use the unsigned 1..65535 cct mapping and add no trailing
                        // bytes.
                        realCct = getSceneSendCct(sceneLightElement.getCct());
                        channelLength = 0;
                    }
                    LogUtil.i("setScene -> sceneId:" + sigScene.getSceneId(),
                            "isNCS:" + isNCS + " unicast:" + sceneLightElement.getElementId() + " off:" + sceneLightElement.getOnOff() + " lightness:" + sceneLightElement.getLightness(),
                            "sendLight:" + realLightness + "  sendCct:" + realCct);
                    break;
                }
            }
        }

        ByteBuffer byteBuffer = null;
        // Each case allocates its exact body length plus channelLength, so the trailing bytes
        // written after the switch fill the buffer exactly.
        switch (sigScene.getSceneType()) {
            case 1:
                // Type 1: id, type, lightness and cct, 7 bytes before any channel bytes.
                byteBuffer = ByteBuffer.allocate(7 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;
            case 2:
                // Type 2 adds 9 bytes to the basic 7: sensor address, lux min and lux max as
                // shorts, the on and off delay bytes, and the flag byte.
                byteBuffer = ByteBuffer.allocate(7 + 9 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());

                byteBuffer.putShort((short) sigScene.getSensorAddress());

                // With lux-on disabled, the two SV scenes DbDataUtil identifies send 1100 as both
                // lux bounds instead of the stored ones.
                if (sigScene.getLuxOnEnable() == 0 &&
                        (sigScene.getSceneId() == DbDataUtil.getSV_T1_SceneID() || sigScene.getSceneId() == DbDataUtil.getSV_T2_SceneID())) {
                    byteBuffer.putShort((short) (1100 & 0xFFFF));
                    byteBuffer.putShort((short) (1100 & 0xFFFF));
                } else {
                    byteBuffer.putShort((short) (sigScene.getLuxMin() & 0xFFFF));
                    byteBuffer.putShort((short) (sigScene.getLuxMax() & 0xFFFF));
                }

                byteBuffer.put(TimeStringUtil.mergeTimeUnitStepByte(sigScene.getOnDelayTimeUnit(), sigScene.getOnDelayTimeSteps()));
                byteBuffer.put(TimeStringUtil.mergeTimeUnitStepByte(sigScene.getOffDelayTimeUnit(), sigScene.getOffDelayTimeSteps()));
                // Flag byte: allLighting in bits 0-1, luxOnEnable in bit 2, luxOffEnable in bit 3,
                // sensorPriority in bit 4. For example, allLighting 1, luxOnEnable 1, luxOffEnable
                // 0 and priority 1 give 1 | 4 | 16 = 0x15. Only allLighting is masked.
                byteBuffer.put((byte) (sigScene.getAllLighting() & 3 | sigScene.getLuxOnEnable() << 2 | sigScene.getLuxOffEnable() << 3 | sigScene.getSensorPriority() << 4));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;
            case 3:
                // Type 3 adds 16 bytes: sensor address, on and off delays, lux-off value, speed,
                // two curve points each an x short plus a scene-lightness y, and the flag byte.
                byteBuffer = ByteBuffer.allocate(7 + 16 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());

                byteBuffer.putShort((short) sigScene.getSensorAddress());
                // For example, unit 2 with 5 steps gives 0x80 | 0x05 = 0x85. Steps above 63 are
                // cut to their low six bits, while a unit above 3 spills beyond the byte and is
                // dropped by the cast.
                byteBuffer.put((byte) ((sigScene.getOnDelayTimeUnit() << 6) | sigScene.getOnDelayTimeSteps() & 0x3F));//获取最高两位数通过左移6位
                byteBuffer.put((byte) ((sigScene.getOffDelayTimeUnit() << 6) | sigScene.getOffDelayTimeSteps() & 0x3F));

                byteBuffer.putShort((short) sigScene.getLuxOffValue());
                byteBuffer.put((byte) ((sigScene.getSpeedTimeUnit() << 6) | sigScene.getSpeedTimeSteps() & 0x3F));

                byteBuffer.putShort((short) sigScene.getCurveX1());
                // Curve y values are percentages and go through the scene lightness mapping, so y
                // 50 becomes 32768; x values go out unchanged.
                byteBuffer.put(ByteUtil.intToTwoBytesLE(getSceneSendLightness(sigScene.getCurveY1())));
                byteBuffer.putShort((short) sigScene.getCurveX2());
                byteBuffer.put(ByteUtil.intToTwoBytesLE(getSceneSendLightness(sigScene.getCurveY2())));

                byteBuffer.put((byte) (sigScene.getAllLighting() & 3 | sigScene.getLuxOnEnable() << 2 | sigScene.getLuxOffEnable() << 3 | sigScene.getSensorPriority() << 4));

                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;
            case 4:
                // Type 4 adds 9 bytes: target lux, sensor address, on, off and speed bytes, delta
                // lux as a single byte, and the flag byte.
                byteBuffer = ByteBuffer.allocate(7 + 9 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());

                // Here lux comes before the sensor address, while types 2, 3, 6 and 8 write the
                // sensor address straight after the type byte.
                byteBuffer.putShort((short) sigScene.getLux());
                byteBuffer.putShort((short) sigScene.getSensorAddress());
                byteBuffer.put((byte) ((sigScene.getOnDelayTimeUnit() << 6) | sigScene.getOnDelayTimeSteps() & 0x3F));//获取最高两位数通过左移6位
                byteBuffer.put((byte) ((sigScene.getOffDelayTimeUnit() << 6) | sigScene.getOffDelayTimeSteps() & 0x3F));
                byteBuffer.put((byte) ((sigScene.getSpeedTimeUnit() << 6) | sigScene.getSpeedTimeSteps() & 0x3F));
                byteBuffer.put((byte) sigScene.getDeltaLux());
                byteBuffer.put((byte) (sigScene.getAllLighting() & 3 | sigScene.getLuxOnEnable() << 2 | sigScene.getLuxOffEnable() << 3 | sigScene.getSensorPriority() << 4));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;
            // Types 5 and 9 share one layout, and both send type byte 5: id, 5, two rhythm ids,
            // lightness, cct.
            case 5:
            case 9:
                byteBuffer = ByteBuffer.allocate(7 + 4 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) 5);
                byteBuffer.putShort((short) sigScene.getRhythmId());
                byteBuffer.putShort((short) sigScene.getRhythmId2());

                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;
            // Types 6 and 8 likewise both send type byte 6. They add the sensor address, three
            // timing bytes, delta lux and flags after the two rhythm ids.
            case 6:
            case 8:
                byteBuffer = ByteBuffer.allocate(7 + 11 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) 6);
                byteBuffer.putShort((short) sigScene.getRhythmId());
                byteBuffer.putShort((short) sigScene.getRhythmId2());

                byteBuffer.putShort((short) sigScene.getSensorAddress());
                byteBuffer.put((byte) ((sigScene.getOnDelayTimeUnit() << 6) | sigScene.getOnDelayTimeSteps() & 0x3F));//获取最高两位数通过左移6位
                byteBuffer.put((byte) ((sigScene.getOffDelayTimeUnit() << 6) | sigScene.getOffDelayTimeSteps() & 0x3F));
                byteBuffer.put((byte) ((sigScene.getSpeedTimeUnit() << 6) | sigScene.getSpeedTimeSteps() & 0x3F));
                byteBuffer.put((byte) sigScene.getDeltaLux());
                byteBuffer.put((byte) (sigScene.getAllLighting() & 3 | sigScene.getLuxOnEnable() << 2 | sigScene.getLuxOffEnable() << 3 | sigScene.getSensorPriority() << 4));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;

            // Type 7 is a time table: id, type and entry count, then for each entry a time short
            // and a scene id short, ordered by SortUtil.sortSceneTime. No lightness, cct or
            // channel bytes are sent, so this buffer ignores channelLength.
            case 7:
                byteBuffer = ByteBuffer.allocate(4 + sigScene.getTimeScenes().size() * 4).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());
                byteBuffer.put((byte) sigScene.getTimeScenes().size());
                for (SceneTime sceneTime : SortUtil.sortSceneTime(sigScene.getTimeScenes())) {
                    byteBuffer.putShort((short) sceneTime.getTime());
                    byteBuffer.putShort((short) sceneTime.getTimeSceneId());
                }
                break;
            // Type 10 entries are six bytes each, fade time, scene id and time, and are written in
            // list order without sorting.
            case 10:
                byteBuffer = ByteBuffer.allocate(4 + sigScene.getTimeScenes().size() * 6).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                // restart goes in bit 6 and reload in bit 7 of the type byte, so with both set the
                // byte is 10 + 64 + 128 = 0xCA.
                byteBuffer.put((byte) (sigScene.getSceneType() + (sigScene.getRestart() << 6) + (sigScene.getReload() << 7)));
                byteBuffer.put((byte) sigScene.getTimeScenes().size());
                for (SceneTime sceneTime : sigScene.getTimeScenes()) {
                    byteBuffer.putShort((short) sceneTime.getFadeTime());
                    byteBuffer.putShort((short) sceneTime.getTimeSceneId());
                    byteBuffer.putShort((short) sceneTime.getTime());
                }
                break;
        }

        // The trailing channel bytes follow the body for every type except the time tables 7 and
        // 10.
        if (sigScene.getSceneType() != 10 && sigScene.getSceneType() != 7) {
            if (channelLength == 6) {
                byteBuffer.putShort((short) duv);
                //RGBW
                byteBuffer.put((byte) (red & 0xFF));
                byteBuffer.put((byte) (green & 0xFF));
                byteBuffer.put((byte) (blue & 0xFF));
                byteBuffer.put((byte) (white & 0xFF));
            } else if (channelLength == 2) {
                //WarmCool
                byteBuffer.putShort((short) duv);
            }
        }
        return byteBuffer.array();
    }



    /**
     * Returns null for a missing rhythm or an empty point list. Otherwise the result is 2 bytes
     * plus 4 per point, so three points give 14 bytes.
     */
    public static byte[] getSendSetCurve(int dst, SigThythm sigThythm) {
        if (sigThythm == null)
            return null;
        List<ThythmPoint> pointList = sigThythm.getValues();
        if (pointList == null || pointList.isEmpty())
            return null;

        // The destination's stored light element decides the colour temperature encoding of type 3
        // points.
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), dst);
        boolean isSend = lightElement.isNCSDevice();

        short paramsLen = (short) (pointList.size() * 4 + 2);
        ByteBuffer paramsBuffer = ByteBuffer.allocate(paramsLen).order(ByteOrder.LITTLE_ENDIAN);
        int type = sigThythm.getType();
        int pointType = sigThythm.getPointType();
        int rythmId = sigThythm.getRhythmId();
        // Header short: a constant 4 in bit 2, pointType in bit 3, type from bit 4, and rhythmId
        // from bit 6. Type 3 with pointType 0 and rhythmId 1 gives 4 | 48 | 64 = 0x74, sent as 74
        // 00.
        short param0 = (short) (4 | (pointType << 3) | (type << 4) | (rythmId << 6));


        paramsBuffer.putShort(param0);
        for (ThythmPoint thythmPoint : pointList) {
            int value = thythmPoint.getValue();
            byte[] valueArray;

            int time = thythmPoint.getTime();

            // Each point starts with time shifted left five bits and bit 0 set, so time 10 gives
            // 320 | 1 = 0x0141. A time of 2048 or more no longer fits in the short.
            short minMax = (short) ((time) << 5 | 1);
            paramsBuffer.putShort(minMax);

            // 1: raw value, 2: lightness, 3: colour temperature, other: zero
            switch (type) {
                case 1:
                    valueArray = ByteUtil.intToTwoBytesLE(value);
                    break;
                case 3:
                    // NCS lights keep kelvin clamped to their own limits; others use the unsigned
                    // scene mapping, where 5000 K becomes 32768.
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
     * Same vendor message arguments as setCurve. The destination is stored so that sendMeshMessage
     * can route the message later.
     */
    public static MeshMessage getSetCurve(int dst, SigThythm sigThythm) {
        byte[] sendBytes = getSendSetCurve(dst, sigThythm);
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 210, 212, sendBytes);
        meshMessage.setUncaist(dst);
        return meshMessage;
    }

    /**
     * Sends a curve payload already built by getSendSetCurve, acknowledged, through
     * sendBaseVendorModelMessageAcked.
     */
    public static void setCurve(int dst, byte[] array) {
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 210, 212, array);
        sendBaseVendorModelMessageAcked(dst, meshMessage);
    }

    /**
     * unicast is both the destination and the key that selects which light entry of the scene
     * supplies lightness and cct.
     */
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
        // Same as the four-argument overload, plus the one-key tag.
        byte[] sendBytes = getSendSetScene(sigScene, unicast, light, cct);
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 214, 216, sendBytes);
        meshMessage.setUncaist(unicast);
        meshMessage.setOneKeyType(oneKeyType);
        return meshMessage;
    }

    /**
     * Builds with lightness and cct 0, which matter only if the scene has no entry for address,
     * then sends the message acknowledged.
     */
    public static void setScene(int address, SigScene sigScene) {
        byte[] sendBytes = getSendSetScene(sigScene, address);
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 214, 216, sendBytes);
        sendBaseVendorModelMessageAcked(address, meshMessage);
    }

    /**
     * Resends a prepared scene payload under the same vendor arguments as getSetSendSetScene.
     */
    public static void setScene(int address, byte[] sendBytes) {
        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 214, 216, sendBytes);
        sendBaseVendorModelMessageAcked(address, meshMessage);
    }

    /**
     * Builds a SceneDelete only to take its parameter bytes, which sendsDeleteScene can send
     * later.
     */
    public static byte[] getSendDeleteScene(final int sceneId) {
        SceneDelete config = new SceneDelete(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sceneId, 33349);
        return config.mParameters;
    }


    /**
     * Acknowledged delete of sceneId, with the destination stored for sendMeshMessage.
     */
    public static MeshMessage getSceneDelete(int address, final int sceneId) {
        SceneDelete config = new SceneDelete(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sceneId, 33349);
        config.setUncaist(address);
        return config;
    }

    /**
     * Unacknowledged twin of getSceneDelete, with the same constructor arguments.
     */
    public static MeshMessage getSceneDeleteUnacknowledged(int address, final int sceneId) {
        SceneDeleteUnacknowledged config = new SceneDeleteUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sceneId, 33349);
        config.setUncaist(address);
        return config;
    }

    /**
     * Builds and sends the acknowledged delete at once.
     */
    public static void deleteScene(int address, final int sceneId) {
        SceneDelete config = new SceneDelete(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sceneId, 33349);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    /**
     * Resends parameter bytes produced by getSendDeleteScene to address.
     */
    public static void sendsDeleteScene(int address, byte[] sendBytes) {
        SceneDelete config = new SceneDelete(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sendBytes, 33349);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    /**
     * Publication with zero period steps and zero resolution.
     */
    public static void setPublicationAddress(int meshAddress, int elementAddress, int publishAddress, int modelIdentifier) {
        setPublicationAddress(meshAddress, elementAddress, 0, 0, publishAddress, modelIdentifier);
    }

    /**
     * No one-key tag and no company id, so the payload takes the 11-byte form.
     */
    public static void setPublicationAddress(int meshAddress, int elementAddress, int publicationSteps,
                                             int publicationResolution, int publishAddress, int modelIdentifier) {
        MeshMessage config1 = getSetPublicationAddress(meshAddress, elementAddress, publicationSteps, publicationResolution, publishAddress, modelIdentifier, -1);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(meshAddress, config1);
    }

    /**
     * sendBytes must be an 11-byte payload, as getPublicationAddressBytes builds with companyId 0,
     * because the model id is read back from bytes 9 and 10.
     */
    public static void setPublicationAddress(int meshAddress, byte[] sendBytes) {
        MeshMessage config1 = getSetPublicationAddressByCustomOpCode(meshAddress, sendBytes, 32793);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(meshAddress, config1);
    }

    /**
     * Fixed app key index 0, credential flag off, DEFAULT_TTL, no retransmit and no company id.
     */
    public static MeshMessage getSetPublicationAddress(int meshAddress, int elementAddress, int publicationSteps,
                                                       int publicationResolution, int publishAddress,
                                                       int modelIdentifier, int oneKeyType) {
        return getSetPublicationAddressByCustomOpCode(meshAddress, elementAddress, publishAddress,
                0, false, AppGlobalData.DEFAULT_TTL, publicationSteps,
                publicationResolution, 0, 0, 0, modelIdentifier, 32793, oneKeyType);
    }

    /**
     * As getSetPublicationAddress but with a company id. A positive companyId makes the payload 13
     * bytes.
     */
    public static MeshMessage getSetPublicationAddressCompanyId(int meshAddress, int elementAddress, int publicationSteps,
                                                                int publicationResolution, int publishAddress, int companyId,
                                                                int modelIdentifier, int oneKeyType) {
        return getSetPublicationAddressByCustomOpCode(meshAddress, elementAddress, publishAddress,
                0, false, AppGlobalData.DEFAULT_TTL, publicationSteps,
                publicationResolution, 0, 0, companyId, modelIdentifier, 32793, oneKeyType);
    }

    /**
     * Returns payload bytes only: uncaist -1 leaves the destination unset and oneKeyType -1 leaves
     * the tag unset.
     */
    public static byte[] getPublicationAddressBytes(int elementAddress, int publishAddress,
                                                    int modelIdentifier, int publicationResolution,
                                                    int publicationSteps, int companyId) {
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

        // The node is looked up by uncaist. NCS nodes publishing model 0x0002 at resolution 3 move
        // to resolution 2 with a random 54..62 steps, because 9 * Math.random() truncates to 0..8.
        SigNode sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), uncaist);
        if (sigNode != null && sigNode.getIsNCS() == 1) {
            if (modelIdentifier == 0x0002 && publicationResolution == 3) {
                publicationResolution = 2;
                int rand = (int) (9 * Math.random());
                publicationSteps = rand + 54;
            }
        }
        byte[] appIndexBytes = MeshParserUtils.addKeyIndexPadding(appKeyIndex);
        // The padded key index's first byte is shifted up four bits with the credential flag in
        // bit 0. Only the low eight bits are kept when written.
        int appKeyIndexRec = appIndexBytes[0] << 4 | (credentialFlag ? 1 : 0);
        // Retransmit count in bits 5-7 and interval steps in bits 0-4: count 2 with steps 3 gives
        // 0x43. The count is not masked.
        int retransmit = (retransmitCount << 5) | (retransmitIntervalSteps & 0x1F);
        // Layout: element (2), publish address (2), two app key index bytes, ttl, period,
        // retransmit, optional company id (2), model id (2). That is 11 bytes, or 13 with
        // companyId above 0.
        ByteBuffer bufferedOutPut = ByteBuffer.allocate(companyId > 0 ? 13 : 11).order(ByteOrder.LITTLE_ENDIAN);
        bufferedOutPut.putShort((short) elementAddress);//elementAddress
        bufferedOutPut.putShort((short) publishAddress);//publishAddress
        bufferedOutPut.put(appIndexBytes[1]);//appKeyIndex
        bufferedOutPut.put((byte) (appKeyIndexRec & 0xFF));
        bufferedOutPut.put((byte) ttl);//ttl
        // Resolution in bits 6-7 and steps in bits 0-5: resolution 2 with 60 steps gives 0x80 | 60
        // = 0xBC. Steps are not masked, so values above 63 run into the resolution bits.
        bufferedOutPut.put((byte) ((publicationResolution << 6) | publicationSteps));
        bufferedOutPut.put((byte) retransmit);
        if (companyId > 0)
            bufferedOutPut.putShort((short) companyId);
        bufferedOutPut.putShort((short) modelIdentifier);//modelIdentifier

        VendorModelMessageAcked config = new VendorModelMessageAcked
                (AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, modelIdentifier, 0x0059, 0xcc, opCode, bufferedOutPut.array());
        // Destination and one-key tag are only set for positive values, so -1 leaves both unset.
        if (uncaist > 0)
            config.setUncaist(uncaist);
        if (oneKeyType > 0)
            config.setOneKeyType(oneKeyType);
        return config;
    }

    public static VendorModelMessageAcked getSetPublicationAddressByCustomOpCode(int uncaist, byte[] sendBytes, int opCode) {
        // Bytes 9 and 10 hold the model id only in the 11-byte layout; in the 13-byte layout they
        // hold the company id.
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
        // Builds the descriptor get and sends it to the same address.
        MeshMessage config = getGetSensorDescriptor(address);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    //获取sensor描述符
    public static MeshMessage getGetSensorDescriptor(int address) {
        // Tagged ONE_KEY_MOTION_SENSOR_DSPID, with address stored as the destination.
        SensorDescriptorGet config = new SensorDescriptorGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 81);
        config.setOneKeyType(ONE_KEY_MOTION_SENSOR_DSPID);
        config.setUncaist(address);
        return config;
    }


    /**
     * 获取sensor属性
     *
     * @param address 传感器的地址
     */
    public static void getSensorSetting(int address, int sensorPropertyID, int settingPropertyIds) {
        // Delegates to getSensorSettingMessage and sends to address.
        MeshMessage config = getSensorSettingMessage(address, sensorPropertyID, settingPropertyIds);

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    /**
     * Both property ids go to SensorSettingGet together with the constant 91.
     */
    public static MeshMessage getSensorSettingMessage(int address, int sensorPropertyID, int settingPropertyIds) {
        SensorSettingGet config = new SensorSettingGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), sensorPropertyID, settingPropertyIds, 91);
        config.setUncaist(address);
        return config;
    }


    /**
     * Routed to the element's own unicast. The node used for version checks is looked up by its
     * main unicast.
     */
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
        // Plain sensor get, without the light sensor arguments getLuxSensor adds.
        SensorGet config = new SensorGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 82);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    public static void getLuxSensor(int address) {

        // Light sensor elements pass their stored pdType into SensorGet. An address with no stored
        // element sends 0.
        LightSensorElement lightSensorElement = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), address);

        int LUX_Sensor = 0;
        if (lightSensorElement != null) {
            LUX_Sensor = lightSensorElement.getPdType();
        } else {
            LUX_Sensor = 0;
        }
        SensorGet config = new SensorGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 82, true, LUX_Sensor);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(address, config);
    }

    /**
     * isLightRemote selects the light-sensor form with pdType from the database, as getLuxSensor
     * builds; otherwise the plain form of getSensor.
     */
    public static MeshMessage getSensorStatusMessage(int address, boolean isLightRemote) {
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
        // The node is looked up by main unicast for KMinVersion. The payload is 18 bytes, or 19
        // when the version is at or above the sensor lock time minimum.
        SigNode node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), motionSensorElement.getMainUnicast());
        int size = 18;

        if (KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForSensorLockTime(), node)) {
            size++;
        }
        ByteBuffer bufferedOutPut = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        // Layout: propertyId, parameter id 0x0001, then fade-on, T1 hold, fade-off and T2 hold
        // bytes, four scene ids, two flag bytes, and the optional lock time byte.
        bufferedOutPut.putShort((short) propertyId);
        int parameterId = 0x0001;
        bufferedOutPut.putShort((short) parameterId);


        // Fade times use mergeTimeUnitStepByte, while T1 and T2 hold times use
        // mergeTimeUnitStepByteRemovePoint.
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
        // Byte 0x0E: autoType in bit 0, manualClear in bit 1, activeType in bits 2-4, hfRange in
        // bits 5-7. autoType 1, manualClear 0, activeType 2 and hfRange 3 give 1 | 8 | 96 = 0x69.
        property0x0E = motionSensorElement.getAutoType() & 0x01;
        property0x0E = property0x0E | (motionSensorElement.getManualClear() & 0x01) << 1;
        property0x0E = property0x0E | (motionSensorElement.getActiveType() & 0x07) << 2;
        property0x0E = property0x0E | (motionSensorElement.getHfRange() & 0x07) << 5;
        bufferedOutPut.put((byte) (property0x0E));

        int property0x0F = 0;
        // corridorEnable fills the low bit. Below the power-on minimum nothing else is set. At or
        // above it, ledEnable goes in bit 1, powerOnAutoSend in bit 2, pirRange from bit 3 and
        // invalidRange from bit 6, none of them masked.
        property0x0F = motionSensorElement.getCorridorEnable();
        if (KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForPowerOnAndSensorOn(), node)) {
            property0x0F |= motionSensorElement.getLedEnable() << 1;
            property0x0F |= motionSensorElement.getPowerOnAutoSend() << 2;
            property0x0F |= motionSensorElement.getPirRange() << 3;
            property0x0F |= motionSensorElement.getInvalidRange() << 6;
        }

        bufferedOutPut.put((byte) (property0x0F));
        // Uses the same version test as the size check, so the nineteenth byte is written only
        // when it was allocated.
        if (KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForSensorLockTime(), node)) {
            bufferedOutPut.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(motionSensorElement.getSensorLockTimeUnit(), motionSensorElement.getSensorLockTimeSteps()));
        }
        VendorModelMessageAcked config = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 4352, 89, 206, 91, bufferedOutPut.array());
        config.setUncaist(motionSensorElement.getUnicast());
        config.setOneKeyType(ONE_KEY_MOTION_SENSOR_SETTING);
        return config;
    }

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
        // Parameter-list twin of the element-based builder. isNCS forces the 19-byte form and the
        // extended flag bits, and the version checks run without a node.
        int size = 18;
        if (isNCS || KMinVersion.checkProductVersion(productVersion, ">=", KMinVersion.getKMinVersionForSensorLockTime())) {
            size++;
        }

        ByteBuffer bufferedOutPut = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        bufferedOutPut.putShort((short) propertyId);
        int parameterId = 0x0001;
        bufferedOutPut.putShort((short) parameterId);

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
        // Extended bits follow the same isNCS-or-version rule that sized the buffer, with the same
        // bit positions as the element-based builder.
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
        config.setOneKeyType(ONE_KEY_MOTION_SENSOR_SETTING);
        config.setUncaist(unicast);
        return config;
    }


    /**
     * meshAddress is both the destination and the node stored on the message. elementAddress is
     * the subscribing element and publisherAddress the address it subscribes to.
     */
    public static void setSubscription(int meshAddress, int elementAddress, int publisherAddress, int modelIdentifier) {

        MeshMessage config = getSetSubscriptionMessage(meshAddress, elementAddress, publisherAddress, modelIdentifier);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(meshAddress, config);
    }


    /**
     * SIG model form; the five-argument overload adds a company identifier for vendor models.
     */
    public static MeshMessage getSetSubscriptionMessage(int devUnicast, int subscriptionAddress, int groupAddress, int modelId) {
        ConfigModelSubscriptionAdd configModelSubscriptionAdd = new ConfigModelSubscriptionAdd(subscriptionAddress, groupAddress, modelId, 32799);
        configModelSubscriptionAdd.setUncaist(devUnicast);
        return configModelSubscriptionAdd;
    }

    /**
     * Company-specific model form of setSubscription, sent immediately.
     */
    public static void setSubscription(int devUnicast, int subscriptionAddress, int groupAddress, int companyIdentifier, int modelId) {
        MeshMessage meshMessage = getSetSubscriptionMessage(devUnicast, subscriptionAddress, groupAddress, companyIdentifier, modelId);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    public static MeshMessage getSetSubscriptionMessage(int devUnicast, int subscriptionAddress, int groupAddress, int companyIdentifier, int modelId) {
        ConfigModelSubscriptionAdd configModelSubscriptionAdd = new ConfigModelSubscriptionAdd(subscriptionAddress, groupAddress, companyIdentifier, modelId, 32799);
        configModelSubscriptionAdd.setUncaist(devUnicast);
        return configModelSubscriptionAdd;
    }

    /**
     * Replays parameter bytes from getSendSetSubscription. addr is handed to the constructor along
     * with them.
     */
    public static void setSendSetSubscription(int sendUncaist, byte[] payloadParamters, int addr) {
        ConfigModelSubscriptionAdd configModelSubscriptionAdd = new ConfigModelSubscriptionAdd(payloadParamters, 32799, addr);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendUncaist, configModelSubscriptionAdd);
    }

    /**
     * 获取订阅添加消息的 payload 参数
     */
    public static byte[] getSendSetSubscription(int subscriptionAddress, int groupAddress, int modelId) {
        // Builds an add message only to keep its parameter bytes for setSendSetSubscription.
        ConfigModelSubscriptionAdd configModelSubscriptionAdd = new ConfigModelSubscriptionAdd(subscriptionAddress, groupAddress, modelId, 32799);
        return configModelSubscriptionAdd.mParameters;
    }

    /**
     * SIG model delete, sent immediately.
     */
    public static void deleteSubscription(int devUnicast, int subscriptionAddress, int groupAddress, int modelId) {
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(subscriptionAddress, groupAddress, modelId, 32799);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, configModelSubscriptionDelete);
    }

    /**
     * Replays parameter bytes from getSendDeleteSubscription, with addr handed to the constructor.
     */
    public static void setSendDeleteSubscription(int sendUncaist, byte[] payloadParamters, int addr) {
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(payloadParamters, 32799, addr);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendUncaist, configModelSubscriptionDelete);
    }

    /**
     * Parameter bytes only, for setSendDeleteSubscription.
     */
    public static byte[] getSendDeleteSubscription(int subscriptionAddress, int groupAddress, int modelId) {
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(subscriptionAddress, groupAddress, modelId, 32799);
        return configModelSubscriptionDelete.mParameters;
    }

    /**
     * This overload passes 0x0059 as the company identifier argument, while the five-argument
     * overload takes it from the caller.
     */
    public static MeshMessage getSendDeleteSubscription(int devUnicast, int subscriptionAddress, int groupAddress, int modelId) {
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(subscriptionAddress, groupAddress, 0x0059, modelId, 32799);
        configModelSubscriptionDelete.setUncaist(devUnicast);
        return configModelSubscriptionDelete;
    }

    public static MeshMessage getSendDeleteSubscription(int devUnicast, int subscriptionAddress, int groupAddress, int companyIdentifier, int modelId) {
        ConfigModelSubscriptionDelete configModelSubscriptionDelete = new ConfigModelSubscriptionDelete(subscriptionAddress, groupAddress, companyIdentifier, modelId, 32799);
        configModelSubscriptionDelete.setUncaist(devUnicast);
        return configModelSubscriptionDelete;
    }

    /**
     * Builds with getSetIsLineMessage and sends to the same unicast.
     */
    public static void setIsLine(int devUnicast, int state, int type) {
        MeshMessage meshMessage = getSetIsLineMessage(devUnicast, state, type);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    /**
     * Four bytes: opcode 0x0004, type, then state. This write form passes 0x00F1 where the query
     * getIsLineMessage passes 0x00EB; both pass 0x00EC.
     */
    public static MeshMessage getSetIsLineMessage(int devUnicast, int state, int type) {
        ByteBuffer mBuffer;
        int opCode = 0x0004;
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
        messageAcked.setOneKeyType(ONE_KEY_IS_LINE);
        return messageAcked;
    }

    /**
     * Query twin of getSetIsLineMessage: opcode and type only, three bytes.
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
        messageAcked.setOneKeyType(ONE_KEY_IS_LINE);
        return messageAcked;
    }
    // 设置日光学习参数
    public static MeshMessage getSetLuxStudyMessage(int devUnicast, int lux, int lightness, int mode, int threshold, int type) {
        // Nine bytes: opcode 0x0002, lux, scene lightness of the percentage, a short holding mode
        // and threshold, then type.
        ByteBuffer mBuffer;
        int opCode = 0x0002;
        int sendLightness = getSceneSendLightness(lightness);
        mBuffer = ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short)opCode);
        mBuffer.putShort((short)lux);
        mBuffer.put(ByteUtil.intToTwoBytesLE(sendLightness));
        // mode in bit 0 and threshold from bit 1: threshold 10 with mode 1 gives 21. mode is not
        // masked.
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
        // Sends without a one-key tag value of its own: -1 is stored as the tag.
        MeshMessage meshMessage = getSetLoadTypeMessage(devUnicast, productVersion, productType, type, standardDaliDim, relayType, lightType, -1);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    public static MeshMessage getSetLoadTypeMessage(int devUnicast, int productVersion, int productType, int type, int standardDaliDim, int relayType, int lightType, int oneKeyType) {
        ByteBuffer mBuffer;
        // The layout is opcode, lightType, then the control byte.
        int opCode = DEVICE_STATE_LOAD_TYPE;
        mBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.putShort((short)opCode);
        mBuffer.put((byte)lightType);
        // 标准DALI调光位只在固件版本足够且产品类型支持时发送
        int daliDim = 0;
        if (productVersion >= KMinVersion.getKMinVersionForDaliDimType()
                && productType <= DeviceManager.getHYLightProductType_Emergency_DimAndCCT()) {
            daliDim = standardDaliDim & 0x01;
        }
        // controlType: type in bit 0, daliDim in bit 1, relayType from bit 2. type 1, daliDim 1
        // and relayType 1 give 7.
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
     * Read form: opcode and lightType only, passing 0x00EB.
     */
    public static MeshMessage getLoadTypeMessage(int devUnicast, int lightType, int oneKeyType) {
        ByteBuffer mBuffer;
        int opCode = DEVICE_STATE_LOAD_TYPE;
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
        // The local androidVersion actually holds the identify count, written as one byte after
        // the opcode.
        int androidVersion = AppGlobalData.getIdentifyCount();
        ByteBuffer builder;
        int opCode = DEVICE_STATE_IDENTIFY;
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

    /**
     * Three bytes: opcode then identifyEnable. The message returned by setUncaist is handed back
     * directly.
     */
    public static MeshMessage getSendIdentifyEnable(int devUnicast, int identifyEnable) {
        ByteBuffer builder;
        int opCode = DEVICE_INDENTIFY_ENABLE;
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

    /**
     * netTransmitParam is the first constructor argument, followed by 0 and 0.
     */
    public static void setSendRelayConfig(int devUnicast, int netTransmitParam) {
        final ConfigRelaySet relaySet = new ConfigRelaySet(netTransmitParam, 0, 0, 32808);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, relaySet);
    }

    /**
     * Request form: opcode then year as one byte, so only its low eight bits go out.
     */
    public static void getDevicePowerConsumption(int devUnicast, int year) {
        ByteBuffer mBuffer;
        int opCode = DEVICE_STATE_POWER_CONSUMPTION;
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

    /**
     * Seven bytes: opcode, year byte, then pwr as four little-endian bytes through
     * ByteUtil.longTo4BytesLE.
     */
    public static MeshMessage getSetDevicePowerConsumption(int devUnicast, int year, long pwr) {
        ByteBuffer mBuffer;
        int opCode = DEVICE_STATE_POWER_CONSUMPTION;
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
    /**
     * Sends at once without storing a destination; getLightCctMessage builds the same bytes with
     * one.
     */
    public static void getLightCct(int devUnicast, int lightIndex) {
        ByteBuffer mBuffer;
        int opCode = GET_DEVICE_STATE_LIGHT_AND_CCT;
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
     * Same three bytes as getLightCct, with devUnicast stored on the message.
     */
    public static MeshMessage getLightCctMessage(int devUnicast, int lightIndex) {
        ByteBuffer mBuffer;
        int opCode = GET_DEVICE_STATE_LIGHT_AND_CCT;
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

    /**
     * Builds with getLatitudeLongitude and sends to devUnicast.
     */
    public static void setLatitudeLongitude(int devUnicast, float latitude, float longitude) {
        MeshMessage meshMessage = getLatitudeLongitude(devUnicast, latitude, longitude);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    public static MeshMessage getLatitudeLongitude(int devUnicast, float latitude, float longitude) {
        ByteBuffer builder;
        int opCode = DEVICE_LATITUDE_LONGITUDE;
        // Eleven bytes: opcode, longitude then latitude as four-byte floats, then the zone hour.
        // Longitude comes first although latitude comes first in the parameter list.
        builder = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);
        builder.putFloat(longitude);
        builder.putFloat(latitude);
        int zoneHour = TimeStringUtil.getTimeZoneHour();
        int lastSetTimeZoneHour = zoneHour;
        Date date = new Date();
        TimeZone tz = TimeZone.getDefault();
        // While the default time zone is in daylight time, the hour from TimeStringUtil is reduced
        // by one, so 2 is sent as 1.
        boolean summerTime = tz.inDaylightTime(date);
        if (summerTime) {
            lastSetTimeZoneHour = zoneHour - 1;
        }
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

    /**
     * Packs both rules through getSummerDay and sends to devUnicast.
     */
    public static void setSummerDay(int devUnicast, DaylightSaveTimeRule rule1 , DaylightSaveTimeRule rule2) {
        MeshMessage meshMessage = getSummerDay(devUnicast, rule1, rule2);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    /**
     * Eight-byte buffer with only the opcode written, so the six rule bytes go out as zeros.
     */
    public static MeshMessage getSummerDayByGateway2(int devUnicast) {
        ByteBuffer builder;
        int opCode = DEVICE_SUMMER;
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

    public static MeshMessage getSummerDay(int devUnicast, DaylightSaveTimeRule rule1 , DaylightSaveTimeRule rule2) {
        ByteBuffer builder;
        int opCode = DEVICE_SUMMER;
        builder = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        builder.putShort((short)opCode);

        // Rule byte: enable in bit 0, ruleType in bit 1, rfu in bits 2-3, month in bits 4-7.
        // enable 1, ruleType 0 and month 3 give 1 | 48 = 0x31.
        int byte2 = rule1.getEnable() & 0x01;
        byte2 = byte2 | 2 * (rule1.getRuleType() & 0x01);
        byte2 = byte2 | 4 * (rule1.getRfu() & 0x03);
        byte2 |= 16 * (rule1.getMonth() & 0x0F);
        int byte3 = 0;
        int byte4 = 0;

        // ruleType 0 is a weekday rule: weekDirection in bit 0, weekCount in bits 1-3, weekDay in
        // bits 4-6, offset direction in bit 7. The next byte has weekDayOffset in bits 0-2 and
        // time in bits 3-7. Other rule types send day and time as plain bytes.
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

        // The second rule is packed the same way into bytes 5 to 7 of the payload.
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
        // Two bytes, the opcode only.
        ByteBuffer builder;
        int opCode = DEVICE_CLEAR_DATA;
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

    /**
     * Same two bytes as clearDeviceData, with devUnicast stored.
     */
    public static MeshMessage getClearDeviceDataMeshMessage(int devUnicast) {
        ByteBuffer builder;
        int opCode = DEVICE_CLEAR_DATA;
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

    /**
     * Query with the light index as the third byte, passing 0x00EB like the other reads.
     */
    public static void getLightDaliList(int devUnicast, int lightIndex) {
        ByteBuffer mBuffer;
        int opCode = DEVICE_GET_LIGHT_DALI_LIST;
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
     * Five bytes: opcode, light index, daliAddress, then the current identify count.
     */
    public static void setDaliIdentify(int devUnicast, int lightIndex, int daliAddress) {
        ByteBuffer mBuffer;
        int opCode = DEVICE_IDENTIFY;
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
        // clear is the single byte after the opcode. The message stores and is sent to devUnicast.
        ByteBuffer builder;
        int opCode = DEVICE_GET_LIGHT_DALI_SEARCH_STATUS;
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
        // busPower is the single byte after the opcode.
        ByteBuffer builder;
        int opCode = DEVICE_SET_DALI_BUS_POWER;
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
        // setUncaist is called again on a message that already carries devUnicast.
        MeshMessage meshMessage = getSendLightDaliSearchStatus(devUnicast).setUncaist(devUnicast);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(devUnicast, meshMessage);
    }

    /**
     * 获取设备的dali单灯搜索状态
     */
    public static MeshMessage getSendLightDaliSearchStatus(int devUnicast) {
        // Opcode-only read, passing 0x00EB.
        ByteBuffer builder;
        int opCode = DEVICE_GET_LIGHT_DALI_SEARCH_STATUS;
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



    /**
     * Builds through getGetLightDaliDetailBank and sends to mainUicast.
     */
    public static void getLightDaliDetailBank(int mainUicast, int lightIndex, int addr, int bankIndex, int bankBuffIndex, boolean isSet) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, getGetLightDaliDetailBank(mainUicast, lightIndex, addr, bankIndex, bankBuffIndex, isSet));
    }

    public static MeshMessage getGetLightDaliDetailBank(int mainUicast, int lightIndex, int addr, int bankIndex, int bankBuffIndex, boolean isSet) {
        LogUtil.i("lightIndex:" + lightIndex + "  addr:" + addr + "  bankIndex:" + bankIndex + "  bankBuffIndex:" + bankBuffIndex + "  isSet:" + isSet);
        ByteBuffer paramsBuffer = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
        // 0x17 equals DEVICE_GET_LIGHT_DALI_DETAIL_BANK. isSet picks 0x00F1 over 0x00EB, with the
        // same 0xEC; the four index bytes follow the opcode.
        paramsBuffer.putShort((short) 0x17);
        paramsBuffer.put((byte) lightIndex);
        paramsBuffer.put((byte) addr);
        paramsBuffer.put((byte) bankIndex);
        paramsBuffer.put((byte) bankBuffIndex);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, isSet ? 0x00F1 : 0x00EB, 0xEC, paramsBuffer.array());
        vendorModelMessageAcked.setUncaist(mainUicast);

        return vendorModelMessageAcked;

    }

    public static void getDaliContentList(int mainUicast, int lightIndex, int addr, boolean isSet) {
        ByteBuffer paramsBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        // 0x1B equals DEVICE_GET_DALI_CONTENT_LIST, with the same isSet choice as the bank
        // request. No destination is stored; the message is sent directly.
        paramsBuffer.putShort((short) 0x1B);
        paramsBuffer.put((byte) lightIndex);
        paramsBuffer.put((byte) addr);
        LogUtil.i("查询的D4i地址:" + addr + "  isSet:" + isSet);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, isSet ? 0x00F1 : 0x00EB, 0xEC, paramsBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, vendorModelMessageAcked);
    }


    /**
     * Builds the compile time query and sends it.
     */
    public static void getDeviceCompileTime(int mainUicast) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, getGetDeviceCompileTime(mainUicast));
    }

    public static MeshMessage getGetDeviceCompileTime(int mainUicast) {
        ByteBuffer paramsBuffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        // 0x0B equals DEVICE_STATE_GET_COMPILE_TIME; the payload is just the opcode.
        paramsBuffer.putShort((short) 0x0B);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, 0x00EB, 0xEC, paramsBuffer.array());
        vendorModelMessageAcked.setUncaist(mainUicast);
        return vendorModelMessageAcked;

    }

    /**
     * version is handed to GenericOnPowerUpSet along with onPowerUp and the scene id.
     */
    public static MeshMessage getSetPowerOnStatus(int lightUicast, int onPowerUp, int powerOnSceneId,int version) {
        GenericOnPowerUpSet genericOnPowerUpSet = new GenericOnPowerUpSet(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), onPowerUp, powerOnSceneId,version,0x8212);
        genericOnPowerUpSet.setUncaist(lightUicast);

        genericOnPowerUpSet.setOneKeyType(ONE_KEY_POWER_UP);
        return genericOnPowerUpSet;



    }

    /**
     * Read form, tagged with the same ONE_KEY_POWER_UP as the setter.
     */
    public static MeshMessage getPowerOnStatus(int unicast) {
        GenericOnPowerUpGet genericOnPowerUpGet = new GenericOnPowerUpGet(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes());

        genericOnPowerUpGet.setUncaist(unicast);
        genericOnPowerUpGet.setOneKeyType(ONE_KEY_POWER_UP);
        return genericOnPowerUpGet;
    }

    /**
     * Builds the power-up set and sends it to lightUicast.
     */
    public static void setPowerOnStatus(int lightUicast, int onPowerUp, int powerOnSceneId,int version) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightUicast, getSetPowerOnStatus(lightUicast, onPowerUp, powerOnSceneId ,version));
    }


    /**
     * Builds the default light and cct message and sends it to lightUicast.
     */
    public static void setDefaultLightCct(int lightUicast, int Light, int cct) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightUicast, getSetDefaultLightCct(lightUicast, Light, cct));
    }

    public static MeshMessage getSetDefaultLightCct(int lightUicast, int Light, int cct) {
        // The stored light element decides the NCS encoding and supplies the node used for the
        // version check.
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), lightUicast);
        boolean isNCS = lightElement.isNCSDevice();
        // NCS lights take kelvin as is. Others use getSigMaxMinCctValue, so 6500 K becomes (6500 -
        // 2000) * 10.9225 = 49151.25, rounded to 49151.
        int sendCctValue = isNCS ? cct : getSigMaxMinCctValue(cct);
        // Light must be at least 1 because of the logarithm in getPowerLightValue. Firmware before
        // KMinVersionForRepowerDim takes a linear light's default as a plain percentage, as
        // LightSettingActivity reads it back.
        SigNode node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(lightElement.getNid(), lightElement.getMainUnicast());
        boolean plain = lightElement.getIsLinear() == 1 && node != null && !KMinVersion.checkProductVersion(node.getProductVersion(), ">=", KMinVersion.getKMinVersionForRepowerDim(), node);
        // Plain percentages scale by 655.35, so 50 gives 32768. The logarithmic curve gives 50
        // about 0.9 of full range, 58984.
        int presentLight = plain ? getSigMaxMinLightValue(Light) : getPowerLightValue(Light);
        LightCtlDefaultSet lightCtlDefaultSet = new LightCtlDefaultSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), presentLight, sendCctValue, 0x8268, isNCS);

        lightCtlDefaultSet.setUncaist(lightUicast);
        lightCtlDefaultSet.setOneKeyType(ONE_KEY_DEFAULT_LIGHT_CCT);
        return lightCtlDefaultSet;
    }

    public static MeshMessage getDefaultLightCct(int unicast) {
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), unicast);
        boolean isNCS = lightElement.isNCSDevice();
        LightCtlDefaultGet lightCtlDefaultGet = new LightCtlDefaultGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isNCS);

        lightCtlDefaultGet.setUncaist(unicast);
        lightCtlDefaultGet.setOneKeyType(ONE_KEY_DEFAULT_LIGHT_CCT);
        return lightCtlDefaultGet;
    }

    public static void setOutManualMode(int lightUicast, int catalog, int manualType, int timeSlot, int sceneid) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightUicast, getSetOutManualMode(lightUicast, catalog, manualType, timeSlot, sceneid));
    }

    /**
     * Tagged ONE_KEY_OUT_MANUAL_MODE.
     */
    public static MeshMessage getSetOutManualMode(int lightUicast, int catalog, int manualType, int timeSlot, int sceneid) {
        // catalog fills the low four bits and manualType the bits above, so catalog 1 with
        // manualType 2 gives 0x21. manualType 2 adds a scene id, growing the payload from 3 to 5
        // bytes.
        int data = catalog | (manualType << 4);
        int paramsLength = 3;
        if (manualType == 2) {
            paramsLength = 5;
        }

        ByteBuffer paramsBuffer = ByteBuffer.allocate(paramsLength).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.put((byte) data);
        paramsBuffer.putShort((short) timeSlot);
        if (paramsLength == 5) {
            paramsBuffer.putShort((short) sceneid);
        }

        VendorModelMessageAcked manualModeMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), 0, 0x59, 0xC1, 0xC3, paramsBuffer.array());

        manualModeMessage.setUncaist(lightUicast);
        manualModeMessage.setOneKeyType(ONE_KEY_OUT_MANUAL_MODE);
        return manualModeMessage;
    }

    /**
     * Empty-payload read passing 0xC0, where the setter passes 0xC1.
     */
    public static MeshMessage getOutManualModeMessage(int unicast) {
        VendorModelMessageAcked manualModeMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), 0, 0x59, 0xC0, 0xC3, new byte[0]);
        manualModeMessage.setOneKeyType(ONE_KEY_OUT_MANUAL_MODE);
        manualModeMessage.setUncaist(unicast);
        return manualModeMessage;
    }

    /**
     * Unacknowledged with an empty payload, so no reply is expected.
     */
    public static void setAutoClear(int uncaist) {
        VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), 0, 0x0059, 0x00C5, new byte[0]);
        vendorModelMessageUnacked.setUncaist(uncaist);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(uncaist, vendorModelMessageUnacked);
    }

    /**
     * Builds the range through getSetMinMaxLightnessMessage and sends it.
     */
    public static void setMinMaxLightness(int lightElement, int max, int min) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightElement, getSetMinMaxLightnessMessage(lightElement, max, min));
    }


    public static MeshMessage getSetMinMaxLightnessMessage(int lightElement, int max, int min) {

        // Both limits are clamped to 0..100.
        max = Math.max(max, 0);
        max = Math.min(max, 100);


        min = Math.max(min, 0);
        min = Math.min(min, 100);

        // min is capped at max before scaling by 655.35, so max 80 with min 90 sends 52428 for
        // both.
        int minLightValue = Math.min(min, max);
        minLightValue = getSigMaxMinLightValue(minLightValue);
        int maxLightValue = getSigMaxMinLightValue(max);

        LightLightnessRangeSet lightness = new LightLightnessRangeSet(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), maxLightValue, minLightValue, 0x8258);

        lightness.setUncaist(lightElement);
        lightness.setOneKeyType(ONE_KEY_MAX_MIN_LIGHT);
        return lightness;
    }

    /**
     * Read form, tagged ONE_KEY_MAX_MIN_LIGHT like the setter.
     */
    public static MeshMessage getMinMaxLightnessMessage(int unicast) {
        LightLightnessRangeGet lightness = new LightLightnessRangeGet(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes());

        lightness.setUncaist(unicast);
        lightness.setOneKeyType(ONE_KEY_MAX_MIN_LIGHT);
        return lightness;
    }


    public static void setMinMaxCct(int lightElement, int max, int min) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightElement, getSetMinMaxCct(lightElement, max, min));
    }

    public static MeshMessage getSetMinMaxCct(int unicast, int max, int min) {
        // The stored element gives both the NCS flag and the per-light kelvin limits.
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), unicast);
        boolean isNCS = lightElement.isNCSDevice();
        // A catalogue light carries no CCT limits; it falls back to the default range, as MaxMinCctSettingActivity does.
        int minCct = lightElement.getLightInfo().getMinCct() != null ? lightElement.getLightInfo().getMinCct() : AppGlobalData.getDEFAULT_MIN_CCT();
        int maxCct = lightElement.getLightInfo().getMaxCct() != null ? lightElement.getLightInfo().getMaxCct() : AppGlobalData.getDEFAULT_MAX_CCT();
        //如果 最大色温小于 最小色温 那么把最大色温设置成最小色温
        if (max < minCct) {
            max = minCct;
        }
        if (max > maxCct) {
            max = maxCct;
        }
        if (min < minCct) {
            min = minCct;
        }
        if (min > maxCct) {
            min = maxCct;
        }
        // After both values are clamped into the light's range, min is lowered to max if it is
        // larger. For example, limits 2700..6500 with max 3000 and min 4000 send 3000 for both.
        min = Math.min(min, max);

        LightCtlRangeSet lightCtlRangeSet;
        // NCS lights take kelvin directly. Others are scaled from 2000 K by 10.9225 per kelvin, so
        // 2700 K becomes 7646.
        if (isNCS) {
            lightCtlRangeSet = new LightCtlRangeSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), max, min, 0x8263, true);
        } else {
            int maxValue = getSigMaxMinCctValue(max);
            int minValue = getSigMaxMinCctValue(min);
            lightCtlRangeSet = new LightCtlRangeSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), maxValue, minValue, 0x8263);
        }
        lightCtlRangeSet.setUncaist(unicast);
        lightCtlRangeSet.setOneKeyType(ONE_KEY_MAX_MIN_CCT);
        return lightCtlRangeSet;
    }

    /**
     * Read form; the NCS flag of the stored element picks the message variant.
     */
    public static MeshMessage getMinMaxCctMessage(int unicast) {
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), unicast);
        boolean isNCS = lightElement.isNCSDevice();
        LightCtlRangeGet lightCtlRangeGet = new LightCtlRangeGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isNCS);
        lightCtlRangeGet.setUncaist(unicast);
        lightCtlRangeGet.setOneKeyType(ONE_KEY_MAX_MIN_CCT);
        return lightCtlRangeGet;
    }

    // Maps a lightness percentage onto a logarithmic 16-bit level
    private static int getPowerLightValue(int Light) {
        // Light 100 gives ((2 + 1) * 84.33 + 1) / 254 = 1.0, so 65535. Light 10 gives 169.67 / 254
        // * 65535, truncated to 43775. Light 1 gives 85.33 / 254 * 65535, truncated to 22017.
        return (int) (((Math.log10(Light) + 1.0) * 84.33333333333333 + 1.0) / 254.0 * 65535.0);
    }


    /**
     * Percentage to 16 bits: 50 gives 32767.5, rounded to 32768; 100 gives 65535.
     */
    public static int getSigMaxMinLightValue(int value) {
        return  (int)Math.round(value * 655.35);
    }

    /**
     * Kelvin above 2000 times 10.9225, which is 65535 / 6000. 8000 K gives 65535 and 5000 K rounds
     * 32767.5 up to 32768; inputs below 2000 K come out negative.
     */
    public static int getSigMaxMinCctValue(int value) {
        return (int) Math.round((value - 2000) * 10.9225);
    }

    /**
     * Scales by 6000 / 65535 and returns the span above the 2000 K base without adding it back.
     * 65535 gives 6000 and 32768 gives 3000.
     */
    public static int getUseMaxCctFromSig(int value) {
        return (int) Math.round(value * 0.09155413138017852);
    }


    /**
     * Two bytes, on transition then off transition, each merged by mergeTimeUnitStepByte.
     */
    public static void setDefaultTransitionGlobal(int mainUicast, int onTimeUnit, int onTimeStep, int offTimeUnit, int offTimeStep) {
        ByteBuffer paramsBuffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.put(TimeStringUtil.mergeTimeUnitStepByte(onTimeUnit, onTimeStep));
        paramsBuffer.put(TimeStringUtil.mergeTimeUnitStepByte(offTimeUnit, offTimeStep));
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, 0x00C8, 0xCA, paramsBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, vendorModelMessageAcked);


    }


    public static void setTimeRole(int mainUicast, int timeRole) {
        // Role 0 publishes model 0x1200 to address 0. Any other role publishes to ALL_TIME_ADDRESS
        // and is sent as 2. The publication is sent before the role byte.
        if (timeRole == 0) {
            setPublicationAddress(mainUicast, mainUicast, 0x03, 30, 0, 0x1200);
        } else {
            setPublicationAddress(mainUicast, mainUicast, 0x03, 30, ALL_TIME_ADDRESS, 0x1200);
            timeRole = 2;
        }

        ByteBuffer paramsBuffer = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.put((byte) timeRole);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, 0x00E8, 0xEA, paramsBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, vendorModelMessageAcked);

    }

    /**
     * Same role normalisation as setTimeRole, without changing the publication.
     */
    public static MeshMessage getSetTimeRole(int mainUicast, int timeRole) {
        if (timeRole != 0) {
            timeRole = 2;
        }

        ByteBuffer paramsBuffer = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.put((byte) timeRole);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, 0x00E8, 0xEA, paramsBuffer.array());
        vendorModelMessageAcked.setUncaist(mainUicast);

        return vendorModelMessageAcked;

    }

    public static void resetNode(int mainUicast) {

        // When the app is connected to the network, BleGattManager is told about the node by its
        // source address before the reset is sent.
        if (MyApplication.getInstance().getNrfMeshRepository().isConnectNet()) {
            BleGattManager.INSTANCE.isDeleteDeviceBleConnectBySrc(mainUicast);

        }


        // The reset uses no app key and goes to mainUicast.
        ConfigNodeReset configNodeAppKeyDelete = new ConfigNodeReset(0x804A);

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, configNodeAppKeyDelete);
    }

    /**
     * 获取智能开关的按键推送方式
     */
    public static void getPushSetting(int elementAddress, int pspid) {

        // Builds the query through getPushSettingMessage and sends it to elementAddress.
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(elementAddress, getPushSettingMessage(elementAddress, pspid));

    }

    /**
     * pspid is the only payload short. The vendor arguments are 1, 0x0059, 0xED and 0xF0.
     */
    public static MeshMessage getPushSettingMessage(int elementAddress, int pspid) {
        ByteBuffer paramsBuffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) pspid);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 1, 0x0059,
                0xED, 0xF0, paramsBuffer.array());
        vendorModelMessageAcked.setUncaist(elementAddress);

        return vendorModelMessageAcked;
    }


    /**
     * Three bytes: a constant short 1, then function.
     */
    public static void setPushIoType(int elementAddress, int function) {
        ByteBuffer paramsBuffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) 1);
        paramsBuffer.put((byte) function);

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 1, 0x0059
                , 0xEE, 0xF0, paramsBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(elementAddress, vendorModelMessageAcked);
    }

    public static MeshMessage getSetPushIoType(int elementAddress, int function) {
        ByteBuffer paramsBuffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) 1);
        paramsBuffer.put((byte) function);

        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 1, 0x0059
                , 0xEE, 0xF0, paramsBuffer.array());
        vendorModelMessageAcked.setUncaist(elementAddress);

        return vendorModelMessageAcked;
    }



    /**
     * The payload shape follows the element's function. Function 2 gives 15 bytes of motion
     * timing, 4 gives 7 bytes of press and duration settings, 5 gives 3 bytes of fire-alarm
     * states, and any other function gives 14 bytes of button settings. The leading short is the
     * dsp id PushSettingReceive derives from the function.
     */
    public static void setPushSetting(SigPushElement sigPushElement) {
        ByteBuffer byteBufferAllocate = null;
        int function = sigPushElement.getFunction();

        switch (function) {
            case 2:
                byteBufferAllocate = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT1FadeOnTimeUnit(), sigPushElement.getT1FadeOnTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT1TimeUnit(), sigPushElement.getT1TimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT1FadeOffTimeUnit(), sigPushElement.getT1FadeOffTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT2TimeUnit(), sigPushElement.getT2TimeSteps()));
                byteBufferAllocate.putShort((short) sigPushElement.getT1Scene1());
                byteBufferAllocate.putShort((short) sigPushElement.getT1Scene2());
                byteBufferAllocate.putShort((short) sigPushElement.getT2Scene1());
                byteBufferAllocate.putShort((short) sigPushElement.getT2Scene2());
                // autoType in bit 0 and manualClear in bit 1, neither masked.
                byteBufferAllocate.put((byte) (sigPushElement.getAutoType() | (sigPushElement.getManualClear() << 1)));
                break;
            case 4:
                byteBufferAllocate = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                // clickFunction in bits 0-1, press in bits 2-3, doubleClickFunction in bits 4-5. A
                // constant short 12 follows.
                byteBufferAllocate.put((byte) ((sigPushElement.getClickFunction() & 3) | ((3 & sigPushElement.getDoubleClickFunction()) << 4) | ((sigPushElement.getPress() & 3) << 2)));
                byteBufferAllocate.putShort((short) 12);
                // Duration short: test time in bits 0-13, end type in bit 14, start type in bit
                // 15. Test time 300 with start type 1 gives 300 | 0x8000 = 0x812C.
                byteBufferAllocate.putShort((short) (((sigPushElement.getDurationTestTime() & 0x3fff) | (sigPushElement.getDurationEndType() << 14) | (sigPushElement.getDurationStartType() << 15)) & 65535));
                break;
            case 5:
                byteBufferAllocate = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                // Normal status in bit 0, activate status in bits 1-2.
                byteBufferAllocate.put((byte) (sigPushElement.getFireAlarmNormalStatus() & 1 | ((3 & sigPushElement.getFireAlarmActivateStatus()) << 1)));
                break;
            default:
                byteBufferAllocate = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getOnTransitionTimeUnit(), sigPushElement.getOnTransitionTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getOffTransitionTimeUnit(), sigPushElement.getOffTransitionTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getSceneTransitionTimeUnit(), sigPushElement.getSceneTransitionTimeSteps()));
                // clickFunction in the low nibble and doubleClickFunction in the high nibble, so 3
                // and 5 give 0x53.
                byteBufferAllocate.put((byte) (((sigPushElement.getClickFunction() & 15) | (sigPushElement.getDoubleClickFunction() << 4)) & 255));
                byteBufferAllocate.putShort((short) sigPushElement.getClick());
                byteBufferAllocate.putShort((short) sigPushElement.getDoubleClick());
                byteBufferAllocate.put((byte) sigPushElement.getPress());
                byteBufferAllocate.putShort((short) sigPushElement.getDeltaLevel());
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getDeltaTransitionTimeUnit(), sigPushElement.getDeltaTransitionTimeSteps()));
                break;
        }
        if (byteBufferAllocate == null) {
            LogUtil.e("未知push接口类型");
            ToastUtils.showShort("error type");
            return;
        }
        // Vendor arguments 1, 89, 0xEE and 0xF0, the same as the other push setters here.
        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 1,
                89, 0xee,
                0xf0,
                byteBufferAllocate.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sigPushElement.getUnicast(), localSceneSetMeshMessage);
    }

    /**
     * Same layouts keyed by dspId directly: 3 takes the 15-byte layout, 7 the 7-byte one, 8 the
     * 3-byte one, and any other value the 14-byte one. dspId is written as given.
     */
    public static MeshMessage getSetPushSettingMessage(SigPushElement sigPushElement, int dspId) {
        ByteBuffer byteBufferAllocate = null;


        switch (dspId) {
            case 3:
                byteBufferAllocate = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) dspId);
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT1FadeOnTimeUnit(), sigPushElement.getT1FadeOnTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT1TimeUnit(), sigPushElement.getT1TimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT1FadeOffTimeUnit(), sigPushElement.getT1FadeOffTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT2TimeUnit(), sigPushElement.getT2TimeSteps()));
                byteBufferAllocate.putShort((short) sigPushElement.getT1Scene1());
                byteBufferAllocate.putShort((short) sigPushElement.getT1Scene2());
                byteBufferAllocate.putShort((short) sigPushElement.getT2Scene1());
                byteBufferAllocate.putShort((short) sigPushElement.getT2Scene2());
                byteBufferAllocate.put((byte) (sigPushElement.getAutoType() | (sigPushElement.getManualClear() << 1)));
                break;
            case 7:
                byteBufferAllocate = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) dspId);
                byteBufferAllocate.put((byte) (((sigPushElement.getClickFunction() & 3) | ((sigPushElement.getPress() & 3) << 2) | ((3 & sigPushElement.getDoubleClickFunction()) << 4))));
                byteBufferAllocate.putShort((short) 12);
                byteBufferAllocate.putShort((short) (((sigPushElement.getDurationTestTime() & 0x3fff) | (sigPushElement.getDurationEndType() << 14) | (sigPushElement.getDurationStartType() << 15)) & 65535));
                break;
            case 8:
                byteBufferAllocate = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) dspId);
                byteBufferAllocate.put((byte) (sigPushElement.getFireAlarmNormalStatus() & 1 | ((3 & sigPushElement.getFireAlarmActivateStatus()) << 1)));
                break;
            default:
                byteBufferAllocate = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) dspId);
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getOnTransitionTimeUnit(), sigPushElement.getOnTransitionTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getOffTransitionTimeUnit(), sigPushElement.getOffTransitionTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getSceneTransitionTimeUnit(), sigPushElement.getSceneTransitionTimeSteps()));
                byteBufferAllocate.put((byte) (((sigPushElement.getClickFunction() & 15) | (sigPushElement.getDoubleClickFunction() << 4)) & 255));
                byteBufferAllocate.putShort((short) sigPushElement.getClick());
                byteBufferAllocate.putShort((short) sigPushElement.getDoubleClick());
                byteBufferAllocate.put((byte) sigPushElement.getPress());
                byteBufferAllocate.putShort((short) sigPushElement.getDeltaLevel());
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getDeltaTransitionTimeUnit(), sigPushElement.getDeltaTransitionTimeSteps()));
                break;
        }
        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 1,
                89, 0xee,
                0xf0,
                byteBufferAllocate.array());
        localSceneSetMeshMessage.setUncaist(sigPushElement.getUnicast() );
        return localSceneSetMeshMessage;
    }

    /**
     * Builds the same bytes as setPushSetting but returns them with the element's unicast stored
     * instead of sending.
     */
    public static MeshMessage getSetPushSetting(SigPushElement sigPushElement) {
        ByteBuffer byteBufferAllocate = null;
        int function = sigPushElement.getFunction();

        switch (function) {
            case 2:
                byteBufferAllocate = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT1FadeOnTimeUnit(), sigPushElement.getT1FadeOnTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT1TimeUnit(), sigPushElement.getT1TimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT1FadeOffTimeUnit(), sigPushElement.getT1FadeOffTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getT2TimeUnit(), sigPushElement.getT2TimeSteps()));
                byteBufferAllocate.putShort((short) sigPushElement.getT1Scene1());
                byteBufferAllocate.putShort((short) sigPushElement.getT1Scene2());
                byteBufferAllocate.putShort((short) sigPushElement.getT2Scene1());
                byteBufferAllocate.putShort((short) sigPushElement.getT2Scene2());
                byteBufferAllocate.put((byte) (sigPushElement.getAutoType() | (sigPushElement.getManualClear() << 1)));
                break;
            case 4:
                byteBufferAllocate = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                byteBufferAllocate.put((byte) ((sigPushElement.getClickFunction() & 3) | ((3 & sigPushElement.getDoubleClickFunction()) << 4) | ((sigPushElement.getPress() & 3) << 2)));
                byteBufferAllocate.putShort((short) 12);
                byteBufferAllocate.putShort((short) (((sigPushElement.getDurationTestTime() & 0x3fff) | (sigPushElement.getDurationEndType() << 14) | (sigPushElement.getDurationStartType() << 15)) & 65535));
                break;
            case 5:
                byteBufferAllocate = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                byteBufferAllocate.put((byte) (sigPushElement.getFireAlarmNormalStatus() & 1 | ((sigPushElement.getFireAlarmActivateStatus() & 3) << 1)));
                break;
            default:
                byteBufferAllocate = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getOnTransitionTimeUnit(), sigPushElement.getOnTransitionTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getOffTransitionTimeUnit(), sigPushElement.getOffTransitionTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getSceneTransitionTimeUnit(), sigPushElement.getSceneTransitionTimeSteps()));
                byteBufferAllocate.put((byte) (((sigPushElement.getClickFunction() & 15) | (sigPushElement.getDoubleClickFunction() << 4)) & 255));
                byteBufferAllocate.putShort((short) sigPushElement.getClick());
                byteBufferAllocate.putShort((short) sigPushElement.getDoubleClick());
                byteBufferAllocate.put((byte) sigPushElement.getPress());
                byteBufferAllocate.putShort((short) sigPushElement.getDeltaLevel());
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getDeltaTransitionTimeUnit(), sigPushElement.getDeltaTransitionTimeSteps()));
                break;
        }
        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 1,
                89, 0xee,
                0xf0,
                byteBufferAllocate.array());
        localSceneSetMeshMessage.setUncaist(sigPushElement.getUnicast() );
       return localSceneSetMeshMessage;
    }

    /**
     * Builds through getSetPushMultiSceneMessage and sends to the element's unicast.
     */
    public static void setPushMultiScene(SigPushElement sigPushElement) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sigPushElement.getUnicast(), getSetPushMultiSceneMessage(sigPushElement));
    }

    public static MeshMessage getSetPushMultiSceneMessage(SigPushElement sigPushElement) {

        ByteBuffer byteBufferAllocate;


        // An empty multi-scene string sends dsp id 9 followed by one zero short.
        if (TextUtils.isEmpty(sigPushElement.getMultiScene())) {
            byteBufferAllocate = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
            byteBufferAllocate.putShort((short) 9);
            byteBufferAllocate.putShort((short) 0);
        } else {

            // The JSON integer list is written as shorts after 9, so "[3,5]" gives 09 00 03 00 05
            // 00.
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            List<Integer> list = GsonUtils.fromJson(sigPushElement.getMultiScene(), type);

            byteBufferAllocate = ByteBuffer.allocate(list.size() * 2 + 2).order(ByteOrder.LITTLE_ENDIAN);
            byteBufferAllocate.putShort((short) 9);
            for (Integer in : list) {
                byteBufferAllocate.putShort((short) (int) in);
            }
        }
        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 1,
                89, 0xee,
                0xf0,
                byteBufferAllocate.array());
        localSceneSetMeshMessage.setUncaist(sigPushElement.getUnicast() );
        return localSceneSetMeshMessage;
    }

    public static void setPushPressCCTTypeMessage(int mulRealTimeDspIDProductUUID, int band, int type) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mulRealTimeDspIDProductUUID, getSetPushPressCCTTypeMessage(mulRealTimeDspIDProductUUID, band, type));
    }

    public static MeshMessage getSetPushPressCCTTypeMessage(int mulRealTimeDspIDProductUUID, int band, int type) {
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        byteBufferAllocate.putShort((short) 10);
        // band in bit 0 and type from bit 1: band 1 with type 2 gives 5. Neither is masked.
        byteBufferAllocate.put((byte) (band | (type << 1)));

        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 1,
                89, 0xee,
                0xf0,
                byteBufferAllocate.array());
        localSceneSetMeshMessage.setUncaist(mulRealTimeDspIDProductUUID);

        return localSceneSetMeshMessage;

    }

    /**
     * Empty read sent to ALL_TIME_ADDRESS.
     */
    public static void getDeviceTime() {
        VendorModelMessageAcked localMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 1, 89, 0xE3, 0xe6, new byte[0]);
        // The TTL is set to 1 for this send.
        localMeshMessage.setSendTtl(1);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(ALL_TIME_ADDRESS, localMeshMessage);
    }

    public static void setDeviceTime() {
        // Uses the zone-adjusted time from TimeStringUtil.
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(ALL_TIME_ADDRESS, SendMessageUtil.getSetDeviceTime(TimeStringUtil.getTimeAddTimeZone()));
    }

    public static void setTestDeviceTime(long time) {
        // Sends a caller-supplied time to the same 65279 destination.
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(65279, SendMessageUtil.getSetDeviceTime(time));
    }

    public static MeshMessage getSetDeviceTime(long time) {
        // Returns null when no network is selected.
        if(AppGlobalData.getCurrentSigNetwork() == null ){
            return null;
        }
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);

        // Five bytes: the low 32 bits of time, least significant first, then a zone byte.
        byteBufferAllocate.put((byte) (time & 0xFF));
        byteBufferAllocate.put((byte) ((time >> 8) & 0xFF));
        byteBufferAllocate.put((byte) ((time >> 16) & 0xFF));
        byteBufferAllocate.put((byte) ((time >> 24) & 0xFF));

        // The zone byte starts at 16 + 2 = 18 and gains 32 while the default zone is in daylight
        // time, giving 50.
        int time_zone = 16 + 2;
        if (TimeZone.getDefault().inDaylightTime(new Date())) {
            time_zone += 32;
        }
        byteBufferAllocate.put((byte) time_zone);

        return new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                ,
                0,
                89,
                0xe4,
                0xe6,
                byteBufferAllocate.array()).setUncaist(65279);
    }

    /**
     * Needs exactly twelve entries. A null or differently sized list only shows a toast and sends
     * nothing.
     */
    public static void setSunriseSunset(int mulRealTimeDspIDProductUUID, List<SunriseSunsetTime> listSun) {
        if (listSun == null || listSun.size() != 12) {
            ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_InitFail));
            return;
        }
        // Each entry writes sunrise then sunset as shorts: 12 * 4 = 48 bytes.
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN);

        for (SunriseSunsetTime sun :
                listSun) {
            byteBufferAllocate.putShort(sun.getSunrise());
            byteBufferAllocate.putShort(sun.getSunset());
        }

        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 4615,
                89, 0xe0,
                0xe2,
                byteBufferAllocate.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mulRealTimeDspIDProductUUID, localSceneSetMeshMessage);

    }

    /**
     * Returns null after the same toast when the list is not exactly twelve entries.
     */
    public static MeshMessage getSetSunriseSunset(int key, List<SunriseSunsetTime> listSun) {
        if (listSun == null || listSun.size() != 12) {
            ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_InitFail));
            return null;
        }
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN);

        for (SunriseSunsetTime sun :
                listSun) {
            byteBufferAllocate.putShort(sun.getSunrise());
            byteBufferAllocate.putShort(sun.getSunset());
        }

        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 4615,
                89, 0xe0,
                0xe2,
                byteBufferAllocate.array());
        return localSceneSetMeshMessage.setUncaist(key);

    }


    /**
     * 请求设备的 Composition Data
     *
     * @param unicast 设备地址
     */
    public static void getCompositionData(int unicast) {
        // Logs an error on every call, then still sends the composition data get.
        LogUtil.e("怎么还调用这个 不能再调用了");
        ConfigCompositionDataGet configCompositionDataGet = new ConfigCompositionDataGet(-1);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(unicast, configCompositionDataGet);
    }

    /**
     * 向设备添加当前网络的 AppKey
     *
     * @param unicast str.需要配置的设备
     */
    public static void configAppKeyAdd(int unicast) {
        // Sends the current network's net key and app key to unicast.
        ConfigAppKeyAdd configAppKeyAdd = new ConfigAppKeyAdd(AppGlobalData.getCurrentSigNetwork().getNetKey(), AppGlobalData.getCurrentSigNetwork().getAppKey(), 32771);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(unicast, configAppKeyAdd);
    }

    /**
     * config the schedul
     *
     * @param mulRealTimeDspIDProductUUID node address or light element address
     * @param paramsBuffer                param
     */
    public static void setScheduling(int mulRealTimeDspIDProductUUID, ByteBuffer paramsBuffer) {
        // Sends the whole backing array, whatever the buffer's position or limit.
        setScheduling(mulRealTimeDspIDProductUUID, paramsBuffer.array());
    }

    /**
     * config the scheduling
     *
     * @param mulRealTimeDspIDProductUUID node address or light element address
     * @param param                       param
     */
    public static void setScheduling(int mulRealTimeDspIDProductUUID, byte[] param) {
        // param is sent as given, with vendor arguments 4352, 89, 0xDC and 0xDE.
        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 4352,
                89, 0xdc,
                0xde,
                param);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mulRealTimeDspIDProductUUID, localSceneSetMeshMessage);

    }



    public static void getScheduling(int uncaist, int deviceIndex)
    {
        // One-byte index request, sent with uncaist stored.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte) deviceIndex);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0x1100, 0x59, 0xDB, 0xDE,byteBuffer.array());
        vendorModelMessageAcked.setUncaist(uncaist);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uncaist, vendorModelMessageAcked);
    }

    public static void getSchedulingIndex(int uncaist)
    {
        // Empty payload.
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0x1100, 0x59, 0xD9, 0xDA,new byte[]{});
        vendorModelMessageAcked.setUncaist(uncaist);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uncaist, vendorModelMessageAcked);
    }

    /**
     * Returns the 11 bytes of getSchedulingSend.
     */
    public static byte[] getSendSetScheduling(SigSchedule sigSchedule) {
        return getSchedulingSend(sigSchedule).array();
    }

    public static ByteBuffer getSchedulingSend(SigSchedule sigSchedule) {


        // Sun-relative schedules send second 0. The setter writes into the caller's SigSchedule.
        if (sigSchedule.getSunType() != 0) {
            sigSchedule.setSecond(0);
        }

        // Eleven bytes packing fields across byte borders: id; year in bits 0-6 with month bit 0
        // in bit 7; month bits 1-8; day from bit 3 with month bits 9 and up; hour with minute bits
        // 0-2 above it; second from bit 3 with minute bits 3-5; day of week from bit 1 with second
        // bit 5.
        ByteBuffer byteBuffer = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte) sigSchedule.getScheduleId());

        byteBuffer.put((byte) (sigSchedule.getYear() | ((sigSchedule.getMonth() & 0x01) << 7)));

        byteBuffer.put((byte) ((sigSchedule.getMonth() >> 1) & 0xFF));

        byteBuffer.put((byte) ((sigSchedule.getDay() << 3) | (sigSchedule.getMonth() >> 9)));

        byteBuffer.put((byte) (sigSchedule.getHour() | ((sigSchedule.getMinute() & 0x07) << 5)));

        byteBuffer.put((byte) ((sigSchedule.getSecond() << 3) | (sigSchedule.getMinute() >> 3)));

        byteBuffer.put((byte) ((sigSchedule.getDayOfWeek() << 1) | ((sigSchedule.getSecond() >> 5) & 0x01)));

        // 第8字节（用af合并两个值）
        byte af = TimeStringUtil.mergeTimeUnitStepByte(sigSchedule.getTransitionTimeUnit(), sigSchedule.getTransitionTimeSteps());
        // The low nibble of the transition byte goes high, and the action goes low; an inactive
        // schedule sends action 15. The next byte holds scene number bits 0-3 high and the
        // transition's high nibble low, then one byte of scene bits 4-11.
        byteBuffer.put((byte) (((af & 0xf) << 4) | (sigSchedule.getIsActive() == 1? sigSchedule.getAction() : 15)));

        // 第9字节
        byteBuffer.put((byte) ((sigSchedule.getSceneNumber() << 4) | ((af & 0xFF) >> 4)));

        // 第10字节
        byteBuffer.put((byte) ((sigSchedule.getSceneNumber() >> 4) & 0xFF));

        // 第11字节
        byteBuffer.put((byte) (((sigSchedule.getSunType() << 6)) | (sigSchedule.getSensorEnable() << 4)
                | (sigSchedule.getSunDirection() << 5) | (sigSchedule.getSceneNumber() >> 12)));
        // The last byte holds sunType in bits 6-7, sunDirection in bit 5, sensorEnable in bit 4
        // and scene number bits 12 and up in the low bits.
        return byteBuffer;
    }

    /**
     * Same payload with vendor arguments 0x1100, 0x59, 0xDC and 0xDE, and unicastAddress stored.
     */
    public static MeshMessage getSchedulingSendMeshMessage(int unicastAddress,SigSchedule sigSchedule) {
        VendorModelMessageAcked vendorModelMessageAcked =  new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x1100, 0x59, 0xDC, 0xDE,  getSchedulingSend(sigSchedule).array());
        vendorModelMessageAcked.setUncaist(unicastAddress);
        return vendorModelMessageAcked;
    }

    /**
     * Sends an inactive entry for index: every field is zero except action 15 in byte 8. It goes
     * unacknowledged to 0xFEFD, the value of ALL_LIGHTNESS_ADDRESS.
     */
    public static void sendDeleteSchedulingBroadcast(int index){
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
                0x1100, 0x59, 0xDC, byteBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0xFEFD, vendorModelMessageUnacked);
    }

    /**
     * Encrypted with the supplied devKey instead of the app key.
     */
    public static void setLightChangeRoom(int mainAddress, int address, int oldRoomAddress, int newRoomAddress, final byte[] devKey) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) address);
        byteBuffer.putShort((short) oldRoomAddress);
        byteBuffer.putShort((short) newRoomAddress);
        byteBuffer.putShort((short) 0x1002);

        // The payload ends with 0x1002, which is also passed as the model argument.
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(devKey, 0, 0x1002, 0x59, 0xCB, 0x801F, byteBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mainAddress, vendorModelMessageAcked);
    }

    public static void setLightSensorSetting(int sendAddress, int lightSensorStatusPropertyId, int setLightSensorActionPropertyId
            , int lightSensorStartLuminousIntensity, int lightSensorEndLuminousIntensity, int actionActiveDelay) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getSetLightSensorSetting(sendAddress, lightSensorStatusPropertyId, setLightSensorActionPropertyId, lightSensorStartLuminousIntensity, lightSensorEndLuminousIntensity, actionActiveDelay));
    }

    public static MeshMessage getSetLightSensorSetting(int sendAddress, int lightSensorStatusPropertyId, int setLightSensorActionPropertyId
            , int lightSensorStartLuminousIntensity, int lightSensorEndLuminousIntensity, int actionActiveDelay) {

        // Nine bytes: the two property ids, start and end intensities as shorts, then the delay as
        // one byte.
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
        // The 0x57 argument is handed to SensorCadenceSet with the property id and publish time.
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
        // Unacknowledged twin, with sendAddress stored.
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
        // 0x8037 is handed to HealthPeriodSet with the period.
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

    public static MeshMessage getSetBpSceneSetting(int sendAddress, int ddt, int group1, int group2, int group3, int group4, int group5, int group6, int beepOnOffState) {
        // Sixteen bytes: opcode 7, ddt byte, six group shorts, beep state.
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

    public static MeshMessage getSetBpPanelSetting(int sendAddress, int beepOnOffState, int vibrateState, int lightStartState, int autoExitTime) {
        // Seven bytes: opcode 9, three state bytes, auto exit time as a short.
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

    public static MeshMessage getSetBpDimmingSetting (int sendAddress, int poweredOnTransitionTime, int poweredOffTransitionTime, int intoBrightness, int brightness, int brightnessTimeSetting) {
        // Eight bytes: opcode 5, on and off transition bytes, intoBrightness byte, brightness
        // short, time byte.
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

    public static MeshMessage getSetBpCctSetting(int sendAddress, int flickerTimeSetting, int flickerCctRange, int flickerBassRange) {
        // Six bytes: opcode 6, time byte, cct range short, bass range byte.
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
        // Broadcasts the fixed state 0x01 with delay byte 0x92. The two-argument overload sends
        // the same layout with caller values.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x2).order(ByteOrder.LITTLE_ENDIAN);
        // 状态
        byteBuffer.put((byte) 0x01);
        // 定时时长
        byteBuffer.put((byte) 0x92);

        VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59, 0xF3, byteBuffer.array());

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(BROADCAST_ADDRESS, vendorModelMessageUnacked);
    }

    /** 静止模式设置
     * @param state
     * @param delay
     */
    public static void sendQuietness(int state, int delay) {
        // state and delay keep only their low eight bits.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x2).order(ByteOrder.LITTLE_ENDIAN);
        // 状态
        byteBuffer.put((byte) state);
        // 定时时长
        byteBuffer.put((byte) delay);

        VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59,  0xF3, byteBuffer.array());

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(BROADCAST_ADDRESS, vendorModelMessageUnacked);
    }

    /**
     * 退出静止模式
     */
    public static void outQuietness() {
        // Exit is a single state byte 0, without the delay byte.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x1).order(ByteOrder.LITTLE_ENDIAN);
        // 状态
        byteBuffer.put((byte) 0x00);

        VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0, 0x59,  0xF3, byteBuffer.array());

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(BROADCAST_ADDRESS, vendorModelMessageUnacked);
    }

    /**
     * EnOcean添加
     */
    public static void addEnOcean(int sendAddress, byte[] mac, byte[] key) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sendAddress,
                getAddEnOcean(sendAddress, mac, key));
    }

    public static MeshMessage getAddEnOcean(int sendAddress, byte[] mac, byte[] key) {

        // Only the array lengths are logged, not their contents.
        LogUtil.i("getAddEnOcean macArray:"+mac.length);
        LogUtil.i("getAddEnOcean keyArray:"+key.length);

        // 24 bytes: opcode 12, then mac and key, so the two arrays must total 22 bytes. More
        // throws BufferOverflowException; fewer leaves zero padding.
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
        // numKey in the low nibble, status from bit 4: key 2 with status 1 gives 0x12.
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
        // Only the low two bits of numKey are sent.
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
        // Four key bytes A0, A1, B0, B1. Each has single in bits 0-3, multicast from bit 4 and
        // isAged from bit 6, none masked. single 2, multicast 1 and aged 1 give 0x52.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x6).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putShort((short) 15);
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
     * Sends to the message's own getSendAddress.
     */
    public static void sendBaseGatewayParams(BaseGatewayGenericMessage message) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(message.getSendAddress(), message);
    }

    public static void sendWhiteModel() {
        // Filter type 0x00 sent to address 0x00.
        ProxyConfigSetFilterType proxyConfigSetFilterType = new ProxyConfigSetFilterType(new ProxyFilterType(0x00));
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0x00, proxyConfigSetFilterType);
    }

    public static void sendBlackModel() {
        // Filter type 0x1, otherwise the same as sendWhiteModel.
        ProxyConfigSetFilterType proxyConfigSetFilterType = new ProxyConfigSetFilterType(new ProxyFilterType(0x1));
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0x00, proxyConfigSetFilterType);
    }

    public static void proxyConfigAddAddressToFilter(ArrayList<AddressArray> addresses){
        // Mutates the caller's list. Both inserts go to index 0, so the emergency address ends up
        // first and the provisioner second, ahead of the caller's entries.
        addresses.add(0,new AddressArray(AppGlobalData.getProvisionerAddress()));//默认加入配置者地址
        addresses.add(0,new AddressArray(DbDataUtil.getEMERGENCY_ADDRESS()));//默认加入紧急地址
        ProxyConfigAddAddressToFilter proxyConfigAddAddressToFilter= new ProxyConfigAddAddressToFilter(addresses);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0x00, proxyConfigAddAddressToFilter);
    }

    /**
     * Removes only the given addresses. The two added by proxyConfigAddAddressToFilter stay unless
     * the caller includes them.
     */
    public static void removeProxyConfigAddAddressToFilter(ArrayList<AddressArray> addresses){
        ProxyConfigRemoveAddressFromFilter proxyConfigRemoveAddressFromFilter= new ProxyConfigRemoveAddressFromFilter(addresses);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(0x00, proxyConfigRemoveAddressFromFilter);
    }


    public static void getSigNodePowerOnCountInfo(int uicast) {
        // Opcode-only read, stored on and sent to uicast.
        final ByteBuffer accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = DEVICE_GET_POWER_ON_COUNT;
        accessMessage.putShort(vendorOpCodes);// 掉电数据 功能，需要注意LSB

        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00EB, 0x00EC, accessMessage.array());
        meshMessage.setUncaist(uicast);

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uicast, meshMessage);

    }


    /**
     * Returned without a destination, so the caller must supply the address when sending.
     */
    public static MeshMessage getDevicePushFunctionBatchSetMessage(int function) {
        final ByteBuffer accessMessage = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = DEVICE_BATCH_SET_PUSH_FUNCTION;
        accessMessage.putShort(vendorOpCodes);// op code
        accessMessage.put((byte) function);
        return new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00F1, 0x00EC, accessMessage.array());
    }

    public static MeshMessage getDeviceStatusSetGroupDynamicAddressMessage(int[] groupAddress) {
        // 34 bytes: opcode, then sixteen group address shorts.
        final ByteBuffer accessMessage = ByteBuffer.allocate(34).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = DEVICE_SET_GROUP_DYNAMIC_ADDRESS;
        accessMessage.putShort(vendorOpCodes);// op code
        // Any other array length skips the loop and leaves all sixteen slots zero.
        if (groupAddress.length == 16) {
            for (int i = 0; i < groupAddress.length; i++) {
                accessMessage.putShort((short) groupAddress[i]);
            }
        }
        return new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00F1, 0x00EC, accessMessage.array());
    }

    public static MeshMessage getConfigModelPublicationAddressMessage(int unicast, int address) {
        // The element address is asked about with 0x0059 and 0x0000 as the remaining constructor
        // arguments.
        ConfigModelPublicationGet get = new ConfigModelPublicationGet(address, 0x0059, 0x0000);
        get.setUncaist(unicast);
        return get;
    }

    /**
     * Read with no extra bytes.
     */
    public static void getEmergenciesOpenCode(int uicast, int emergenciesOpen) {
        getEmergenciesOpenCode(uicast, emergenciesOpen, null);
    }

    public static void getEmergenciesOpenCode(int uicast, int emergenciesOpen, byte[] emergenciesOpenByte) {
        getOrSetEmergenciesOpenCode(uicast, 0x00f4, emergenciesOpen, emergenciesOpenByte);
    }

    /**
     * Passes 0x00f5 where the read passes 0x00f4.
     */
    public static void setEmergenciesOpenCode(int uicast, int emergenciesOpen, byte[] emergenciesOpenByte) {
        getOrSetEmergenciesOpenCode(uicast, 0x00f5, emergenciesOpen, emergenciesOpenByte);
    }

    /**
     * Acknowledged builder using the same 0x00f5 as setEmergenciesOpenCode.
     */
    public static MeshMessage getSetEmergenciesOpenCode(int uicast, int emergenciesOpen, byte[] emergenciesOpenByte, int oneKeyType) {
        return getGetOrSetEmergenciesOpenCode(uicast, 0x00f5, emergenciesOpen, emergenciesOpenByte, oneKeyType);
    }

    public static void getOrSetEmergenciesOpenCode(int uicast, int fff4Code, int emergenciesOpen, byte[] emergenciesOpenByte) {
        // Payload: emergenciesOpen, then any extra bytes.
        int arrayLenth = 1;
        if (null != emergenciesOpenByte) {
            arrayLenth += emergenciesOpenByte.length;
        }
        final ByteBuffer accessMessage = ByteBuffer.allocate(arrayLenth).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) emergenciesOpen);
        if (null != emergenciesOpenByte) {
            accessMessage.put(emergenciesOpenByte);
        }
        // A destination that is not a provisioned node of the current network gets an
        // unacknowledged message. A known node gets an acknowledged one expecting 0x00F7.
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

    public static MeshMessage getGetOrSetEmergenciesOpenCode(int uicast, int fff4Code, int emergenciesOpen, byte[] emergenciesOpenByte, int oneKeyType) {
        // Always acknowledged, unlike the sending variant, and tagged with oneKeyType.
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
        // Builds the default transition message and sends it to uicast.
        final MeshMessage meshMessage = getSetDefaultTransitionTime(uicast, defaultTime);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(uicast, meshMessage);

    }

    public static MeshMessage getSetDefaultTransitionTime(int uicast, int defaultTime) {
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

        final ByteBuffer accessMessage = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);
        // Five bytes: opcode 0x0020, then T1, T2 and end times, each merged by
        // mergeTimeUnitStepByteRemovePoint.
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
        // Tag 0x21 equals ONE_KEY_LIGHT_MOTION_SENSOR_PARAM.
        final ByteBuffer accessMessage = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = DEVICE_SET_LIGHT_MOTION_SENSOR_PARAM;

        accessMessage.putShort(vendorOpCodes);// op code
        accessMessage.put((byte) lightIndex);

        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0000, 0x0059, 0x00EB, 0x00EC, accessMessage.array());
        emergenciesOpenMessage.setUncaist(uncaist);
        emergenciesOpenMessage.setOneKeyType(0x21);
        return emergenciesOpenMessage;

    }

    public static MeshMessage getSetLightMotionSensorParam(int uncaist, int lightIndex, LightMotionSensorParamBean deviceBean) {
        // Sixteen bytes: opcode, light index, four timing bytes, four scene shorts, flag byte.
        final ByteBuffer accessMessage = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        short vendorOpCodes = DEVICE_SET_LIGHT_MOTION_SENSOR_PARAM;

        accessMessage.putShort(vendorOpCodes);// op code
        accessMessage.put((byte) lightIndex);
        int t1TimeUnit = 0;
        int t1TimeStep = 0;
        int t2TimeUnit = 0;
        int t2TimeStep = 0;
        // Hold times are sent only when activeType is 1 and at least one step count is non-zero.
        // Otherwise both hold bytes merge unit 0 with step 0.
        if (deviceBean.getActiveType() == 1 && (deviceBean.getT1TimeSteps() != 0 || deviceBean.getT2TimeSteps() != 0)) {
            // 如果什么都没设置，就是一直开灯 不自动关闭
            t1TimeUnit = deviceBean.getT1TimeUnit();
            t1TimeStep = deviceBean.getT1TimeSteps();
            t2TimeUnit = deviceBean.getT2TimeUnit();
            t2TimeStep = deviceBean.getT2TimeSteps();
        }
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByte(deviceBean.getT1FadeOnTimeUnit(), deviceBean.getT1FadeOnTimeSteps()));
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(t1TimeUnit, t1TimeStep));
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByte(deviceBean.getT1FadeOffTimeUnit(), deviceBean.getT1FadeOffTimeSteps()));
        accessMessage.put(TimeStringUtil.mergeTimeUnitStepByteRemovePoint(t2TimeUnit, t2TimeStep));
        accessMessage.putShort((short) deviceBean.getT1Scene1());
        accessMessage.putShort((short) deviceBean.getT1Scene2());
        accessMessage.putShort((short) deviceBean.getT2Scene1());
        accessMessage.putShort((short) deviceBean.getT2Scene2());
        // autoType in bit 0, manualClear in bit 1.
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
        // Two bytes: openCode then 0. The gateway and thermal sensor builders below share vendor
        // arguments 6, 0x0059, 0x00F8 and 0x00F8.
        final ByteBuffer accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) openCode);// op code
        accessMessage.put((byte) 0);

        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        return emergenciesOpenMessage;
    }

    public static MeshMessage setGateway2IndexMessage(int unCaist, int index) {
        // Sub-command 0 carries the index byte.
        final ByteBuffer accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 0);// op code
        accessMessage.put((byte) index);

        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        return emergenciesOpenMessage;
    }

    public static void sendGateway2WifiConnectUserPwd(int unCaist, String userName, String pwd) {
        // Sub-command 1: user name length byte, user name, then the password filling the rest, so
        // its length is implied by the payload size. The length byte keeps only eight bits.
        byte[] userNameBytes = userName.getBytes(StandardCharsets.UTF_8);
        byte[] pwdBytes = pwd.getBytes(StandardCharsets.UTF_8);
        final ByteBuffer accessMessage = ByteBuffer.allocate(2 + userNameBytes.length + pwdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 1);// op code
        accessMessage.put((byte) userNameBytes.length);// 用户名数组长度

        accessMessage.put(userNameBytes);

        accessMessage.put(pwdBytes);

        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        sendMeshMessage(emergenciesOpenMessage);
    }

    public static void sendGateway2SetIPAddress(int unCaist, int ipLock, String ip, String mask, String gateway) {
        ByteBuffer accessMessage;
        // Sub-command 17. ipLock 1 sends only the lock flag; any other value appends ip, mask and
        // gateway, sized at four bytes each.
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

    /**
     * Same layout as sendGateway2SetIPAddress, with directive as the sub-command.
     */
    public static void sendGateway2SetBMSIPAddress(int unCaist, int directive, int ipLock, String ip, String mask, String gateway) {
        ByteBuffer accessMessage;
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
        // Sub-command 2 with a zero byte.
        final ByteBuffer accessMessage = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 2);// op code
        accessMessage.put((byte) 0);


        final VendorModelMessageAcked emergenciesOpenMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        emergenciesOpenMessage.setUncaist(unCaist);
        sendMeshMessage(emergenciesOpenMessage);
    }

    public static void sendGateway2SetAddDevice(int unCaist, int mac) {
        // Sub-command 3, then mac as two bytes through ByteUtil.intTo2Bytes.
        final ByteBuffer accessMessage = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 3);// op code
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
        // Sub-command 5, with the same length-prefixed name and trailing password as the Wi-Fi
        // message.
        byte[] userNameBytes = userName.getBytes(StandardCharsets.UTF_8);
        byte[] pwdBytes = pwd.getBytes(StandardCharsets.UTF_8);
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

        // Sub-command 6, then the raw client id bytes.
        byte[] clientIdBytes = clientId.getBytes(StandardCharsets.UTF_8);

        final ByteBuffer accessMessage = ByteBuffer.allocate(1 + clientIdBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        accessMessage.put((byte) 6); // op code

        accessMessage.put(clientIdBytes);
        final VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0x0006, 0x0059, 0x00F8, 0x00F8, accessMessage.array());
        meshMessage.setUncaist(uncaist);
        return meshMessage;
    }


    public static VendorModelMessageAcked getGateway2SetMQTTPublishAddressMeshMessage(int uncaist, String publishAddress) {

        // Sub-command 7, then the raw address bytes.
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

        // Sub-command 8, then the raw address bytes.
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

        // Sub-command 9, then the raw address bytes.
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

        // Sub-command 10, length-prefixed user name, then the password.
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



    public static VendorModelMessageAcked getGateway2SetWebURLMeshMessage(int dst, String url) {
        // Unlike the MQTT strings, the URL here gets a length byte after sub-command 11.
        byte[] urlByte = url.getBytes(StandardCharsets.UTF_8);

        ByteBuffer paramsBuf = ByteBuffer.allocate(1 + 1 + urlByte.length).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuf.put((byte) 11);
        paramsBuf.put((byte) urlByte.length);
        paramsBuf.put(urlByte);

        VendorModelMessageAcked meshMessage = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                6,
                89,
                248,
                248, paramsBuf.array());
        meshMessage.setUncaist(dst);
        return meshMessage;
    }

    public static VendorModelMessageAcked getGateway2UpgradeDeviceMeshMessage(int dst, String url) {
        // Sub-command 12, then the raw URL bytes without a length.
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

    public static VendorModelMessageAcked getGateway2InitMqttMeshMessage(int elementAddress) {
        // Sub-command 13 with a zero byte.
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

    public static VendorModelMessageAcked getGateway2ResetFactorDataMeshMessage(int elementAddress) {
        // Sub-command 14 with a zero byte.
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


    public static VendorModelMessageAcked setGateway2SettingFor52840ModuleByUrl(int elementAddress, int openCode, String url) {
        // Generic form: any openCode followed by the raw URL bytes.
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

    public static MeshMessage getThermalSensorCommandMessage(int dst, int openCode) {
        // Same two-byte layout as getGateway2CommandMessage.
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

    public static VendorModelMessageAcked getSetThermalSensorWifiInfoMessage(int destAddress, String wifiUserName, String wifiPwd) {
        // Sub-command 1, laid out like the gateway Wi-Fi message.
        byte[] wifiUserNameByte = wifiUserName.getBytes(StandardCharsets.UTF_8);
        byte[] wifiPwdByte = wifiPwd.getBytes(StandardCharsets.UTF_8);

        ByteBuffer b = ByteBuffer.allocate(1 + 1 + wifiUserNameByte.length + wifiPwdByte.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 1);
        b.put((byte) wifiUserNameByte.length);
        b.put(wifiUserNameByte);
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

    public static VendorModelMessageAcked getSetThermalSensorMQTTUserPwdMessage(int destAddress, String mqttUserName, String mqttPwd) {
        // Sub-command 5, length-prefixed user name, then the password.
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

    public static VendorModelMessageAcked getSetThermalSensorMQTTClientIdMessage(int destAddress, String clientId) {
        // Sub-command 6, then the raw client id bytes.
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

    public static VendorModelMessageAcked getSetThermalSensorMQTTHeatMapPublishAddressMessage(int destAddress, String sceneMapPublish) {
        // Sub-command 7, then the raw address bytes.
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
        // Sub-command 8, then the raw address bytes.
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
        // Sub-command 9, then the raw address bytes.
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

    public static VendorModelMessageAcked getSetThermalSensorUpgradeDeviceMessage(int destAddress, String url) {
        // Sub-command 12, then the raw URL bytes.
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

    public static VendorModelMessageAcked getSetThermalSensorInitMQTTMessage(int destAddress) {
        // Sub-command 13 with a zero byte.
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

    public static VendorModelMessageAcked getSetThermalSensorResetFactorDataMessage(int destAddress) {
        // Sub-command 14 with a zero byte.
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

    public static VendorModelMessageAcked getSetThermalSensorDoorCacheAreaMessage(int destAddress, int enable, int x, int y, int x1, int y1) {
        // Six bytes: 15, enable, then two corner coordinates of one byte each.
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

    public static VendorModelMessageAcked getSetThermalSensorFocusAreaMessage(int destAddress, List<Map<String, Integer>> areaList) {
        // 16, a count byte, then four bytes per area.
        ByteBuffer b = ByteBuffer.allocate(2 + 4 * areaList.size()).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 16);
        b.put((byte) areaList.size());

        // Every map must hold x, y, x1 and y1, because a missing key fails when unboxed.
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

    public static VendorModelMessageAcked getSetThermalSensorExclusionAreaMessage(int destAddress, List<Map<String, Integer>> areaList) {
        // 17, laid out like the focus area message.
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

    public static VendorModelMessageAcked getSetThermalSensorResetCV(int destAddress, int delayTime) {
        // 18, then delayTime as a short.
        ByteBuffer b = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 18);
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
        // 19, then startTime and intervalTime as little-endian ints, 9 bytes in all.
        b.put((byte) 19);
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


    public static void getLightElementRGBW(int dstType) {
        // Empty payload, sent acknowledged with arguments 249 and 251.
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

    public static void sendLightRGBW(int dstType, int r, int g, int b, int w, int transitionTime, int delay, int needSaveDb) {
        // Seven bytes: red, green, blue, white, tid, transition and delay, sent unacknowledged.
        ByteBuffer paramsBuf = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuf.put((byte) r);
        paramsBuf.put((byte) g);
        paramsBuf.put((byte) b);
        paramsBuf.put((byte) w);
        // Only the low eight bits of the sequence number fit in this byte.
        paramsBuf.put((byte) getTid());
        paramsBuf.put((byte) transitionTime);
        paramsBuf.put((byte) delay);
        LogUtils.d("sendLightRGBW", TimeUtils.date2String(TimeUtils.getNowDate(), "HH:mm:ss SSS"), needSaveDb, dstType, ConvertUtils.bytes2HexString(paramsBuf.array()));

        VendorModelMessageUnacked meshMessageAcked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                0,
                89,
                250,
                paramsBuf.array());

        meshMessageAcked.setUncaist(dstType);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(dstType, meshMessageAcked);

        // The colour is saved per needSaveDb after the message is sent.
        DbDataUtil.updateRoomOrGroupRGBW(dstType, needSaveDb, r, g, b, w);
    }

    /**
     * Inverse of getSceneSendLightness: 65535 or more gives 100, 0 or less gives 0. Values between
     * give (x - 1) / 655.34 rounded half up, so 32768 gives 50 and 656 gives 1.
     */
    public static int getUseMaxMinLightnessFromSig(int sig_max_min_lightness) {
        int useMaxMinLightness;
        if (sig_max_min_lightness >= 65535) {
            useMaxMinLightness = 100;
        } else if (sig_max_min_lightness <= 0) {
            useMaxMinLightness = 0;
        } else {
            useMaxMinLightness = (int) ((sig_max_min_lightness - 1) / 655.34 + 0.5);
        }
        return useMaxMinLightness;
    }
}
