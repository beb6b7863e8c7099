package app.network;

import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.TokenCredentials;

import f.a0;
import f.c0;
import f.f0;

/**
 * Runs on an authentication challenge and retries once with a refreshed bearer token.
 */
public class TokenRefreshAuthenticator implements f.c_2 {

    public final RefreshRequestBuilder service;
    public final ClientTokenHandler tokenHandler;

    public TokenRefreshAuthenticator(RefreshRequestBuilder service, ClientTokenHandler clientTokenHandler) {
        this.service = service;
        this.tokenHandler = clientTokenHandler;
    }

    @Override
    public a0 a(f0 route, c0 response) {
        String requestUrl = response.a_5.b_4.b();
        // Login and refresh calls themselves are never retried with a new token
        if (requestUrl.contains("users/v2/login") || requestUrl.contains("users/v2/refresh")) {
            return null;
        }
        // Counts earlier responses in this chain; any earlier one means a retry was already made.
        c0 priorResponse = response.j;
        int responseCount = 0;
        //Don't go in infinite loop while refresh.
        while (priorResponse != null) {
            responseCount++;
            priorResponse = priorResponse.j;
        }
        // One refresh is allowed, so a second challenge reports failure rather than looping.
        if (responseCount >= 1) {
            tokenHandler.onTokenRefreshFailed();
            return null;
        }
        TokenCredentials tokenCredentials = tokenHandler.getTokenCredentials();
        // With no stored credentials there is nothing to refresh, so failure is reported.
        if (tokenCredentials == null) {
            tokenHandler.onTokenRefreshFailed();
            return null;
        }
        // The refresh call runs synchronously inside the authenticator.
        TokenCredentials newCredentials = service.refreshToken(tokenCredentials);
        if (newCredentials != null) {
            tokenHandler.onTokenRefreshed(newCredentials);
            a0.a_2 requestBuilder = response.a_5.c();
            // Sets the header, replacing the stale token on the retried request.
            requestBuilder.b("Authorization", "Bearer " + newCredentials.getAccessToken());
            return requestBuilder.a();
        } else {
            tokenHandler.onTokenRefreshFailed();
            return null;
        }
    }
}
