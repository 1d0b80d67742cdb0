/*
 * Decodes a DALI content list reply into a two-byte id, an index, a short address, a status byte
 * and a device type list. It then copies the address, types and status bits onto a DaliBank
 * through refreshDaliBank. Parsing runs once from the constructor, after the field initializer has
 * created the type list.
 */
package com.lanlelix.sig.gateway.receive;

import com.blankj.utilcode.util.GsonUtils;
import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.DaliBank;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class DaliContentListReceive extends BaseReceiveMessage{
    //dspid 2bytes
    private int dspid;
    //灯的index
    private int lightIndex;
    //设备短地址
    private int addr;
    //DALI Status标签
    private int status;
    //设备类型标签列表
    private List<Integer> type = new ArrayList<>();

    public DaliContentListReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters(){
        LogUtil.i("DaliContentListReceive parseStatusParameters");
        if(getParameters().length >= 4){
            dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            lightIndex = getParameters()[2] & 0xff;
            addr = getParameters()[3] & 0xff;
            // A four-byte reply leaves status at 0 and the type list empty. From five bytes on,
            // each byte after index 4 is appended unsigned, so a seven-byte reply adds two types.
            // The list is never cleared, so a second parse appends again.
            if(getParameters().length >= 5){
                status = getParameters()[4] & 0xff;
                for (int i = 0; i < getParameters().length - 5; i++) {
                    type.add(getParameters()[i+5] & 0xff);
                }
            }
        }else{
            LogUtil.e("DaliContentListReceive 长度");
        }

    }

    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }

    public int getLightIndex() {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    public int getAddr() {
        return addr;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Integer> getType() {
        return type;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
    //解析信息 刷新
    public void refreshDaliBank(DaliBank daliBank) {
        daliBank.setD4iAddress(this.addr);
        // Gson writes the list as a JSON array, for example [6,8], which is stored on the bank as
        // a string.
        String typeArrayStr = GsonUtils.toJson(type);
        LogUtil.i("查出来的 typeArrayStr："+ typeArrayStr);
        daliBank.setTypeArray(typeArrayStr);

        //status
        daliBank.setControlGearFailure(this.status&0x1);
        daliBank.setLampFailure(this.status>>1 & 0x1);
        daliBank.setLampOn(this.status>>2 & 0x1);
        daliBank.setLimitError(this.status>>3 & 0x1);
        daliBank.setFadeRunning(this.status>>4 & 0x1);
        daliBank.setResetState(this.status>>5 & 0x1);
        daliBank.setMissingShortAddress(this.status>>6 & 0x1);
        daliBank.setExternalPowerInterruption(this.status>>7 & 0x1);
    }
}
