/*
 * Creates a ScannerClient for the production tracking environment that uses the given
 * ClientTokenHandler.
 */
package app.core.di;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.HereTrackingEnvironment;
import com.here.tracking.client.scanner.sdk.ScannerClient;
import kotlin.jvm.internal.Intrinsics;

public class ScannerClientModule {
    public ScannerClient createScannerClient(
            final ClientTokenHandler clientTokenHandler) {
        Intrinsics.checkNotNullParameter(clientTokenHandler, "clientTokenHandler");
        // The environment is fixed here, and a new client is built on each call.
        return new ScannerClient(
                HereTrackingEnvironment.PRODUCTION,
                clientTokenHandler);
    }
}
