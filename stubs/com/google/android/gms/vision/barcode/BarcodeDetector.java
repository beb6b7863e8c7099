// Stand-in for Play Services vision's BarcodeDetector (com.google.android.gms.vision.barcode), written for this
// project. Decodes each picture with ZXing (MultiFormatReader limited to the requested formats, several barcodes
// per picture); every barcode found gets a new id.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Only the decoded text and the format are filled in; the library's Barcode also carries a display
 * value, corner points and a bounding box, which stay unset here.
 */
public class BarcodeDetector extends Detector<Barcode> {

    // Barcode format bits and the matching ZXing formats, index by index.
    private static final int[] FORMAT_BITS = {
            Barcode.CODE_128, Barcode.CODE_39, Barcode.CODE_93, Barcode.CODABAR, Barcode.DATA_MATRIX,
            Barcode.EAN_13, Barcode.EAN_8, Barcode.ITF, Barcode.QR_CODE, Barcode.UPC_A, Barcode.UPC_E,
            Barcode.PDF417, Barcode.AZTEC};
    private static final BarcodeFormat[] ZXING_FORMATS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC};

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private int nextId;

    /** formats: the format bits to look for, 0 for all. */
    private BarcodeDetector(int formats) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMAT_BITS.length; i++) {
            if (formats == Barcode.ALL_FORMATS || (formats & FORMAT_BITS[i]) != 0) {
                wanted.add(ZXING_FORMATS[i]);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    @Override
    public synchronized SparseArray<Barcode> detect(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        SparseArray<Barcode> barcodes = new SparseArray<>();
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, hints);
        } catch (NotFoundException e) {
            return barcodes;
        }
        for (Result result : results) {
            barcodes.append(nextId++, new Barcode(result.getText(), formatBit(result.getBarcodeFormat())));
        }
        return barcodes;
    }

    /** The ZXing format for one Barcode format bit. */
    static BarcodeFormat zxingFormat(int formatBit) {
        for (int i = 0; i < FORMAT_BITS.length; i++) {
            if (FORMAT_BITS[i] == formatBit) {
                return ZXING_FORMATS[i];
            }
        }
        throw new IllegalArgumentException("Unknown barcode format " + formatBit);
    }

    private static int formatBit(BarcodeFormat format) {
        for (int i = 0; i < ZXING_FORMATS.length; i++) {
            if (ZXING_FORMATS[i] == format) {
                return FORMAT_BITS[i];
            }
        }
        return 0;
    }

    public static class Builder {

        private int formats = Barcode.ALL_FORMATS;

        /**
         * The context is ignored in this stub; detection runs locally through ZXing, so
         * isOperational() stays true.
         */
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
