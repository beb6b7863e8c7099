package app.core.di;

import android.content.SharedPreferences;

import app.scanner.ui.AccountStorage;
import app.scanner.ui.ViewModelFactory;

import b.b.g.a.d0;

import com.here.tracking.client.scanner.sdk.ScannerClient;

import d.a.a_2;

/**
 * Fetches storage, client and preferences on each call and passes them to the module in that
 * order.
 */
public final class TrackerManagerProvider implements c.c.b_2 {
    public final CoreModule module;
    public final a_2<AccountStorage> storageProvider;
    public final a_2<ScannerClient> clientProvider;
    public final a_2<SharedPreferences> preferencesProvider;

    @Override
    public Object a() {
        CoreModule m = this.module;
        AccountStorage storage = this.storageProvider.a();
        ScannerClient client = this.clientProvider.a();
        // These are whichever preferences the preferences provider supplies.
        SharedPreferences preferences = this.preferencesProvider.a();
        ViewModelFactory factory = m.provideTrackerManager(storage, client, preferences);
        // A null factory is rejected here with this message.
        d0.a(factory, "Cannot return null from a non-@Nullable @Provides method");

        return factory;
    }

    public TrackerManagerProvider(CoreModule module,
                                  a_2<AccountStorage> storageProvider,
                                  a_2<ScannerClient> clientProvider,
                                  a_2<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
