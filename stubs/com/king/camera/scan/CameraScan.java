// Stand-in for com.king.camera.scan.CameraScan: the scan options of a camera that delivers no frames here.
package com.king.camera.scan;

/**
 * The camera is a device this build does not drive, so no frame is ever analysed and the options
 * are only kept.
 */
public class CameraScan<T> {
    private boolean playBeep;
    private boolean vibrate;
    private boolean analyzeImage = true;

    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }
}
