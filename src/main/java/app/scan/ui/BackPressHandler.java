package app.scan.ui;

/**
 * Implemented by fragments that can consume a back press.
 */
public interface BackPressHandler {

	// Whether the back press was consumed (the handling depending on the implementation)
	boolean onBackPressed();
}
