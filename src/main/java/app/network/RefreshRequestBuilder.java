package app.network;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.here.tracking.client.scanner.sdk.TokenCredentials;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Builds the POST to users/v2/refresh that the token refresh authenticator sends.
 */
public class RefreshRequestBuilder {

    /**
     * Assigned by TrackingApiClient after its client is built; null until then.
     */
    public OkHttpClient client;

    public final String baseUrl;

    public RefreshRequestBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final Request buildRefreshRequest(JSONObject refreshTokenJson) {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, refreshTokenJson.toString());
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "users/v2/refresh");
        requestBuilder.method("POST", body);
        return requestBuilder.build();
    }

    /**
     * Sends the refresh synchronously through the client and returns the new credentials, or null
     * when the call fails or its answer carries no tokens.
     */
    public final TokenCredentials refreshToken(TokenCredentials tokenCredentials) {
        Response response;
        String body;
        try {
            response = client.newCall(buildRefreshRequest(tokenCredentials.toJson())).execute();
            // The body is read in every case, which also releases the connection.
            body = response.body() == null ? null : response.body().string();
        } catch (IOException exception) {
            // A failed call or an unreadable body gives no credentials.
            return null;
        }
        if (body == null || response.code() < 200 || response.code() > 299) {
            return null;
        }
        try {
            return TokenCredentials.fromJson(new JSONObject(body));
        } catch (Exception exception) {
            return null;
        }
    }

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
}
