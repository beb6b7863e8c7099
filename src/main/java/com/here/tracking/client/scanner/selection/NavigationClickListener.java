/*
 * Click handler shared by the two SelectionActivity buttons. The type picks the target: 0 disables
 * the bind-cargo button and starts ScanActivity, and 1 disables the activation button and starts
 * ActivationScanActivity.
 */
package com.here.tracking.client.scanner.selection;

import app.scanner.ui.ViewIds;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.here.tracking.client.scanner.activation.ActivationScanActivity;
import com.here.tracking.client.scanner.scan.ScanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Either 0 or 1, as passed by SelectionActivity.onCreate; any other value makes onClick throw
     * NullPointerException through throw null.
     */
    public final int type;
    /**
     * Held as Object but cast to SelectionActivity on every click, so any other owner fails with
     * ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Button bindCargoButton = (Button) ((SelectionActivity) owner).findCachedViewById(ViewIds.goToBindCargoButton);
                Intrinsics.checkExpressionValueIsNotNull(bindCargoButton, "goToBindCargoButton");
                // Disabling stops a second tap from starting a second activity;
                // SelectionActivity.onResume enables the button again when the user returns.
                bindCargoButton.setEnabled(false);
                Activity activity = (SelectionActivity) owner;
                activity.startActivity(ScanActivity.Companion.createIntent(activity));
                return;
            }
            case 1: {
                Button activationButton = (Button) ((SelectionActivity) owner).findCachedViewById(ViewIds.goToActivationButton);
                Intrinsics.checkExpressionValueIsNotNull(activationButton, "goToActivationButton");
                activationButton.setEnabled(false);
                Activity activity = (SelectionActivity) owner;
                activity.startActivity(ActivationScanActivity.Companion.createIntent(activity));
                return;
            }
            default:
                throw null;
        }
    }

    public NavigationClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
