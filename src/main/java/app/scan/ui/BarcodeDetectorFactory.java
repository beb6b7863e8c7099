package app.scan.ui;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Creates a tracker for every detected barcode, each reporting to the same listener
 */
public final class BarcodeDetectorFactory
implements MultiProcessor.Factory<Barcode> {

	@Override
	public Tracker<Barcode> create(Barcode barcode) {
		// Each detected barcode gets its own tracker, each forwarding to the shared listener.
		return new BarcodeListener(listener);
	}

	public BarcodeDetectorFactory(Function1<? super Barcode, Unit> listener) {
		this.listener = listener;
	}

	public final Function1<? super Barcode, Unit> listener;
}
