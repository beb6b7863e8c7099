package app.scanner.di;

import app.scan.ui.ScanFragment;


/**
 * Member injector for ScanFragment, created through its nested builder.
 */
public interface TrackingRepositoryInjector extends c.b.a_2<ScanFragment> {
  abstract class TrackingRepositoryInjectorBuilder extends c.b.a_2.a_3<ScanFragment> {}
}
