package app.scanner.validation;


public final class VinValidatorFactory implements c.c.b_2 {
  public static final VinValidatorFactory INSTANCE = new VinValidatorFactory();

  @Override public Object get() {
    // Stateless, so a new instance per call behaves the same as the shared one.
    return new VinValidator();
  }
}
