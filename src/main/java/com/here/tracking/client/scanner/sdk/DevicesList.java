/*
 * Gson-mapped response holding a list of TrackingDevice entries, a count and a page token.
 */
package com.here.tracking.client.scanner.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicesList {

    @SerializedName("data")
    public List<TrackingDevice> data;
    @SerializedName("count")
    public Integer count;
    @SerializedName("pageToken")
    public String pageToken;
}
