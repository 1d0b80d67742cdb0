/*
 * Decodes a relay status message of exactly two bytes, parsing once from the constructor after
 * calling the base class's parse method. Any other length only logs an error and leaves all three
 * fields at 0.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * @desc 中继开关状态
 **/
public class ConfigRelayStatusReceive extends BaseReceiveMessage {
    private  int mRelay;
    private  int mRelayRetransmitCount;
    private  int mRelayRetransmitIntervalSteps;
    public ConfigRelayStatusReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters(){
        super.parseStatusParameters();
        if (getParameters().length == 2){
            mRelay = getParameters()[0];
            // Byte 1 packs the count in its low three bits and the interval steps in its high
            // five, so 0x19 gives count 1 and interval 3. The mask after the shift drops any sign
            // extension from the signed byte.
            mRelayRetransmitCount = getParameters()[1] & 0b111;
            mRelayRetransmitIntervalSteps = (getParameters()[1]>>3) & 0b11111;
            LogUtil.d("Relay: "+ mRelay);
            LogUtil.d("Retransmit count: "+ mRelayRetransmitCount);
            LogUtil.d("Retransmit Interval steps: "+ mRelayRetransmitIntervalSteps);
        } else {
            LogUtil.e("中继开关状态 0x8028 长度");
        }
    }


    public int getRelay() {
        return mRelay;
    }

    public void setRelay(int relay) {
        this.mRelay = relay;
    }

    public int getRelayRetransmitCount() {
        return mRelayRetransmitCount;
    }

    public void setRelayRetransmitCount(int relayRetransmitCount) {
        this.mRelayRetransmitCount = relayRetransmitCount;
    }

    public int getRelayRetransmitIntervalSteps() {
        return mRelayRetransmitIntervalSteps;
    }

    public void setRelayRetransmitIntervalSteps(int relayRetransmitIntervalSteps) {
        this.mRelayRetransmitIntervalSteps = relayRetransmitIntervalSteps;
    }
}
