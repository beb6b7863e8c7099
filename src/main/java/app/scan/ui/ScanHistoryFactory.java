package app.scan.ui;

import app.di.scoped.InstanceFactory;

/**
 * Creates a new scan history to hold the scan states.
 */
public final class ScanHistoryFactory implements InstanceFactory {

	@Override
	public Object create() {
		// Each call returns a fresh, empty history.
		return new ScanHistory();
	}

	public static final ScanHistoryFactory INSTANCE = new ScanHistoryFactory();
}
