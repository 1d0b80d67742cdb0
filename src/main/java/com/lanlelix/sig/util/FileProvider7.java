/*
 * Turns a File into a content Uri through the androidx FileProvider, using an authority built from
 * the app package name.
 */
package com.lanlelix.sig.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
            return getUriForFile24(context, file);
        }

    /**
     * 通过 FileProvider 获取文件 URI
     */
    private static Uri getUriForFile24(Context context, File file) {
            // The authority has to match a provider declared in the manifest, and the file has to
            // lie under one of its configured paths, or FileProvider throws
            // IllegalArgumentException.
            return androidx.core.content.FileProvider.getUriForFile(context, "com.lanlelix.sig" + ".fileProvider", file);
        }

}
