// Stand-in for dagger-android's HasActivityInjector, as the app carries it.
package dagger.android;

import android.app.Activity;

public interface HasActivityInjector
{
    /**
     * Returns the receiver that handles activities.
     */
    AndroidInjector<Activity> activityInjector();
}
