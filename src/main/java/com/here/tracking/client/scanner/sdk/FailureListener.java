package com.here.tracking.client.scanner.sdk;

/**
 * Listener which is used as base interface for all other specific listeners.
 */
public interface FailureListener {

    /**
     * Method which is called in case a specific operation failed.
     *
     * @param scannerClientException exception with failure details.
     */
    void onFailure(ScannerClientException scannerClientException);

}
