package com.here.tracking.client.scanner.sdk;

/**
 * Backend environments the Tracking SDK can point to.
 */
public enum HereTrackingEnvironment {

    /**
     * Development backend environment
     */
    DEVELOPMENT("https://dev.tracking.api.here.com/"),

    /**
     *  Staging backend environment
     */
    STAGING("https://stg.tracking.api.here.com/"),

    /**
     * Production backend environment
     */
    PRODUCTION("https://tracking.api.here.com/");

    /**
     * Base address that request paths get resolved against. Each value ends with a slash.
     */
    public final String url;

    /**
     * Each constant carries its own fixed base address.
     */
    HereTrackingEnvironment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
