package app.core.di;

import app.scanner.ui.AccountStorage;

import b.b.g.a.d0;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;

import d.a.a_2;

/**
 * Resolves account storage on each call and builds a token handler from it.
 */
public final class ClientTokenHandlerProvider implements c.c.b_2 {
    public final AccountModule module;
    public final a_2<AccountStorage> accountStorageProvider;

    @Override
    public Object a() {
        AccountModule m = this.module;
        AccountStorage storage = this.accountStorageProvider.a();
        ClientTokenHandler handler = m.provideClientTokenHandler(storage);
        // A null handler is rejected here with this message.
        d0.a(handler, "Cannot return null from a non-@Nullable @Provides method");

        return handler;
    }

    public ClientTokenHandlerProvider(AccountModule module,
                                      a_2<AccountStorage> accountStorageProvider) {
        this.module = module;
        this.accountStorageProvider = accountStorageProvider;
    }
}
