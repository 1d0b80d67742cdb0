package com.lanlelix.sig.util;

import android.text.TextUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.R;
import com.lanlelix.sig.bean.SunriseSunsetTime;
import com.lanlelix.sig.gateway.receive.PushSettingReceive;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import no.nordicsemi.android.meshprovisioner.table.SigPushElement;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigCompositionDataGet;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;

/**
 * Helpers that build and send mesh messages for push settings, scenes, device time,
 * sunrise/sunset and scheduling.
 */
public class SendMessageUtil {

    /**
     * Builds the push setting payload from the element's function and sends it straight to its
     * unicast. The leading little-endian short comes from getSendDspidFromFunction. Functions 2, 4
     * and 5 have their own layouts, and every other value uses the 14-byte default.
     */
    public static void setPushSetting(SigPushElement sigPushElement) {
        ByteBuffer byteBufferAllocate = null;
        int function = sigPushElement.getFunction();

        switch (function) {
            case 2:
                // Each allocation size must equal the bytes put below. Writing more throws
                // BufferOverflowException, and writing fewer still sends trailing zeros, because
                // array() returns the whole backing array. Here 15 = 2 id + 4 time bytes + 4 scene
                // shorts + 1 flag byte.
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
                // autoType takes bit 0 and manualClear bit 1, both unmasked, so each must be 0 or
                // 1. An autoType of 2 would land on the manualClear bit. For example, 1 and 1 give
                // 3.
                byteBufferAllocate.put((byte) (sigPushElement.getAutoType() | (sigPushElement.getManualClear() << 1)));
                break;
            case 4:
                // 7 = 2 id + 1 key byte + 2 fixed + 2 duration.
                byteBufferAllocate = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                // Key byte layout: click in bits 0-1, press in bits 2-3, double click in bits 4-5,
                // each masked to two bits. For example, click 1, press 2 and double click 3 give 1
                // | 8 | 48 = 57 (0x39).
                byteBufferAllocate.put((byte) ((sigPushElement.getClickFunction() & 3) | ((3 & sigPushElement.getDoubleClickFunction()) << 4) | ((sigPushElement.getPress() & 3) << 2)));
                byteBufferAllocate.putShort((short) 12);
                // Duration word: durationTestTime fills bits 0-13, durationEndType bit 14 and
                // durationStartType bit 15. The two type flags are not masked, so they must be 0
                // or 1. For example, test time 100 with both flags 1 gives 100 | 16384 | 32768 =
                // 49252 (0xC064), sent as 64 C0.
                byteBufferAllocate.putShort((short) (((sigPushElement.getDurationTestTime() & 0x3fff) | (sigPushElement.getDurationEndType() << 14) | (sigPushElement.getDurationStartType() << 15)) & 65535));
                break;
            case 5:
                byteBufferAllocate = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                // The normal status takes bit 0 and the activate status bits 1-2. For example,
                // normal 1 and activate 2 give 1 | 4 = 5.
                byteBufferAllocate.put((byte) (sigPushElement.getFireAlarmNormalStatus() & 1 | ((3 & sigPushElement.getFireAlarmActivateStatus()) << 1)));
                break;
            default:
                // 14 = 2 id + 3 transition bytes + 1 click byte + 2 click + 2 double click + 1
                // press + 2 delta level + 1 delta transition.
                byteBufferAllocate = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
                byteBufferAllocate.putShort((short) PushSettingReceive.getSendDspidFromFunction(sigPushElement.getFunction()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getOnTransitionTimeUnit(), sigPushElement.getOnTransitionTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getOffTransitionTimeUnit(), sigPushElement.getOffTransitionTimeSteps()));
                byteBufferAllocate.put(TimeStringUtil.mergeTimeUnitStepByte(sigPushElement.getSceneTransitionTimeUnit(), sigPushElement.getSceneTransitionTimeSteps()));
                // Click goes in the low nibble and double click in the high nibble. Double click
                // is not masked, so it must stay in 0..15; & 255 only drops bits above 7. For
                // example, click 3 and double click 2 give 0x23.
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
        // The current network is dereferenced without a check, so one must be set before calling.
        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 1,
                89, 0xee,
                0xf0,
                byteBufferAllocate.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sigPushElement.getUnicast(), localSceneSetMeshMessage);
    }

