package com.here.tracking.client.scanner.sdk;

/**
 * Listener for receiving an access and refresh token which is used for user login.
 */
public interface AccessTokenListener extends FailureListener {

    /**
     * Method which is called in case the access and refresh token are successfully received.
     * @param tokenCredentials access refresh token pair.
     */
    void onSuccess(TokenCredentials tokenCredentials);

}
