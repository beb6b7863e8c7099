/*
 * A ViewModelProvider.Factory that keeps four dependencies fixed at construction. Whenever the
 * lifecycle library asks for a class to which ActivationViewModel can be assigned, it builds a new
 * ActivationViewModel from them. Any other class is refused with an IllegalArgumentException. It
 * holds no other state, so one factory can serve repeated create calls.
 */
package app.activation.di;

import app.scanner.ui.AccountStorage;
import app.scan.ui.BarcodeValidator;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.here.tracking.client.scanner.activation.ActivationViewModel;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates {@link ActivationViewModel} instances.
 */
public final class ActivationViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final AccountStorage accountStorage;
    public final ScannerClient scannerClient;
    public final BarcodeValidator validator;

    /**
     * Rejects any null dependency at construction, so create() can pass the fields on without checking
     * them.
     */
    public ActivationViewModelFactory (
            final Application application,
            final AccountStorage accountStorage,
            final ScannerClient scannerClient,
            final BarcodeValidator validator) {
        // The application is checked under the label "app", so a null there is reported with that
        // name.
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(accountStorage, "accountStorage");
        Intrinsics.checkNotNullParameter(scannerClient, "scannerClient");
        Intrinsics.checkNotNullParameter(validator, "trackerBarcodeValidator");
        this.application = application;
        this.accountStorage = accountStorage;
        this.scannerClient = scannerClient;
        this.validator = validator;
    }

    @Override
    public <T extends ViewModel> T create (final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // This accepts ActivationViewModel itself or any supertype of it; for example,
        // ViewModel.class also yields an ActivationViewModel.
        if (modelClass.isAssignableFrom(ActivationViewModel.class)) {
            // The unchecked cast holds because the test above ensures that T is
            // ActivationViewModel or one of its supertypes.
            return (T) new ActivationViewModel(
                    application,
                    accountStorage,
                    scannerClient,
                    validator);
        }
        // Reached for any class outside that hierarchy, such as another view model type.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
