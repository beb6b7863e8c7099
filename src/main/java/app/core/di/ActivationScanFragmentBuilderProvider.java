package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new builder for ActivationScanFragment, bound to the given component.
 */
public class ActivationScanFragmentBuilderProvider implements Provider {
  /**
   * Enclosing activation component; each builder from get() is a separate inner instance of it.
   */
  public final ScannerComponent.ActivationScanComponent component;

  public ActivationScanFragmentBuilderProvider(ScannerComponent.ActivationScanComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new ActivationScanFragmentSubcomponentBuilder(null);
  }
}
