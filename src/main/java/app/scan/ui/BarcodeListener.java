package app.scan.ui;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each newly detected barcode to the listener on the main thread
 */
public final class BarcodeListener
extends Tracker<Barcode> {

	public BarcodeListener(Function1<? super Barcode, Unit> listener) {
		super();
		this.listener = listener;
		// Bound to the main looper so the listener always runs on the main thread.
		this.handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Posts a newly detected barcode to the main thread.
	 */
	@Override
	public void onNewItem(int id, Barcode barcode) {
		// Only new items are reported; updates to a barcode already tracked are not forwarded.
		if (barcode != null) {
			handler.post(new ScanRunnable(this, barcode));
		}
	}

	public final Function1<? super Barcode, Unit> listener;
	public final Handler handler;
}
