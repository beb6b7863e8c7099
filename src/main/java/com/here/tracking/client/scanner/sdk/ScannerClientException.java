/*
 * Exception carrying a server error code and error string beside its message; the two simpler
 * constructors leave code 0 and error null.
 */
package com.here.tracking.client.scanner.sdk;

import org.json.JSONObject;

public class ScannerClientException extends Exception {

    public int code;
    public String error;

    public ScannerClientException(String message) {
        super(message);
    }

    public ScannerClientException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public ScannerClientException(int code, String message, String error) {
        super(message);
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    /**
     * optInt and optString do not throw on missing keys, so a body with none of them yields code 0
     * and empty message and error strings.
     */
    public static ScannerClientException fromJson(JSONObject responseJson) {
        int code = responseJson.optInt("code");
        String message = responseJson.optString("message");
        String error = responseJson.optString("error");
        return new ScannerClientException(code, message, error);
    }
}
