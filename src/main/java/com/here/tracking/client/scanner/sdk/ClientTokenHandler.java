package com.here.tracking.client.scanner.sdk;

/**
 * Token handler which defines all the common operations which an Android Client can perform over a
 * pair of access and refresh tokens.
 */
public interface ClientTokenHandler {

    /**
     * called after the SDK has retrieved successfully a new access token
     *
     * @param accessCredentials the pair of tokens received from the server
     */
    void onTokenRefreshed(TokenCredentials accessCredentials);

    /**
     * called after the SDK has failed to retrieve a new access token
     */
    void onTokenRefreshFailed();

    /**
     * Tracking SDK attempts to retrieve the access/refresh token pair by this call. The application
     * can decide where to get the credentials from.
     *
     * @return the access/refresh pair of tokens
     */
    TokenCredentials getTokenCredentials();
}
