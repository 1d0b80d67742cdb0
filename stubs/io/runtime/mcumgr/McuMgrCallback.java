// Stand-in for mcumgr (io.runtime.mcumgr): answer of one request to the device.
package io.runtime.mcumgr;

import io.runtime.mcumgr.exception.McuMgrException;

public interface McuMgrCallback<T> {
    void onResponse(T response);

    void onError(McuMgrException error);
}
