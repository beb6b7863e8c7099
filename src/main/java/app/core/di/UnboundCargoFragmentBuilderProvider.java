package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new UnboundCargoFragment builder, bound to the given scan component.
 */
public class UnboundCargoFragmentBuilderProvider implements Provider {
  /**
   * Enclosing scan component; each builder from get() is a separate inner instance of it.
   */
  public final ScannerComponent.ScanComponent component;

  public UnboundCargoFragmentBuilderProvider(ScannerComponent.ScanComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new UnboundCargoFragmentSubcomponentBuilder(null);
  }
}
