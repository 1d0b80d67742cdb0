/*
 * Decodes a lamp's bank-read reply. The constructor reads a six-byte header into fields: device
 * id, lamp index, address, bank index and bank buffer index. When all six header bytes are
 * present, it also wraps the whole parameter array as a little-endian buffer. refreshDaliBank must
 * be called afterwards to copy the payload behind the header into a DaliBank, with the bank index
 * choosing the layout. Bank 1 holds either one of three NUL-padded text fields, chosen by the bank
 * buffer index, or a fixed numeric record. The result is false when there is no buffer, the bank
 * index is zero or a numeric layout has the wrong length, and true otherwise, even when nothing
 * was written.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import no.nordicsemi.android.meshprovisioner.table.DaliBank;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 灯具的内部信息回复
 */
public final class DaliDetailBankReceive extends BaseReceiveMessage
{

    private int dspid;
    private int lightIndex;
    private int addr;
    private int bankIndex;
    private int bankBuffIndex;
    /**
     * Wraps the whole parameter array, header included, so capacity equals the reply length and
     * the payload starts at index 6; stays null when the reply is shorter than six bytes.
     */
    private ByteBuffer bankDataBuffer;

    /**
     * The three bank buffer indexes that, within bank 1, select a text field instead of the
     * numeric record; isQueryOemThree tests the same three values.
     */
    public static final int Code_luminaireColor = 0x24; // luminaire Color 36
    public static final int Code_luminaireIdentify = 0x3C; // luminaire Identify 60
    public static final int Code_manufactureSpecific = 0x78; // manufacture Specific 120

