/*
 * Dagger factory that builds a new ActivityModule on every get() call, taking the Activity from
 * the provider each time.
 */
package app.scan.ui;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModuleFactory implements Factory {

    public final Provider<Activity> activityProvider;

    public ActivityModuleFactory(Provider<Activity> activity){
        this.activityProvider = activity;
    }

    @Override
    public Object get() {
        return new ActivityModule(activityProvider.get());
    }

}
