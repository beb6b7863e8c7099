/*
 * Dagger factory that yields the scan activity's support FragmentManager by passing the activity
 * from its provider into ScanModule.provideFragmentManager. Each get call asks the provider again
 * and keeps nothing between calls.
 */
package app.scanner.di;

import android.support.v4.app.FragmentManager;

import com.here.tracking.client.scanner.scan.ScanActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentManagerFactory implements Factory {
  public final ScanModule module;
  public final Provider<ScanActivity> scanActivityProvider;

  public FragmentManagerFactory(ScanModule module, Provider<ScanActivity> scanActivityProvider) {
    this.module = module;
    this.scanActivityProvider = scanActivityProvider;
  }

  @Override public Object get() {
    FragmentManager instance = module.provideFragmentManager(scanActivityProvider.get());
    // If the module returns null, Dagger's check throws NullPointerException with this message,
    // because the provider method is not marked nullable.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
