package dagger.android;

import android.app.Activity;

public interface HasActivityInjector
{
    /**
     * Returns the receiver that handles activities.
     */
    AndroidInjector<Activity> activityInjector();
}
