package com.here.tracking.client.scanner.sdk;

import app.network.ScannerLog;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type that contains an access token and a refresh token, grouped together in pairs, both
 * necessary for authentication on a tracking service.
 */
public final class TokenCredentials {

    /**
     * Both fields are final and never null once constructed.
     */
    public final String refreshToken;
    public final String accessToken;

    /**
     * Create a TokenCredentials, an access and a refresh token token pair.
     *
     * @param accessToken access tokens which identifies the given user.
     * @param refreshToken access tokens which will regenerate the given access token.
     *
     * @throws NullPointerException in case any of the parameters are null.
     */
    public TokenCredentials(String accessToken, String refreshToken) {
        this.accessToken = Objects.requireNonNull(accessToken);
        this.refreshToken = Objects.requireNonNull(refreshToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Returns null if building the JSON fails, so callers must handle a null result.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("accessToken", accessToken);
            json.put("refreshToken", refreshToken);
            return json;
        } catch (JSONException exception) {
            ScannerLog.logger.error("TokenCredentials",
                "toJson(): Failed to create JSON object. Exception = " + exception.getMessage());
            return null;
        }
    }

    /**
     * A 401 status in the body means the tokens were not granted. In that case this returns null
     * rather than throwing. A missing httpStatus reads as 0 and is not treated as an error.
     */
    public static TokenCredentials fromJson(JSONObject jsonObject) {
        int error = jsonObject.optInt("httpStatus");

        if (error == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return null;
        }

        final String accessToken = jsonObject.optString("accessToken");
        // optString returns an empty string when the key is absent, so an absent token is rejected
        // here. It is not passed on to the constructor's null check.
        if (TextUtils.isEmpty(accessToken)) {
            throw new IllegalArgumentException("Access token should not be empty or null");
        }

        final String refreshToken = jsonObject.optString("refreshToken");
        if (TextUtils.isEmpty(refreshToken)) {
            throw new IllegalArgumentException("Refresh token should not be empty or null");
        }

        return new TokenCredentials(accessToken, refreshToken);
    }
}
