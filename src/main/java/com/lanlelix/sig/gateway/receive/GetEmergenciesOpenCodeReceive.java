/*
 * Parses the parameter bytes of a mesh message that reports on the second emergency group. The
 * constructor runs parseStatusParameters once, and that keeps only the first byte as
 * secondOpenCode. The other getters read getParameters() again on each call. Each first checks the
 * length and the leading byte against a SendMessageUtil opcode, and returns a fallback (0, 1, 99
 * or false) when the bytes do not fit its layout. In the 8-byte status reply led by
 * EMERGENCY_SECOND_EMERGENCY_STATUS_BACK, bytes 3 and 4 form one value that the power,
 * prepare-status and battery-voltage getters each read different bits of.
 */
package com.lanlelix.sig.gateway.receive;

import com.blankj.utilcode.util.ConvertUtils;
import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.NTCTemperatureConverter;
import com.lanlelix.sig.util.SendMessageUtil;

import no.nordicsemi.android.meshprovisioner.table.EmergencyElement;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 仅第二组应急解析
 */
public final class GetEmergenciesOpenCodeReceive extends BaseReceiveMessage {
    /**
     * Stays 0 when the message carries no bytes; otherwise it holds the unsigned first byte, in
     * the range 0 to 255.
     */
    private int secondOpenCode = 0;

    // 第二组应急电码
    public GetEmergenciesOpenCodeReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        // Runs after super, so getParameters() already holds the message bytes and the field is
        // set before any getter can be called.
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        if (getParameters().length < 1) {
            LogUtil.e("error secondOpenCode");
        } else {
            // & 0xff turns the signed byte into 0 to 255, so byte -1 gives 255.
            secondOpenCode = getParameters()[0] & 0xff;
            LogUtil.i("GetEmergenciesOpenCodeReceive parseStatusParameters secondOpenCode:" + secondOpenCode);

        }

