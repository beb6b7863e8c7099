/*
 * Entry screen for tracker activation. It sets the scan layout and, on a first start only, adds
 * the activation scan fragment to the container through the navigator's fragment manager, tagged
 * with the fragment's class name so it can be looked up later. Other screens open it with the
 * intent from the companion. scanNavigator must be set by the time onCreate runs past
 * super.onCreate, or the first start fails on a null reference.
 */
package com.here.tracking.client.scanner.activation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.activation.ActivationScanFragment;
import app.activation.ScanNavigator;
import app.activation.di.ActivationViewModelFactory;
import app.scanner.ui.InjectableActivity;

import com.here.tracking.client.scanner.R;

/**
 * Activation screen. It hosts the activation scan fragment, which swaps in the success fragment.
 */
public final class ActivationScanActivity extends InjectableActivity {

    public static final ActivationScanActivity.Companion Companion = new ActivationScanActivity.Companion();

    public ActivationViewModelFactory viewModelFactory;

    public ScanNavigator scanNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            scanNavigator.fragmentManager.beginTransaction()
                    .add(R.id.container, new ActivationScanFragment(), ActivationScanFragment.Companion.getClassName())
                    .commit();
        }
    }

    public static final class Companion {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, ActivationScanActivity.class);
        }
    }
}
