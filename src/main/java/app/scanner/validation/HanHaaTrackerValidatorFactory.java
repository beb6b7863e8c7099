/*
 * Dagger factory whose shared INSTANCE returns a new HanHaaTrackerValidator on every get call.
 */
package app.scanner.validation;

import dagger.internal.Factory;

public final class HanHaaTrackerValidatorFactory implements Factory {
  public static final HanHaaTrackerValidatorFactory INSTANCE = new HanHaaTrackerValidatorFactory();

  @Override public Object get() {
    return new HanHaaTrackerValidator();
  }
}
