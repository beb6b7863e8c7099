/*
 * Hands one barcode to the listener held by its owning barcode listener. That owner posts it to
 * the main looper, so the call runs on the main thread.
 */
package app.scan.ui;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Calls the listener with the detected barcode
 */
public final class ScanRunnable implements Runnable {

	public final BarcodeListener owner;
	public final Barcode barcode;

	@Override
	public final void run() {
		owner.listener.invoke(barcode);
	}

	public ScanRunnable(BarcodeListener owner, Barcode barcode) {
		this.owner = owner;
		this.barcode = barcode;
	}
}
