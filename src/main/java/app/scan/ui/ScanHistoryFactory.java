package app.scan.ui;

import dagger.internal.Factory;

/**
 * Creates a new scan history to hold the scan states.
 */
public final class ScanHistoryFactory implements Factory {

	@Override
	public Object get() {
		// Each call returns a fresh, empty history.
		return new ScanHistory();
	}

	public static final ScanHistoryFactory INSTANCE = new ScanHistoryFactory();
}
