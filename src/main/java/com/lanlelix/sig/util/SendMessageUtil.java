package com.lanlelix.sig.util;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.bean.event.UpdateCentreScreenPageItemEvent;
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent;
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity;
import com.lanlelix.sig.protocol.LightInfo;
import com.lanlelix.sig.util.ble.BleGattManager;
import com.galrabex.novel.rx.RxBus;
import com.galrabex.novel.rx.SchedulerTransformer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.SigPublisher;
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffSet;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;

public class SendMessageUtil {

    public static final int DEVICE_CLEAR_DATA = 0x14;
    /**
     * These addresses lie in the Bluetooth mesh group range; BROADCAST_ADDRESS is the all-nodes
     * address.
     */
    public static final int ALL_LIGHTNESS_ADDRESS = 0xfefd;
    public static final int ALL_TIME_ADDRESS = 0xfeff;
    public static final int ALL_SCENE_ADDRESS = 0xfefb;
    public static final int BROADCAST_ADDRESS = 0xFFFF;
    
    public static final int MESH_SUCCESS_DEFAULT_CODE = 0;

    public static final long SEND_SIG_MESH_TIME = 250L;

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
    /**
     * The numeric suffix in these names is the value in hex; for example, 0x81 is 129.
     */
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
    public static final int GET_DEVICE_STATE_LIGHT_AND_CCT = 17;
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

    public static int getTid() {//取内存与数据库中较大的seqnum
        int dbNid = MeshNetworkDb.getSigNetworkDbTransfer().selectSequenceNumberByNid(AppGlobalData.getCurrentSigNetwork().getNid());
        int meshSeqNum = AppGlobalData.getCurrentSigNetwork().getSequenceNumber();
        // Taking the larger of the two keeps a send from reusing a number already stored,
        // whichever side lags behind.
        int sendSeqNum = Math.max(meshSeqNum, dbNid);
        return sendSeqNum;
    }

