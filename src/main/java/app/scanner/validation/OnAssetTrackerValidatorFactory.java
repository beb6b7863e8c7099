/*
 * Dagger factory whose shared INSTANCE returns a new OnAssetTrackerValidator on every get call.
 */
package app.scanner.validation;

import dagger.internal.Factory;

public final class OnAssetTrackerValidatorFactory implements Factory {
  public static final OnAssetTrackerValidatorFactory INSTANCE = new OnAssetTrackerValidatorFactory();

  @Override public Object get() {
    return new OnAssetTrackerValidator();
  }
}
