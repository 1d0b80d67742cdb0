/*
 * Parses a power-on count reply of at least 12 bytes: bytes 0-1 are skipped, 2-3 give the count
 * and 4-7 and 8-11 two four-byte values via ByteUtil. A shorter reply is not parsed, so all three
 * getters return null.
 */
package com.lanlelix.sig.gateway.receive;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class DevicePowerOnCountReceive extends BaseReceiveMessage {

    /**
     * Boxed types so a reply that was never parsed reads as null rather than 0.
     */
    private Integer count;
    private Long reset_remark;
    private Long upTime;


    public DevicePowerOnCountReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("DevicePowerOnCountReceive parseStatusParameters");
        // 字节 2-3: count, 4-7: reset_remark, 8-11: upTime
        if (getParameters().length >= 12) {
            // Logs the length and a hex dump at error level with every parsed reply, not only on
            // failure.
            LogUtils.e("DevicePowerOnCountReceive", getParameters().length, ConvertUtils.bytes2HexString(getParameters()));
            count = ByteUtil.twoByteToIntReversal(getParameters()[2], getParameters()[3]);
            reset_remark = ByteUtil.fourByteToIntReversal(getParameters()[4], getParameters()[5], getParameters()[6], getParameters()[7]);
            upTime = ByteUtil.fourByteToIntReversal(getParameters()[8], getParameters()[9], getParameters()[10], getParameters()[11]);
        }
    }

    public Integer getCount() {
        return count;
    }

    public Long getReset_remark() {
        return reset_remark;
    }

    public Long getUpTime() {
        return upTime;
    }
}
