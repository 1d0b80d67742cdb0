/*
 * Decodes a curve reply whose first two bytes form a 16-bit bit field, parsing once from the
 * constructor. With fewer than two bytes it only logs, and every field stays 0; bytes past the
 * second are ignored.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class CurveBackReceive extends BaseReceiveMessage {
    private int status;
    private int transitionalEffect;
    private int pointType;
    private int type;
    private int curveId;

    public CurveBackReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters(){
        LogUtil.i("CurveBackReceive parseStatusParameters");
        if(getParameters().length >= 2){
            // Bits 0-1 give status, bit 2 the transitional effect, bit 3 the point type, bits 4-5
            // the type, and every bit from 6 up the curve ID, unmasked. For example, 0x00C5 gives
            // status 1, effect 1, point type 0, type 0 and curve ID 3.
            int specification =ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            status = specification & 0b11;
            transitionalEffect = (specification>>2) & 0b1;
            pointType = (specification>>3) & 0b1;
            type =  (specification>>4) & 0b11;
            curveId = (specification>>6);
            LogUtil.i("设置曲线返回的曲线ID：" + curveId);
        } else{
            LogUtil.e("曲线返回数据 解析size异常");
        }

    }

    public final int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTransitionalEffect() {
        return transitionalEffect;
    }

    public void setTransitionalEffect(int transitionalEffect) {
        this.transitionalEffect = transitionalEffect;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurveId() {
        return curveId;
    }
}
