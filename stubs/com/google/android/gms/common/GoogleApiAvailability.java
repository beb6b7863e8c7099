// Stand-in for Play Services' GoogleApiAvailability (com.google.android.gms.common), written for this project.
// The Play Services stand-ins of this project are always present, so the check reports success (0).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    protected GoogleApiAvailability() {
    }

    /** The single instance. */
    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** 0 (SUCCESS): the vision stand-ins are part of the app. */
    public int isGooglePlayServicesAvailable(Context context) {
        // Always 0 here, unlike Play services, which checks the device's installation.
        return 0;
    }

    /** A dialog telling the user about the given error code. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services is not available (error " + errorCode + ")")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
