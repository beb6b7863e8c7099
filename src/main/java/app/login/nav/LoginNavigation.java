package app.login.nav;

import com.here.tracking.client.scanner.login.LoginActivity;

/**
 * Navigation contract bound to LoginActivity.
 */
public interface LoginNavigation extends c.b.a_2<LoginActivity> {

    abstract class LoginNavigationBase extends c.b.a_2.a_3<LoginActivity> {}
}
