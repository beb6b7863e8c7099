package app.core.di;

import b.b.g.a.d0;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.ScannerClient;

import d.a.a_2;

/**
 * Resolves the token handler on each call and builds a client from it.
 */
public final class ScannerClientProvider implements c.c.b_2 {
    public final ScannerClientModule module;
    public final a_2<ClientTokenHandler> tokenHandlerProvider;

    @Override
    public Object a() {
        ScannerClientModule m = this.module;
        ClientTokenHandler handler = this.tokenHandlerProvider.a();
        ScannerClient client = m.createScannerClient(handler);
        // A null client is rejected here with this message.
        d0.a(client, "Cannot return null from a non-@Nullable @Provides method");

        return client;
    }

    public ScannerClientProvider(ScannerClientModule module,
                                 a_2<ClientTokenHandler> tokenHandlerProvider) {
        this.module = module;
        this.tokenHandlerProvider = tokenHandlerProvider;
    }
}
