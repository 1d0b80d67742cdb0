// Stand-in for mcumgr (io.runtime.mcumgr): handle on a running firmware upgrade.
package io.runtime.mcumgr.dfu;

public interface FirmwareUpgradeController {
    boolean isInProgress();

    void cancel();
}
