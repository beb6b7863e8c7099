// Stand-in for Play Services vision's Barcode (com.google.android.gms.vision.barcode), written for this project.
package com.google.android.gms.vision.barcode;

/**
 * Only rawValue and format; Play services also fills displayValue and cornerPoints.
 */
public class Barcode {

    // Format bits, as used in BarcodeDetector.Builder.setBarcodeFormats (0 = all formats).
    public static final int ALL_FORMATS = 0;
    public static final int CODE_128 = 1;
    public static final int CODE_39 = 2;
    public static final int CODE_93 = 4;
    public static final int CODABAR = 8;
    public static final int DATA_MATRIX = 16;
    public static final int EAN_13 = 32;
    public static final int EAN_8 = 64;
    public static final int ITF = 128;
    public static final int QR_CODE = 256;
    public static final int UPC_A = 512;
    public static final int UPC_E = 1024;
    public static final int PDF417 = 2048;
    public static final int AZTEC = 4096;

    /** The decoded text. */
    public String rawValue;

    /** One of the format bits above. */
    public int format;

    public Barcode() {
    }

    /** A barcode as the detector found it. */
    Barcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }
}
