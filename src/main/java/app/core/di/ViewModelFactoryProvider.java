/*
 * Dagger factory for the app ViewModelFactory. Each get() resolves account storage, scanner client
 * and preferences from three providers, in that order, and passes them to
 * CoreModule.provideViewModelFactory.
 */
package app.core.di;

import android.content.SharedPreferences;

import app.scanner.ui.AccountStorage;
import app.scanner.ui.ViewModelFactory;

import com.here.tracking.client.scanner.sdk.ScannerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory {
    public final CoreModule module;
    public final Provider<AccountStorage> storageProvider;
    public final Provider<ScannerClient> clientProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    @Override
    public Object get() {
        AccountStorage storage = this.storageProvider.get();
        ScannerClient client = this.clientProvider.get();
        // Which preferences file arrives depends on the provider bound here; CoreModule's own
        // preferences method returns the default file.
        SharedPreferences preferences = this.preferencesProvider.get();
        ViewModelFactory factory = this.module.provideViewModelFactory(storage, client, preferences);
        // The module rejects null inputs first; this guard covers only a null factory being
        // returned.
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");

        return factory;
    }

    /**
     * Stores the module and the providers; nothing is resolved until get() runs.
     */
    public ViewModelFactoryProvider(CoreModule module,
                                  Provider<AccountStorage> storageProvider,
                                  Provider<ScannerClient> clientProvider,
                                  Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
