/*
 * Dagger factory that builds the ClientTokenHandler from the AccountStorage its provider returns.
 * It goes through AccountModule.provideClientTokenHandler, which creates a TrackingTokenHandler.
 */
package app.core.di;

import app.scanner.ui.AccountStorage;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientTokenHandlerProvider implements Factory {
    public final AccountModule module;
    public final Provider<AccountStorage> accountStorageProvider;

    @Override
    public Object get() {
        AccountStorage storage = this.accountStorageProvider.get();
        ClientTokenHandler handler = this.module.provideClientTokenHandler(storage);
        // A null return from the module throws a NullPointerException with this message.
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");

        return handler;
    }

    public ClientTokenHandlerProvider(AccountModule module,
                                      Provider<AccountStorage> accountStorageProvider) {
        this.module = module;
        this.accountStorageProvider = accountStorageProvider;
    }
}
