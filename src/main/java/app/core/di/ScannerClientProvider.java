package app.core.di;

import b.b.g.a.d0;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.ScannerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resolves the token handler on each call and builds a client from it.
 */
public final class ScannerClientProvider implements Factory {
    public final ScannerClientModule module;
    public final Provider<ClientTokenHandler> tokenHandlerProvider;

    @Override
    public Object get() {
        ScannerClientModule m = this.module;
        ClientTokenHandler handler = this.tokenHandlerProvider.get();
        ScannerClient client = m.createScannerClient(handler);
        // A null client is rejected here with this message.
        d0.a(client, "Cannot return null from a non-@Nullable @Provides method");

        return client;
    }

    public ScannerClientProvider(ScannerClientModule module,
                                 Provider<ClientTokenHandler> tokenHandlerProvider) {
        this.module = module;
        this.tokenHandlerProvider = tokenHandlerProvider;
    }
}
