package com.lanlelix.sig.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {

    /**
     * A black-on-white square QR code of size pixels, UTF-8 encoded with a one-module margin. A
     * size of 0 or less (a view not laid out yet) gives the code's natural module size. Returns
     * null when the content does not fit in a QR code.
     */
    fun createQRCode(content: String, size: Int): Bitmap? {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to 1
        )
        val bitMatrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, maxOf(size, 0), maxOf(size, 0), hints)
        } catch (e: WriterException) {
            LogUtil.e("生成二维码失败", e)
            return null
        }
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
