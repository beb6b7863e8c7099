package com.here.tracking.client.scanner.sdk;

/**
 * Empty resource class of the SDK module.
 */
public final class R {
}
