package app.network;

import com.here.tracking.client.scanner.sdk.DeleteListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

import f.c0;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Callback for Send DELETE request
 */
public class DeleteCallback implements f.f_2 {

    public final DeleteListener listener;

    public DeleteCallback(DeleteListener listener) {
        this.listener = listener;
    }

    /**
     * A transport failure is passed on with its IOException as the cause.
     */
    @Override
    public void a(f.e_2 call, IOException e) {
        String msg = "Failed to unbind: " + e;
        ScannerLog.logger.error("a", msg);
        listener.onFailure(new ScannerClientException("Failed to unbind", e));
    }

    @Override
    public void a(f.e_2 call, c0 response) {
        int status = response.d;
        // 404 counts as success because the binding to remove is already absent.
        if (status == HttpURLConnection.HTTP_NO_CONTENT || status == HttpURLConnection.HTTP_NOT_FOUND) {
            ScannerLog.logger.debug("a.a.a.a.a.u.a", "Delete succeeded");
            listener.onSuccess();
        } else {
            // Any other status fails with the status code in the message.
            String msg = "Failed to unbind: " + response.d;
            ScannerLog.logger.error("a.a.a.a.a.u.a", msg);
            listener.onFailure(new ScannerClientException(msg));
        }
    }
}
