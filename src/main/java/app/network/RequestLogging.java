/*
 * Supplies the logger given to OkHttp's logging interceptor; it calls logTag but records nothing.
 */
package app.network;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RequestLogging {
    public static final HttpLoggingInterceptor.Logger logCallback = new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            // The message itself is discarded
            logTag();
        }
    };

    public static String logTag() {
        return "i";
    }
}
