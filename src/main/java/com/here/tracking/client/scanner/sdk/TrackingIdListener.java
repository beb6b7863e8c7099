package com.here.tracking.client.scanner.sdk;

/**
 * Listener for receiving the tracking id that is assigned to the scanned/activated device.
 */
public interface TrackingIdListener extends FailureListener {

    /**
     * Method which is called in case the tracking id is successfully received.
     *
     * @param trackingId tracking id that is assigned to the scanned/activated device.
     */
    void onSuccess(String trackingId);

}
