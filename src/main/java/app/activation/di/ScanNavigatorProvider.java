/*
 * Dagger factory that turns the FragmentManager from its provider into a ScanNavigator through
 * ActivationModule.provideScanNavigator.
 */
package app.activation.di;

import app.activation.ScanNavigator;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the fragment manager provider; a new navigator is made on each call to get().
 */
public final class ScanNavigatorProvider implements Factory {
   public final ActivationModule module;
   public final Provider<FragmentManager> fragmentManagerProvider;

   @Override
   public Object get() {
      FragmentManager fragmentManager = this.fragmentManagerProvider.get();
      ScanNavigator navigator = this.module.provideScanNavigator(fragmentManager);
      // If the module returns null, this throws a NullPointerException with this message.
      Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");

      return navigator;
   }

   /**
    * Stores references only; no manager is fetched until get() is called.
    */
   public ScanNavigatorProvider(ActivationModule module,
                                     Provider<FragmentManager> fragmentManagerProvider) {
      this.module = module;
      this.fragmentManagerProvider = fragmentManagerProvider;
   }
}
