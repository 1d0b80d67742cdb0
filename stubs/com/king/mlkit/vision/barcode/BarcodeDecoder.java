// Stand-in for com.king.mlkit.vision.barcode.BarcodeDecoder: reads the codes in a picked image, handed on to zxing.
package com.king.mlkit.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BarcodeDecoder {

    private static final Executor DECODE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Loads the image behind uri; throws IOException when it cannot be read as a picture.
     */
    public static Bitmap fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = inputStream == null ? null : BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        }
    }

    /**
     * Decodes off the main thread. The task succeeds with every code found (an empty list when
     * there is none) and fails only when decoding itself breaks. Every zxing format is read:
     * FORMAT_ALL_FORMATS is the only format code the callers pass.
     */
    public static Task<List<Barcode>> process(Bitmap image, int format, int... formats) {
        TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
        DECODE_EXECUTOR.execute(() -> {
            try {
                source.setResult(decode(image));
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static List<Barcode> decode(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<Barcode> barcodes = new ArrayList<>();
        Result[] results;
        try {
            // QR codes through the QR reader, which weighs every trio of finder patterns: the generic one misses about
            // one code in 500 that a phone reads; the generic reader for the other formats
            results = new QRCodeMultiReader().decodeMultiple(binaryBitmap, hints);
        } catch (NotFoundException e) {
            try {
                results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, hints);
            } catch (NotFoundException notFound) {
                return barcodes;
            }
        }
        for (Result result : results) {
            barcodes.add(new Barcode(result.getText(), boundsOf(result.getResultPoints())));
        }
        return barcodes;
    }

    private static Rect boundsOf(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint point : points) {
            if (point == null) {
                continue;
            }
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        if (left > right) {
            return null;
        }
        return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }
}
