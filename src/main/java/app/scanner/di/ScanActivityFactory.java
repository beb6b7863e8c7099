/*
 * Dagger factory that exposes the ScanActivity as a plain Activity.
 */
package app.scanner.di;

import android.app.Activity;

import com.here.tracking.client.scanner.scan.ScanActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanActivityFactory implements Factory {
  public final ScanModule module;
  public final Provider<ScanActivity> scanActivityProvider;

  public ScanActivityFactory(ScanModule module, Provider<ScanActivity> scanActivityProvider) {
    this.module = module;
    this.scanActivityProvider = scanActivityProvider;
  }

  @Override public Object get() {
    // provideActivity returns the same object it receives, so this is the provider's activity,
    // upcast.
    Activity instance = module.provideActivity(scanActivityProvider.get());
    // A null activity from the provider stops here with NullPointerException instead of reaching
    // consumers.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
