// Stand-in for Play Services vision's BarcodeDetector under its obfuscated name, written for this project.
// Adds the obfuscated member names; the decoding is in com.google.android.gms.vision.barcode.BarcodeDetector.
package a.c.a.a.l.g;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import a.c.a.a.h.f.k2;

public class b_2 extends BarcodeDetector {

    /** The second argument is an unused marker; the app passes null. */
    public b_2(k2 client, Void marker) {
        super(client.options.a);
    }

    /** setProcessor */
    @SuppressWarnings("unchecked")
    public void a(Detector.Processor<? super Barcode> processor) {
        setProcessor((Detector.Processor<Barcode>) processor);
    }

    /** isOperational */
    public boolean a() {
        return isOperational();
    }
}
