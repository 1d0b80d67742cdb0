/*
 * Scans Wi-Fi through WifiManager, with a receiver for scan results and a main-thread Handler
 * timer. The constructor registers the receiver, and startScan registers it again if
 * unregisterReceiver has run since. isScanning gates the receiver, so results that arrive outside
 * a window are dropped. destroy cancels the window and unregisters the receiver.
 */
package com.lanlelix.wifiscan.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.lanlelix.wifiscan.listener.ScanResultListener;

/**
 * Runs Wi-Fi scans for one listener. startScan opens a ten-second window: every batch the system
 * reports inside it is passed on, and when it closes the latest results are passed on once more
 * with isTimeOut true. stop closes the window without that last call.
 */
public class YueWifiHelper {
    private static final long SCAN_WINDOW_MILLIS = 10_000L;

    private final Context context;
    private final ScanResultListener listener;
    private final WifiManager wifiManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isScanning = false;
    private boolean isRegistered = false;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checking isScanning drops results that arrive after stop or after the timeout.
            if (isScanning && WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                listener.scanResult(wifiManager.getScanResults(), false);
            }
        }
    };

    private final Runnable scanTimeOut = new Runnable() {
        @Override
        public void run() {
            isScanning = false;
            listener.scanResult(wifiManager.getScanResults(), true);
        }
    };

    public YueWifiHelper(Context context, ScanResultListener listener) {
        this.context = context;
        this.listener = listener;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerReceiver();
    }

    @SuppressWarnings("deprecation")
    public void startScan() {
        // Restarting cancels the pending timeout, so the window runs ten seconds from this call.
        handler.removeCallbacks(scanTimeOut);
        registerReceiver();
        isScanning = true;
        // A refused scan is reported, yet the window still opens, so the timeout later passes on
        // the cached results with isTimeOut true.
        if (!wifiManager.startScan()) {
            listener.filterFailure();
        }
        handler.postDelayed(scanTimeOut, SCAN_WINDOW_MILLIS);
    }

    public void stop() {
        isScanning = false;
        handler.removeCallbacks(scanTimeOut);
    }

    public void unregisterReceiver() {
        // The flag keeps unregisterReceiver from being called for a receiver that is not
        // registered, which would throw IllegalArgumentException.
        if (isRegistered) {
            context.unregisterReceiver(scanReceiver);
            isRegistered = false;
        }
    }

    public void destroy() {
        stop();
        unregisterReceiver();
    }

    private void registerReceiver() {
        if (!isRegistered) {
            context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            isRegistered = true;
        }
    }
}
