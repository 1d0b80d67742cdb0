/*
 * Decodes a Sensor Setting Status payload from a remote node into a property ID, an access flag
 * and, for 19- or 20-byte payloads, a MotionSensorElement holding timer, PIR and HF settings. The
 * constructor parses at once, so every getter reflects the payload given at construction.
 * getMotionSensorElement then merges identity fields from a stored element into the parsed one.
 * Parceling writes only the wrapped access message, and reading it back runs the same parse again.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.TimeStringUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;

/**
 * Represents a Sensor Setting Status Message received by the phone from a remote node
 */
public final class SensorSettingStatus extends GenericStatusMessage implements Parcelable {
    private int mSensorPropertyId;

    private MotionSensorElement motionSensorElement;

    private static final int OP_CODE = 0x5B;

    private static final String TAG = "SensorSettingStatus";
    private int mSensorSettingPropertyIds = 0x01;
    private boolean access = false;
    private short LuxValue1 = 0;
    private short LuxValue2 = 0;

    public SensorSettingStatus(final AccessMessage message) {
        super(message);
        // Parameters are stored before parsing, which reads them back through getParameters().
        mParameters = message.getParameters();
        parseStatusParameters();

    }

    @Override
    void parseStatusParameters() {
        LogUtil.i("SensorSettingReceive parseStatusParameters");
        final ByteBuffer buffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);

        // Payloads of 0 or 1 byte leave the defaults: property ID 0, access false and no element.
        if (buffer.limit() > 1) {
            // Bytes 0 and 1 are read as a little-endian short, so 0x01 0x00 gives 1.
            mSensorPropertyId = buffer.getShort(0);

            // A 3-byte payload has the access flag at offset 2. Payloads of 5 or more bytes read
            // it at offset 4; 2- and 4-byte payloads leave it false.
            if (buffer.limit() == 3) {
                access = buffer.get(2) != 0;
                return;
            }
            if (buffer.limit() < 5) {
                return;
            }

            access = buffer.get(4) != 0;
            // Only these two lengths build an element. Any other length of 5 bytes or more leaves
            // it null, and getMotionSensorElement then falls back to the stored element.
            if (buffer.limit() == 19 || buffer.limit() == 20) {
                // Byte 17 packs bit 0 PIR enabled, bit 1 lock, bits 2-4 HF_OV and bits 5-7 PIR
                // level. For example, 0xA5 gives enabled 1, lock 0, HF_OV 1 and level 5.
                int setting = buffer.get(17) & 0xFF;
                TimeStringUtil timeStringUtil = TimeStringUtil.INSTANCE;
                // Each of bytes 5 to 8 is fed whole to both getTimeUnit and getTimeStep, giving a
                // unit/step pair per timer.
                int LightOnDelay_1 = timeStringUtil.getTimeUnit(buffer.get(5) & 0xFF);
                int LightOnDelay_2 = timeStringUtil.getTimeStep(buffer.get(5) & 0xFF);;
                int LightOnTimeout_1 = timeStringUtil.getTimeUnit(buffer.get(6) & 0xFF);;
                int LightOnTimeout_2 = timeStringUtil.getTimeStep(buffer.get(6) & 0xFF);;
                int LightFadingTimeout_1 = timeStringUtil.getTimeUnit(buffer.get(7) & 0xFF);;
                int LightFadingTimeout_2 = timeStringUtil.getTimeStep(buffer.get(7) & 0xFF);;
                 int WarningOnDelay_1 = timeStringUtil.getTimeUnit(buffer.get(8) & 0xFF);;
                 int WarningOnDelay_2 = timeStringUtil.getTimeStep(buffer.get(8) & 0xFF);;

                int PIREnabled = setting & 0x01;
                int PIRLock = (setting >> 1) & 0x01;
                int HF_OV = (setting >> 2) & 0x07;
                final int PIRLevel = setting >> 5;
                // 16-bit little-endian values
                int PIRMotionCount = ((buffer.get(9) & 0xFF) | (buffer.get(10) << 8)) & 0xFFFF;
                // The high byte is sign-extended by the shift, and the final mask drops that.
                // Bytes 0x34, 0x92 give 0x34 | 0xFFFF9200, masked to 0x9234.
                int wl_pir_oday_1 = ((buffer.get(11) & 0xFF) | (buffer.get(12) << 8)) & 0xFFFF;
                int wl_pir_oh_1 = ((buffer.get(13) & 0xFF) | (buffer.get(14) << 8)) & 0xFFFF;
                int PIR_OT_1 = ((buffer.get(15) & 0xFF) | (buffer.get(16) << 8)) & 0xFFFF;

                // Byte 18 packs bit 0 HF_E, bit 1 HF_L, bit 2 HF_Oh, bits 3-5 HF_OL and bits 6-7
                // motion level. For example, 0xC9 gives 1, 0, 0, 1 and 3.
                setting = buffer.get(18) & 0xFF;
                int HF_E = setting & 0x01;
                int HF_L = (setting >> 1) & 0x01;
                int HF_Oh =  (setting >> 2) & 0x01;
                int HF_OL = (setting >> 3) & 0x07;
                int motionLevel = setting >> 6;

                // A 19-byte payload has no byte 19, so both values stay 0.
                int wl_pir_oday_2 = 0;
                int wl_pir_oh_2 = 0;
                if(buffer.limit() == 20) {
                    wl_pir_oday_2 = timeStringUtil.getTimeUnit(buffer.get(19) & 0xFF);
                    wl_pir_oh_2 = timeStringUtil.getTimeStep(buffer.get(19) & 0xFF);
                }

                // The leading empty strings and zeros are not taken from the payload. The parsed
                // values fill the remaining arguments.
                motionSensorElement = new MotionSensorElement("", 0, 0, 0, 0, "", "", 0, 0, 0, LightOnDelay_1, LightOnDelay_2, LightOnTimeout_1, LightOnTimeout_2, LightFadingTimeout_1, LightFadingTimeout_2, WarningOnDelay_1, WarningOnDelay_2,
                        PIREnabled, PIRLock, HF_OV, PIRLevel, HF_OL,motionLevel, PIRMotionCount, wl_pir_oday_1, wl_pir_oh_1, PIR_OT_1, HF_E, wl_pir_oday_2, wl_pir_oh_2, HF_L, HF_Oh);
            }
        }
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    /**
     * Returns Sensor Property ID field identifies the Sensor property, for which the Sensor Setting Status and Sensor Cadence Status messages are sent
     *
     * @return mSensorPropertyId.
     */
    public int getSensorPropertyId() {
        return mSensorPropertyId;
    }

