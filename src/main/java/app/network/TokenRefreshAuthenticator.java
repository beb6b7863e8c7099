/*
 * OkHttp Authenticator that handles a challenged request by refreshing the token through
 * RefreshRequestBuilder and storing the result in the ClientTokenHandler. It then returns the
 * request again with the new bearer token. Returning null tells OkHttp not to retry, and every
 * give-up path after the URL check first calls onTokenRefreshFailed.
 */
package app.network;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.TokenCredentials;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenRefreshAuthenticator implements Authenticator {

    public final RefreshRequestBuilder service;
    public final ClientTokenHandler tokenHandler;

    public TokenRefreshAuthenticator(RefreshRequestBuilder service, ClientTokenHandler clientTokenHandler) {
        this.service = service;
        this.tokenHandler = clientTokenHandler;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        String requestUrl = response.request().url().toString();
        // Login and refresh calls themselves are never retried with a new token
        if (requestUrl.contains("users/v2/login") || requestUrl.contains("users/v2/refresh")) {
            return null;
        }
        Response priorResponse = response.priorResponse();
        // A first challenge has no prior response, so the count is 0. A challenge on the retried
        // request has one prior response, so the count is 1 and the refresh is abandoned, which
        // allows each call a single retry.
        int responseCount = 0;
        //Don't go in infinite loop while refresh.
        while (priorResponse != null) {
            responseCount++;
            priorResponse = priorResponse.priorResponse();
        }
        if (responseCount >= 1) {
            tokenHandler.onTokenRefreshFailed();
            return null;
        }
        TokenCredentials tokenCredentials = tokenHandler.getTokenCredentials();
        if (tokenCredentials == null) {
            tokenHandler.onTokenRefreshFailed();
            return null;
        }
        TokenCredentials newCredentials = service.refreshToken(tokenCredentials);
        if (newCredentials != null) {
            tokenHandler.onTokenRefreshed(newCredentials);
            Request.Builder requestBuilder = response.request().newBuilder();
            // header replaces the Authorization value already on the original request rather than
            // adding a second one.
            requestBuilder.header("Authorization", "Bearer " + newCredentials.getAccessToken());
            return requestBuilder.build();
        } else {
            tokenHandler.onTokenRefreshFailed();
            return null;
        }
    }
}
