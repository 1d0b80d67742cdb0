package com.lanlelix.sig.mesh.utils;

import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.util.UUID;

public class Utils {

    /**
     * Service data the scan record of a result holds for the service uuid, or null when it has none.
     */
    public static byte[] getServiceData(final ScanResult result, final UUID serviceUuid) {
        if (result == null || result.getScanRecord() == null) {
            return null;
        }
        return result.getScanRecord().getServiceData(new ParcelUuid(serviceUuid));
    }
}
