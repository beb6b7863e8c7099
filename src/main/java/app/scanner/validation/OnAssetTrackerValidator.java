/*
 * Accepts a barcode only when the entire string is exactly 15 ASCII digits. For example, a string
 * of 14 digits plus one letter fails.
 */
package app.scanner.validation;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class OnAssetTrackerValidator {
  public static final Pattern barcodePattern = Pattern.compile("\\d{15}");

  public final boolean isValid(@NotNull String barcode) {
    return barcodePattern.matcher(barcode).matches();
  }
}
