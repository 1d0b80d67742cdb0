// Stand-in for mcumgr (io.runtime.mcumgr): error reported by the device stand-in or by image parsing.
package io.runtime.mcumgr.exception;

public class McuMgrException extends Exception {
    public McuMgrException(String message) {
        super(message);
    }
}
