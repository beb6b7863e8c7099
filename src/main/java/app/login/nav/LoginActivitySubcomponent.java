package app.login.nav;

import com.here.tracking.client.scanner.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for LoginActivity, created through the nested builder.
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    /**
     * Adds nothing to the base builder; the injector is created through it.
     */
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
}
