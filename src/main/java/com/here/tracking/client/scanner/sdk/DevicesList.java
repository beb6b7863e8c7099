package com.here.tracking.client.scanner.sdk;

import a.c.b.b0.c_2;

import java.util.List;

/**
 * Page of trackers as returned by the backend. The field names match the JSON keys given in the
 * annotations.
 */
public class DevicesList {

    @c_2("data")
    public List<TrackingDevice> data;
    @c_2("count")
    public Integer count;
    @c_2("pageToken")
    public String pageToken;
}
