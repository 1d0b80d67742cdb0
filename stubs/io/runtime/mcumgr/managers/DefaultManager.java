// Stand-in for mcumgr (io.runtime.mcumgr): OS requests (reset) to the simulated device.
package io.runtime.mcumgr.managers;

import io.runtime.mcumgr.McuMgrCallback;
import io.runtime.mcumgr.McuMgrTransport;
import io.runtime.mcumgr.ble.McuMgrBleTransport;
import io.runtime.mcumgr.exception.McuMgrException;
import io.runtime.mcumgr.response.dflt.McuMgrOsResponse;

public class DefaultManager {
    private final McuMgrBleTransport device;

    public DefaultManager(McuMgrTransport transport) {
        device = (McuMgrBleTransport) transport;
    }

    public McuMgrTransport getTransporter() {
        return device;
    }

    /**
     * The device answers, then reboots; the link drops after the answer.
     */
    public void reset(McuMgrCallback<McuMgrOsResponse> callback) {
        device.post(() -> {
            try {
                device.checkLink();
            } catch (McuMgrException e) {
                callback.onError(e);
                return;
            }
            callback.onResponse(new McuMgrOsResponse());
            device.post(device::reset);
        });
    }
}
