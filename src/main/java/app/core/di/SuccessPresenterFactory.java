package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new builder for ActivationSuccessFragment, bound to the given
 * activation component.
 */
public class SuccessPresenterFactory implements Provider {
  public final ScannerComponent.ActivationScanComponent component;

  public SuccessPresenterFactory(ScannerComponent.ActivationScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object get() {
    return component.new ActivationScanFactoryBuilder(null);
  }
}