    /**
     * Raw value of Sensor Setting Property IDs
     */
    public int getSensorSettingPropertyIds() {
        return mSensorSettingPropertyIds;
    }

    /**
     * Copies eleven identity fields from the stored element onto the parsed one, changing the
     * element held by this message, and returns it. The argument must be non-null whenever an
     * element was parsed, since its getters are called.
     */
    public MotionSensorElement getMotionSensorElement( MotionSensorElement dbMotionSensorElement) {
        if (this.motionSensorElement == null){
            LogUtil.e("SensorSettingStatus 数据解析有误 或者是设置 直接返回原始的");
            return dbMotionSensorElement;
        }

        this.motionSensorElement.setId(dbMotionSensorElement.getId());
        this.motionSensorElement.setDeviceKey(dbMotionSensorElement.getDeviceKey());
        this.motionSensorElement.setUnicast(dbMotionSensorElement.getUnicast());
        this.motionSensorElement.setMainUnicast(dbMotionSensorElement.getMainUnicast());
        this.motionSensorElement.setRoomId(dbMotionSensorElement.getRoomId());
        this.motionSensorElement.setNid(dbMotionSensorElement.getNid());
        this.motionSensorElement.setName(dbMotionSensorElement.getName());
        this.motionSensorElement.setImage(dbMotionSensorElement.getImage());
        this.motionSensorElement.setPublishAddress(dbMotionSensorElement.getPublishAddress());
        this.motionSensorElement.setHfType(dbMotionSensorElement.getHfType());
        this.motionSensorElement.setPirType(dbMotionSensorElement.getPirType());


        return this.motionSensorElement;
    }

    /**
     * 设置element motionSensorElement
     * @param motionSensorElement
     */
    public void setMotionSensorElement( MotionSensorElement motionSensorElement) {
        this.motionSensorElement = motionSensorElement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Only the access message is written. The element is rebuilt by parsing on read, so a
        // value set through setMotionSensorElement is not carried across.
        dest.writeParcelable((AccessMessage) mMessage, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SensorSettingStatus> CREATOR = new Parcelable.Creator<SensorSettingStatus>() {
        @Override
        public SensorSettingStatus createFromParcel(final Parcel in) {
            // Reading back re-runs the constructor's parse on the same parameters.
            final AccessMessage message = in.readParcelable(AccessMessage.class.getClassLoader());
            return new SensorSettingStatus(message);
        }

        @Override
        public SensorSettingStatus[] newArray(final int size) {
            return new SensorSettingStatus[size];
        }
    };
}
