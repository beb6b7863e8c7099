package app.scan.ui;

import c.c.b_2;

/**
 * Creates a new scan history to hold the scan states.
 */
public final class ScanHistoryFactory implements b_2 {

	@Override
	public Object get() {
		// Each call returns a fresh, empty history.
		return new ScanHistory();
	}

	public static final ScanHistoryFactory INSTANCE = new ScanHistoryFactory();
}
