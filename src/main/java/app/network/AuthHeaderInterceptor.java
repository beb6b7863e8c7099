package app.network;

import com.here.tracking.client.scanner.sdk.ClientInterceptor;
import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.TokenCredentials;

import f.a0;
import f.c0;
import f.v;

/**
 * Adds the stored access token as a bearer header to each outgoing request.
 */
public class AuthHeaderInterceptor implements ClientInterceptor {

    public final ClientTokenHandler tokenHandler;

    public AuthHeaderInterceptor(ClientTokenHandler tokenHandler) {
        this.tokenHandler = tokenHandler;
    }

    @Override
    public c0 a(v.a_2 chain) {
        a0 request = ((f.i0.e.g_2) chain).f;
        TokenCredentials tokenCredentials = tokenHandler.getTokenCredentials();
        // With no credentials the header is sent as "Bearer " with an empty token.
        String accessToken = tokenCredentials == null ? "" : tokenCredentials.getAccessToken();
        a0.a_2 requestBuilder = request.c();
        // Added rather than set, so an existing Authorization header would not be replaced.
        requestBuilder.a("Authorization", "Bearer " + accessToken);
        request = requestBuilder.a();
        return ((f.i0.e.g_2) chain).a(request);
    }
}
