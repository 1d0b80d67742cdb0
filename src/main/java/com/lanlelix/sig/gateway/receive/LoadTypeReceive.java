/*
 * Decodes the dspid 0x08 reply under opcode 0xEC, which comes in two shapes told apart only by
 * length. The 3-byte shape is a status reply. The 4-byte shape carries a light index and three
 * one-bit type flags. Parsing runs in the constructor, and only the fields of the matched shape
 * are filled.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 指令：0x00EC(2B)
 * dspid(2B) status(1B)
 * dspid(2B) index(1B) 类型(1B): bit0 loadType, bit1 standardDaliDim, bit2 relayType
 */
public final class LoadTypeReceive extends BaseReceiveMessage {

    private int dspid;
    private int lightIndex;
    private int loadType;
    private int standardDaliDim;
    private int relayType;
    private int status;

    public LoadTypeReceive(MeshMessage message) {
        super(message);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("CompileTimeReceive parseStatusParameters");

        // In the 3-byte form only dspid and status are set, and the index and type fields stay 0.
        if (getParameters().length == 3) {
            dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            status = (getParameters()[2] & 0xFF);
        } else if (getParameters().length == 4){
            dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            lightIndex = (getParameters()[2] & 0xFF);
            // Each flag is isolated and shifted down to 0 or 1, and bits above bit 2 are ignored.
            // Example: a byte of 0x05 gives loadType 1, standardDaliDim 0 and relayType 1.
            loadType = getParameters()[3] & 0x01;
            standardDaliDim = (getParameters()[3] & 0x02) >> 1;
            relayType = (getParameters()[3] & 0x04) >> 2;

        } else {
            // Any other length leaves every field at 0.
            LogUtil.e("驱动类型 长度");
        }
    }

    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLightIndex() {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getStandardDaliDim() {
        return standardDaliDim;
    }

    public void setStandardDaliDim(int standardDaliDim) {
        this.standardDaliDim = standardDaliDim;
    }

    public int getRelayType() {
        return relayType;
    }

    public void setRelayType(int relayType) {
        this.relayType = relayType;
    }
}
