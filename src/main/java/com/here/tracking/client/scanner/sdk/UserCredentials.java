package com.here.tracking.client.scanner.sdk;

import app.network.ScannerLog;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pair of credentials for authenticating on the Tracking endpoint.
 */
public final class UserCredentials {

    /**
     * Both fields are final and never null once constructed.
     */
    public final String email;
    public final String password;

    /**
     * Create a UserCredentials instance corresponding to an account which is given access the
     * Tracking features available on the HERE Tracking backend service.
     *
     * @param email the email of the logged account.
     * @param password the password associated with the email defining the account.
     *
     * @throws NullPointerException in case any of the parameter is null.
     */
    public UserCredentials(String email, String password) {
        this.email = Objects.requireNonNull(email);
        this.password = Objects.requireNonNull(password);
    }

    /**
     * Unlike TokenCredentials.toJson, this never returns null. A build failure is logged and then
     * rethrown as IllegalStateException.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("email", email);
            json.put("password", password);
            return json;
        } catch (JSONException exception) {
            ScannerLog.logger.error("UserCredentials",
                "toJson(): Failed to create JSON object. Exception = " + exception.getMessage());
            throw new IllegalStateException(exception);
        }
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        // The exact class must match, so subclasses never compare equal. The class is final
        // anyway.
        if (other == null || UserCredentials.class != other.getClass()) {
            return false;
        }

        UserCredentials that = (UserCredentials) other;

        // Both email and password must match, which is consistent with hashCode below.
        return !(!Objects.equals(email, that.email) || !Objects.equals(password, that.password));
    }

    @Override
    public int hashCode() {
        return Objects.hash(email, password);
    }
}
