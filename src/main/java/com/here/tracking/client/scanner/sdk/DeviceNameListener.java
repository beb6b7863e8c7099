package com.here.tracking.client.scanner.sdk;

/**
 * Listener for receiving the device name.
 */
public interface DeviceNameListener extends FailureListener {

    /**
     * Method which is called in case the device name is successfully received.
     *
     * @param deviceName received device name.
     */
    void onSuccess(String deviceName);

}
