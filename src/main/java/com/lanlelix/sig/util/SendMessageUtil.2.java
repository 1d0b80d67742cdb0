package com.lanlelix.sig.util;

import com.blankj.utilcode.util.GsonUtils;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.MyApplication;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.SigPublisher;
import no.nordicsemi.android.meshprovisioner.table.SigScene;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime;
import no.nordicsemi.android.meshprovisioner.transport.GenericLevelDeltaSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.GenericLevelSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffSet;
import no.nordicsemi.android.meshprovisioner.transport.LightCTLTemperatureSetUnacknowledged;
import no.nordicsemi.android.meshprovisioner.transport.SceneRecallUnacknowledged;

/**
 * Sends lighting messages built with the current network's app key and a new TID, and builds
 * scene-setting payloads. Most setters update the local database after sending.
 */
public class SendMessageUtil {

    public static void sendOnOffAsd(int address, boolean isOn) {

        GenericOnOffSet genericOnOffAsds = new GenericOnOffSet(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(), isOn,
                getTid(), 7, 0, 0, 0x8204);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(address, genericOnOffAsds);
    }

    public static void callScene(int unicats) {
        // needSaveDb defaults to 1.
        callScene(unicats, 1);
    }

    public static void callScene(int unicats, int needSaveDb) {
        // The handler time is stamped before the recall is sent, and the stored lightness and CCT
        // are updated after it.
        DbDataUtil.setLightElementExtHandlerTimeForScene(unicats);
        SceneRecallUnacknowledged sceneRecallUnacknowledged = new SceneRecallUnacknowledged(
                AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                7, 0, 0, unicats, getTid());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(0xFEFB, sceneRecallUnacknowledged);
        DbDataUtil.updateLightnessCctByScene(unicats,needSaveDb);
    }

    public static void setLightness(int roomUnicast, int lightness, boolean isUpdateDb) {
        setLightness(roomUnicast, lightness, isUpdateDb ? 1 : 0);
    }

