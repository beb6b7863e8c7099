/*
 * Appends a received device list to an accumulating list. It then forwards the combined list, or a
 * generic failure, to the listener held by the outer JsonCallback.
 */
package app.network;

import com.here.tracking.client.scanner.sdk.DevicesListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingDevice;

import java.util.List;

public class DevicesCallback implements DevicesListener {

    public final List<TrackingDevice> devices;
    public final JsonCallback outer;

    public DevicesCallback(JsonCallback outer, List<TrackingDevice> devices) {
        this.outer = outer;
        this.devices = devices;
    }

    @Override
    public void onSuccess(List<TrackingDevice> list) {
        // The shared list is changed in place, so devices the caller collected earlier stay ahead
        // of this batch in what onSuccess receives.
        devices.addAll(list);
        ((DevicesListener) outer.failureListener).onSuccess(devices);
    }

    @Override
    public void onFailure(ScannerClientException error) {
        ((DevicesListener) outer.failureListener).onFailure(new ScannerClientException("Failed to get devices list"));
    }
}
