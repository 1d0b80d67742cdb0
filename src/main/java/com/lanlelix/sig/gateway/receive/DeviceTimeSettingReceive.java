/*
 * Parses a device time reply only when it is exactly 5 bytes long. The first four bytes form a
 * seconds value, which is converted to milliseconds and adjusted by
 * TimeStringUtil.getTimeSubTimeZone. The fifth byte is not read, and any other length leaves time
 * at 0.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.TimeStringUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 设备时间 回复参数
 */
public final class DeviceTimeSettingReceive extends BaseReceiveMessage {

    private long time = 0;

    public DeviceTimeSettingReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }


    @Override
    public void parseStatusParameters() {
        LogUtil.i("DeviceTimeSettingReceive parseStatusParameters");
        // 1000L keeps the product in long arithmetic, e.g. 3600 s becomes 3,600,000 ms before the
        // time-zone adjustment.
        if (getParameters().length == 5)
            time = TimeStringUtil.getTimeSubTimeZone(ByteUtil.fourByteToIntReversal(getParameters()[0], getParameters()[1], getParameters()[2], getParameters()[3]) * 1000L);
    }

    public long getTime() {
        return time;
    }

}