        LogUtil.i("GetEmergenciesOpenCodeReceive", secondOpenCode, getParameters(), ConvertUtils.bytes2HexString(getParameters()));

    }

    /**
     * 返回电码
     */
    public int getSecondOpenCode() {
        return secondOpenCode;
    }

    /**
     * 获取当前第二组应急配置 应急灯类型
     */
    public int getEmergenciesDriverType() {

        // The code below reads indices 0 to 3, so with three or fewer bytes it returns 99, the
        // same value returned for an unmatched first byte.
        if (getParameters().length <= 3) {
            return 99;
        }
        //第一字节，接口类型！！！
        if ((getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_DRIVER_TYPE) {
            //第二字节，描述应急灯异常、测试模式中
            int secondType = getParameters()[1] & 0xff;
            // Bit 5 of byte 1 is the fault flag and bit 7 is the test flag; bit 0 chooses between
            // the two branches below.
            int faultStatus = secondType >> 5 & 0x01;
            int isTest = secondType >> 7 & 0x01;
            //1解析非持续点亮
            if ((secondType & 0x01) == 0) {
                // Test is checked before fault in both branches, so a byte with both bits set
                // reports the test code: 0xA0 gives 6 and 0xA1 gives 3.
                if (isTest == 1) {
                    return 6;
                }
                if (faultStatus == 1) {
                    return 7;
                }
                return 99;
            }
            if (isTest == 1) {
                return 3;
            }
            if (faultStatus == 1) {
                return 2;
            }
            //2解析持续点亮、静音状态两种
            int openLight = (getParameters()[2] & 0xff) >> 2 & 0x01;
            int silentEnable = getParameters()[3] & 0xff;
            if (openLight == 1) {
                if (silentEnable == 254) {
                    return 5;
                }
                return 4;
            }
            return 1;
        }
        return 99;
    }

    /**
     * 当前第二组应急状态
     */
    public int getCurrentEmergencyStatus() {
        // Requires exactly 8 bytes and the status-reply opcode; any other reply yields 0.
        if (getParameters().length != 8) {
            return 0;
        }
        if ((getParameters()[0] & 0xff) != SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK) {
            return 0;
        }

        return ByteUtil.twoByteToIntReversal(getParameters()[1], getParameters()[2]);
    }

    public int getCurrentPowerStatus() {
        if (getParameters().length != 8) {
            return 0;
        }
        if ((getParameters()[0] & 0xff) != SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK) {
            return 0;
        }

        // Bit 15 of the value built from bytes 3 and 4; getAppPrepareStatus reads bits 12 and 13
        // of that same value, and getBatteryVoltage reads its low 12 bits.
        return ByteUtil.twoByteToIntReversal(getParameters()[3], getParameters()[4]) >> 15 & 0x01;
    }

    public int getAppPrepareStatus() {
        if (getParameters().length != 8) {
            return 0;
        }
        if ((getParameters()[0] & 0xff) != SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK) {
            return 0;
        }

        // Two bits are kept, so the result is 0 to 3.
        return ByteUtil.twoByteToIntReversal(getParameters()[3], getParameters()[4]) >> 12 & 0x03;
    }


    /**
     * 拓展功能：查询当前应急模式
     */
    public int getCurrentMode() {
        if (getParameters().length < 1) {
            return 0;
        }
        // Two reply shapes carry the mode: a mode-setting reply holds it in byte 1, and a status
        // reply holds it in byte 5.
        if ((getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING) {
            //| opcode | modeType |
            if (getParameters().length < 2) {
                return 0;
            }
            return getParameters()[1] & 0xff;

        } else if ((getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK) {
            // 状态回复中第6字节为当前模式
            if (getParameters().length >= 6) {
                return getParameters()[5] & 0xff;
            }
        }


        return 0;
    }

    /**
     * 查询拓展应急时间
     * - 长度3: | opcode | Time低位 | Time高位 |
     * - 长度8: 状态回复，第7~8字节为时间
     */
    public long getExtendEmergencyTime() {
        if (getParameters().length == 3) {
            if ((getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME) {
                LogUtil.i("拓展应急时间: length == 3");
                // Little-endian from bytes 1 and 2: 0x2C, 0x01 gives 300.
                return (getParameters()[1] & 0xff) | ((getParameters()[2] & 0xff) << 8);
            }
        } else if (getParameters().length == 8) {
            if ((getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK) {
                LogUtil.i("拓展应急时间: length == 8");
                return ByteUtil.twoByteToIntReversal(getParameters()[6], getParameters()[7]);
            }
        }

        // 1, not 0, is returned when neither layout matches.
        return 1;
    }

    /**
     * 电池电压
     */
    public double getBatteryVoltage() {
        // Only 5 bytes are needed here, unlike the exact-8 check in the other status-reply
        // getters.
        if (getParameters().length >= 5 && (getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK) {
            // The low 12 bits are multiplied by 0.00087890625 and divided by 0.3389830508474576,
            // so a sample of 1000 gives 0.87890625 / 0.3389830508474576 ≈ 2.593.
            int value = ByteUtil.twoByteToIntReversal(getParameters()[3], getParameters()[4]);
            // 低12位为采样值，按采样比例换算为电压
            return (value & 0xfff) * 0.00087890625 / 0.3389830508474576;
        }
        return 0;
    }

    /**
     * 电池温度
     */
    public double getBatteryTemperature() {

        // Needs at least 10 bytes because the sample comes from bytes 8 and 9; its low 12 bits go
        // to NTCTemperatureConverter, and 0 is returned otherwise.
        if (getParameters().length >= 10 && (getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK) {
            int value = ByteUtil.twoByteToIntReversal(getParameters()[8], getParameters()[9]) & 0xfff;
            //查表得温度
            return NTCTemperatureConverter.INSTANCE.getPreciseTemp(value);
        }

        return 0;
    }


    /**
     * 获取第二组应急自检时间，写入应急元素
     */
    public boolean setEmergencySelfCheckTime(EmergencyElement emergencyElement) {

        // Writes into emergencyElement only for an exactly 8-byte reply with the self-check
        // opcode; when it returns false, the element is left untouched.
        if (getParameters().length != 8) {
            return false;
        }
        if ((getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT) {
            // The month value is a 24-bit little-endian number from bytes 1 to 3, so 0x01, 0x02,
            // 0x00 gives 0x0201 = 513. The minute value is little-endian from bytes 4 and 5, and
            // byte 6 is not read. Byte 7 packs the end-year type in bits 0 to 4, the discharge
            // type in bit 6 and the begin-year type in bit 7.
            emergencyElement.setSelfCheckMonth(((getParameters()[2] & 0xff) << 8) | (getParameters()[1] & 0xff) | ((getParameters()[3] & 0xff) << 16));
            emergencyElement.setSelfCheckMinute((getParameters()[4] & 0xff) | ((getParameters()[5] & 0xff) << 8));
            emergencyElement.setEndYearCheckType((getParameters()[7] & 0xff) & 0x1f);
            emergencyElement.setDischargeType(((getParameters()[7] & 0xff) >> 6) & 1);
            emergencyElement.setBeginYearCheckType(((getParameters()[7] & 0xff) >> 7) & 1);
        } else {
            return false;
        }
        return true;
    }


    /**
     * 查询DALI应急灯信息
     * |opcode | 当前应急模式 | 当前应急灯状态 | 保留位 |
     */

    public int currentDaliEmergencyMode81() {
        // Both DALI getters accept only a 4-byte reply with the EMERGENCY_DALI_81 opcode and
        // otherwise return 0.
        if (getParameters().length == 4) {
            if ((getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_DALI_81) {
                return getParameters()[1] & 0xff;
            }
        }
        return 0;
    }

    public int currentDaliEmergencyStatus81() {
        if (getParameters().length == 4) {
            if ((getParameters()[0] & 0xff) == SendMessageUtil.EMERGENCY_DALI_81) {
                return getParameters()[2] & 0xff;
            }
        }
        return 0;
    }


}
