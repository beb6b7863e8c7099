package com.here.tracking.client.scanner.sdk;

/**
 * Listener for receiving the device id.
 */
public interface DeviceIdListener extends FailureListener {

    /**
     * Method which is called in case the device id is successfully received.
     *
     * @param deviceId received device id.
     */
    void onSuccess(String deviceId);

}
