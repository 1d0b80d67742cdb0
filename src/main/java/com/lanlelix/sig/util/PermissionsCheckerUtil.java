/*
 * Checks whether both coarse and fine location permissions are granted to the app, using the
 * application instance as the Context.
 */
package com.lanlelix.sig.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.lanlelix.sig.MyApplication;

/**
 * 权限判断工具类
 */
public class PermissionsCheckerUtil {
    /**
     * 定位是否开启
     *
     * @return 真--权限已经开启
     */
    public static boolean isHasLocationPermission() {
        return checkPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 权限判断
     */
    private static boolean checkPermissions(String... permissions) {
        // Stops at the first permission that is not granted; with no permissions passed in, the
        // result is true.
        for (String permission : permissions) {
            if (!PermissionsCheckerUtil.checkPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断权限
     */
    private static boolean checkPermission(String permission) {
        int res = ContextCompat.checkSelfPermission(MyApplication.getInstance(), permission);
        if (res == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

}
