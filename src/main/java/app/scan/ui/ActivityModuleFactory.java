package app.scan.ui;

import android.app.Activity;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ActivityModule on every get().
 */
public final class ActivityModuleFactory implements c.c.b_2 {

    public final Provider<Activity> activityProvider;

    public ActivityModuleFactory(Provider<Activity> activity){
        this.activityProvider = activity;
    }

    @Override
    public Object get() {
        return new ActivityModule(activityProvider.get());
    }

}
