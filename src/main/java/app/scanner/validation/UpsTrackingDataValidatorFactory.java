package app.scanner.validation;


public final class UpsTrackingDataValidatorFactory implements c.c.b_2 {
  public static final UpsTrackingDataValidatorFactory INSTANCE = new UpsTrackingDataValidatorFactory();

  @Override public Object get() {
    // Stateless, so a new instance per call behaves the same as a shared one.
    return new UpsTrackingDataValidator();
  }
}
