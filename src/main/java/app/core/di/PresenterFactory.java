package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new builder for ActivationScanFragment, bound to the given component.
 */
public class PresenterFactory implements Provider {
  public final ScannerComponent.ActivationScanComponent component;

  public PresenterFactory(ScannerComponent.ActivationScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object get() {
    return component.new ActivationScanInjectorBuilder(null);
  }
}
