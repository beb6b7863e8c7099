package com.here.tracking.client.scanner.sdk;

import f.v;

/**
 * Interceptor for intercepting network requests.
 */
public interface ClientInterceptor extends v {
}
