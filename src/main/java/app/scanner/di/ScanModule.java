/*
 * Plain provider methods that the factories in this package call. The activity's support
 * FragmentManager feeds the FragmentNavigator, and the activity is also exposed as a bare
 * Activity. The module holds no fields. provideActivity and provideFragmentManager return objects
 * the activity already owns, while the other two methods construct a new object on every call.
 */
package app.scanner.di;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentManager;

import app.scanner.ui.AccountStorage;
import app.scan.ui.ActivityModule;
import app.scan.ui.BarcodeValidator;
import app.scan.ui.CargoIdValidator;
import app.scan.ui.FragmentNavigator;
import app.scan.ui.ScanHistory;
import app.scan.ui.TrackerCargoViewModelFactory;
import app.scan.ui.TrackerErrorMapper;
import app.scanner.validation.HanHaaTrackerValidator;
import app.scanner.validation.OnAssetTrackerValidator;
import app.scanner.validation.UpsTrackingDataValidator;
import app.scanner.validation.VinValidator;

import com.here.tracking.client.scanner.scan.ScanActivity;
import com.here.tracking.client.scanner.sdk.ScannerClient;

// Provides the dependencies of the scan screen
public final class ScanModule {

    /**
     * A new navigator is built for each call, so two calls with the same manager give two distinct
     * navigators.
     */
    public final FragmentNavigator provideFragmentNavigator(FragmentManager fragmentManager) {
        return new FragmentNavigator(fragmentManager);
    }

    /**
     * Returns the manager that the activity itself owns, so its lifetime follows the activity
     * instance passed in.
     */
    public final FragmentManager provideFragmentManager(ScanActivity activity) {
        return activity.getSupportFragmentManager();
    }

    /**
     * All twelve arguments go straight to the TrackerCargoViewModelFactory constructor in the same
     * order. To add or remove a dependency, change this signature, that constructor, and the
     * fields and get call in TrackerCargoViewModelFactoryProvider together.
     */
    public final TrackerCargoViewModelFactory provideTrackerCargoViewModelFactory(
        Application app,
        AccountStorage accountStorage,
        ScannerClient scannerClient,
        ScanHistory scanHistory,
        BarcodeValidator trackerBarcodeValidator,
        HanHaaTrackerValidator hanHaaTrackerValidator,
        OnAssetTrackerValidator onAssetTrackerValidator,
        CargoIdValidator cargoIdValidator,
        UpsTrackingDataValidator upsTrackingDataValidator,
        VinValidator vinValidator,
        ActivityModule activityModule,
        TrackerErrorMapper trackerErrorMapper
    ) {
        return new TrackerCargoViewModelFactory(app,
            accountStorage,
            scannerClient,
            scanHistory,
            trackerBarcodeValidator,
            hanHaaTrackerValidator,
            onAssetTrackerValidator,
            cargoIdValidator,
            upsTrackingDataValidator,
            vinValidator,
            activityModule,
            trackerErrorMapper
        );
    }

    /**
     * The same instance is returned, only typed as Activity, so consumers need not depend on
     * ScanActivity.
     */
    public final Activity provideActivity(ScanActivity activity) {
        return activity;
    }
}
