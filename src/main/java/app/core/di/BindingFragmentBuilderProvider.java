package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new BindingFragment builder, bound to the given scan component.
 */
public class BindingFragmentBuilderProvider implements Provider {
  /**
   * Enclosing scan component; each builder from get() is a separate inner instance of it.
   */
  public final ScannerComponent.ScanComponent component;

  public BindingFragmentBuilderProvider(ScannerComponent.ScanComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new BindingFragmentSubcomponentBuilder(null);
  }
}
