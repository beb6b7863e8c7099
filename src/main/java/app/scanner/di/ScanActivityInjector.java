package app.scanner.di;

import com.here.tracking.client.scanner.scan.ScanActivity;


/**
 * Member injector for ScanActivity, created through the nested builder.
 */
public interface ScanActivityInjector extends c.b.a_2<ScanActivity> {
  abstract class ScanActivityInjectorBuilder extends c.b.a_2.a_3<ScanActivity> {}
}
