package app.core.di;

/**
 * Each call to a() returns a new UnboundCargoFragment builder, bound to the given scan component.
 */
public class ScanRecordFactory implements d.a.a_2 {
  public final ScannerComponent.ScanComponent component;

  public ScanRecordFactory(ScannerComponent.ScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object a() {
    return component.new ScanPresenterSubcomponentBuilder(null);
  }
}
