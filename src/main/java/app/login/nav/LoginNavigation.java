package app.login.nav;

import com.here.tracking.client.scanner.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Navigation contract bound to LoginActivity.
 */
public interface LoginNavigation extends AndroidInjector<LoginActivity> {

    abstract class LoginNavigationBase extends AndroidInjector.Builder<LoginActivity> {}
}
