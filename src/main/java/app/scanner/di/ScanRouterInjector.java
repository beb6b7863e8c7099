package app.scanner.di;

import app.scan.ui.BindingFragment;

import dagger.android.AndroidInjector;


/**
 * Member injector for BindingFragment, created through its builder.
 */
public interface ScanRouterInjector extends AndroidInjector<BindingFragment> {
  abstract class ScanRouterInjectorBuilder extends AndroidInjector.Builder<BindingFragment> {}
}
