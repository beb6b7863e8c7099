package app.scanner.validation;


public final class HanHaaTrackerValidatorFactory implements c.c.b_2 {
  public static final HanHaaTrackerValidatorFactory INSTANCE = new HanHaaTrackerValidatorFactory();

  @Override public Object get() {
    // Stateless, so a new instance per call behaves the same as a shared one.
    return new HanHaaTrackerValidator();
  }
}
