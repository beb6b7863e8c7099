package app.onboarding.nav;

import com.here.tracking.client.scanner.ftu.FtuActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for FtuActivity, created through the nested builder.
 */
public interface FtuActivitySubcomponent extends AndroidInjector<FtuActivity> {

    /**
     * Adds nothing to the base builder; the injector is created through it.
     */
    abstract class Builder extends AndroidInjector.Builder<FtuActivity> {}
}
