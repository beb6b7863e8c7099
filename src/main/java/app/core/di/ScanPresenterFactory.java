package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new EditDeviceNameFragment builder, bound to the given scan
 * component.
 */
public class ScanPresenterFactory implements Provider {
  public final ScannerComponent.ScanComponent component;

  public ScanPresenterFactory(ScannerComponent.ScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object get() {
    return component.new ScanRecordSubcomponentBuilder(null);
  }
}
