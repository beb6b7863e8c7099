/*
 * OkHttp interceptor that adds the current bearer access token from the ClientTokenHandler to each
 * outgoing request, then passes the request on down the chain.
 */
package app.network;

import com.here.tracking.client.scanner.sdk.ClientInterceptor;
import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.TokenCredentials;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements ClientInterceptor {

    public final ClientTokenHandler tokenHandler;

    public AuthHeaderInterceptor(ClientTokenHandler tokenHandler) {
        this.tokenHandler = tokenHandler;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        TokenCredentials tokenCredentials = tokenHandler.getTokenCredentials();
        // Credentials are read again for every request, so a token stored after a refresh is used
        // by the next call. With no credentials, the header is sent without any token after
        // "Bearer ".
        String accessToken = tokenCredentials == null ? "" : tokenCredentials.getAccessToken();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("Authorization", "Bearer " + accessToken);
        request = requestBuilder.build();
        return chain.proceed(request);
    }
}
