package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new ScanFragment builder, bound to the given scan component.
 */
public class ScanFlowFactory implements Provider {
  public final ScannerComponent.ScanComponent component;

  public ScanFlowFactory(ScannerComponent.ScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object get() {
    return component.new ScanFlowSubcomponentBuilder(null);
  }
}
