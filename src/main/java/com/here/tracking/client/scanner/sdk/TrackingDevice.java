package com.here.tracking.client.scanner.sdk;

import a.c.b.b0.c_2;

/**
 * Tracker entry as returned by the backend, with its tracking id and external id.
 */
public class TrackingDevice {

    @c_2("trackingId")
    public String trackingId;
    @c_2("externalId")
    public String externalId;

}
