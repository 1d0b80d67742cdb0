// Stand-in for ML Kit's Barcode: a decoded code's text and where it lies in the image.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

public class Barcode {
    /**
     * The only format code here; BarcodeDecoder reads every format zxing knows.
     */
    public static final int FORMAT_ALL_FORMATS = 0;

    private final String displayValue;
    private final Rect boundingBox;

    public Barcode(String displayValue, Rect boundingBox) {
        this.displayValue = displayValue;
        this.boundingBox = boundingBox;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * In image pixels; null when the decoder gave no corner points.
     */
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
