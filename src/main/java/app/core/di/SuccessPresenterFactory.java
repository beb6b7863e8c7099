package app.core.di;

/**
 * Each call to a() returns a new builder for ActivationSuccessFragment, bound to the given
 * activation component.
 */
public class SuccessPresenterFactory implements d.a.a_2 {
  public final ScannerComponent.ActivationScanComponent component;

  public SuccessPresenterFactory(ScannerComponent.ActivationScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object a() {
    return component.new ActivationScanFactoryBuilder(null);
  }
}
