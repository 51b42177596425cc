/*
 * ZXing encodes the content into a 500 by 500 bit matrix. The matrix is then copied into black and
 * white pixels and built into a bitmap, with an optional logo stamped in the centre.
 */
package com.selvovik.co.qr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes QR code images. A logo, when given, is drawn over the middle fifth; the high error
 * correction level keeps the code readable under it.
 */
public class CodeCreator {

    /**
     * Sets both the width and the height of the output in pixels.
     */
    private static final int SIZE = 500;

    public static Bitmap createQRCode(String content, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII content be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Leaves a quiet zone one module wide around the code instead of the library's wider
        // default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding failures return null instead of throwing, so callers must handle a null
            // bitmap.
            return null;
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Pixels are row-major, so (x, y) sits at index y * 500 + x; a set module becomes
                // black.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from a pixel array is immutable, so the logo is drawn on a mutable
            // copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // With side = 100 and left = 200, the logo is scaled into the square from 200 to 300
            // on both axes, which is 4% of the image area.
            int side = SIZE / 5;
            int left = (SIZE - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + side, left + side), null);
        }
        return bitmap;
    }
}
