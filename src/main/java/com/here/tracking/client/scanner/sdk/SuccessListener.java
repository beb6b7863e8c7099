package com.here.tracking.client.scanner.sdk;

/**
 * Listener for operations which deliver no result on success.
 */
public interface SuccessListener extends FailureListener {

    /**
     * Method which is called in case a specific operation succeeded.
     */
    void onSuccess();

}
