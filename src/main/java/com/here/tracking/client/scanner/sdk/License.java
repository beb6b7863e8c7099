/*
 * Mutable holder for a license's app id and expired flag; the public fields and the setters write
 * the same state.
 */
package com.here.tracking.client.scanner.sdk;

public class License {
    public String appId;
    public boolean expired;

    public void setAppId(String app) {
        this.appId = app;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
