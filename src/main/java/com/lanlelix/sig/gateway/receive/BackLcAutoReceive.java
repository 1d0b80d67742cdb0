/*
 * Decodes a light-control reply. The constructor keeps the first payload byte as status.
 * Separately, analyzeParametersToClearManual unpacks that byte's bit fields, plus optional
 * trailing values, into a LightElement that the caller supplies.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class BackLcAutoReceive extends BaseReceiveMessage {

    private int status = -1;

    public BackLcAutoReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("BackLcAutoReceive parseStatusParameters");
        if (getParameters().length == 1) {
            // The byte is sign-extended, so payload values 0x80..0xFF give a negative status. The
            // status stays -1 when the length is not exactly one.
            status = getParameters()[0];
        } else {
            LogUtil.e("查询 长度失败");
        }
    }

    public int getStatus() {
        return status;
    }

    public void analyzeParametersToClearManual(LightElement lightElement) {
        if (getParameters().length < 1) {
            return;
        }
        // The low three bits are the type and bits 4-5 are the end action. For example, 0x21 gives
        // type 1 and end action 2.
        int type = getParameters()[0]&0x07;
        int endAction = (getParameters()[0]>>4)&0x03;
        // Bytes 1-2 carry the end time only for type 1. Bytes 3-4 carry the end scene id for type
        // 1 or 4, but only when the end action is 2 and at least five bytes exist.
        if(type == 1 || type ==4){
            if(getParameters().length>=3){
                if(type == 1){
                    lightElement.setClearManualEndTime(ByteUtil.twoByteToIntReversal(getParameters()[1] ,getParameters()[2]));
                }
                if(endAction == 2 && getParameters().length >= 5){
                    lightElement.setClearManualEndSceneId(ByteUtil.twoByteToIntReversal(getParameters()[3] ,getParameters()[4]));
                }
            }

        }
        // Type and end action are written for every non-empty payload, even when the optional
        // values are absent.
        lightElement.setClearManualType(type);
        lightElement.setClearManualEndAction(endAction);
    }
}
