/*
 * Decodes a push-button settings reply from a mesh message and copies its fields into a
 * SigPushElement. The constructor runs parseStatusParameters, which reads the dspid from bytes 0-1
 * and, for a reply of exactly three bytes, a function code from byte 2. parsePushSetting then uses
 * that stored dspid to choose which block layout to decode from byte 2 onward.
 * getSendDspidFromFunction goes the other way: it maps a function code to the dspid to send when
 * requesting that block.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.TimeStringUtil;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigPushElement;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 读取GW开关设置
 */
public final class PushSettingReceive extends BaseReceiveMessage {

    /**
     * Set in parseStatusParameters and used by parsePushSetting to select the decoding branch; it
     * stays 0 for replies shorter than three bytes.
     */
    private int dspid;
    private int function;
    private int parametersLength = 0;

    public PushSettingReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("PushSettingReceive parseStatusParameters");
        if (getParameters().length >= 3) {
            dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
        }
        // The function code is kept only for a reply of exactly three bytes; longer replies leave
        // function at 0.
        if (getParameters().length == 3) {
            parametersLength = getParameters().length;
            function = getParameters()[2];
        }


    }

    /**
     * 解析push每个数据
     */
    public SigPushElement parsePushSetting(SigPushElement sigPushElement) {
        // The element passed in is modified in place, and only fields of the matching block are
        // written; dspid values with no case leave it unchanged.
        switch (dspid) {
            case 3: //设置单push 开关时间设置
                // Bytes 2-5 each pack one duration, and TimeStringUtil splits every byte into a
                // unit part and a step part. Bytes 6-13 hold four two-byte scene numbers.
                if (getParameters().length >= 15) {
                    sigPushElement.setT1FadeOnTimeUnit(TimeStringUtil.getTimeUnit(getParameters()[2]));
                    sigPushElement.setT1FadeOnTimeSteps(TimeStringUtil.getTimeStep(getParameters()[2]));
                    sigPushElement.setT1TimeUnit(TimeStringUtil.getTimeUnit(getParameters()[3]));
                    sigPushElement.setT1TimeSteps(TimeStringUtil.getTimeStep(getParameters()[3]));
                    sigPushElement.setT1FadeOffTimeUnit(TimeStringUtil.getTimeUnit(getParameters()[4]));
                    sigPushElement.setT1FadeOffTimeSteps(TimeStringUtil.getTimeStep(getParameters()[4]));
                    sigPushElement.setT2TimeUnit(TimeStringUtil.getTimeUnit(getParameters()[5]));
                    sigPushElement.setT2TimeSteps(TimeStringUtil.getTimeStep(getParameters()[5]));
                    sigPushElement.setT1Scene1(ByteUtil.twoByteToIntReversal(getParameters()[6], getParameters()[7]));
                    sigPushElement.setT1Scene2(ByteUtil.twoByteToIntReversal(getParameters()[8], getParameters()[9]));
                    sigPushElement.setT2Scene1(ByteUtil.twoByteToIntReversal(getParameters()[10], getParameters()[11]));
                    sigPushElement.setT2Scene2(ByteUtil.twoByteToIntReversal(getParameters()[12], getParameters()[13]));
                    // Byte 14 carries two flags: bit 0 is the auto type and bit 1 is manual clear.
                    // For example, 0x03 sets both to 1 and 0x02 gives autoType 0 and manualClear
                    // 1.
                    sigPushElement.setAutoType(getParameters()[14] & 0x01);
                    sigPushElement.setManualClear((getParameters()[14] >> 1) & 0x01);

                }
                break;
            case 2://设置单push 点击及移除相关设置
                if (getParameters().length >= 14) {
                    sigPushElement.setOnTransitionTimeUnit(TimeStringUtil.getTimeUnit(getParameters()[2]));
                    sigPushElement.setOnTransitionTimeSteps(TimeStringUtil.getTimeStep(getParameters()[2]));

                    sigPushElement.setOffTransitionTimeUnit(TimeStringUtil.getTimeUnit(getParameters()[3]));
                    sigPushElement.setOffTransitionTimeSteps(TimeStringUtil.getTimeStep(getParameters()[3]));

                    sigPushElement.setSceneTransitionTimeUnit(TimeStringUtil.getTimeUnit(getParameters()[4]));
                    sigPushElement.setSceneTransitionTimeSteps(TimeStringUtil.getTimeStep(getParameters()[4]));

                    // Byte 5 holds two 4-bit codes. For 0x21, click is 1 and double-click is 2.
                    // The mask also removes sign extension when the byte is negative.
                    sigPushElement.setClickFunction(getParameters()[5] & 0x0F);
                    sigPushElement.setDoubleClickFunction((getParameters()[5] >> 4) & 0x0F);

                    sigPushElement.setClick(ByteUtil.twoByteToIntReversal(getParameters()[6], getParameters()[7]));
                    sigPushElement.setDoubleClick(ByteUtil.twoByteToIntReversal(getParameters()[8], getParameters()[9]));
                    sigPushElement.setPress(getParameters()[10]);
                    sigPushElement.setDeltaLevel(ByteUtil.twoByteToIntReversal(getParameters()[11], getParameters()[12]));
                    sigPushElement.setDeltaTransitionTimeUnit(TimeStringUtil.getTimeUnit(getParameters()[13]));
                    sigPushElement.setDeltaTransitionTimeSteps(TimeStringUtil.getTimeStep(getParameters()[13]));
                }
                break;
            case 7://设置单push 多功能键设置
                // Only byte 2 and bytes 5-6 are read here; bytes 3-4 are not decoded.
                if (getParameters().length >= 7) {
                    // Bit0-Bit1: 单击功能，Bit2-Bit3: 长按，Bit4-Bit5: 双击功能
                    sigPushElement.setClickFunction(getParameters()[2] & 0x03);
                    sigPushElement.setPress((getParameters()[2] >> 2) & 0x03);
                    sigPushElement.setDoubleClickFunction((getParameters()[2] >> 4) & 0x03);

                    // 低14位: 长按检测时长，Bit14: 长按结束类型，Bit15: 长按触发类型
                    sigPushElement.setDurationTestTime(ByteUtil.twoByteToIntReversal(getParameters()[5], getParameters()[6]) & 0x3FFF);
                    sigPushElement.setDurationEndType((getParameters()[6] >> 6) & 0x01);
                    sigPushElement.setDurationStartType(((getParameters()[6] & 0xFF) >> 7) & 0x01);
                }
                break;
            case 8://设置单push 火警设置
                // Byte 2 bit 0 holds the normal status and bit 1 the activated status; for
                // example, 0x02 gives normal 0 and activated 1.
                if (getParameters().length >= 3) {
                    sigPushElement.setFireAlarmNormalStatus(getParameters()[2] & 0x01);
                    sigPushElement.setFireAlarmActivateStatus((getParameters()[2] >> 1) & 0x01);
                }
                break;
            case 9://设置多任务场景

                // Each full pair of bytes after byte 1 adds one scene, with at most six pairs
                // (bytes 2-13). For example, a 7-byte reply yields the scenes from bytes 2-3 and
                // 4-5, and byte 6 is ignored.
                if (getParameters().length > 3) {
                    List<Integer> multiScene = new ArrayList<>();
                    sigPushElement.setIsMultiScene(1);
                    if (getParameters().length >= 4) {
                        multiScene.add(ByteUtil.twoByteToIntReversal(getParameters()[2], getParameters()[3]));
                    }

                    if (getParameters().length >= 6) {
                        multiScene.add(ByteUtil.twoByteToIntReversal(getParameters()[4], getParameters()[5]));
                    }

                    if (getParameters().length >= 8) {
                        multiScene.add(ByteUtil.twoByteToIntReversal(getParameters()[6], getParameters()[7]));
                    }

                    if (getParameters().length >= 10) {
                        multiScene.add(ByteUtil.twoByteToIntReversal(getParameters()[8], getParameters()[9]));
                    }

                    if (getParameters().length >= 12) {
                        multiScene.add(ByteUtil.twoByteToIntReversal(getParameters()[10], getParameters()[11]));
                    }

                    if (getParameters().length >= 14) {
                        multiScene.add(ByteUtil.twoByteToIntReversal(getParameters()[12], getParameters()[13]));
                    }
                    if (multiScene.size() > 0) {
                        // Stored in List.toString form, such as "[5, 12]".
                        sigPushElement.setMultiScene(multiScene.toString());
                    } else {
                        sigPushElement.setMultiScene("");
                    }
                }

            default:

                break;

        }

        // The same instance that was passed in is returned, so callers can chain the call or
        // ignore the return value.
        return sigPushElement;

    }

    public int getFunction() {
        return function;
    }

    public int getDspid() {
        return dspid;
    }

    /**
     * 一个function对应一个dspid
     */
    public static int getSendDspidFromFunction(int function) {
        // Several functions share a dspid: 1, 3 and 6 map to 2, 2 maps to 3, 4 maps to 7 and 5
        // maps to 8.
        switch (function) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 2;
            case 4:
                return 7;
            case 5:
                return 8;
            case 6:
                return 2;
            default:
                // Any unmapped function, including 0, logs an error and returns 1.
                LogUtil.e("push dispd发送有误，发送一个1获取dspid出去");
                return 1;
        }
    }
}
