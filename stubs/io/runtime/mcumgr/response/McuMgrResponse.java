// Stand-in for mcumgr (io.runtime.mcumgr): a device answer with its return code (0 is success).
package io.runtime.mcumgr.response;

public class McuMgrResponse {
    public int rc;

    public boolean isSuccess() {
        return rc == 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{rc=" + rc + "}";
    }
}
