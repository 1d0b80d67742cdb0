/*
 * Decodes a gateway upgrade report. After status and dspid, ByteUtil.twoByteToIntReversal combines
 * bytes 2–3 and 4–5 into the current and offered versions, and byte 6 is the upgrade status.
 */
package com.lanlelix.sig.gateway.receive.gateway2;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import java.io.Serializable;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class Gateway2UpgradeInfoReceive extends Gateway2BaseStatusReceive implements Serializable {
    /**
     * These fields are package-private with no initializers, so values written while the
     * superclass constructor parses are kept, and classes in this package can read them directly.
     */
    int currentVersion;
    int upgradeVersion;
    int upgradeStatus;

    public Gateway2UpgradeInfoReceive(MeshMessage meshMessage) {
        super(meshMessage);
    }

    @Override
    public void parseStatusParameters() {
        super.parseStatusParameters();
        LogUtil.i(getClass().getName() + " parseStatusParameters");
        int len = getParameters().length;
        // Under 7 bytes all three stay 0, though status and dspid from the first two bytes are
        // still set.
        if (len < 7) {
            LogUtil.e("getParameters().length 长度错误 < 7");
            return;
        }
        this.currentVersion = ByteUtil.twoByteToIntReversal(getParameters()[2],getParameters()[3]);
        this.upgradeVersion =ByteUtil.twoByteToIntReversal(getParameters()[4],getParameters()[5]);
        this.upgradeStatus = getParameters()[6] & 0XFF;


        LogUtil.i("gateway2 data", getClass().getName(), getDspid(), currentVersion, upgradeVersion, upgradeStatus);

    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getUpgradeVersion() {
        return upgradeVersion;
    }

    public void setUpgradeVersion(int upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }
}
