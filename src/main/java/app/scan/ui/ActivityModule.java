/*
 * Holds the Activity passed in, rejecting null at construction through the Kotlin parameter check.
 */
package app.scan.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityModule {

    public final Activity activity;

    public ActivityModule(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

}
