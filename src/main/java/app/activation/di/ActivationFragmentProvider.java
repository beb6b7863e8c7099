package app.activation.di;

import app.activation.ScanNavigator;

import android.support.v4.app.FragmentManager;
import b.b.g.a.d0;

import d.a.a_2;

/**
 * Wraps the fragment manager provider; a new navigator is made on each call to a().
 */
public final class ActivationFragmentProvider implements c.c.b_2 {
   public final ActivationModule module;
   public final a_2<FragmentManager> fragmentManagerProvider;

   @Override
   public Object a() {
      FragmentManager fragmentManager = this.fragmentManagerProvider.a();
      ScanNavigator navigator = this.module.provideActivationFragment(fragmentManager);
      // A null navigator is rejected here with this message.
      d0.a(navigator, "Cannot return null from a non-@Nullable @Provides method");

      return navigator;
   }

   public ActivationFragmentProvider(ActivationModule module,
                                     a_2<FragmentManager> fragmentManagerProvider) {
      this.module = module;
      this.fragmentManagerProvider = fragmentManagerProvider;
   }
}
