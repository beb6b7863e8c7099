/*
 * Gson-mapped tracker entry pairing a tracking id with its external id.
 */
package com.here.tracking.client.scanner.sdk;

import com.google.gson.annotations.SerializedName;

public class TrackingDevice {

    @SerializedName("trackingId")
    public String trackingId;
    @SerializedName("externalId")
    public String externalId;

}
