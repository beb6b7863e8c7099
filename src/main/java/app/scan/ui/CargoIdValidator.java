package app.scan.ui;

import java.util.regex.Pattern;

/**
 * Checks if a text as a whole is a valid cargo id
 */
public final class CargoIdValidator {

	public final boolean isValid(String cargoId) {
		// matches requires the whole text to fit, so a cargo id inside longer text fails.
		return pattern.matcher(cargoId).matches();
	}

	public final Pattern pattern;

	public CargoIdValidator() {
		// Three letters, then U, J or Z, six digits and a final digit, optionally separated by non-word characters
		pattern = Pattern.compile("[A-Z]{3}[A-Z&&[UJZ]]\\W*\\d{6}\\W*\\d");
	}
}
