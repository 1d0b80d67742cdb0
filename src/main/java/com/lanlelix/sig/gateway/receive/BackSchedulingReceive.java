/*
 * Decodes scheduling replies of two shapes. The constructor records a delete id from a two-byte
 * payload. It unpacks an eleven-byte payload into a SigSchedule, built from bit fields that
 * straddle byte boundaries. The constructor does not call analysisParameters; callers invoke it to
 * derive the success and full flags from byte 1.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.table.SigSchedule;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class BackSchedulingReceive extends BaseReceiveMessage {

    private boolean  isSuccess;

    private boolean isFull;
    private SigSchedule sigSchedule;
    /**
     * Stays -1 unless the payload is exactly two bytes.
     */
    private int deleteScheduleId = -1;

    public BackSchedulingReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("BackSchedulingReceive parseStatusgetParameters()");
        if(getParameters().length==2){
            // Byte 0 is sign-extended, so ids above 127 come out negative.
            deleteScheduleId = getParameters()[0];
            LogUtil.i("删除定时器 ID："+deleteScheduleId);
        }

        if (getParameters().length != 11) {
            LogUtil.i("返回定时器有误不作参数解析");
            return;
        }
        // Only single-byte absolute gets follow, so the little-endian order does not change any
        // value read here.
        ByteBuffer byteBuffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);

        byte dspid = byteBuffer.get(0);
        int year = (byteBuffer.get(1) & 0xff) & 0x7F;
        // Month is 12 bits: bit 7 of byte 1, all of byte 2, and the low three bits of byte 3. For
        // example, byte1 0x85 with bytes 2 and 3 at 0x00 gives year 5 and month 1.
        int month = (((byteBuffer.get(1) & 0xFF) >>7) | ((byteBuffer.get(2) & 0xFF)<<1) | ((byteBuffer.get(3) & 0x07)<<9));
        int day = ((byteBuffer.get(3) & 0xFF) >>3 ) & 31 ;
        int hour = (byteBuffer.get(4) & 0xff) & 0x1F;
        // Minute takes the top three bits of byte 4 as its low bits and the low three bits of byte
        // 5 as its high bits, giving 0-63. Second likewise joins bits 3-7 of byte 5 with bit 0 of
        // byte 6.
        int minute = (((byteBuffer.get(4) & 0xFF) >>5)|((byteBuffer.get(5) & 0x07)<<3));
        int second = (((byteBuffer.get(5) & 0xFF) >>3 )|((byteBuffer.get(6) & 0x01)<<5));
        int dayofWeek = ((byteBuffer.get(6) & 0xff) >>1 ) & 127;
        int est;

        // est is 1 unless the low nibble of byte 7 is all ones (15). The nibble itself is also
        // passed on as data0.
        int data0 = byteBuffer.get(7)&0x0F;
        if(data0 != 15){
            est = 1;
        }else{
            est = 0;
        }

        // 8 bits spread over the high nibble of byte 7 and the low nibble of byte 8
        int wTime = (((byteBuffer.get(7) & 0xff) >>4) | ((byteBuffer.get(8)&0x0F)<<4));
        // 16 bits spread over bytes 8, 9 and the low nibble of byte 10
        int wSen = (((byteBuffer.get(8) & 0xff)>>4) | ((byteBuffer.get(9) & 0xff)<<4) | ((byteBuffer.get(10)&0x0F)<<12));

        int wIsSkip = ((byteBuffer.get(10) & 0xff)>>4 )&1;
        int wIsEnable = ((byteBuffer.get(10) & 0xff)>>5 )&1;
        int action = ((byteBuffer.get(10) & 0xff)>>6 )& 3;
        // wTime is split into its top two bits and its low six bits before it goes to SigSchedule.
        // Byte 10 also supplies skip (bit 4), enable (bit 5) and action (bits 6-7).
        sigSchedule = new SigSchedule(dspid,year,month,day,hour,minute,second,dayofWeek,wTime>>6,wTime&0x3F,est,data0,wSen,wIsSkip,wIsEnable,action);
    }

    public void analysisParameters(){
        // A byte 1 value of 0 means success and 1 means full. Payloads shorter than two bytes
        // clear both flags.
        isSuccess = getParameters().length >= 2 && getParameters()[1] == 0;

        isFull = getParameters().length >= 2 && getParameters()[1] == 1;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isFull() {
        return isFull;
    }

    public SigSchedule getSigSchedule() {
        return sigSchedule;
    }

    public int getDeleteScheduleId() {
        return deleteScheduleId;
    }
}
