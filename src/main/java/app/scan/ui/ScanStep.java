package app.scan.ui;

/**
 * Every step that might take place in the scan flow, indicating where in the flow the current state is
 */
public enum ScanStep {

	/**
	 * Starting step, before anything has been scanned.
	 */
	NOTHING_SCANNED,
	CARGO_SCANNED,
	TRACKER_SCANNED,
	TRACKER_CARGO_BOUND
}
