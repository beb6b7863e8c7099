/*
 * One-argument function that passes scanned text to ScanFragment.onBarcodeScanned and returns
 * Unit. The argument is cast to String, so an argument of any other type throws
 * ClassCastException.
 */
package app.scan.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CargoIdCallback extends Lambda implements Function1 {
    public final ScanFragment fragment;

    @Override
    public Object invoke(Object o) {
        String text = (String) o;
        this.fragment.onBarcodeScanned(text);
        return Unit.INSTANCE;
    }

    public CargoIdCallback(ScanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
