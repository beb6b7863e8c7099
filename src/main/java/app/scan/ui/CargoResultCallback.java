/*
 * One-argument function for Barcode results. It passes the barcode's rawValue to
 * ScanFragment.onBarcodeScanned, the same entry point CargoIdCallback uses for plain text, and
 * returns Unit.
 */
package app.scan.ui;

import com.google.android.gms.vision.barcode.Barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CargoResultCallback extends Lambda implements Function1 {
    public final ScanFragment fragment;

    @Override
    public Object invoke(Object o) {
        Barcode result = (Barcode) o;
        this.fragment.onBarcodeScanned(result.rawValue);
        return Unit.INSTANCE;
    }

    public CargoResultCallback(ScanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
