// Stand-in for mcumgr (io.runtime.mcumgr): events of a firmware upgrade, S being its state type.
package io.runtime.mcumgr.dfu;

import io.runtime.mcumgr.exception.McuMgrException;

public interface FirmwareUpgradeCallback<S> {
    void onUpgradeStarted(FirmwareUpgradeController controller);

    void onStateChanged(S prevState, S newState);

    void onUploadProgressChanged(int bytesSent, int imageSize, long timestamp);

    void onUpgradeCompleted();

    void onUpgradeCanceled(S state);

    void onUpgradeFailed(S state, McuMgrException error);
}
