// Stand-in for mcumgr (io.runtime.mcumgr): the link to a device.
package io.runtime.mcumgr;

public interface McuMgrTransport {
    void addObserver(ConnectionObserver observer);

    void release();

    interface ConnectionObserver {
        void onConnected();

        void onDisconnected();
    }
}
