package app.scanner.ui;

import com.here.tracking.client.scanner.sdk.ClientLogger;

// Discards all log output of the tracking SDK.
public final class TrackingLogger implements ClientLogger {
    @Override
    public void error(String tag, String message) {
    }

    @Override
    public void debug(String tag, String message) {
    }
}
