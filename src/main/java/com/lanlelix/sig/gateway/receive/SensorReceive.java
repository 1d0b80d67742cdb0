package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * Decodes a sensor status reply at construction time. Only replies of at least four bytes whose
 * first byte has its top bit clear are decoded. Bytes 0-1 give a property ID and a pdType, and
 * bytes 2-5 give raw sensor data plus up to two lux readings. A lux value of -1 means it was not
 * decoded.
 */
public final class SensorReceive extends BaseReceiveMessage {
    private long marshalledSensorData;
    /**
     * The -1 default remains for short replies, for the other format, and when pdType is 0.
     */
    private int LuxValue1 = -1;
    private int LuxValue2 = -1;
    int propertyId = 0;
    int pdType = 0;

    public SensorReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("SensorReceive parseStatusParameters");
        final ByteBuffer buffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        if (buffer.limit() >= 4) {
            // 首字节最高位为数据格式
            int formatType = (buffer.get(0) & 0xFF) >> 7;
            if (formatType == 0) {
                int value = ByteUtil.twoByteToIntReversal(buffer.get(0), buffer.get(1));
                // propertyId is not masked, so it also contains the pdType bits. For example,
                // value 0x0600 gives propertyId 48 and pdType 3.
                propertyId = value >> 5;
                pdType = (value >> 9) & 0x03;
                if (buffer.limit() >= 6) {
                    // A four-byte reply leaves this value at 0, but LuxValue1 can still be read
                    // from bytes 2-3.
                    marshalledSensorData = ByteUtil.fourByteToIntReversal(getParameters()[2], getParameters()[3], getParameters()[4], getParameters()[5]);
                }

                if (pdType == 0) {
                    //表示不支持读取elux
                    LogUtil.i("pdType == 0 不解析Lux值");
                    // Returning early here means the lux fields keep -1, while propertyId, pdType
                    // and the raw data are already set.
                    return;
                }
                LuxValue1 = ByteUtil.twoByteToIntReversal(buffer.get(2), buffer.get(3));
                if (buffer.limit() >= 6) {
                    LuxValue2 = ByteUtil.twoByteToIntReversal(buffer.get(4), buffer.get(5));
                }
            } else if (formatType == 1) {
                // A reply in this format leaves every field at its default.
                LogUtil.e("传感有返回第二种数据格式  千万要回来写代码解析");
            }
        }
    }

    public long getMarshalledSensorData() {
        return marshalledSensorData;
    }

    public int getLuxValue1() {
        return LuxValue1;
    }

    public void setLuxValue1(int luxValue1) {
        LuxValue1 = luxValue1;
    }

    public int getLuxValue2() {
        return LuxValue2;
    }

    public void setLuxValue2(int luxValue2) {
        LuxValue2 = luxValue2;
    }

    public int getPdType() {
        return pdType;
    }

    public void setPdType(int pdType) {
        this.pdType = pdType;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }
}
