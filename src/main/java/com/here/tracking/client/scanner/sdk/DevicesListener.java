package com.here.tracking.client.scanner.sdk;

import java.util.List;

/**
 * Listener for receiving the trackers associated with an account.
 */
public interface DevicesListener extends FailureListener {

    /**
     * Method which is called in case the list of trackers is successfully received.
     *
     * @param devices list of trackers.
     */
    void onSuccess(List<TrackingDevice> devices);

}
