package com.lanlelix.wifiscan.listener;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ScanResultListener {

    /**
     * Called with every batch of results during a scan, and once more with isTimeOut true when the
     * scan window ends.
     */
    void scanResult(List<ScanResult> results, boolean isTimeOut);

    /**
     * Called when the system refuses to start a scan (Wi-Fi off or scans throttled); the cached
     * results still arrive when the window ends.
     */
    void filterFailure();
}
