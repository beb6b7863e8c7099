/*
 * ClientLogger that discards every debug and error message.
 */
package app.network;

import com.here.tracking.client.scanner.sdk.ClientLogger;

public class NoOpClientLogger implements ClientLogger {

    @Override
    public void debug(String tag, String message) {
    }

    @Override
    public void error(String tag, String message) {
    }
}
