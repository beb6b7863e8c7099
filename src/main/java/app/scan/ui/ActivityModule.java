package app.scan.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity for dependency injection; a null activity is rejected at construction.
 */
public final class ActivityModule {

    public final Activity activity;

    public ActivityModule(Activity activity) {
        if (activity==null){
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        this.activity = activity;
    }

}
