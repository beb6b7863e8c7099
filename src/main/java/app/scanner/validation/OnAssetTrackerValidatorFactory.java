package app.scanner.validation;


public final class OnAssetTrackerValidatorFactory implements c.c.b_2 {
  public static final OnAssetTrackerValidatorFactory INSTANCE = new OnAssetTrackerValidatorFactory();

  @Override public Object get() {
    // Stateless, so a new instance per call behaves the same as a shared one.
    return new OnAssetTrackerValidator();
  }
}
