/*
 * Decodes a sensor-setting reply as soon as the object is constructed, reading the parameters
 * little-endian. Bytes 0–1 give the property ID once at least two bytes arrive. The payload length
 * then picks the layout: 3 bytes carry only an access flag, 10 bytes carry two lux values and a
 * send interval, and 19 or 20 bytes carry a full motion-sensor configuration packed into a
 * MotionSensorElement. Callers merge that element into their own through
 * getMotionSensorElement(MotionSensorElement).
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.TimeStringUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class SensorSettingReceive extends BaseReceiveMessage {
    /**
     * Read as a signed short from bytes 0–1, so raw values above 0x7FFF come out negative; only
     * its low four bits feed hfType and pirType.
     */
    private int mSensorPropertyId;   //Setting Property ID
    /**
     * Starts at 1 and changes only through its setter; parsing never writes it.
     */
    private int mSensorSettingPropertyIds = 1;   //Setting Property ID
    //灯控和人体感应测设置时，是否可作为参数进行联动，或者光照传感器作为参数发送的时候，该参数的bit0代表rain sensor是否支持开放
    private boolean access = false;
    //光照传感器参数1
    private int luxValue1 = 0;
    //光照传感器参数2
    private int luxValue2 = 0;
    //光照传感器参数发送的时间间隔
    private int luxSendInterval = 0;


    /**
     * Built from the payload only for a 19- or 20-byte payload, and otherwise set only through the
     * setter; while it is null, getMotionSensorElement(MotionSensorElement) returns its argument
     * untouched.
     */
    private MotionSensorElement motionSensorElement;

    public SensorSettingReceive(final MeshMessage message) {
        super(message);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("SensorSettingReceive parseStatusParameters");
        ByteBuffer buffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        // With fewer than two bytes nothing is read, so the property ID stays 0 and the motion
        // element stays null.
        if (buffer.limit() > 1) {
            mSensorPropertyId = buffer.getShort(0);

            // A 3-byte payload is the property ID plus one flag byte, and any nonzero value counts
            // as true. Lengths 2 and 4 skip both flag branches and fall through to the length
            // checks below, which end parsing.
            if (buffer.limit() == 3) {
                this.access = buffer.get(2) != 0;
                return;
            } else if (buffer.limit() > 4) {
                // Byte 4 is read only when the payload has at least 5 bytes.
                // Byte 3 is never read.
                this.access = buffer.get(4) != 0;
            }

            // This is the light sensor layout. Bytes 5–6 and 7–8 hold the two lux values, and byte
            // 9 is read unsigned, so 0xC8 gives an interval of 200.
            if (buffer.limit() == 10) {
                // 光照传感器设置参数
                //光照传感器参数1
                luxValue1 = ByteUtil.twoByteToIntReversal(buffer.get(6),buffer.get(5));
                //光照传感器参数2
                luxValue2 = ByteUtil.twoByteToIntReversal(buffer.get(8),buffer.get(7));
                //光照传感器参数发送的时间间隔
                luxSendInterval = buffer.get(9) & 0xFF;
                return;

            }

            //人感传感器设置参数
            int hfType = mSensorPropertyId & 0x3;
            // Bits 0–1 of the property ID give hfType and bits 2–3 give pirType, so an ID of
            // 0x000D (binary 1101) gives 1 and 3.
            int pirType = (mSensorPropertyId >> 2) & 0x3;

            // 只有 19 或 20 字节的数据才是完整的人感设置
            if (buffer.limit() != 19 && buffer.limit() != 20) {
                // Any other length stops here with motionSensorElement still null, so 5–9, 11–18
                // and 21-plus byte payloads yield only the property ID and the access flag.
                return;
            }

            // Bytes 5–8 each pack one time setting: fade-on, T1, fade-off and T2. Each byte is
            // masked to 0–255 and split by TimeStringUtil into a unit and a step count.
            byte raw = buffer.get(5);
            int value = (raw & 255);
            int t1FadeOnTimeUnit = TimeStringUtil.getTimeUnit(value);
            int t1FadeOnTimeSteps = TimeStringUtil.getTimeStep(value);


            raw = buffer.get(6);
            value = (raw & 255);
            int t1TimeUnit = TimeStringUtil.getTimeUnit(value);
            int t1TimeSteps = TimeStringUtil.getTimeStep(value);

            raw = buffer.get(7);
            value = (raw & 255);
            int t1FadeOffTimeUnit = TimeStringUtil.getTimeUnit(value);
            int t1FadeOffTimeSteps = TimeStringUtil.getTimeStep(value);


            raw = buffer.get(8);
            value = (raw & 255);
            int t2TimeUnit = TimeStringUtil.getTimeUnit(value);
            int t2TimeSteps = TimeStringUtil.getTimeStep(value);

            // The shift sign-extends the high byte, but the final mask clears that, so bytes 0x34,
            // 0xFF give 0xFF34 = 65332, not a negative number.
            int hfRange = ((buffer.get(9) & 0xFF) |
                    (buffer.get(10) << 8)) & 0xFFFF;

            int pirRange = ((buffer.get(11) & 0xFF) |
                    (buffer.get(12) << 8)) & 0xFFFF;

            int t1Scene1 = ((buffer.get(13) & 0xFF) |
                    (buffer.get(14) << 8)) & 0xFFFF;

            int t1Scene2 = ((buffer.get(15) & 0xFF) |
                    (buffer.get(16) << 8)) & 0xFFFF;

            // Byte 17 packs bit 0 autoType, bit 1 manualClear, bits 2–4 activeType and bits 5–7
            // invalidRange; 0xA5 (1010 0101) gives 1, 0, 1 and 5.
            raw = buffer.get(17);
            value = (raw & 255);
            int autoType = value & 1;
            int manualClear = (value >> 1) & 1;
            int activeType = (value >> 2) & 7;
            int invalidRange = (value >> 5) & 7;
            // Byte 18 packs bit 0 t2Scene1, bit 1 t2Scene2, bit 2 corridorEnable, bits 3–5
            // sensorLockTimeUnit and bits 6–7 sensorLockTimeSteps; 0xC5 (1100 0101) gives 1, 0, 1,
            // 0 and 3.
            raw = buffer.get(18);
            value = (raw & 255);
            int t2Scene1 = value & 1;
            int t2Scene2 = (value >> 1) & 1;
            int corridorEnable = (value >> 2) & 1;
            int sensorLockTimeUnit = (value >> 3) & 7;
            int sensorLockTimeSteps = (value >> 6) & 3;
            // Both stay 0 for a 19-byte payload, because only the 20-byte form carries byte 19.
            int powerOnAutoSend = 0;
            int ledEnable = 0;
            if (buffer.limit() == 20) {
                powerOnAutoSend = TimeStringUtil.getTimeUnit(buffer.get(19) & 0xFF);
                ledEnable = TimeStringUtil.getTimeStep(buffer.get(19) & 0xFF);
            }

            // The arguments are positional ints, and the tail order (t2Scene1, powerOnAutoSend,
            // ledEnable, t2Scene2, corridorEnable) differs from the parse order above. Reordering
            // them would swap values with no compile error. The leading strings and zeros are not
            // taken from the payload.
            this.motionSensorElement = new MotionSensorElement("", 0, 0, 0, 0,
                    "", "", 0
                    , hfType, pirType,
                    t1FadeOnTimeUnit, t1FadeOnTimeSteps, t1TimeUnit, t1TimeSteps, t1FadeOffTimeUnit, t1FadeOffTimeSteps, t2TimeUnit, t2TimeSteps,
                    autoType, manualClear, activeType, invalidRange, sensorLockTimeUnit, sensorLockTimeSteps,
                    hfRange, pirRange, t1Scene1, t1Scene2, t2Scene1, powerOnAutoSend, ledEnable, t2Scene2, corridorEnable);


        }
    }

    public int getSensorPropertyId() {
        return mSensorPropertyId;
    }

    public int getSensorSettingPropertyIds() {
        return mSensorSettingPropertyIds;
    }


    /**
     * Copies each parsed motion setting onto the caller's element through its setter and returns
     * that same object. If nothing was parsed, the argument comes back unchanged, even when it is
     * null. If settings exist, a null argument throws NullPointerException.
     */
    public MotionSensorElement getMotionSensorElement(MotionSensorElement motionSensorElementInfo) {
        if (this.motionSensorElement == null) {
            LogUtil.i("SensorSettingStatus 数据解析有误 或者是设置 直接返回原始的");
            return motionSensorElementInfo;
        }

        motionSensorElementInfo.setHfType(this.motionSensorElement.getHfType());
        motionSensorElementInfo.setPirType(this.motionSensorElement.getPirType());
        motionSensorElementInfo.setT1FadeOnTimeUnit(this.motionSensorElement.getT1FadeOnTimeUnit());
        motionSensorElementInfo.setT1FadeOnTimeSteps(this.motionSensorElement.getT1FadeOnTimeSteps());
        motionSensorElementInfo.setT1TimeUnit(this.motionSensorElement.getT1TimeUnit());
        motionSensorElementInfo.setT1TimeSteps(this.motionSensorElement.getT1TimeSteps());
        motionSensorElementInfo.setT1FadeOffTimeUnit(this.motionSensorElement.getT1FadeOffTimeUnit());
        motionSensorElementInfo.setT1FadeOffTimeSteps(this.motionSensorElement.getT1FadeOffTimeSteps());
        motionSensorElementInfo.setT2TimeUnit(this.motionSensorElement.getT2TimeUnit());
        motionSensorElementInfo.setT2TimeSteps(this.motionSensorElement.getT2TimeSteps());
        motionSensorElementInfo.setAutoType(this.motionSensorElement.getAutoType());
        motionSensorElementInfo.setManualClear(this.motionSensorElement.getManualClear());
        motionSensorElementInfo.setActiveType(this.motionSensorElement.getActiveType());
        motionSensorElementInfo.setHfRange(this.motionSensorElement.getHfRange());
        motionSensorElementInfo.setPirRange(this.motionSensorElement.getPirRange());
        motionSensorElementInfo.setInvalidRange(this.motionSensorElement.getInvalidRange());
        motionSensorElementInfo.setT1Scene1(this.motionSensorElement.getT1Scene1());
        motionSensorElementInfo.setT1Scene2(this.motionSensorElement.getT1Scene2());
        motionSensorElementInfo.setT2Scene1(this.motionSensorElement.getT2Scene1());
        motionSensorElementInfo.setT2Scene2(this.motionSensorElement.getT2Scene2());
        motionSensorElementInfo.setCorridorEnable(this.motionSensorElement.getCorridorEnable());
        motionSensorElementInfo.setSensorLockTimeUnit(this.motionSensorElement.getSensorLockTimeUnit());
        motionSensorElementInfo.setSensorLockTimeSteps(this.motionSensorElement.getSensorLockTimeSteps());
        motionSensorElementInfo.setLedEnable(this.motionSensorElement.getLedEnable());
        motionSensorElementInfo.setPowerOnAutoSend(this.motionSensorElement.getPowerOnAutoSend());
        return motionSensorElementInfo;
    }


    public void setMotionSensorElement(MotionSensorElement motionSensorElement) {
        this.motionSensorElement = motionSensorElement;
    }


    public int getmSensorPropertyId() {
        return mSensorPropertyId;

    }

    public void setmSensorPropertyId(int mSensorPropertyId) {
        this.mSensorPropertyId = mSensorPropertyId;
    }

    public int getmSensorSettingPropertyIds() {
        return mSensorSettingPropertyIds;
    }

    public void setmSensorSettingPropertyIds(int mSensorSettingPropertyIds) {
        this.mSensorSettingPropertyIds = mSensorSettingPropertyIds;
    }

    public boolean isAccess() {
        return access;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public int getLuxValue1() {
        return luxValue1;
    }

    public void setLuxValue1(int luxValue1) {
        this.luxValue1 = luxValue1;
    }

    public int getLuxValue2() {
        return luxValue2;
    }

    public void setLuxValue2(int luxValue2) {
        this.luxValue2 = luxValue2;
    }

    public int getLuxSendInterval() {
        return luxSendInterval;
    }

    public void setLuxSendInterval(int luxSendInterval) {
        this.luxSendInterval = luxSendInterval;
    }

    public MotionSensorElement getMotionSensorElement() {
        return this.motionSensorElement;
    }
}
