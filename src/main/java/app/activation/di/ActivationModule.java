/*
 * Supplies the objects of the activation screen: the support FragmentManager of
 * ActivationScanActivity, a ScanNavigator wrapping a given manager, and an
 * ActivationViewModelFactory holding the application, account storage, scanner client and barcode
 * validator. The provider classes chain these methods, so the manager returned by the first can be
 * passed to the second. Each parameter is null-checked on entry with Kotlin's Intrinsics, which
 * throws before any object is built.
 */
package app.activation.di;

import app.scanner.ui.AccountStorage;
import app.activation.ScanNavigator;
import app.scan.ui.BarcodeValidator;

import android.app.Application;

import android.support.v4.app.FragmentManager;

import com.here.tracking.client.scanner.activation.ActivationScanActivity;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationModule {
    public final FragmentManager provideSupportFragmentManager(ActivationScanActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Checks the platform getter's result, so a null manager throws here, labelled with the
        // getter expression, rather than reaching ScanNavigator.
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity.supportFragmentManager");
        return fragmentManager;
    }

    public final ScanNavigator provideScanNavigator(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // A new navigator is made on every call; nothing is cached in this module.
        return new ScanNavigator(fragmentManager);
    }

    public final ActivationViewModelFactory provideViewModelFactory(
            final Application app,
            final AccountStorage accountStorage,
            final ScannerClient scannerClient,
            final BarcodeValidator trackerBarcodeValidator) {
        // The labels in these checks are the names reported when a null argument throws.
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(accountStorage, "accountStorage");
        Intrinsics.checkNotNullParameter(scannerClient, "scannerClient");
        Intrinsics.checkNotNullParameter(trackerBarcodeValidator, "trackerBarcodeValidator");
        return new ActivationViewModelFactory(
                app,
                accountStorage,
                scannerClient,
                trackerBarcodeValidator);
    }
}
