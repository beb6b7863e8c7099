/*
 * Wraps the scan fragment in a one-argument function that receives each detected Barcode and
 * passes its raw value to the fragment's handleBarcode. It always returns Unit.
 */
package app.activation;

import com.google.android.gms.vision.barcode.Barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarcodeResultHandler extends Lambda implements Function1 {
    public final ActivationScanFragment fragment;

    @Override
    public Object invoke(Object value) {
        Barcode barcode = (Barcode) value;
        // A null barcode throws here instead of being passed on.
        Intrinsics.checkNotNullParameter(barcode, "it");

        ActivationScanFragment.access$handleBarcode(this.fragment, barcode.rawValue);
        return Unit.INSTANCE;
    }

    public BarcodeResultHandler(ActivationScanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
