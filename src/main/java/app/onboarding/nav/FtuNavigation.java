package app.onboarding.nav;

import com.here.tracking.client.scanner.ftu.FtuActivity;

import dagger.android.AndroidInjector;

/**
 * Navigation contract bound to FtuActivity.
 */
public interface FtuNavigation extends AndroidInjector<FtuActivity> {

    abstract class FtuNavigationBase extends AndroidInjector.Builder<FtuActivity> {}
}