    public DaliDetailBankReceive(final MeshMessage meshMessage)
    {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters()
    {
        LogUtil.i("DaliDetailBankReceive parseStatusParameters");
        //dspid low,dspid high,lamp_index,addr,bank_index,bank_buff_index
        if (getParameters().length >= 4)
        {
            // A reply of 4 or 5 bytes fills these header fields but leaves bankIndex and
            // bankBuffIndex at 0 and the buffer null, so refreshDaliBank then returns false.
            dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            lightIndex = getParameters()[2];
            addr = getParameters()[3] & 0xFF;
            if (this.getParameters().length >= 6)
            {
                bankIndex = getParameters()[4] & 0xFF;
                bankBuffIndex = getParameters()[5] & 0xFF;

                // wrap shares the parameter array rather than copying it, and the little-endian
                // order governs every getShort, getInt and getLong in refreshDaliBank.
                bankDataBuffer = ByteBuffer.wrap(this.getParameters()).order(ByteOrder.LITTLE_ENDIAN);
            }
        } else
        {
            LogUtil.e("DaliDetailBankReceive 长度");
        }
    }

    /**
     * 把解析到的数据写入 daliBank
     *
     * @param daliBank 要更新的 bank 数据
     * @return 解析成功返回 true
     */
    public boolean refreshDaliBank(DaliBank daliBank)
    {
        if (bankDataBuffer == null)
        {
            LogUtil.i("解析到 daliBank 时候 bankDataBuffer== null");
            return false;
        }
        // Bank index 0 has no layout here and is rejected with a logged error.
        if (bankIndex == 0x00)
        {
            LogUtil.e("解析到 daliBank 时候 bankDataBuffer== null");
            return false;
        }
        ((Buffer) bankDataBuffer).position(6);
        // Position 6 is set just above, so every relative get starts at the first payload byte;
        // each numeric case compares capacity to 6 plus its payload size, e.g. bank 201 needs 6 +
        // 4 = 10 bytes.
        switch (bankIndex)
        {
            case 0x01://luminaireInformation
                if (bankBuffIndex == Code_manufactureSpecific)
                {
                    // Text branches copy fixed ranges by absolute index instead of using the
                    // position: 135 bytes (6 to 141) here, 60 for identify, 24 for colour; extra
                    // bytes are ignored, and a shorter reply leaves daliBank unchanged while still
                    // returning true.
                    if (bankDataBuffer.array().length >= 141)
                    {
                        byte[] data = Arrays.copyOfRange(bankDataBuffer.array(), 6, 141);
                        String value = new String(data, StandardCharsets.UTF_8);
                        // Removes every run of NUL bytes wherever it occurs, not only trailing
                        // padding.
                        value = value.replaceAll("\\x00+", "");

                        // 去除 0x00 后为空，则设置为 "N/A"
                        value = value.isEmpty() ? "N/A" : value;
                        daliBank.setManufactureSpecific(value);
                    }
                } else if (bankBuffIndex == Code_luminaireIdentify)
                {
                    if (bankDataBuffer.array().length >= 66)
                    {
                        byte[] data = Arrays.copyOfRange(bankDataBuffer.array(), 6, 66);
                        String value = new String(data, StandardCharsets.UTF_8);
                        value = value.replaceAll("\\x00+", "");
                        value = value.isEmpty() ? "N/A" : value;
                        daliBank.setLuminaireIdentify(value);
                    }
                } else if (bankBuffIndex == Code_luminaireColor)
                {
                    if (bankDataBuffer.array().length >= 30)
                    {
                        byte[] data = Arrays.copyOfRange(bankDataBuffer.array(), 6, 30);
                        String value = new String(data, StandardCharsets.UTF_8);
                        value = value.replaceAll("\\x00+", "");
                        value = value.isEmpty() ? "N/A" : value;
                        daliBank.setLuminaireColor(value);
                    }
                } else
                {
                    // Payload is 33 bytes: GTIN 6, identify number 8, format id 2, year and week 1
                    // each, four 2-byte power and voltage values, lumen 3, CRI 1, CCT 2,
                    // distribution type 1.
                    if (bankDataBuffer.capacity() == 39)
                    {
                        // Operands are evaluated left to right, so the six get() calls consume
                        // bytes in order with the first most significant; the (long) casts matter
                        // from shift 24 up, where an int would turn negative, e.g. bytes 00 00 00
                        // 00 01 02 give 258.
                        daliBank.setGtin((long) (bankDataBuffer.get() & 0X00FF) << 40 | (long) (bankDataBuffer.get() & 0X00FF) << 32 |
                                (long) (bankDataBuffer.get() & 0X00FF) << 24 | (bankDataBuffer.get() & 0X00FF) << 16 | (bankDataBuffer.get() & 0X00FF) << 8 | (bankDataBuffer.get() & 0X00FF));//gtin
                        // Reversed like the fields below, so the first byte is most significant.
                        long identifyNumber = ByteUtil.longLittleBigOverTurn(bankDataBuffer.getLong());
                        // Long.toHexString prints the 64 bits as unsigned hex, so the BigInteger
                        // is never negative: an identify number of -1L becomes
                        // 18446744073709551615.
                        daliBank.setIdentifyNumber(new BigInteger(Long.toHexString(identifyNumber), 16));
                        daliBank.setContentFormatID(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));
                        daliBank.setYearManufacture(bankDataBuffer.get() & 0XFF);//yearManufacture
                        daliBank.setWeekManufacture(bankDataBuffer.get() & 0XFF);//weekManufacture
                        daliBank.setInputPower(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));//inputPower
                        daliBank.setMinDimPower(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));//minDimPower
                        daliBank.setMinMainsVoltage(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));//minMainsVoltage
                        daliBank.setMaxMainsVoltage(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));//maxMainsVoltage
                        // Three-byte field: getInt reads four bytes, the shift keeps the upper 24
                        // bits of the overturned value and the mask clears sign bits; the rewind
                        // after it hands the fourth byte back so CRI reads it.
                        daliBank.setOutputLumen(ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt()) >> 8 & 0xFFFFFF);//outputLumen 只有3个字节
                        ((Buffer) bankDataBuffer).position(bankDataBuffer.position() - 1);//回退1个字节
                        daliBank.setCri(bankDataBuffer.get() & 0XFF);//CRI
                        daliBank.setCct(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));//CCT
                        daliBank.setLightDistributionType(bankDataBuffer.get() & 0XFF);//lightDistributionType
                    } else
                    {
                        LogUtil.i("解析 " + "addr:" + addr + " bankIndex:" + bankIndex + " 长度不对:" + bankDataBuffer.capacity());
                        return false;
                    }
                }
                break;
            case 201:
                if (bankDataBuffer.capacity() == 10)
                {
                    daliBank.setVersion201(bankDataBuffer.get() & 0x0FF);
                    daliBank.setCurrentBusIntegrated(bankDataBuffer.get() & 0x0FF);
                    daliBank.setCurrentBusIntegratedMax(bankDataBuffer.get() & 0x0FF);
                    daliBank.setPowerBusStatus(bankDataBuffer.get() & 0x0FF);
                } else
                {
                    LogUtil.i("解析 " + "addr:" + addr + " bankIndex:" + bankIndex + " 长度不对:" + bankDataBuffer.capacity());
                    return false;
                }
                break;
            case 202:
                // Payload 13 bytes: version, energy scale, 6-byte energy, power scale, 4-byte
                // power; banks 203 and 204 use the same layout for apparent and load-side values.
                if (bankDataBuffer.capacity() == 19)
                {
                    daliBank.setVersion202(bankDataBuffer.get() & 0x0FF);
                    // Scale factors are stored as signed bytes, unlike the masked fields around
                    // them.
                    daliBank.setScaleFactorForActiveEnergy(bankDataBuffer.get());
                    daliBank.setActiveEnergy((long) (bankDataBuffer.get() & 0X00FF) << 40
                            | (long) (bankDataBuffer.get() & 0X00FF) << 32
                            | (long) (bankDataBuffer.get() & 0X00FF) << 24
                            | (bankDataBuffer.get() & 0X00FF) << 16
                            | (bankDataBuffer.get() & 0X00FF) << 8
                            | (bankDataBuffer.get() & 0X00FF));
                    daliBank.setScaleFactorForActivePower(bankDataBuffer.get());
                    // Masking with 0xFFFFFFFFL widens the int as unsigned, so an int of -1 becomes
                    // 4294967295 instead of staying negative.
                    daliBank.setActivePower(0x00000000FFFFFFFFL & ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt()));
                    LogUtil.i("ScaleFactorForActiveEnergy:" + daliBank.getScaleFactorForActiveEnergy() + "  ActiveEnergy:" + daliBank.getActiveEnergy());
                } else
                {
                    LogUtil.i("解析 " + "addr:" + addr + " bankIndex:" + bankIndex + " 长度不对:" + bankDataBuffer.capacity());
                    return false;
                }
                break;
            case 203:
                if (bankDataBuffer.capacity() == 19)
                {
                    daliBank.setVersion203(bankDataBuffer.get() & 0x0FF);
                    daliBank.setScaleFactorForApparentEnergy(bankDataBuffer.get());
                    daliBank.setApparentEnergy((long) (bankDataBuffer.get() & 0X00FF) << 40
                            | (long) (bankDataBuffer.get() & 0X00FF) << 32
                            | (long) (bankDataBuffer.get() & 0X00FF) << 24
                            | (bankDataBuffer.get() & 0X00FF) << 16
                            | (bankDataBuffer.get() & 0X00FF) << 8
                            | (bankDataBuffer.get() & 0X00FF));
                    daliBank.setScaleFactorForApparentPower(bankDataBuffer.get());
                    daliBank.setApparentPower(0x00000000FFFFFFFFL & (ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt())));
                } else
                {
                    LogUtil.i("解析 " + "addr:" + addr + " bankIndex:" + bankIndex + " 长度不对:" + bankDataBuffer.capacity());
                    return false;
                }
                break;
            case 204:
                if (bankDataBuffer.capacity() == 19)
                {
                    daliBank.setVersion204(bankDataBuffer.get() & 0x0FF);
                    daliBank.setScaleFactorForLoadSideEnergy(bankDataBuffer.get());
                    daliBank.setLoadSideEnergy((long) (bankDataBuffer.get() & 0X00FF) << 40
                            | (long) (bankDataBuffer.get() & 0X00FF) << 32
                            | (long) (bankDataBuffer.get() & 0X00FF) << 24
                            | (bankDataBuffer.get() & 0X00FF) << 16
                            | (bankDataBuffer.get() & 0X00FF) << 8
                            | (bankDataBuffer.get() & 0X00FF));
                    daliBank.setScaleFactorForLoadSidePower(bankDataBuffer.get());
                    daliBank.setLoadSidePower(0x00000000FFFFFFFFL & ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt()));
                } else
                {
                    LogUtil.i("解析 bankIndex:" + bankIndex + " 长度不对:" + bankDataBuffer.capacity());
                    return false;
                }
                break;
            case 205://gearInformation
                // Payload 26 bytes: version 1, operating time 4, start counter 3, external voltage
                // 2, then 16 single-byte values.
                if (bankDataBuffer.capacity() == 32)
                {
                    daliBank.setVersion205(bankDataBuffer.get() & 0x0FF);
                    daliBank.setGearOperatingTime(0x00000000FFFFFFFFL & ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt()));
                    // Same three-byte read as outputLumen; the rewind below makes the external
                    // voltage start on the fourth byte that getInt consumed.
                    daliBank.setGearStartCounter((ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt())>>8) & 0xFFFFFF);
                    ((Buffer) bankDataBuffer).position(bankDataBuffer.position()-1);
                    daliBank.setGearExternalVoltage(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));
                    daliBank.setGearExternalVoltageFrequency(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearPowerFactor(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearOverallFailureCondition(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearOverallFailureConditionCounter(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearExternalUnderVoltage(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearExternalUnderVoltageCounter(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearExternalOverVoltage(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearExternalOverVoltageCounter(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearOutputPowerLimitation(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearOutputPowerLimitationCounter(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearThermalDerating(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearThermalDeratingCounter(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearThermalShutdown(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearThermalShutdownCounter(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearTemperature(bankDataBuffer.get()&0X0FF);
                    daliBank.setGearOutputCurrentPercent(bankDataBuffer.get()&0X0FF);
                } else
                {
                    LogUtil.i("解析 " + "addr:" + addr + " bankIndex:" + bankIndex + " 长度不对:" + bankDataBuffer.capacity());
                    return false;
                }
                break;
            case 206://lightSourceInformation
                // Payload 30 bytes: version, two 3-byte start counters each followed by a one-byte
                // rewind, two 4-byte on-times, 2-byte voltage and current, then 11 single bytes.
                if (bankDataBuffer.capacity() == 36)
                {
                    daliBank.setVersion206(bankDataBuffer.get() & 0x0FF);
                    daliBank.setLightSourceStartCounterResettable((ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt()) >>8 ) & 0x00FFFFFF);
                    ((Buffer) bankDataBuffer).position(bankDataBuffer.position()-1);
                    daliBank.setLightSourceStartCounter((ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt())>>8) & 0x00FFFFFF);
                    ((Buffer) bankDataBuffer).position(bankDataBuffer.position()-1);
                    daliBank.setLightSourceOnTimeResettable(0x00000000FFFFFFFFL & ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt()));
                    daliBank.setLightSourceOnTime(0x00000000FFFFFFFFL & ByteUtil.intLittleBigOverTurn(bankDataBuffer.getInt()));
                    daliBank.setLightSourceVoltage(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));
                    daliBank.setLightSourceCurrent(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));
                    daliBank.setLightSourceOverallFailureCondition(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceOverallFailureConditionCounter(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceShortCircuit(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceShortCircuitCounter(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceOpenCircuit(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceOpenCircuitCounter(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceThermalDerating(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceThermalDeratingCounter(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceThermalShutdown(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceThermalShutdownCounter(bankDataBuffer.get() & 0X0FF);
                    daliBank.setLightSourceTemperature(bankDataBuffer.get() & 0X0FF);
                } else
                {
                    LogUtil.i("解析 " + "addr:" + addr + " bankIndex:" + bankIndex + " 长度不对:" + bankDataBuffer.capacity());
                    return false;
                }
                break;
            case 207:
                // Payload 5 bytes: version, rated life, reference temperature and a 2-byte rated
                // start count.
                if (bankDataBuffer.capacity() == 11)
                {
                    daliBank.setVersion207(bankDataBuffer.get() & 0x0FF);
                    daliBank.setRatedLifeOfLuminaire(bankDataBuffer.get() & 0x0FF);
                    daliBank.setGearReferenceTemperature(bankDataBuffer.get() & 0X0FF);
                    daliBank.setRatedLightSourceStarts(ByteUtil.shortLittleBigOverTurn(bankDataBuffer.getShort()));
                } else
                {
                    LogUtil.i("解析 " + "addr:" + addr + " bankIndex:" + bankIndex + " 长度不对:" + bankDataBuffer.capacity());
                    return false;
                }
                break;
            // Unknown bank indexes fall through to return true without touching daliBank.
            default:
                break;
        }
        return true;
    }

    public int getDspid()
    {
        return dspid;
    }

    public void setDspid(int dspid)
    {
        this.dspid = dspid;
    }

    public int getLightIndex()
    {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex)
    {
        this.lightIndex = lightIndex;
    }

    public int getAddr()
    {
        return addr;
    }

    public void setAddr(int addr)
    {
        this.addr = addr;
    }

    public int getBankIndex()
    {
        return bankIndex;
    }

    public void setBankIndex(int bankIndex)
    {
        this.bankIndex = bankIndex;
    }

    public int getBankBuffIndex()
    {
        return bankBuffIndex;
    }

    public void setBankBuffIndex(int bankBuffIndex)
    {
        this.bankBuffIndex = bankBuffIndex;
    }

    public ByteBuffer getBankDataBuffer()
    {
        return bankDataBuffer;
    }

    /**
     * refreshDaliBank calls array() and reads from index 6, so a replacement must be array-backed
     * and still carry the six header bytes.
     */
    public void setBankDataBuffer(ByteBuffer bankDataBuffer)
    {
        this.bankDataBuffer = bankDataBuffer;
    }


    // 判断是否查询 luminaireColor / luminaireIdentify / manufactureSpecific 字符串
    public boolean isQueryOemThree()
    {
        // Same values as the three Code_ constants, which refreshDaliBank reads as text fields
        // only when the bank index is 1.
        if (bankBuffIndex == 0x24 || bankBuffIndex == 0x3C || bankBuffIndex == 0x78)
        {
            return true;
        }
        return false;
    }
}
