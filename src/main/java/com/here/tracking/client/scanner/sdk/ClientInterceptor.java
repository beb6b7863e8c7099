package com.here.tracking.client.scanner.sdk;

import okhttp3.Interceptor;

/**
 * Interceptor for intercepting network requests.
 */
public interface ClientInterceptor extends Interceptor {
}
