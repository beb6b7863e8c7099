package app.core.di;

import javax.inject.Provider;

/**
 * Each call to get() returns a new EditDeviceNameFragment builder, bound to the given scan
 * component.
 */
public class EditDeviceNameFragmentBuilderProvider implements Provider {
  /**
   * Enclosing scan component; each builder from get() is a separate inner instance of it, never
   * shared.
   */
  public final ScannerComponent.ScanComponent component;

  public EditDeviceNameFragmentBuilderProvider(ScannerComponent.ScanComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new EditDeviceNameFragmentSubcomponentBuilder(null);
  }
}
