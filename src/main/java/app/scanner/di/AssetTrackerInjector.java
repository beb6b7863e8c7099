package app.scanner.di;

import app.scan.ui.UnboundCargoFragment;


/**
 * Member injector for UnboundCargoFragment, created through its builder.
 */
public interface AssetTrackerInjector extends c.b.a_2<UnboundCargoFragment> {
  abstract class AssetTrackerInjectorBuilder extends c.b.a_2.a_3<UnboundCargoFragment> {}
}
