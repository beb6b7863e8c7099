/*
 * Dagger factory that wraps the AccountEncryptedStorage from its provider in an AccountStorage
 * through AccountModule.provideAccountStorage. It builds a new wrapper on each get().
 */
package app.core.di;

import app.scanner.ui.AccountEncryptedStorage;
import app.scanner.ui.AccountStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStorageProvider implements Factory {
    public final AccountModule module;
    public final Provider<AccountEncryptedStorage> encryptedStorageProvider;

    @Override
    public Object get() {
        AccountEncryptedStorage encryptedStorage = this.encryptedStorageProvider.get();
        AccountStorage storage = this.module.provideAccountStorage(encryptedStorage);
        // The module rejects a null input first; this check covers only a null return value.
        Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");

        return storage;
    }

    public AccountStorageProvider(AccountModule module,
                                  Provider<AccountEncryptedStorage> encryptedStorageProvider) {
        this.module = module;
        this.encryptedStorageProvider = encryptedStorageProvider;
    }
}
