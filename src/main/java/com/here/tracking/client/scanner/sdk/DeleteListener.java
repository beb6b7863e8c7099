package com.here.tracking.client.scanner.sdk;

/**
 * Listener for deleting resources.
 */
public interface DeleteListener extends FailureListener {

    /**
     * Method which is called in case the delete operation was successful.
     */
    void onSuccess();

}
