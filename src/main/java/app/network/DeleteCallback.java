/*
 * Turns the OkHttp result of an unbind DELETE request into a DeleteListener success or failure.
 * Transport errors and unexpected status codes both become a ScannerClientException.
 */
package app.network;

import com.here.tracking.client.scanner.sdk.DeleteListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for Send DELETE request
 */
public class DeleteCallback implements Callback {

    public final DeleteListener listener;

    public DeleteCallback(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The IOException is kept as the cause of the reported exception, while the log line
        // carries only its text.
        String msg = "Failed to unbind: " + e;
        ScannerLog.logger.error("a", msg);
        listener.onFailure(new ScannerClientException("Failed to unbind", e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is not read, so the response is closed here to free its connection.
        response.close();
        int status = response.code();
        // A 404 is handled the same as a 204, so a missing target still completes as success. Any
        // other code, 200 included, is reported as a failure with the code in its message.
        if (status == HttpURLConnection.HTTP_NO_CONTENT || status == HttpURLConnection.HTTP_NOT_FOUND) {
            ScannerLog.logger.debug("a.a.a.a.a.u.a", "Delete succeeded");
            listener.onSuccess();
        } else {
            String msg = "Failed to unbind: " + response.code();
            ScannerLog.logger.error("a.a.a.a.a.u.a", msg);
            listener.onFailure(new ScannerClientException(msg));
        }
    }
}
