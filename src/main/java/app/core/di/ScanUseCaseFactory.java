package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new BindingFragment builder, bound to the given scan component.
 */
public class ScanUseCaseFactory implements Provider {
  public final ScannerComponent.ScanComponent component;

  public ScanUseCaseFactory(ScannerComponent.ScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object get() {
    return component.new ScanUseCaseSubcomponentBuilder(null);
  }
}
