/*
 * Lifecycle observer for the first-run screen that reacts to a login flag. When the flag is true
 * it starts the selection screen, otherwise it starts the login screen, and then it finishes the
 * first-run activity.
 */
package app.onboarding;

import android.app.Activity;
import android.arch.lifecycle.Observer;

import com.here.tracking.client.scanner.ftu.FtuActivity;
import com.here.tracking.client.scanner.login.LoginActivity;
import com.here.tracking.client.scanner.selection.SelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FtuRouteCallback<T> implements Observer {
    public final FtuActivity.RouteAction owner;

    @Override
    public void onChanged(Object isUserLoggedIn) {
        // Compared through Intrinsics.areEqual, so a null value goes to the login screen.
        if (Intrinsics.areEqual((Boolean) isUserLoggedIn, Boolean.valueOf(true))) {
            Activity activity = owner.activity;
            activity.startActivity(SelectionActivity.Companion.createIntent(activity));
        } else {
            Activity activity = owner.activity;
            activity.startActivity(LoginActivity.Companion.createIntent(activity));
        }
        // Finishing runs in both branches, so the first-run screen leaves the back stack whichever
        // screen was started.
        owner.activity.finish();
    }

    public FtuRouteCallback(FtuActivity.RouteAction owner) {
        this.owner = owner;
    }
}
