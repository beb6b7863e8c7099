/*
 * Dagger Android injector for ScanActivity, with a nested builder that Dagger implements to create
 * it.
 */
package app.scanner.di;

import com.here.tracking.client.scanner.scan.ScanActivity;

import dagger.android.AndroidInjector;


public interface ScanActivityInjector extends AndroidInjector<ScanActivity> {
  abstract class ScanActivityInjectorBuilder extends AndroidInjector.Builder<ScanActivity> {}
}
