package app.network;

import f.a0;
import f.b0;
import f.c0;
import f.w;
import f.x;

import com.here.tracking.client.scanner.sdk.TokenCredentials;

import org.json.JSONObject;

/**
 * Builds the POST to users/v2/refresh that the token refresh authenticator sends.
 */
public class RefreshRequestBuilder {

    /**
     * Assigned by TrackingApiClient after its client is built; null until then.
     */
    public x client;

    public final String baseUrl;

    public RefreshRequestBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final a0 buildRefreshRequest(JSONObject refreshTokenJson) {
        b0 body = b0.a(JSON_MEDIA_TYPE, refreshTokenJson.toString());
        a0.a_2 requestBuilder = new a0.a_2();
        requestBuilder.b(baseUrl + "users/v2/refresh");
        requestBuilder.a("POST", body);
        return requestBuilder.a();
    }

    /**
     * Sends the refresh synchronously through the client and returns the new credentials, or null
     * when the call fails or its answer carries no tokens.
     */
    public final TokenCredentials refreshToken(TokenCredentials tokenCredentials) {
        c0 response = client.a(buildRefreshRequest(tokenCredentials.toJson())).b();
        // The body is read in every case, which also releases the connection.
        String body = response == null || response.g == null ? null : response.g.i();
        if (body == null || response.d < 200 || response.d > 299) {
            return null;
        }
        try {
            return TokenCredentials.fromJson(new JSONObject(body));
        } catch (Exception exception) {
            return null;
        }
    }

    public static final w JSON_MEDIA_TYPE = w.e_3.b("application/json; charset=utf-8");
}
