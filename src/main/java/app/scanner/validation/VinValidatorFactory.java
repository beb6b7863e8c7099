/*
 * Dagger factory whose shared INSTANCE returns a new VinValidator on each get.
 */
package app.scanner.validation;

import dagger.internal.Factory;

public final class VinValidatorFactory implements Factory {
  public static final VinValidatorFactory INSTANCE = new VinValidatorFactory();

  @Override public Object get() {
    return new VinValidator();
  }
}
