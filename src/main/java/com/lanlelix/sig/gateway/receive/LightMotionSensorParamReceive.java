/*
 * Decodes a motion sensor parameter reply into a LightMotionSensorParamBean. The payload holds
 * four packed time bytes, four 16-bit lux and light values and a flag byte. When the second and
 * fourth steps are both zero, default times are substituted. Parsing runs in the constructor, and
 * when fewer than 16 bytes arrive the bean stays null.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.bean.LightMotionSensorParamBean;
import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.TimeStringUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class LightMotionSensorParamReceive extends BaseReceiveMessage {

    private LightMotionSensorParamBean lightMotionSensorParam;
    private int lightIndex;

    public LightMotionSensorParamReceive(MeshMessage message) {
        super(message);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("LightMotionSensorParamReceive parseStatusParameters " + getParameters().length);
        // Bytes 0 and 1 are not read here, and any bytes past index 15 are ignored.
        if (getParameters().length >= 16) {
            lightIndex = getParameters()[2];
            // TimeStringUtil splits each of bytes 3 to 6 into a unit and a step, and the bean
            // receives them as separate values.
            int time1Time = TimeStringUtil.getTimeUnit((getParameters()[3] & 0xFF));
            int time1step = TimeStringUtil.getTimeStep((getParameters()[3] & 0xFF));
            int time2Time = TimeStringUtil.getTimeUnit((getParameters()[4] & 0xFF));
            int time2step = TimeStringUtil.getTimeStep((getParameters()[4] & 0xFF));
            int time3Time = TimeStringUtil.getTimeUnit((getParameters()[5] & 0xFF));
            int time3step = TimeStringUtil.getTimeStep((getParameters()[5] & 0xFF));
            int time4Time = TimeStringUtil.getTimeUnit((getParameters()[6] & 0xFF));
            int time4step = TimeStringUtil.getTimeStep((getParameters()[6] & 0xFF));
            // Bytes 7 to 14 hold four 16-bit values, low byte first: bytes 0x2C and 0x01 give
            // 0x012C = 300.
            int lowLux = (((int) getParameters()[7] & 0xFF) | ((int) getParameters()[8] & 0xFF) << 8) & 0xFFFF;
            int highlux = (((int) getParameters()[9] & 0xFF) | ((int) getParameters()[10] & 0xFF) << 8) & 0xFFFF;
            int lowLuxLight = (((int) getParameters()[11] & 0xFF) | ((int) getParameters()[12] & 0xFF) << 8) & 0xFFFF;
            int highluxLight = (((int) getParameters()[13] & 0xFF) | ((int) getParameters()[14] & 0xFF) << 8) & 0xFFFF;
            int paramEnable = getParameters()[15] & 0xFF;
            // Bit 0 of byte 15 is the enable flag and bit 1 is the daytime flag. A byte of 0x03
            // sets both, and 0x02 sets only daytime.
            boolean enable = ((paramEnable & 0x01) == 1);
            boolean daytime = ((paramEnable & 0xFF) >> 1 & 0x01) == 1;

            int motionSensorParamEnable;
            // The parameters count as set when either the second step or the fourth step is
            // nonzero.
            if (time2step == 0 && time4step == 0) {
                motionSensorParamEnable = 0;
            } else {
                motionSensorParamEnable = 1;
            }
            // 未设置时间时使用默认值
            if (motionSensorParamEnable == 0 && time2step == 0 && time4step == 0) {
                time2step = 2;
                time4step = 5;
                time2Time = 3;
                time4Time = 1;
            }
            lightMotionSensorParam = new LightMotionSensorParamBean(motionSensorParamEnable, time1Time, time1step, time2Time, time2step
                    , time3Time, time3step, time4Time, time4step, lowLux, highlux, lowLuxLight, highluxLight, enable ? 1 : 0, daytime ? 1 : 0);

        }
    }

    public LightMotionSensorParamBean getLightMotionSensorParam() {
        return lightMotionSensorParam;
    }
}
