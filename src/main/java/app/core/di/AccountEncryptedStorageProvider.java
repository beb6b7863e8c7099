package app.core.di;

import android.content.SharedPreferences;

import app.scanner.ui.AccountEncryptedStorage;
import app.crypto.crypter.Crypter;

import com.google.gson.Gson;

import b.b.g.a.d0;

import d.a.a_2;

/**
 * Fetches gson, crypter and preferences from their providers on each call, then delegates to the
 * module.
 */
public final class AccountEncryptedStorageProvider implements c.c.b_2 {
    public final AccountModule module;
    public final a_2<Gson> gsonProvider;
    public final a_2<Crypter> crypterProvider;
    public final a_2<SharedPreferences> preferencesProvider;

    @Override
    public Object a() {
        AccountModule m = this.module;
        Gson gson = this.gsonProvider.a();
        Crypter crypter = this.crypterProvider.a();
        SharedPreferences preferences = this.preferencesProvider.a();
        AccountEncryptedStorage storage = m.createAccountEncryptedStorage(gson, crypter, preferences);
        // A null storage is rejected here with this message.
        d0.a(storage, "Cannot return null from a non-@Nullable @Provides method");

        return storage;
    }

    public AccountEncryptedStorageProvider(AccountModule module,
                                           a_2<Gson> gsonProvider,
                                           a_2<Crypter> crypterProvider,
                                           a_2<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.crypterProvider = crypterProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
