package app.scan.ui;

import java.util.regex.Pattern;

/**
 * Checks if a text as a whole is a tracking id: "TRK-" followed by a UUID.
 */
public final class BarcodeFormatChecker {
    public static final BarcodeFormatChecker INSTANCE = new BarcodeFormatChecker();

    public final Pattern pattern = Pattern.compile("TRK-\\p{XDigit}{8}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{12}");

    public final boolean isValid(String barcode) {
        // matches() requires the whole text to fit; hex digits may be either case, and null
        // throws.
        return pattern.matcher(barcode).matches();
    }
}
