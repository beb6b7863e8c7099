/*
 * Shared, replaceable client logger, starting as a NoOpClientLogger.
 */
package app.network;

import com.here.tracking.client.scanner.sdk.ClientLogger;

public final class ScannerLog {
    public static ClientLogger logger = new NoOpClientLogger();
}
