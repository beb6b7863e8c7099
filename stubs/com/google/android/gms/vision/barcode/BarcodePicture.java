// Host-side helper written for this project (not a Play Services class): makes a picture of a barcode with ZXing,
// to be shown to the stand-in camera with CameraSource.showPicture(Bitmap).
package com.google.android.gms.vision.barcode;

import android.graphics.Bitmap;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class BarcodePicture {

    private BarcodePicture() {
    }

    /** A black-on-white picture of text encoded as format (a Barcode format bit, e.g. Barcode.QR_CODE). */
    public static Bitmap make(String text, int format, int width, int height) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(text, BarcodeDetector.zxingFormat(format), width, height);
        } catch (WriterException e) {
            throw new IllegalArgumentException("Cannot encode \"" + text + "\"", e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
