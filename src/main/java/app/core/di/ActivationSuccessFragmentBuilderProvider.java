package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new builder for ActivationSuccessFragment, bound to the given
 * activation component.
 */
public class ActivationSuccessFragmentBuilderProvider implements Provider {
  /**
   * Enclosing activation component; each builder from get() is a separate inner instance of it,
   * never shared.
   */
  public final ScannerComponent.ActivationScanComponent component;

  public ActivationSuccessFragmentBuilderProvider(ScannerComponent.ActivationScanComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new ActivationSuccessFragmentSubcomponentBuilder(null);
  }
}
