package com.here.tracking.client.scanner.sdk;

/**
 * Logger which gives the possibility to change the default Tracking SDK's client logger.
 */
public interface ClientLogger {

    /**
     * Logging method with debug level.
     *
     * @param tag log tag.
     * @param message debug message.
     */
    void debug(String tag, String message);

    /**
     * Logging method with error level
     *
     * @param tag log tag.
     * @param message error message.
     */
    void error(String tag, String message);
}
