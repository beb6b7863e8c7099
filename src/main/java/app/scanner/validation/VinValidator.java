/*
 * Accepts exactly 17 uppercase letters or digits, excluding I, O and Q, so any lowercase input
 * fails.
 */
package app.scanner.validation;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class VinValidator {
  public final Pattern vinPattern = Pattern.compile("[A-HJ-NPR-Z0-9]{17}");

  public final boolean isValid(@NotNull String cargoId) {
    return vinPattern.matcher(cargoId).matches();
  }
}
