package com.lanlelix.sig.util;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.util.ble.BleGattManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNodeReset;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnPowerUpGet;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnPowerUpSet;
import no.nordicsemi.android.meshprovisioner.transport.LightCtlDefaultGet;
import no.nordicsemi.android.meshprovisioner.transport.LightCtlDefaultSet;
import no.nordicsemi.android.meshprovisioner.transport.LightCtlRangeGet;
import no.nordicsemi.android.meshprovisioner.transport.LightCtlRangeSet;
import no.nordicsemi.android.meshprovisioner.transport.LightLightnessRangeGet;
import no.nordicsemi.android.meshprovisioner.transport.LightLightnessRangeSet;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked;
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageUnacked;

/**
 * Builds and sends mesh messages for the current network. Methods returning MeshMessage only build
 * the message and set the target unicast on it. The void methods send to the address they are
 * given, some through those builders.
 */
public class SendMessageUtil {

    /**
     * Sends the message built by getGetLightDaliDetailBank to the same address it was built for.
     */
    public static void getLightDaliDetailBank(int mainUicast, int lightIndex, int addr, int bankIndex, int bankBuffIndex, boolean isSet) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, getGetLightDaliDetailBank(mainUicast, lightIndex, addr, bankIndex, bankBuffIndex, isSet));
    }

    public static MeshMessage getGetLightDaliDetailBank(int mainUicast, int lightIndex, int addr, int bankIndex, int bankBuffIndex, boolean isSet) {
        LogUtil.i("lightIndex:" + lightIndex + "  addr:" + addr + "  bankIndex:" + bankIndex + "  bankBuffIndex:" + bankBuffIndex + "  isSet:" + isSet);
        // Six bytes: sub-command 0x17 as a little-endian short, then four single bytes, each
        // keeping only the low 8 bits of its int.
        ByteBuffer paramsBuffer = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) 0x17);
        paramsBuffer.put((byte) lightIndex);
        paramsBuffer.put((byte) addr);
        paramsBuffer.put((byte) bankIndex);
        paramsBuffer.put((byte) bankBuffIndex);
        // isSet picks 0x00F1 over 0x00EB; the 0xEC argument is the same either way.
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, isSet ? 0x00F1 : 0x00EB, 0xEC, paramsBuffer.array());
        vendorModelMessageAcked.setUncaist(mainUicast);

        return vendorModelMessageAcked;

    }

    public static void getDaliContentList(int mainUicast, int lightIndex, int addr, boolean isSet) {
        // Four bytes: sub-command 0x1B as a little-endian short, then lightIndex and addr, each
        // truncated to one byte.
        ByteBuffer paramsBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) 0x1B);
        paramsBuffer.put((byte) lightIndex);
        paramsBuffer.put((byte) addr);
        LogUtil.i("查询的D4i地址:" + addr + "  isSet:" + isSet);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, isSet ? 0x00F1 : 0x00EB, 0xEC, paramsBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, vendorModelMessageAcked);
    }


    public static void getDeviceCompileTime(int mainUicast) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, getGetDeviceCompileTime(mainUicast));
    }

    public static MeshMessage getGetDeviceCompileTime(int mainUicast) {
        // Two bytes holding only sub-command 0x0B as a little-endian short.
        ByteBuffer paramsBuffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) 0x0B);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, 0x00EB, 0xEC, paramsBuffer.array());
        vendorModelMessageAcked.setUncaist(mainUicast);
        return vendorModelMessageAcked;

    }

    public static MeshMessage getSetPowerOnStatus(int lightUicast, int onPowerUp, int powerOnSceneId,int version) {
        GenericOnPowerUpSet genericOnPowerUpSet = new GenericOnPowerUpSet(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), onPowerUp, powerOnSceneId,version,0x8212);
        genericOnPowerUpSet.setUncaist(lightUicast);

        genericOnPowerUpSet.setOneKeyType(6);
        return genericOnPowerUpSet;



    }

    public static MeshMessage getPowerOnStatus(int unicast) {
        GenericOnPowerUpGet genericOnPowerUpGet = new GenericOnPowerUpGet(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes());

        genericOnPowerUpGet.setUncaist(unicast);
        genericOnPowerUpGet.setOneKeyType(6);
        return genericOnPowerUpGet;
    }

    public static void setPowerOnStatus(int lightUicast, int onPowerUp, int powerOnSceneId,int version) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightUicast, getSetPowerOnStatus(lightUicast, onPowerUp, powerOnSceneId ,version));
    }


    public static void setDefaultLightCct(int lightUicast, int Light, int cct) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightUicast, getSetDefaultLightCct(lightUicast, Light, cct));
    }

    public static MeshMessage getSetDefaultLightCct(int lightUicast, int Light, int cct) {
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), lightUicast);
        boolean isNCS = lightElement.isNCSDevice();
        // NCS devices take the kelvin value as it is; others get it rescaled. As with the range
        // messages, the element must exist in the database.
        int sendCctValue = isNCS ? cct : getSigMaxMinCctValue(cct);
        // Light must be at least 1 because of the logarithm in getPowerLightValue.
        int presentLight = getPowerLightValue(Light);
        LightCtlDefaultSet lightCtlDefaultSet = new LightCtlDefaultSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), presentLight, sendCctValue, 0x8268, isNCS);

        lightCtlDefaultSet.setUncaist(lightUicast);
        lightCtlDefaultSet.setOneKeyType(7);
        return lightCtlDefaultSet;
    }

    public static MeshMessage getDefaultLightCct(int unicast) {
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), unicast);
        boolean isNCS = lightElement.isNCSDevice();
        LightCtlDefaultGet lightCtlDefaultSet = new LightCtlDefaultGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isNCS);

        lightCtlDefaultSet.setUncaist(unicast);
        lightCtlDefaultSet.setOneKeyType(7);
        return lightCtlDefaultSet;
    }

    public static void setOutManualMode(int lightUicast, int catalog, int manualType, int timeSlot, int sceneid) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightUicast, getSetOutManualMode(lightUicast, catalog, manualType, timeSlot, sceneid));
    }

    public static MeshMessage getSetOutManualMode(int lightUicast, int catalog, int manualType, int timeSlot, int sceneid) {
        // Packs catalog into the low nibble and manualType into the high nibble, so catalog must
        // fit in 4 bits. Catalog 1 with manualType 2 gives 0x21.
        int data = catalog | (manualType << 4);
        int paratage = 3;
        // Only manual type 2 carries a scene id. That grows the payload from 3 bytes (mode byte
        // plus 16-bit time slot) to 5.
        if (manualType == 2) {
            paratage = 5;
        }

        ByteBuffer paramsBuffer = ByteBuffer.allocate(paratage).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.put((byte) data);
        // timeSlot and sceneid are written as 16-bit little-endian values; higher bits are
        // dropped.
        paramsBuffer.putShort((short) timeSlot);
        if (paratage == 5) {
            paramsBuffer.putShort((short) sceneid);
        }

        VendorModelMessageAcked generiofMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), 0, 0x59, 0xC1, 0xC3, paramsBuffer.array());

        generiofMessageAcked.setUncaist(lightUicast);
        generiofMessageAcked.setOneKeyType(8);
        return generiofMessageAcked;
    }

    public static MeshMessage getOutManualModeMessage(int unicast) {
        // Query form with an empty payload, using 0xC0 where the set form uses 0xC1.
        VendorModelMessageAcked generiofMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), 0, 0x59, 0xC0, 0xC3, new byte[0]);
        generiofMessageAcked.setOneKeyType(8);
        generiofMessageAcked.setUncaist(unicast);
        return generiofMessageAcked;
    }

    public static void setAutoClear(int uncaist) {
        // Unacknowledged with an empty payload, so no reply is expected.
        VendorModelMessageUnacked vendorModelMessageUnacked = new VendorModelMessageUnacked(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), 0, 0x0059, 0x00C5, new byte[0]);
        vendorModelMessageUnacked.setUncaist(uncaist);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(uncaist, vendorModelMessageUnacked);
    }

    public static void setMinMaxLightness(int lightElement, int max, int min) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightElement, getSetMinMaxLightnessMessage(lightElement, max, min));
    }


    public static MeshMessage getSetMinMaxLightnessMessage(int lightElement, int max, int min) {

        // Both bounds are clamped to 0..100 before scaling, so an out-of-range percentage never
        // reaches the message.
        max = Math.max(max, 0);
        max = Math.min(max, 100);


        min = Math.max(min, 0);
        min = Math.min(min, 100);

        // A min above max is lowered to max: max 80 with min 90 sends 52428 for both.
        int minLightValue = Math.min(min, max);
        minLightValue = getSigMaxMinLightValue(minLightValue);
        int maxLightValue = getSigMaxMinLightValue(max);

        LightLightnessRangeSet lightness = new LightLightnessRangeSet(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes(), maxLightValue, minLightValue, 0x8258);

        lightness.setUncaist(lightElement);
        lightness.setOneKeyType(4);
        return lightness;
    }

    public static MeshMessage getMinMaxLightnessMessage(int unicast) {
        LightLightnessRangeGet lightness = new LightLightnessRangeGet(AppGlobalData.getCurrentSigNetwork()
                .getAppKeyBytes());

        lightness.setUncaist(unicast);
        lightness.setOneKeyType(5);
        return lightness;
    }


    public static void setMinMaxCct(int lightElement, int max, int min) {
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(lightElement, getSetMinMaxCct(lightElement, max, min));
    }

    public static MeshMessage getSetMinMaxCct(int unicast, int max, int min) {
        // The element must exist in the database for the current network, since the lookup result
        // is dereferenced without a check. The requested range is then clamped to the device's own
        // min and max.
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), unicast);
        boolean isNCS = lightElement.isNCSDevice();
        //如果 最大色温小于 最小色温 那么把最大色温设置成最小色温
        if (max < lightElement.getLightInfo().getMinCct()) {
            max = lightElement.getLightInfo().getMinCct();
        }
        if (max > lightElement.getLightInfo().getMaxCct()) {
            max = lightElement.getLightInfo().getMaxCct();
        }
        if (min < lightElement.getLightInfo().getMinCct()) {
            min = lightElement.getLightInfo().getMinCct();
        }
        if (min > lightElement.getLightInfo().getMaxCct()) {
            min = lightElement.getLightInfo().getMaxCct();
        }
        // Keeps min no higher than max after clamping, so a reversed request collapses to a single
        // value.
        min = Math.min(min, max);

        LightCtlRangeSet lightCtlRangeSet;
        // NCS devices take kelvin values as they are; other devices get them rescaled through
        // getSigMaxMinCctValue.
        if (isNCS) {
            lightCtlRangeSet = new LightCtlRangeSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), max, min, 0x8263, true);
        } else {
            int maxValue = getSigMaxMinCctValue(max);
            int minValue = getSigMaxMinCctValue(min);
            lightCtlRangeSet = new LightCtlRangeSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), maxValue, minValue, 0x8263);
        }
        lightCtlRangeSet.setUncaist(unicast);
        lightCtlRangeSet.setOneKeyType(5);
        return lightCtlRangeSet;
    }

    public static MeshMessage getMinMaxCctMessage(int unicast) {
        LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), unicast);
        boolean isNCS = lightElement.isNCSDevice();
        LightCtlRangeGet lightCtlRangeGet = new LightCtlRangeGet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isNCS);
        lightCtlRangeGet.setUncaist(unicast);
        lightCtlRangeGet.setOneKeyType(5);
        return lightCtlRangeGet;
    }

    // Maps a lightness percentage onto a logarithmic 16-bit level
    private static int getPowerLightValue(int Light) {
        // Light must be at least 1, since log10(0) is negative infinity. 100 gives (3 × 84.333 +
        // 1) / 254 × 65535 = 65535, 10 gives 43776 and 1 gives 22017; the cast truncates.
        return (int) (((Math.log10(Light) + 1.0) * 84.33333333333333 + 1.0) / 254.0 * 65535.0);
    }


    public static int getSigMaxMinLightValue(int value) {
        // Scales a percentage onto 0..65535: 100 gives 65535 and 50 gives 32768 after rounding.
        return  (int)Math.round(value * 655.35);
    }

    public static int getSigMaxMinCctValue(int value) {
        // Maps kelvin onto 0..65535 with 2000 as zero: 2000 gives 0, 6500 gives 49151 and 8000
        // gives 65535. Inputs below 2000 come out negative.
        return (int) Math.round((value - 2000) * 10.9225);
    }

    public static int getUseMaxCctFromSig(int value) {
        // Scales 0..65535 down to 0..6000, so 65535 gives 6000 and 0 gives 0. No 2000 offset is
        // added here.
        return (int) Math.round(value * 0.09155413138017852);
    }


    public static void setDefaultTransitionGlobal(int mainUicast, int onTimeUnit, int onTimeStep, int offTimeUnit, int offTimeStep) {
        ByteBuffer paramsBuffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        // The on value comes first, then off. Each unit and step pair is merged into a single
        // byte.
        paramsBuffer.put((byte) TimeStringUtil.mergeTimeUnitStepByte(onTimeUnit, onTimeStep));
        paramsBuffer.put((byte) TimeStringUtil.mergeTimeUnitStepByte(offTimeUnit, offTimeStep));
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, 0x00C8, 0xCA, paramsBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, vendorModelMessageAcked);


    }


    public static void setTimeRole(int mainUicast, int timeRole) {
        // Role 0 publishes to address 0, and any other role publishes to 0xFEFF and is sent as
        // role 2. The publication is set before the role message is sent.
        if (timeRole == 0) {
            setPublicationAddress(mainUicast, mainUicast, 0x03, 30, 0, 0x1200);
        } else {
            setPublicationAddress(mainUicast, mainUicast, 0x03, 30, 0xFEFF, 0x1200);
            timeRole = 2;
        }

        ByteBuffer paramsBuffer = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.put((byte) timeRole);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 0, 0x0059, 0x00E8, 0xEA, paramsBuffer.array());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, vendorModelMessageAcked);

    }

    public static MeshMessage getSetTimeRole(int mainUicast, int timeRole) {
        // Any non-zero role is sent as 2. Unlike setTimeRole, this only builds the role message
        // and leaves the publication unchanged.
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

        // Runs only while connected to the network, and before the reset message is sent.
        if (MyApplication.getInstance().getNrfMeshRepository().isConnectNet()) {
            BleGattManager.INSTANCE.isDeleteDeviceBleConnectBySrc(mainUicast);

        }


        ConfigNodeReset configNodeAppKeyDelete = new ConfigNodeReset(0x804A);

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(mainUicast, configNodeAppKeyDelete);
    }

    /**
     * 获取智能开关的按键推送方式
     */
    public static void getPushSetting(int elementAddress, int pspid) {

        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi().
                sendMeshMessage(elementAddress, getPushSettingMessage(elementAddress, pspid));

    }

    public static MeshMessage getPushSettingMessage(int elementAddress, int pspid) {
        ByteBuffer paramsBuffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        // pspid is written as a 16-bit little-endian value, so only its low 16 bits are sent.
        paramsBuffer.putShort((short) pspid);
        VendorModelMessageAcked vendorModelMessageAcked = new VendorModelMessageAcked(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), 1, 0x0059,
                0xED, 0xF0, paramsBuffer.array());
        vendorModelMessageAcked.setUncaist(elementAddress);

        return vendorModelMessageAcked;
    }


    public static void setPushIoType(int elementAddress, int function) {
        ByteBuffer paramsBuffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN);
        // The payload is the value 1 as a little-endian short followed by the function byte;
        // getSetPushIoType builds the same bytes.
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


}
