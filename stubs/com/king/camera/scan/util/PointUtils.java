// Stand-in for com.king.camera.scan.util.PointUtils: maps a point of the camera image onto the preview on screen.
package com.king.camera.scan.util;

import android.graphics.Point;

public class PointUtils {

    /**
     * The preview fills the view and is centred, so the image is scaled by the larger of the two
     * ratios and the overflow is cut evenly from both sides.
     */
    public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new Point(x, y);
        }
        float scale = Math.max(destWidth / (float) srcWidth, destHeight / (float) srcHeight);
        float offsetX = (srcWidth * scale - destWidth) / 2f;
        float offsetY = (srcHeight * scale - destHeight) / 2f;
        return new Point(Math.round(x * scale - offsetX), Math.round(y * scale - offsetY));
    }
}
