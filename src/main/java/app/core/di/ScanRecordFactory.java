package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new UnboundCargoFragment builder, bound to the given scan component.
 */
public class ScanRecordFactory implements Provider {
  public final ScannerComponent.ScanComponent component;

  public ScanRecordFactory(ScannerComponent.ScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object get() {
    return component.new ScanPresenterSubcomponentBuilder(null);
  }
}
