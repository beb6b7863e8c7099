/*
 * Dagger factory that builds a FragmentNavigator from the FragmentManager its provider supplies,
 * by way of ScanModule.provideFragmentNavigator.
 */
package app.scanner.di;

import android.support.v4.app.FragmentManager;

import app.scan.ui.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentNavigatorFactory implements Factory {
  public final ScanModule module;
  public final Provider<FragmentManager> fragmentManagerProvider;

  public FragmentNavigatorFactory(ScanModule module, Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override public Object get() {
    // The FragmentManager provider is asked on every get and the module constructs a new navigator
    // each time, so nothing is shared between calls here.
    FragmentNavigator instance = module.provideFragmentNavigator(fragmentManagerProvider.get());
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
