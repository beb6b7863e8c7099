/*
 * Dagger factory for AccountEncryptedStorage. Each get() fetches a Gson, a Crypter and a
 * SharedPreferences from its three providers and passes them to
 * AccountModule.createAccountEncryptedStorage, which builds a new storage object.
 */
package app.core.di;

import android.content.SharedPreferences;

import app.scanner.ui.AccountEncryptedStorage;
import app.crypto.crypter.Crypter;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountEncryptedStorageProvider implements Factory {
    public final AccountModule module;
    public final Provider<Gson> gsonProvider;
    public final Provider<Crypter> crypterProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    @Override
    public Object get() {
        Gson gson = this.gsonProvider.get();
        Crypter crypter = this.crypterProvider.get();
        // The values are fetched in the module's parameter order, and each provider is queried
        // once per call.
        SharedPreferences preferences = this.preferencesProvider.get();
        AccountEncryptedStorage storage = this.module.createAccountEncryptedStorage(gson, crypter, preferences);
        // The module rejects null arguments before this point; this check covers only a null
        // return value.
        Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");

        return storage;
    }

    /**
     * Stores the module and the providers; nothing is built until get() runs.
     */
    public AccountEncryptedStorageProvider(AccountModule module,
                                           Provider<Gson> gsonProvider,
                                           Provider<Crypter> crypterProvider,
                                           Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.crypterProvider = crypterProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
