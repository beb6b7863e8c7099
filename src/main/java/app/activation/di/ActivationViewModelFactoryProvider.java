/*
 * Dagger factory for ActivationViewModelFactory. It gathers the application, account storage,
 * scanner client and barcode validator and passes them to
 * ActivationModule.provideViewModelFactory. Whether repeated get() calls see the same dependency
 * objects depends on the providers it was constructed with.
 */
package app.activation.di;

import app.scanner.ui.AccountStorage;
import app.scan.ui.BarcodeValidator;

import android.app.Application;

import com.here.tracking.client.scanner.sdk.ScannerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves each dependency from its own provider on every call to get(), then delegates to the
 * module.
 */
public final class ActivationViewModelFactoryProvider implements Factory {
    public final ActivationModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<AccountStorage> accountStorageProvider;
    public final Provider<ScannerClient> scannerClientProvider;
    public final Provider<BarcodeValidator> validatorProvider;

    @Override
    public Object get() {
        // The values are fetched in the module's parameter order, and each provider is asked once
        // per get().
        Application application = this.applicationProvider.get();
        AccountStorage accountStorage = this.accountStorageProvider.get();
        ScannerClient scannerClient = this.scannerClientProvider.get();
        BarcodeValidator validator = this.validatorProvider.get();
        // The module null-checks all four values, so a provider that returns null causes a throw
        // there, before the factory is built.
        ActivationViewModelFactory factory = this.module.provideViewModelFactory(application, accountStorage, scannerClient, validator);
        // This guard covers the module's return value only; a null result throws a
        // NullPointerException with this message.
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }

    /**
     * The constructor only stores the module and the providers; nothing is resolved until get()
     * runs.
     */
    public ActivationViewModelFactoryProvider(
            ActivationModule module,
            Provider<Application> applicationProvider,
            Provider<AccountStorage> accountStorageProvider,
            Provider<ScannerClient> scannerClientProvider,
            Provider<BarcodeValidator> validatorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.accountStorageProvider = accountStorageProvider;
        this.scannerClientProvider = scannerClientProvider;
        this.validatorProvider = validatorProvider;
    }
}
