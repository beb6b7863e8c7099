package app.scan.ui;

import dagger.internal.Factory;

/**
 * Shared factory whose get() returns a new CargoIdValidator on every call.
 */
public final class CargoIdValidatorFactory implements Factory {
    public static final CargoIdValidatorFactory INSTANCE= new CargoIdValidatorFactory();

  @Override
  public Object get() {
      // Not cached; every call yields a separate validator instance.
      return new CargoIdValidator();
  }
}
