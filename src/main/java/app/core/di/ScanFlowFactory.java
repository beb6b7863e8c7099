package app.core.di;

/**
 * Each call to a() returns a new ScanFragment builder, bound to the given scan component.
 */
public class ScanFlowFactory implements d.a.a_2 {
  public final ScannerComponent.ScanComponent component;

  public ScanFlowFactory(ScannerComponent.ScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object a() {
    return component.new ScanFlowSubcomponentBuilder(null);
  }
}
