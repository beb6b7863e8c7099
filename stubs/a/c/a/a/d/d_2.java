// Stand-in for Play Services' GoogleApiAvailability under its obfuscated name, written for this project.
// Adds the obfuscated member names to the readable class; the work is in GoogleApiAvailability.
package a.c.a.a.d;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class d_2 extends GoogleApiAvailability {

    /** The single instance (GoogleApiAvailability.getInstance()). */
    public static final d_2 d = new d_2();

    /** isGooglePlayServicesAvailable */
    public int a(Context context) {
        return isGooglePlayServicesAvailable(context);
    }

    /** getErrorDialog */
    public Dialog a(Activity activity, int errorCode, int requestCode) {
        return getErrorDialog(activity, errorCode, requestCode);
    }
}
