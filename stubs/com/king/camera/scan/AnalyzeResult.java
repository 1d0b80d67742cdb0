// Stand-in for com.king.camera.scan.AnalyzeResult: what one analysed camera frame gave, with the frame's size.
package com.king.camera.scan;

public class AnalyzeResult<T> {
    private final T result;
    private final int imageWidth;
    private final int imageHeight;

    public AnalyzeResult(T result, int imageWidth, int imageHeight) {
        this.result = result;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public T getResult() {
        return result;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
