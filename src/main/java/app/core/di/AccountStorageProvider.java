package app.core.di;

import app.scanner.ui.AccountEncryptedStorage;
import app.scanner.ui.AccountStorage;

import b.b.g.a.d0;

import d.a.a_2;

/**
 * Wraps the encrypted storage provider; the module builds a new AccountStorage from it on each
 * call.
 */
public final class AccountStorageProvider implements c.c.b_2 {
    public final AccountModule module;
    public final a_2<AccountEncryptedStorage> encryptedStorageProvider;

    @Override
    public Object a() {
        AccountModule m = this.module;
        AccountEncryptedStorage encryptedStorage = this.encryptedStorageProvider.a();
        AccountStorage storage = m.provideAccountStorage(encryptedStorage);
        // A null storage is rejected here with this message.
        d0.a(storage, "Cannot return null from a non-@Nullable @Provides method");

        return storage;
    }

    public AccountStorageProvider(AccountModule module,
                                  a_2<AccountEncryptedStorage> encryptedStorageProvider) {
        this.module = module;
        this.encryptedStorageProvider = encryptedStorageProvider;
    }
}
