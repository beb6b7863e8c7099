/*
 * Dagger factory whose shared INSTANCE returns a new UpsTrackingDataValidator on every get call.
 */
package app.scanner.validation;

import dagger.internal.Factory;

public final class UpsTrackingDataValidatorFactory implements Factory {
  public static final UpsTrackingDataValidatorFactory INSTANCE = new UpsTrackingDataValidatorFactory();

  @Override public Object get() {
    return new UpsTrackingDataValidator();
  }
}