    public static byte[] getEnterBytes(int value) {
        // Byte order has no effect here, since only single bytes are written. The same holds for
        // the other 2-byte frames.
        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x05);
        buffer.put((byte) value);
        return buffer.array();
    }

    public static byte[] getIdentify() {
        int identifyCount = AppGlobalData.getIdentifyCount();
        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x03);
        buffer.put((byte) identifyCount);
        return buffer.array();
    }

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
     * Same layout as the overload below, filled with the 2-byte frame from getIdentify().
     */
    public static byte[] getSuccessIdentifyByte() {
        ByteBuffer buffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x00);
        buffer.put(getIdentify());
        return buffer.array();
    }

    /**
     * The buffer holds exactly 3 bytes. A value longer than 2 bytes throws
     * BufferOverflowException, and a shorter one leaves trailing zeros.
     */
    public static byte[] getSuccessIdentifyByte(byte[] value) {
        ByteBuffer buffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x00);
        buffer.put(value);
        return buffer.array();
    }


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

        // Bit 0 is isOpen and bit 1 is isUpload, so both set gives 0x03. Arguments other than 0 or
        // 1 spill into the neighbouring bit.
        int all = isOpen | (isUpload << 1);
        buffer.put((byte) all);
        LogUtils.e("xxxxxx","getNCSDeviceAllInfoDebugByte",ConvertUtils.bytes2HexString(buffer.array()));
        return buffer.array();
    }


    public static void changeConnectionSpeed(int ms, int mmsize, int timeOut) {
        ByteBuffer buffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x02);

        //每个值保留低14位，高位作为类型标记
        short mMinInterval = (short) (0x4000 | (ms & 0x3FFF));

        // For example, ms 30 becomes 0x401E. Each short goes out low byte first, so the 7-byte
        // frame starts 02 1E 40.
        short mMinConnectionInterval = (short) (0x4000 | (mmsize & 0x3FFF));
        // The timeout is scaled by 100 before masking: timeOut 5 gives 500, and 0x8000|0x01F4 =
        // 0x81F4. From 164 upward the product exceeds 0x3FFF and its high bits are dropped.
        short mTimeOut = (short) (0x8000 | ((timeOut * 100) & 0x3FFF));

        buffer.putShort(mMinInterval);
        buffer.putShort(mMinConnectionInterval);
        buffer.putShort(mTimeOut);

        BleGattManager.INSTANCE.writeToLastDevice(BleGattManager.INSTANCE.getRESET_WRITE_UUID(), buffer.array());
    }

    /**
     * A sequence number of 0 is treated as unset, and nothing is written. Otherwise the frame is
     * 0x07 followed by the int, low byte first; for example, 0x0102 gives 07 02 01 00 00.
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
     * The destination comes from the message itself, not from a separate argument.
     */
    public static void sendMeshMessage(MeshMessage meshMessag) {

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(meshMessag.getUncaist(), meshMessag);
    }

    /**
     * A null message is dropped silently, with nothing sent or logged.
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
        if (light < 0) {
            light = 0;
        } else if (light > 100) {
            light = 100;
        }
        if (isNCSDevice) {
            // The short carries the unsigned value as its bit pattern. 50 gives 32767, while 100
            // gives 65535, which reads as -1 in Java but goes out as 0xFFFF.
            return (short) ((65535d * (0.01d * light)));
        }
        // Maps 0-100 onto the signed range. 0 gives -32768; 50 gives 65535*0.5-32768 = -0.5,
        // truncated to 0; 100 gives 32767.
        short sendLight = (short) ((65535d * (0.01d * light)) - 32768d);
        LogUtil.i("原始getSendLightness:" + light);
        LogUtil.i("getSendLightness:" + (sendLight == 0 ? 1 : sendLight));

        // Only light 0 reaches -32768. It is raised by one so the output stays within the
        // symmetric -32767..32767 range.
        if (sendLight == -32768) {
            sendLight = -32767;
        }

        return sendLight;
    }


    /**
     * NCS设备直接发送限制范围后的cct，其他设备按2000-8000映射到-32767-32767
     */
    public static short getSendCct(int cct, boolean isNCSDevice) {
        if (isNCSDevice) {
            if (cct < AppGlobalData.getNCS_MIN_CCT()) {
                cct = AppGlobalData.getNCS_MIN_CCT();
            }
            if (cct > AppGlobalData.getNCS_MAX_CCT()) {
                cct = AppGlobalData.getNCS_MAX_CCT();
            }
            return (short) cct;
        }

        if (cct < AppGlobalData.getDEFAULT_MIN_CCT()) {
            cct = AppGlobalData.getDEFAULT_MIN_CCT();
        }
        if (cct > AppGlobalData.getDEFAULT_MAX_CCT()) {
            cct = AppGlobalData.getDEFAULT_MAX_CCT();
        }

        // The mapping fixes 2000 as the low end and 6000 as the span, separately from the clamp
        // bounds. 2000 gives -32768, 5000 gives -0.5 truncated to 0, and 8000 gives 32767.
        short sendCct = (short) (((65535d * ((cct - 2000) / 6000d)) - 32768d));
        LogUtil.i("原始getSendCct:" + cct);
        LogUtil.i("getSendCct:" + (sendCct == 0 ? 1 : sendCct));

        // As with lightness, only the lowest input lands on -32768, and it is raised by one.
        if (sendCct == -32768) {
            sendCct = -32767;
        }

        return sendCct;
    }

    /**
     * Scene values use the unsigned range: 2000 gives 1, 5000 gives 32768 and 8000 gives 65535, so
     * a clamped cct never produces 0.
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
     * Returns cct unchanged when lightInfo or a bound is null. The maximum is applied last, so if
     * min exceeds max the result is max.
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
     * Zero or below returns 0. Any positive level maps into 1..65535, so off stays distinct from
     * the dimmest step. For example, 1 gives (int)(655.34+1) = 656 and 100 gives 65535.
     */
    private static int getSceneSendLightness(int light) {
        if (light <= 0) {
            return 0;
        }
        if (light > 100) {
            light = 100;
        }
        int sendLight = (int) (65534 * light * 0.01 + 1);
        LogUtil.i("原始getSendLightness:" + light);
        LogUtil.i(new Object[]{"getSendLightness:" + sendLight});
        return sendLight;
    }


    /**
     * Defaults to type 1, so the local state is saved with upldateByOnlyDb.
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
        DbDataUtil.setLightElementExtHandlerTime(roomOrUncaist);
        //同一条开关消息发送两次
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(roomOrUncaist, new GenericOnOffSetUnacknowledged(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isOn,
                getTid(),
                7, 0, 0));
        // Each copy calls getTid() again, so the two carry the same tid unless the sequence number
        // changed in between.
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(roomOrUncaist, new GenericOnOffSetUnacknowledged(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isOn,
                getTid(),
                7, 0, 0));

        // Type 0 stops here: the messages are sent, but no stored state or event changes.
        if (type > 0) {
            // The all-lights address updates every element of the network and runs on the calling
            // thread. Any other address is handled on the IO thread below.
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
                SchedulerTransformer.runIoThread().subscribe(integer -> {
                    int eventType = 1;
                    SigPublisher sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork().getNid(), roomOrUncaist);
                    LightElement lightElement = null;
                    if (sigPublisher != null) {
                        // Publish type 1 updates elements by the publisher's publish address
                        // through updateOnOff for both type 1 and type 2. Other publishers update
                        // each subscribed element one by one.
                        if (sigPublisher.getPublishType() == 1) {
                            MeshNetworkDb.getLightElementDbTransfer().updateOnOff(
                                    AppGlobalData.getCurrentSigNetwork().getNid(),
                                    sigPublisher.getPublishAddress(),
                                    isOn);
                        } else {
                            if (!ObjectUtils.isEmpty(sigPublisher.getSubscriptions())) {
                                for (SigSubscriptions sigSubscriptions : sigPublisher.getSubscriptions()) {
                                    LightElement lightElementBySubscription = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                                            AppGlobalData.getCurrentSigNetwork().getNid(),
                                            sigSubscriptions.getElementAddress());
                                    if (lightElementBySubscription != null) {
                                        lightElementBySubscription.setOnOff(isOn ? 1 : 0);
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
                        // With no publisher for this address, it is treated as a single element's
                        // unicast address.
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
                    // Publisher changes always raise an event, while a single element does so only
                    // with type 2. On the centre screen, an element that was not found raises no
                    // event.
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
        // Each call gets its own executor, which is shut down after the tenth send.
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.schedule(new Runnable() {
            int count = 0;
            boolean isOn = onOff;

            @Override
            public void run() {
                // The state is inverted before sending, so the first message carries !onOff. After
                // ten toggles the light is left at onOff.
                isOn = !isOn;
                GenericOnOffSet genericOnOffSet = new GenericOnOffSet(
                        AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isOn,
                        getTid(),
                        7, 0, 0,  0x8204);
                MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mRelayNodeUnicast, genericOnOffSet);

                count++;
                if (count < 10) {
                    scheduledExecutorService.schedule(this, 1000, TimeUnit.MILLISECONDS);
                } else {
                    scheduledExecutorService.shutdown();
                }

            }
        }, 0, TimeUnit.MILLISECONDS);

    }

}
