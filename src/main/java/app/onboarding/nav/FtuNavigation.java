package app.onboarding.nav;

import com.here.tracking.client.scanner.ftu.FtuActivity;

/**
 * Navigation contract bound to FtuActivity.
 */
public interface FtuNavigation extends c.b.a_2<FtuActivity> {

    abstract class FtuNavigationBase extends c.b.a_2.a_3<FtuActivity> {}
}
