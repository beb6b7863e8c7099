// Stand-in for the status-bar helper used next to the support library (android.support.v7.app.StatusBarHelper),
// written for this project.
package android.support.v7.app;

import android.app.Activity;

public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
