/*
 * Dagger factory that fetches a ClientTokenHandler from its provider and has ScannerClientModule
 * build a ScannerClient with it.
 */
package app.core.di;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.ScannerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerClientProvider implements Factory {
    public final ScannerClientModule module;
    public final Provider<ClientTokenHandler> tokenHandlerProvider;

    @Override
    public Object get() {
        ClientTokenHandler handler = this.tokenHandlerProvider.get();
        ScannerClient client = this.module.createScannerClient(handler);
        // A null client throws a NullPointerException with this message.
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");

        return client;
    }

    public ScannerClientProvider(ScannerClientModule module,
                                 Provider<ClientTokenHandler> tokenHandlerProvider) {
        this.module = module;
        this.tokenHandlerProvider = tokenHandlerProvider;
    }
}
