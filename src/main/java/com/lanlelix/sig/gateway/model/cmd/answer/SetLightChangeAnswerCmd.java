/*
 * Describes an address change: the target address, a light address, the old and new addresses, and
 * a device key byte array. All are set in one constructor.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetLightChangeAnswerCmd extends BaseCmd {

    private int mainUicast;

    private int lightAddress;

    private int oldAddress;

    private int newAddress;

    private byte[] devKey;

    /**
     * Nothing checks that oldAddress and newAddress differ or that devKey is non-null; each value
     * is stored as passed.
     */
    public SetLightChangeAnswerCmd(int mainUicast,int lightAddress,int oldAddress,int newAddress,byte[] devKey){
        this.mainUicast = mainUicast;
        this.lightAddress = lightAddress;
        this.oldAddress = oldAddress;
        this.newAddress = newAddress;
        // The key array is kept by reference and getDevKey returns that same array. Changing its
        // contents after construction therefore changes what this object holds.
        this.devKey = devKey;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getLightAddress() {
        return lightAddress;
    }

    public void setLightAddress(int lightAddress) {
        this.lightAddress = lightAddress;
    }

    public int getOldAddress() {
        return oldAddress;
    }

    public void setOldAddress(int oldAddress) {
        this.oldAddress = oldAddress;
    }

    public int getNewAddress() {
        return newAddress;
    }

    public void setNewAddress(int newAddress) {
        this.newAddress = newAddress;
    }

    public byte[] getDevKey() {
        return devKey;
    }

    public void setDevKey(byte[] devKey) {
        this.devKey = devKey;
    }

    @Override
    public int getCmdType() {
        return 0xCB;
    }
}
