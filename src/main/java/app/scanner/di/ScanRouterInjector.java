package app.scanner.di;

import app.scan.ui.BindingFragment;


/**
 * Member injector for BindingFragment, created through its builder.
 */
public interface ScanRouterInjector extends c.b.a_2<BindingFragment> {
  abstract class ScanRouterInjectorBuilder extends c.b.a_2.a_3<BindingFragment> {}
}
