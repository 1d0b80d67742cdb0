// Stand-in for the mesh library's SensorSettingGet (opcode 0x8236): sensor property ID, setting property ID (16-bit LE each).
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class SensorSettingGet extends GenericMessage {

    private static final int OP_CODE = 0x8236;
    private final int mPropertyId;
    private final int mSettingPropertyId;

    public SensorSettingGet(final byte[] appKey, final int propertyId, final int settingPropertyId, final int receiveOpCode) {
        super(appKey);
        this.mPropertyId = propertyId;
        this.mSettingPropertyId = settingPropertyId;
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        mParameters = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) mPropertyId).putShort((short) mSettingPropertyId).array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