    public static void setLightness(int roomUnicast, int lightness, int needSaveDb) {
        DbDataUtil.setLightElementExtHandlerTime(roomUnicast);
        boolean isNCS = false;
        // For 0xFEFD the NCS flag is true only when every node in the network is NCS. For other
        // addresses it comes from the room's publisher, else from the light element at that
        // address, else false.
        if (roomUnicast == 0xFEFD) {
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
        GenericLevelSetUnacknowledged levelSetUnacknowledged = new GenericLevelSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                3, 0, 0
                , getSendLightness(lightness, false), getTid(), isNCS);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast, levelSetUnacknowledged);
        DbDataUtil.updateRoomOrGroupLightnessCct(roomUnicast, needSaveDb, lightness, null, null);
    }


    public static void setDeltaLightness(int roomUnicast, float delta) {
        GenericLevelDeltaSetUnacknowledged levelDeltaSetUnacknowledged = new GenericLevelDeltaSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                3, 0, 0, (int) ((delta / 100f) * 65535), getTid());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast, levelDeltaSetUnacknowledged);
    }

    public static void setDeltaCct(int roomUnicast, float delta) {
        GenericLevelDeltaSetUnacknowledged levelDeltaSetUnacknowledged = new GenericLevelDeltaSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                3, 0, 0, (int) ((delta / 6000) * 65535), getTid());
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast + 1, levelDeltaSetUnacknowledged);
    }

    public static void setCct(int roomUnicast, int cct, boolean isUpdateDb) {
        setCct(roomUnicast, cct, isUpdateDb ? 1 : 0);
    }

    public static void setCct(int roomUnicast, int cct, int needSaveDb) {
        DbDataUtil.setLightElementExtHandlerTime(roomUnicast);
        LogUtil.i("setCct:" + (roomUnicast + 1));

        boolean isNCS = false;
        if (roomUnicast == 0xFEFD) {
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
        // For NCS devices this result is overwritten below. For example, 40000 becomes 7232, and
        // 0..65535 maps to -32768..32767.
        int sendCct = getSendCct(cct, isNCS);
        if (isNCS) {
            // NCS devices take the raw value shifted into the signed level range
            sendCct = cct - 32768;
        }
        GenericLevelSetUnacknowledged levelSetUnacknowledged = new GenericLevelSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                3, 0, 0
                , sendCct, getTid(), isNCS);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast + 1, levelSetUnacknowledged);
        // The last argument is fixed at 100, in the position where setNCSCct passes duv.
        DbDataUtil.updateRoomOrGroupLightnessCct(roomUnicast, needSaveDb, null, cct, 100);
    }

    public static void setNCSCct(int roomUnicast, int cct, int duv, int needSaveDb) {
        DbDataUtil.setLightElementExtHandlerTime(roomUnicast);
        LogUtil.i("setCct:" + (roomUnicast + 1));
        boolean isNCS = false;
        if (roomUnicast == 0xFEFD) {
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
        int sendCct = getSendCct(cct, isNCS);
        LightCTLTemperatureSetUnacknowledged levelSetUnacknowledged = new LightCTLTemperatureSetUnacknowledged(AppGlobalData.getCurrentSigNetwork().getAppKeyBytes(),
                (short) sendCct, duv, getTid(), 3, 0, 0);
        MyApplication.getInstance().getNrfMeshRepository().getMeshManagerApi()
                .sendMeshMessage(roomUnicast + 1, levelSetUnacknowledged);
        DbDataUtil.updateRoomOrGroupLightnessCct(roomUnicast, needSaveDb, null, cct, duv);
    }

    /**
     * Only scene type 1 gets a payload here: id, type, lightness and CCT in 7 little-endian bytes.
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

    public static byte[] getSendSetScene(SigScene orgionSigScene, int unicast) {
        // Lightness and CCT default to 0 and are replaced when the scene has an entry for unicast.
        return getSendSetScene(orgionSigScene, unicast, 0, 0);
    }

    public static byte[] getSendSetScene(SigScene orgionSigScene, int unicast, int lightness, int cct) {
        // The scene is copied through a JSON round trip, so the priority cap below changes only
        // the copy and never the caller's object.
        SigScene sigScene = GsonUtils.fromJson(GsonUtils.toJson(orgionSigScene), SigScene.class);
        // Sensor priority is packed from bit 4 of the mode byte. Capping it at 1 keeps it to that
        // single bit.
        if (sigScene.getSensorPriority() > 1) {
            sigScene.setSensorPriority(1);
        }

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
                // Only the first entry whose element id equals unicast is used. With no match, the
                // lightness and CCT passed in are sent and no channel tail is added.
                if (sceneLightElement.getElementId() == unicast) {
                    //如果灯是开灯的就取灯保存的亮度，否则就发送0
                    if (sceneLightElement.getOnOff() == 1) {
                        realLightness = getSceneSendLightness(sceneLightElement.getLightness());
                    } else {
                        realLightness = 0;
                    }
                    // This lookup is expected to find the element in the current network, because
                    // its result is dereferenced directly.
                    LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), sceneLightElement.getElementId());
                    isNCS = lightElement.isNCSDevice();
                    if (isNCS) {
                        realCct = getSceneSendCctByNCSDevice(lightElement.getLightInfo(), sceneLightElement.getCct());
                        // Colour channels are sent only when red, green, blue and white are all
                        // present and non-negative. The tail is then 6 bytes. Otherwise an NCS
                        // light gets a 2-byte duv tail and a non-NCS light gets none.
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
        switch (sigScene.getSceneType()) {
            case 1:
                // Type 1 is 7 bytes: scene id (2), type (1), lightness (2) and CCT (2), all
                // little-endian, then any channel tail.
                byteBuffer = ByteBuffer.allocate(7 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;
            case 2:
                // Type 2 adds 9 bytes: sensor address (2), lux min and max (2 each), on and off
                // delay (1 each) and mode (1).
                byteBuffer = ByteBuffer.allocate(7 + 9 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());

                byteBuffer.putShort((short) sigScene.getSensorAddress());

                if (sigScene.getLuxOnEnable() == 0 &&
                        (sigScene.getSceneId() == DbDataUtil.getSV_T1_SceneID() || sigScene.getSceneId() == DbDataUtil.getSV_T2_SceneID())) {
                    // When lux-on is disabled on either of these two scene ids, both lux limits
                    // are sent as 1100 instead of the stored range.
                    byteBuffer.putShort((short) (1100 & 0xFFFF));
                    byteBuffer.putShort((short) (1100 & 0xFFFF));
                } else {
                    byteBuffer.putShort((short) (sigScene.getLuxMin() & 0xFFFF));
                    byteBuffer.putShort((short) (sigScene.getLuxMax() & 0xFFFF));
                }

                byteBuffer.put(TimeStringUtil.mergeTimeUnitStepByte(sigScene.getOnDelayTimeUnit(), sigScene.getOnDelayTimeSteps()));
                byteBuffer.put(TimeStringUtil.mergeTimeUnitStepByte(sigScene.getOffDelayTimeUnit(), sigScene.getOffDelayTimeSteps()));
                // Mode byte layout: bits 0-1 hold all-lighting, bit 2 lux-on, bit 3 lux-off and
                // bit 4 sensor priority. The enable flags are not masked, so they must be 0 or 1.
                byteBuffer.put((byte) (sigScene.getAllLighting() & 3 | sigScene.getLuxOnEnable() << 2 | sigScene.getLuxOffEnable() << 3 | sigScene.getSensorPriority() << 4));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;
            case 3:
                // Type 3 adds 16 bytes: sensor address (2), on and off delay (1 each), lux-off
                // value (2), speed (1), two curve points of X (2) and Y (2), and mode (1).
                byteBuffer = ByteBuffer.allocate(7 + 16 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());

                byteBuffer.putShort((short) sigScene.getSensorAddress());
                // The unit goes in the top two bits and the steps in the low six, so units run 0-3
                // and steps 0-63. Because & binds tighter than |, only the steps are masked. For
                // example, unit 1 with steps 10 gives 0x4A.
                byteBuffer.put((byte) ((sigScene.getOnDelayTimeUnit() << 6) | sigScene.getOnDelayTimeSteps() & 0x3F));//获取最高两位数通过左移6位
                byteBuffer.put((byte) ((sigScene.getOffDelayTimeUnit() << 6) | sigScene.getOffDelayTimeSteps() & 0x3F));

                byteBuffer.putShort((short) sigScene.getLuxOffValue());
                byteBuffer.put((byte) ((sigScene.getSpeedTimeUnit() << 6) | sigScene.getSpeedTimeSteps() & 0x3F));

                byteBuffer.putShort((short) sigScene.getCurveX1());
                // Curve Y values are scaled like lightness, while curve X values are sent
                // unscaled.
                byteBuffer.put(ByteUtil.intToTwoBytesLE(getSceneSendLightness(sigScene.getCurveY1())));
                byteBuffer.putShort((short) sigScene.getCurveX2());
                byteBuffer.put(ByteUtil.intToTwoBytesLE(getSceneSendLightness(sigScene.getCurveY2())));

                byteBuffer.put((byte) (sigScene.getAllLighting() & 3 | sigScene.getLuxOnEnable() << 2 | sigScene.getLuxOffEnable() << 3 | sigScene.getSensorPriority() << 4));

                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;
            case 4:
                // Type 4 adds 9 bytes: lux (2), sensor address (2), on, off and speed (1 each),
                // delta lux (1) and mode (1).
                byteBuffer = ByteBuffer.allocate(7 + 9 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());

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
            case 5:
            case 9:
                // Types 5 and 9 share one layout that adds the two rhythm ids (2 each). The type
                // byte is always written as 5.
                byteBuffer = ByteBuffer.allocate(7 + 4 + channelLength).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) 5);
                byteBuffer.putShort((short) sigScene.getRhythmId());
                byteBuffer.putShort((short) sigScene.getRhythmId2());

                byteBuffer.put(ByteUtil.intToTwoBytesLE(realLightness));
                byteBuffer.put(ByteUtil.intToTwoBytesLE(realCct));
                break;
            case 6:
            case 8:
                // Types 6 and 8 add 11 bytes: two rhythm ids (4), sensor address (2), on, off and
                // speed (1 each), delta lux (1) and mode (1). The type byte is always written as
                // 6.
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

            case 7:
                // Type 7 is 4 header bytes (id, type, count) plus 4 bytes per entry (time, scene
                // id). Entries are written in the order SortUtil returns. The count is one byte,
                // so more than 255 entries wrap.
                byteBuffer = ByteBuffer.allocate(4 + sigScene.getTimeScenes().size() * 4).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                byteBuffer.put((byte) sigScene.getSceneType());
                byteBuffer.put((byte) sigScene.getTimeScenes().size());
                for (SceneTime sceneTime : SortUtil.sortSceneTime(sigScene.getTimeScenes())) {
                    byteBuffer.putShort((short) sceneTime.getTime());
                    byteBuffer.putShort((short) sceneTime.getTimeSceneId());
                }
                break;
            case 10:
                // Type 10 entries take 6 bytes each (fade time, scene id, time) and keep their
                // list order.
                byteBuffer = ByteBuffer.allocate(4 + sigScene.getTimeScenes().size() * 6).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort((short) sigScene.getSceneId());
                // The restart and reload flags occupy bits 6 and 7 of the type byte. They are
                // added rather than ORed, so each must be 0 or 1. For example, type 10 with
                // restart 1 and reload 0 gives 74.
                byteBuffer.put((byte) (sigScene.getSceneType() + (sigScene.getRestart() << 6) + (sigScene.getReload() << 7)));
                byteBuffer.put((byte) sigScene.getTimeScenes().size());
                for (SceneTime sceneTime : sigScene.getTimeScenes()) {
                    byteBuffer.putShort((short) sceneTime.getFadeTime());
                    byteBuffer.putShort((short) sceneTime.getTimeSceneId());
                    byteBuffer.putShort((short) sceneTime.getTime());
                }
                break;
        }

        // The duv/RGBW tail is appended only for scene types whose buffers reserved channelLength.
        // Types 7 and 10 size their buffers without it. A 6-byte tail is duv followed by one byte
        // each of red, green, blue and white. A 2-byte tail is duv alone.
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

}
