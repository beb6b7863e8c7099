/*
 * Accepts a barcode only when the whole string is exactly 15 word characters: letters, digits or
 * underscore.
 */
package app.scanner.validation;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class HanHaaTrackerValidator {
  public static final Pattern barcodePattern = Pattern.compile("\\w{15}");

  public final boolean isValid(@NotNull String barcode) {
    // matches() must cover the entire input, so a 16-character string fails.
    return barcodePattern.matcher(barcode).matches();
  }
}
