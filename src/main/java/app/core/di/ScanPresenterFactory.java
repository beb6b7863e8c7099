package app.core.di;

/**
 * Each call to a() returns a new EditDeviceNameFragment builder, bound to the given scan
 * component.
 */
public class ScanPresenterFactory implements d.a.a_2 {
  public final ScannerComponent.ScanComponent component;

  public ScanPresenterFactory(ScannerComponent.ScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object a() {
    return component.new ScanRecordSubcomponentBuilder(null);
  }
}
