package app.activation.di;

import app.scanner.ui.AccountStorage;
import app.scan.ui.BarcodeValidator;

import android.app.Application;

import b.b.g.a.d0;

import com.here.tracking.client.scanner.sdk.ScannerClient;

import d.a.a_2;

/**
 * Resolves each dependency from its own provider on every call to a(), then delegates to the
 * module.
 */
public final class ActivationViewModelFactoryProvider implements c.c.b_2 {
    public final ActivationModule module;
    public final a_2<Application> applicationProvider;
    public final a_2<AccountStorage> accountStorageProvider;
    public final a_2<ScannerClient> scannerClientProvider;
    public final a_2<BarcodeValidator> validatorProvider;

    @Override
    public Object a() {
        ActivationModule m = this.module;
        // Dependencies are fetched in constructor order; whether each provider returns a shared or
        // fresh instance depends on how it was built.
        Application application = this.applicationProvider.a();
        AccountStorage accountStorage = this.accountStorageProvider.a();
        ScannerClient scannerClient = this.scannerClientProvider.a();
        BarcodeValidator validator = this.validatorProvider.a();
        ActivationViewModelFactory factory = m.provideViewModelFactory(application, accountStorage, scannerClient, validator);
        // A null factory from the module stops here with this message instead of reaching the
        // caller.
        d0.a(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }

    public ActivationViewModelFactoryProvider(
            ActivationModule module,
            a_2<Application> applicationProvider,
            a_2<AccountStorage> accountStorageProvider,
            a_2<ScannerClient> scannerClientProvider,
            a_2<BarcodeValidator> validatorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.accountStorageProvider = accountStorageProvider;
        this.scannerClientProvider = scannerClientProvider;
        this.validatorProvider = validatorProvider;
    }
}
