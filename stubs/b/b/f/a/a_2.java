// Stand-in for the support library's ActivityCompat under its obfuscated name (b.b.f.a.a_2), written for this project.
package b.b.f.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class a_2 {
    // shouldShowRequestPermissionRationale(Activity, String)
    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
