package app.core.di;

/**
 * Each call to a() returns a new builder for ActivationScanFragment, bound to the given component.
 */
public class PresenterFactory implements d.a.a_2 {
  public final ScannerComponent.ActivationScanComponent component;

  public PresenterFactory(ScannerComponent.ActivationScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object a() {
    return component.new ActivationScanInjectorBuilder(null);
  }
}
