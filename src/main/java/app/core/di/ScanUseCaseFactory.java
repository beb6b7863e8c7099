package app.core.di;

/**
 * Each call to a() returns a new BindingFragment builder, bound to the given scan component.
 */
public class ScanUseCaseFactory implements d.a.a_2 {
  public final ScannerComponent.ScanComponent component;

  public ScanUseCaseFactory(ScannerComponent.ScanComponent arg) {
    this.component = arg;
  }

  @Override
  public Object a() {
    return component.new ScanUseCaseSubcomponentBuilder(null);
  }
}
