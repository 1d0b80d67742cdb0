/*
 * Decodes an 8-byte light status report into brightness, colour temperature and four flag fields,
 * then logs them. Lightness is always scaled through getUseMaxMinLightnessFromSig. The light
 * element at the source address plus lightIndex is then looked up in MeshNetworkDb for the current
 * network. If it exists and is an NCS device, the CCT is kept raw and the lightness may be
 * re-mapped by DbDataUtil; otherwise the CCT is rescaled and offset by 2000. Any other length
 * leaves every field 0.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.DbDataUtil;
import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.SendMessageUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class LightCctReceive extends BaseReceiveMessage {

    private int lightIndex;
    private int light;
    private int cct;
    private int manualStatus;
    private int driveErrorStatus;
    private int lightErrorStatus;
    private int dspid;
    private int sensorEnableStatus;


    public LightCctReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {

        LogUtil.i("LightCctReceive parseStatusParameters");
        // The buffer is only read one byte at a time with absolute get(i), so the byte order set
        // here does not change any value read.
        ByteBuffer mCctStatus = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        if (mCctStatus.limit() == 8) {
            this.dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            // This index is added to getSrc() below to address the individual light element.
            this.lightIndex = mCctStatus.get(2);
            int tempLight = ByteUtil.twoByteToIntReversal(mCctStatus.get(3), mCctStatus.get(4));
            int tempCct = ByteUtil.twoByteToIntReversal(mCctStatus.get(5), mCctStatus.get(6));
            // The NCS branch below may re-map this already scaled value rather than the raw one.
            this.light = SendMessageUtil.getUseMaxMinLightnessFromSig(tempLight);

            // A report from source 0x0010 with lightIndex 2 looks up element 0x0012.
            int lightUnicastAddressDb = getSrc() + lightIndex;

            // Needs AppGlobalData to hold a current network, and the database lookup runs on every
            // parse.
            final LightElement element = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().getNid(), lightUnicastAddressDb);
            if(element != null&&element.isNCSDevice()){
                // An isLinear of 1 keeps the scaled value, and any other value passes it through
                // logarithmChangeToNormal.
                if (element.getIsLinear() == 1) {
                    //这里表示线性
                    this.light = light;
                } else {
                    //这里表示对数
                    this.light = DbDataUtil.logarithmChangeToNormal(light);
                }
                this.cct = tempCct;
            }else{
                // Non-NCS devices, and elements missing from the database, get the converted CCT
                // plus 2000.
                this.cct = SendMessageUtil.getUseMaxCctFromSig(tempCct) + 2000;
            }

            // Byte 7 is a bit field: bit 0 manual, bit 1 drive fault, bit 2 light fault, and bits
            // 3 and 4 the sensor state (0 to 3). For example, 0x1D gives manual 1, drive 0, light
            // 1 and sensor 3.
            this.manualStatus = mCctStatus.get(7) & 0x01;
            this.driveErrorStatus = (mCctStatus.get(7) >> 1) & 0x01;
            this.lightErrorStatus = (mCctStatus.get(7) >> 2) & 0x01;
            this.sensorEnableStatus = (mCctStatus.get(7) >> 3) & 0x03;

            LogUtil.i("当前设备亮度：" + this.light + " 色温：" + this.cct + " 手动方式：" + this.manualStatus
                    + " 驱动故障标志：" + this.driveErrorStatus + " 灯故障标志：" + this.lightErrorStatus + " 传感器占有状态：" + this.sensorEnableStatus);
        }
    }

    public int getLightIndex() {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getCct() {
        return cct;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    public int getManualStatus() {
        return manualStatus;
    }

    public void setManualStatus(int manualStatus) {
        this.manualStatus = manualStatus;
    }

    public int getDriveErrorStatus() {
        return driveErrorStatus;
    }

    public void setDriveErrorStatus(int driveErrorStatus) {
        this.driveErrorStatus = driveErrorStatus;
    }

    public int getLightErrorStatus() {
        return lightErrorStatus;
    }

    public void setLightErrorStatus(int lightErrorStatus) {
        this.lightErrorStatus = lightErrorStatus;
    }

    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }

    public int getSensorEnableStatus() {
        return sensorEnableStatus;
    }

    public void setSensorEnableStatus(int sensorEnableStatus) {
        this.sensorEnableStatus = sensorEnableStatus;
    }
}
