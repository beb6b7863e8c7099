/*
 * Acts as the processor for a text detector. Each batch of recognized text blocks is checked
 * against the cargo id pattern, and each block that matches as a whole is handed to the listener
 * on the main thread. The validator and the main-looper handler are made once in the constructor
 * and reused for every batch.
 */
package app.scan.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Checks if the recognized text is a valid cargo id and reports it on the main thread
 */
public final class CargoIdDetector
implements Detector.Processor<TextBlock> {

	public static final Companion Companion = new Companion(null);
	public static final String TAG;

	@Override
	public void receiveDetections(Detector.Detections<TextBlock> detections) {
		SparseArray<TextBlock> items = detections.getDetectedItems();
		int size = items.size();

		for (int i = 0; i < size; ++i) {
			final TextBlock item = items.valueAt(i);
			if (item != null && item.getValue() != null) {
				(new StringBuilder()).append("Text detected: ").append(item.getValue()).toString();
				if (cargoValidator.isValid(item.getValue())) {
					// Posting through the main-looper handler makes the listener run on the main
					// thread, whatever thread delivers the detections. Several matching blocks in
					// one batch each produce their own call.
					handler.post(new Runnable() {
						@Override
						public final void run() {
							cargoIdFoundListener.invoke(item.getValue());
						}
					});
				}
			}
		}
	}

	@Override
	public void release() {
	}

	public CargoIdDetector(Function1<? super String, Unit> cargoIdFoundListener) {
		this.cargoIdFoundListener = (Function1<String, Unit>) cargoIdFoundListener;
		this.cargoValidator = new CargoIdValidator();
		this.handler = new Handler(Looper.getMainLooper());
	}

	public final Function1<String, Unit> cargoIdFoundListener;
	public final CargoIdValidator cargoValidator;
	public final Handler handler;

	static {
		// The tag is the class's simple name, read through Companion.getTag().
		TAG = CargoIdDetector.class.getSimpleName();
	}

	public static final class Companion {

		public final String getTag() {
			return CargoIdDetector.TAG;
		}

		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
