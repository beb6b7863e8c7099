/*
 * Accepts a cargo id only when it is an uppercase "1Z" followed by exactly 16 word characters, 18
 * characters in all.
 */
package app.scanner.validation;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class UpsTrackingDataValidator {
  public final Pattern cargoIdPattern = Pattern.compile("1Z\\w{16}");

  public final boolean isValid(@NotNull String cargoId) {
    return cargoIdPattern.matcher(cargoId).matches();
  }
}
