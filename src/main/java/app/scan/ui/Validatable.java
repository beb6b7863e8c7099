package app.scan.ui;

/**
 * Implemented by inputs that can report validity.
 */
public interface Validatable {

	// Whether the input is valid (the exact sense depending on the implementation)
	boolean isValid();
}
