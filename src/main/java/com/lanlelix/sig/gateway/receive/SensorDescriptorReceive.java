package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * <P>
 * SensorDescriptorStatus is an unacknowledged message used to report the value of a sensor descriptor state
 * related to the sensor.
 * The response of the Sensor Descriptor Get message is the Sensor Descriptor Status message.
 * </P>
 *
 * <b>Property ID 参数</b> 属性id
 * This field shall contain a property ID identifying a descriptor of the sensor. Property IDs are defined in the Bluetooth SIG Assigned Numbers.This field is present only if the Length field is either 0 or 2.
 */
public final class SensorDescriptorReceive extends BaseReceiveMessage {

    /**
     * Stays 0 when the payload length is neither 2 nor a multiple of 8.
     */
    private int mSensorPropertyId;

    public SensorDescriptorReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("SensorDescriptorReceive parseStatusParameters");
        final ByteBuffer buffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        // A bare 2-byte reply is just a property ID, read little-endian.
        if (buffer.limit() == 2) {
            mSensorPropertyId = buffer.getShort(0);
            LogUtil.i("感应器描述 mSensorPropertyId:" + mSensorPropertyId);
        } else if (buffer.limit() > 0 && buffer.limit() % 8 == 0) {
            mSensorPropertyId = ByteUtil.twoByteToIntReversal(buffer.get(0), buffer.get(1));
            LogUtil.i("感应器描述 mSensorPropertyId  8:" + mSensorPropertyId);
        } else {
            LogUtil.e("获取感应器描述数据返回有问题");
        }
    }


    public int getSensorPropertyId() {
        return mSensorPropertyId;
    }
}
