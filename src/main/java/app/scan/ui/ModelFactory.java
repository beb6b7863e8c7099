package app.scan.ui;

import dagger.internal.Factory;

/**
 * Shared factory whose get() returns a new CargoIdValidator on every call.
 */
public final class ModelFactory implements Factory {
    public static final ModelFactory INSTANCE= new ModelFactory();

  @Override
  public Object get() {
      return new CargoIdValidator();
  }
}
