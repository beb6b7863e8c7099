package app.scan.ui;

import c.c.b_2;

/**
 * Shared factory whose get() returns a new CargoIdValidator on every call.
 */
public final class ModelFactory implements b_2 {
    public static final ModelFactory INSTANCE= new ModelFactory();

  @Override
  public Object get() {
      return new CargoIdValidator();
  }
}