    /**
     * Same byte layouts as setPushSetting, but chosen by the dspId passed in rather than by
     * function. Ids 3, 7 and 8 use the layouts of functions 2, 4 and 5, and that dspId is written
     * as the leading short. The message is only returned, with the unicast stored on it, and is
     * not sent.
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
     * Same payloads as setPushSetting, keyed by function, but the message is returned with the
     * element's unicast set instead of being sent.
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

    public static void setPushMultiScene(SigPushElement sigPushElement) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(sigPushElement.getUnicast(), getSetPushMultiSceneMessage(sigPushElement));
    }

    public static MeshMessage getSetPushMultiSceneMessage(SigPushElement sigPushElement) {

        ByteBuffer byteBufferAllocate;


        // A null or empty string gives the 4-byte form: id 9 followed by a zero short. A non-empty
        // JSON list gives 2 + 2n bytes, so "[]" yields just the id. For example, "[1,2,3]" becomes
        // 09 00 01 00 02 00 03 00.
        if (TextUtils.isEmpty(sigPushElement.getMultiScene())) {
            byteBufferAllocate = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
            byteBufferAllocate.putShort((short) 9);
            byteBufferAllocate.putShort((short) 0);
        } else {

            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            List<Integer> list = GsonUtils.fromJson(sigPushElement.getMultiScene(), type);

            byteBufferAllocate = ByteBuffer.allocate(list.size() * 2 + 2).order(ByteOrder.LITTLE_ENDIAN);
            byteBufferAllocate.putShort((short) 9);
            for (Integer in : list) {
                // Each scene is cut to 16 bits. A null entry in the list would fail on unboxing.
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

    /**
     * The same value is both the send destination and the unicast stored on the message.
     */
    public static void setPushPressCCTTypeMessage(int mulRealTimeDspIDProductUUID, int band, int type) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mulRealTimeDspIDProductUUID, getSetPushPressCCTTypeMessage(mulRealTimeDspIDProductUUID, band, type));
    }

    public static MeshMessage getSetPushPressCCTTypeMessage(int mulRealTimeDspIDProductUUID, int band, int type) {
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        byteBufferAllocate.putShort((short) 10);
        // Band takes bit 0 and type starts at bit 1. Band is not masked, so it must be 0 or 1. For
        // example, band 1 and type 1 give 3.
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

    public static void getDeviceTime() {
        VendorModelMessageAcked localMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 1, 89, 0xE3, 0xe6, new byte[0]);
        // The TTL is forced to 1 for this time query before it goes to 65279.
        localMeshMessage.setSendTtl(1);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(65279, localMeshMessage);
    }

    public static void setDeviceTime() {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(65279, SendMessageUtil.getSetDeviceTime(TimeStringUtil.getTimeAddTimeZone()));
    }

    public static void setTestDeviceTime(long time) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(65279, SendMessageUtil.getSetDeviceTime(time));
    }

    /**
     * Returns null when there is no current network, so the caller has to cope with null.
     */
    public static MeshMessage getSetDeviceTime(long time) {
        if(AppGlobalData.getCurrentSigNetwork() == null ){
            return null;
        }
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);

        // Only the low 32 bits of time are sent, least significant byte first. For example,
        // 0x12345678 goes out as 78 56 34 12, and higher bits are dropped. The buffer's byte order
        // does not affect these single-byte puts.
        byteBufferAllocate.put((byte) (time & 0xFF));
        byteBufferAllocate.put((byte) ((time >> 8) & 0xFF));
        byteBufferAllocate.put((byte) ((time >> 16) & 0xFF));
        byteBufferAllocate.put((byte) ((time >> 24) & 0xFF));

        // The zone byte is 18, or 50 when the default time zone is in daylight time at the moment
        // of the call.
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

    public static void setSunriseSunset(int mulRealTimeDspIDProductUUID, List<SunriseSunsetTime> listSun) {
        // Exactly 12 entries are required, otherwise a toast is shown and nothing is sent. Each
        // entry adds a sunrise short then a sunset short, so 12 × 4 = 48 bytes. A null entry would
        // throw.
        if (listSun == null || listSun.size() != 12) {
            ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_InitFail));
            return;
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
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mulRealTimeDspIDProductUUID, localSceneSetMeshMessage);

    }

    /**
     * Builds the same 48-byte payload as setSunriseSunset and returns it with the given unicast.
     * It shows the same toast and returns null when the list is not exactly 12 entries.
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
        // Requires a current network. Its net key and app key are both read from it.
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
        // array() sends the entire backing array regardless of position or limit, so the buffer
        // must be filled to exactly its capacity. It must also be array-backed, or array() throws.
        setScheduling(mulRealTimeDspIDProductUUID, paramsBuffer.array());
    }

    /**
     * config the scheduling
     *
     * @param mulRealTimeDspIDProductUUID node address or light element address
     * @param param                       param
     */
    public static void setScheduling(int mulRealTimeDspIDProductUUID, byte[] param) {
        VendorModelMessageAcked localSceneSetMeshMessage
                = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes()
                , 4352,
                89, 0xdc,
                0xde,
                param);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().sendMeshMessage(mulRealTimeDspIDProductUUID, localSceneSetMeshMessage);

    }

}
