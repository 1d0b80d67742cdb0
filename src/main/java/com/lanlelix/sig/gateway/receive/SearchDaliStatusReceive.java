/*
 * Decodes a DALI scan status reply from a mesh message as soon as it is constructed. Bytes 0-1
 * give the dspid, byte 2 the status and the optional byte 3 a content code. When bytes 4-5 are
 * present, the device is flagged as NCS and those bytes supply three 4-bit channel values, with
 * any value above 5 reported as 2. The setters let callers overwrite any decoded field afterwards.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 解析DALI扫描设备返回结果
 */
public class SearchDaliStatusReceive extends BaseReceiveMessage {

    private int dspid;
    private int daliStatus;
    /**
     * Stays 0 when the reply has only three bytes.
     */
    private int statusContent; //有存在custom内容则返回
    private  boolean isNCSDevice;//是否是ncs设备
    private int channel0;
    private int channel1;
    private int channel2;

    public SearchDaliStatusReceive(MeshMessage meshMessage) {
        super(meshMessage);
        // This reset runs before parsing, so the true value that parseStatusParameters sets for
        // long replies is the one that survives.
        isNCSDevice = false;
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("SearchDaliStatusReceive parseStatusParameters");
        if (getParameters().length >= 3) {
            dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            // The byte is stored signed, so values 0x80-0xFF read as negative.
            daliStatus = getParameters()[2];
            if (getParameters().length >= 4) {
                statusContent = getParameters()[3];
            }
            if (getParameters().length >= 6) {
                isNCSDevice = true;
                // 每个通道占4位，大于5的值按2处理
                int bitmap = ByteUtil.twoByteToIntReversal(getParameters()[4], getParameters()[5]);
                channel0 = bitmap & 0x0F;
                channel0 = channel0 > 5 ? 2 : channel0;
                channel1 = (bitmap >> 4) & 0x0F;
                channel1 = channel1 > 5 ? 2 : channel1;
                channel2 = (bitmap >> 8) & 0x0F;
                channel2 = channel2 > 5 ? 2 : channel2;
            }
        } else {
            // For replies shorter than three bytes, every field keeps its default of 0 or false.
            LogUtil.e("查询dali 寻找状态开关状态 长度");
        }
    }

    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }

    public int getDaliStatus() {
        return daliStatus;
    }

    public void setDaliStatus(int daliStatus) {
        this.daliStatus = daliStatus;
    }

    public int getStatusContent() {
        return statusContent;
    }

    public void setStatusContent(int statusContent) {
        this.statusContent = statusContent;
    }

    public boolean isNCSDevice() {
        return isNCSDevice;
    }

    public void setNCSDevice(boolean NCSDevice) {
        isNCSDevice = NCSDevice;
    }

    public int getChannel0() {
        return channel0;
    }

    public void setChannel0(int channel0) {
        this.channel0 = channel0;
    }

    public int getChannel1() {
        return channel1;
    }

    public void setChannel1(int channel1) {
        this.channel1 = channel1;
    }

    public int getChannel2() {
        return channel2;
    }

    public void setChannel2(int channel2) {
        this.channel2 = channel2;
    }
}
