package app.scanner.di;

import app.scan.ui.UnboundCargoFragment;

import dagger.android.AndroidInjector;


/**
 * Member injector for UnboundCargoFragment, created through its builder.
 */
public interface AssetTrackerInjector extends AndroidInjector<UnboundCargoFragment> {
  abstract class AssetTrackerInjectorBuilder extends AndroidInjector.Builder<UnboundCargoFragment> {}
}
