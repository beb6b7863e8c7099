// Stand-in for the support library's ActivityCompat (android.support.v4.app), written for this project.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * Calls the API 23 method directly; the library returns false below API 23.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
