package com.here.tracking.client.scanner.sdk;

/** Listener for receiving the license status. */
public interface LicenseListener extends FailureListener {

    /**
     * Method which is called in case the server determined the license status.
     *
     * @param extendedLicense provides extended license interface.
     */
    void onSuccess(License extendedLicense);
}
