/*
 * Turns each OkHttp response into either a parsed JSON object for the subclass or a
 * ScannerClientException for the failure listener. Transport errors, a missing, unreadable or
 * empty body, non-JSON text and non-2xx statuses each end in reportFailure, which logs and then
 * notifies the listener; only a 2xx answer with a JSON object body reaches onJsonResponse.
 */
package app.network;

import android.text.TextUtils;

import com.here.tracking.client.scanner.sdk.FailureListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback implements Callback {
    /**
     * PagedProjectsListener reads this field to forward merged results to the listener the outer
     * callback was built with.
     */
    public final FailureListener failureListener;

    public JsonCallback(FailureListener failureListener) {
        this.failureListener = failureListener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        reportFailure(new ScannerClientException("Server error", e));
    }

    public void reportFailure(ScannerClientException exception) {
        ScannerLog.logger.error("j", "operation failed: " + exception);
        failureListener.onFailure(exception);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            reportFailure(new ScannerClientException("Server error"));
            return;
        }

        String responseString;
        try {
            responseString = body.string();
        } catch (IOException exception) {
            // A body that cannot be read is treated like an empty one.
            responseString = null;
        }
        // The body is checked before the status, so a 2xx answer with an empty body, such as 204,
        // is still reported as a failure.
        if (TextUtils.isEmpty(responseString)) {
            reportFailure(new ScannerClientException("Server error"));
            return;
        }

        try {
            JSONObject json = new JSONObject(responseString);
            if (isSuccessfulResponse(response)) {
                onJsonResponse(call, response, json);
            } else {
                // An error status with a JSON body yields an exception built from that body.
                reportFailure(ScannerClientException.fromJson(json));
            }
        } catch (JSONException exception) {
            reportFailure(new ScannerClientException("JSON object parsing failed", exception));
        }
    }

    public abstract void onJsonResponse(Call call, Response response, JSONObject json);

    private static boolean isSuccessfulResponse(Response response) {
        int statusCode = response.code();
        // Accepts 200 through 299: HTTP_OK is 200 and HTTP_MULT_CHOICE is 300, so 300 itself
        // fails.
        return (HttpURLConnection.HTTP_OK <= statusCode && HttpURLConnection.HTTP_MULT_CHOICE > statusCode);
    }
}
